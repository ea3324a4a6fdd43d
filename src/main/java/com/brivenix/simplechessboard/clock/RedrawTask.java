/*
 * Runnable posted to a face's view that refreshes its owner's time label and, when linked, its
 * peer's.
 */
package com.brivenix.simplechessboard.clock;

final class RedrawTask implements Runnable {
	final ClockSide owner;

	RedrawTask(ClockSide self) {
		this.owner = self;
	}

	@Override
	public final void run() {
		this.owner.refresh();
		if (this.owner.peer != null) {
			this.owner.peer.refresh();
		}
	}
}
