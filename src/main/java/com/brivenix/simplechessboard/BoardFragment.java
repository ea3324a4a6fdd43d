package com.brivenix.simplechessboard;

import android.app.Fragment;
import android.os.Bundle;

import com.brivenix.simplechessboard.clock.Clock;

public final class BoardFragment extends Fragment {
	public Clock whiteClock;
	public Clock blackClock;
	public boolean whitePressed;

	public BoardFragment() {
	}

	public BoardFragment(final Clock whiteClock, final Clock blackClock, final boolean whitePressed) {
		this.whiteClock = whiteClock;
		this.blackClock = blackClock;
		this.whitePressed = whitePressed;
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance is retained across configuration changes, so both clocks and the turn flag
		// outlive the activity being recreated.
		setRetainInstance(true);
	}
}
