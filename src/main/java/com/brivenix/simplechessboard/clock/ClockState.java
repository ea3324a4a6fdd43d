/*
 * Keeps the time and move counters for one side under a private copy of a TimeControl.
 * transferTime subtracts elapsed milliseconds, and countMove adds period bonuses and tier seconds
 * as moves build up. reset restores the starting values, and configure copies new settings first.
 */
package com.brivenix.simplechessboard.clock;

public final class ClockState implements Clock {
	int remainingMs;
	int movesLeft;
	int movesPlayed;
	private TimeControl control = new TimeControl();

	public ClockState() {
		reset();
	}

	@Override
	public final void reset() {
		remainingMs = control.getBaseSeconds() * 1000;
		movesLeft = control.getInitialMoves();
		movesPlayed = 0;
	}

	@Override
	public final void configure(TimeControl settings) {
		control.copyFrom(settings);
		reset();
	}

	@Override
	public final void transferTime(int ms) {
		remainingMs -= ms;
	}

	@Override
	public final void countMove() {
		movesPlayed++;

		if (remainingMs > 0) {
			if (movesLeft > 0) {
				movesLeft--;
			}

			// e.g. initialMoves 40 and movesPerPeriod 20 add the bonus after moves 40, 60, 80 and
			// so on; if movesLeft starts at 0, the bonus is added on every move.
			if (movesLeft == 0) {
				remainingMs += control.getBonusSeconds() * 1000;
				movesLeft = control.getMovesPerPeriod();
			}

			// add a tier's seconds once its move count is reached
			for (int i = 0; i < 2; i++) {
				if (movesPlayed == control.tierMoves[i]) {
					remainingMs += control.tierSeconds[i] * 1000;
				}
			}
		}
	}

	@Override
	public final int getRemainingMillis() {
		return remainingMs;
	}

	@Override
	public final int getMoveCount() {
		return movesPlayed;
	}

	@Override
	public final TimeControl getSettings() {
		TimeControl copy = new TimeControl();
		copy.copyFrom(control);
		return copy;
	}
}
