/*
 * Hosts the white and black ClockSide faces and acts as their shared Tickable. A click on the
 * pressed, running face calls tick, which toggles both sides so time passes to the other player,
 * and plays a click sound when enabled. The sides are linked as peers, so each redraw updates both
 * labels.
 */
package com.brivenix.simplechessboard.clock;

import android.content.Context;
import android.view.ViewGroup;

import com.brivenix.simplechessboard.g.UiUtils;

public final class ClockView extends ViewGroup implements Tickable {
	private ClockSide blackClock;
	private ClockSide whiteClock;
	private boolean soundOn;

	public ClockView(Context context, Clock whiteState, Clock blackState) {
		super(context);

		whiteClock = new ClockSide(context, whiteState, ClockView.this);
		addView(whiteClock.view);

		blackClock = new ClockSide(context, blackState, ClockView.this);
		addView(blackClock.view);

		// From here exactly one side is pressed, since tick and switchTurn always toggle both
		// together.
		blackClock.togglePressed();
		whiteClock.peer = blackClock;
		blackClock.peer = whiteClock;

		soundOn = true;
	}

	public final ClockSide getWhiteClock() {
		return whiteClock;
	}

	public final void setSoundOn(boolean soundOn) {
		this.soundOn = soundOn;
	}

	public final ClockSide getBlackClock() {
		return blackClock;
	}

	public final void switchTurn(boolean isWhite) {
		// toggles both sides when white's pressed state differs from the given one
		if (whiteClock.view.pressed ^ isWhite) {
			blackClock.togglePressed();
			whiteClock.togglePressed();
		}
	}

	public final boolean isWhitePressed() {
		return whiteClock.view.pressed;
	}

	@Override
	public final void tick() {
		blackClock.togglePressed();
		whiteClock.togglePressed();

		// The sound plays only while soundOn is set; the constructor sets it to true.
		if (soundOn) {
			UiUtils.playClickSound(getContext());
		}
	}

	@Override
	protected final void onLayout(boolean ch, int l, int t, int r, int b) {
		final int width = getWidth();
		final int height = getHeight();
		final int spacer = 5;

		// White's face takes the top half and black's the bottom half, each inset 5 px.
		whiteClock.view.layout(spacer, spacer, width - spacer, height / 2
				- spacer);

		blackClock.view.layout(spacer, height / 2 + spacer, width - spacer,
				height - spacer);
	}
}
