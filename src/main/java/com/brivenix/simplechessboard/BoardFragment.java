package com.brivenix.simplechessboard;

import android.app.Fragment;
import android.os.Bundle;

import com.brivenix.simplechessboard.clock.Clock;

public final class BoardFragment extends Fragment {
	public Clock firstConfig;
	public Clock secondConfig;
	public boolean enabled;

	public BoardFragment() {
	}

	public BoardFragment(final Clock firstConfig, final Clock secondConfig, final boolean enabled) {
		this.firstConfig = firstConfig;
		this.secondConfig = secondConfig;
		this.enabled = enabled;
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance is retained across configuration changes, so both clock configurations and
		// the enabled flag outlive the activity being recreated.
		setRetainInstance(true);
	}
}
