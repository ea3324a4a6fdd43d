/*
 * Starts the white and black clocks together when the view this listener is attached to is
 * clicked.
 */
package com.brivenix.simplechessboard;

import android.view.View;

final class ClockStartClickListener implements View.OnClickListener {
	final GameController controller;

	 ClockStartClickListener(GameController controller) {
		this.controller = controller;
	}

	@Override public final void onClick(View view) {
		controller.setClocksRunning(true);
	}
}
