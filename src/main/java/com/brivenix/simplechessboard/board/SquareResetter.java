/*
 * Visitor that turns off the highlight on each visited square.
 */
package com.brivenix.simplechessboard.board;

final class SquareResetter implements SquareVisitor {
	final BoardView board;

	SquareResetter(BoardView board) {
		this.board = board;
	}

	@Override
	public final void visit(int i, int j, Square square) {
		square.setHighlighted(false);
	}
}
