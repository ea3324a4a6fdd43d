/*
 * Visitor that copies each occupied square's piece type and cell into the given Position; empty
 * squares add nothing.
 */
package com.brivenix.simplechessboard.board;

final class SquareCollector implements SquareVisitor {
	final BoardView board;
	private final Position position;

	SquareCollector(BoardView board, Position position) {
		this.board = board;
		this.position = position;
	}

	@Override
	public final void visit(int i, int j, Square square) {
		if (square.hasPiece()) {
			position.setPiece(square.getPiece().getPieceType(), i, j);
		}
	}
}
