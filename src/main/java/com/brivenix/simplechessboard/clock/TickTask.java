/*
 * TimerTask that calls its ClockSide's tick on each timer run, charging the elapsed time.
 */
package com.brivenix.simplechessboard.clock;

import java.util.TimerTask;

final class TickTask extends TimerTask {
	final ClockSide owner;

	TickTask(ClockSide owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.tick();
	}
}
