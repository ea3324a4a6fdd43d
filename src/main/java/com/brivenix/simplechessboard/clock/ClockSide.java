/*
 * Pairs one Clock model with its ClockFace and a java.util.Timer. While the face is running and
 * pressed, the timer calls tick every 100 ms. Each tick charges whole elapsed milliseconds to the
 * clock and posts a redraw of this side and its peer. togglePressed starts or stops the timer and
 * counts a move on release.
 */
package com.brivenix.simplechessboard.clock;

import android.content.Context;

import java.util.Timer;

public final class ClockSide {
	Timer timer;
	Tickable callback;
	ClockSide peer;
	long lastTick;
	ClockFace view;
	Clock clock;

	public ClockSide(Context context, Clock state, Tickable callback) {
		lastTick = System.nanoTime();

		view = new ClockFace(context);
		this.callback = callback;

		view.getButton().setOnClickListener(new ClickHandler(this));

		setClock(state);
	}

	// it calculates elapsed time
	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		tick();
	}

	private void startTimer() {
		if (timer != null)
			timer.cancel();

		lastTick = System.nanoTime();
		timer = new Timer();
		// Runs on the Timer's own thread; tick is synchronized because stopTimer also calls it
		// from the caller's thread.
		timer.scheduleAtFixedRate(new TickTask(this), 100L, 100L);
	}

	final synchronized void tick() {
		long time = System.nanoTime();
		long elapsed = time - lastTick;
		// The part of a millisecond not charged yet is left for the next tick.
		lastTick = time - elapsed % 1000000L;

		// e.g. 2.5 ms elapsed charges 2 ms and keeps 0.5 ms pending.
		clock.transferTime((int) (elapsed / 1000000L));
		view.post(new RedrawTask(this));
	}

	/**
	 * Releasing a running side stops its timer, charges the final slice and counts a move;
	 * pressing it starts its timer.
	 */
	public final void togglePressed() {
		view.togglePressed();
		if (view.isRunning()) {
			if (!view.isPressedDown()) {
				stopTimer();
				clock.countMove();
				view.showMoves(clock.getMoveCount());
			} else {
				startTimer();
			}
		}
		view.refresh();
	}

	public final void setClock(Clock state) {
		clock = state;
		reset();
	}

	public final void setRunning(boolean running) {
		if (view.isRunning() != running) {
			view.setRunning(running);

			boolean pressed = view.isPressedDown();
			if (running) {
				if (pressed)
					startTimer();
			} else {
				if (pressed)
					stopTimer();
			}
		}
	}

	public final Clock getClock() {
		return clock;
	}

	/**
	 * Unlike setClock, keeps the new clock's time and move count instead of resetting them.
	 */
	public final void replaceClock(Clock state) {
		setRunning(false);
		clock = state;
		lastTick = System.nanoTime();

		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		view.showMoves(clock.getMoveCount());
		view.showTime(clock.getRemainingMillis());
	}

	public final boolean isRunning() {
		return view.isRunning();
	}

	public final void reset() {
		setRunning(false);
		clock.reset();
		lastTick = System.nanoTime();

		view.showMoves(clock.getMoveCount());
		view.showTime(clock.getRemainingMillis());
	}

	protected final void refresh() {
		view.showTime(clock.getRemainingMillis());
	}

}
