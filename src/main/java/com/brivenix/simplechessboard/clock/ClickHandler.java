package com.brivenix.simplechessboard.clock;

import android.view.View;

/**
 * Clicks only count while running and pressed. ClockView's tick then toggles both sides.
 */
final class ClickHandler implements View.OnClickListener {
	final ClockSide owner;

	ClickHandler(ClockSide owner) {
		this.owner = owner;
	}

	// hands the turn over only while running and this side is pressed
	@Override
	public final void onClick(View v) {
		if (owner.view.isRunning() && owner.view.isPressedDown()) {
			owner.callback.tick();
		}
	}
}
