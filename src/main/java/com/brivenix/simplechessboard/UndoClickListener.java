/*
 * Handles the undo button: it takes the previous History entry and shows its before position. It
 * switches the piece set and the settings choice to that position's game type and saves it as the
 * last position. The previous and next buttons are refreshed even when there is nothing to undo.
 */
package com.brivenix.simplechessboard;

import android.view.View;

import com.brivenix.simplechessboard.board.Position;
import com.brivenix.simplechessboard.f.History;
import com.brivenix.simplechessboard.f.HistoryEntry;

final class UndoClickListener implements View.OnClickListener {
	final GameController controller;

	 UndoClickListener(GameController controller) {
		this.controller = controller;
	}

	@Override public final void onClick(View view) {
		final History history = History.getInstance();
		final HistoryEntry entry = history.undo();
		if (entry != null) {
			final Position position = entry.getBefore();
			this.controller.boardView.getGeneralPanel().setChessPieces(!position.isDraughts());
			this.controller.boardView.getChessBoard().setPosition(position);
			this.controller.setPieceSet(!position.isDraughts());
			this.controller.savePosition();
		}
		this.controller.updateHistoryButtons();
	}
}
