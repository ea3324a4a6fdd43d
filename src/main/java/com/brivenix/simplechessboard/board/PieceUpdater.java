/*
 * Puts on each reported cell of the board the view the controller supplies for that piece type.
 */
package com.brivenix.simplechessboard.board;

final class PieceUpdater implements PieceSink {
	final BoardView board;

	PieceUpdater(BoardView board) {
		this.board = board;
	}

	@Override
	public final void applyPiece(PieceType pieceType, int row, int column) {
		board.squares[row][column].setPiece(board.controller.viewFor(pieceType));
	}
}
