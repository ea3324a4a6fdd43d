package com.brivenix.simplechessboard.board;

import com.brivenix.simplechessboard.common.view.ActionListener;

/**
 * Puts one piece on one square; BoardView runs it inside recordChange so the placement is recorded.
 */
final class MoveAction implements ActionListener {
	final BoardView board;
	private final Square square;
	private final Piece piece;

	MoveAction(BoardView board, Square square, Piece piece) {
		this.board = board;
		this.square = square;
		this.piece = piece;
	}

	@Override
	public final void onAction() {
		square.setPiece(piece);
	}
}
