/*
 * Stops both clocks together on a click. This also swaps which of the two clock buttons the layout
 * shows.
 */
package com.brivenix.simplechessboard;

import android.view.View;

final class ClockStopClickListener implements View.OnClickListener {
	final GameController controller;

	 ClockStopClickListener(GameController controller) {
		this.controller = controller;
	}

	@Override public final void onClick(View view) {
		controller.setClocksRunning(false);
	}
}
