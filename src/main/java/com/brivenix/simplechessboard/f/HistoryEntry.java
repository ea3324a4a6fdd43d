package com.brivenix.simplechessboard.f;

import com.brivenix.simplechessboard.board.Position;

/**
 * A pair of positions: one before and one after a step of the game.
 */
public final class HistoryEntry {
	/**
	 * Either position may be null until set; the setters keep the reference given, with no checks.
	 */
	private Position before;
	private Position after;
	
	public final Position getBefore() {
		return before;
	}
	
	public final void setBefore(Position position) {
		this.before = position;
	}
	
	public final Position getAfter() {
		return after;
	}
	
	public final void setAfter(Position position) {
		this.after = position;
	}
	
}
