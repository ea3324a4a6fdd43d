/*
 * Visitor that removes the piece from each visited square.
 */
package com.brivenix.simplechessboard.board;

final class SquareClearer implements SquareVisitor {
	final BoardView board;

	SquareClearer(BoardView board) {
		this.board = board;
	}

	@Override
	public final void visit(int i, int j, Square square) {
		square.takePiece();
	}
}
