/*
 * Callback that History calls after each push, undo or redo.
 */
package com.brivenix.simplechessboard.f;

/**
 * History observer.
 */
public interface HistoryListener {
	void onHistoryChanged();
}
