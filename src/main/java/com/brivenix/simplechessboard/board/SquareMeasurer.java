/*
 * Visitor that measures each square with the width and height specs BoardView received, before
 * layout sets its bounds.
 */
package com.brivenix.simplechessboard.board;

final class SquareMeasurer implements SquareVisitor {
	final BoardView board;
	private final int widthSpec;
	private final int heightSpec;

	SquareMeasurer(BoardView board, int widthSpec, int heightSpec) {
		this.board = board;
		this.widthSpec = widthSpec;
		this.heightSpec = heightSpec;
	}

	@Override
	public final void visit(int i, int j, Square square) {
		square.measure(widthSpec, heightSpec);
	}
}
