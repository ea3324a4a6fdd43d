package com.brivenix.simplechessboard.board;

import com.brivenix.simplechessboard.common.view.ActionListener;

final class PositionApplier implements ActionListener {
	final BoardView board;
	private final Position position;

	PositionApplier(BoardView board, Position position) {
		this.board = board;
		this.position = position;
	}

	@Override
	public final void onAction() {
		// Replaces the whole board; run from recordChange so it is recorded as one entry.
		board.setPosition(position);
	}
}
