/*
 * Keeps one shared undo/redo list of HistoryEntry steps, with a cursor that points at the last
 * applied entry or is -1 when there is none. push cuts off any redo tail before it appends, and
 * push, undo and redo each notify every registered HistoryListener after moving the cursor.
 */
package com.brivenix.simplechessboard.f;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tracks game history for undo and redo.
 * Singleton instance.
 */
public final class History {
	private static History instance;
	
	/**
	 * Game stages traced in this history object.
	 */
	private ArrayList entries = new ArrayList();
	
	/**
	 * Current position in history
	 */
	private int index = -1;
	
	private ArrayList listeners = new ArrayList();
	
	private History() {
	}
	
	public static History getInstance() {
		if (instance == null) {
			instance = new History();
		}
		return instance;
	}
	
	/**
	 * Adds a new entry as current position, discarding any forward
	 * history.
	 */
	public final void push(HistoryEntry entry) {
        int size = entries.size();
        // Clamps any cursor below -1 back to -1 before truncating.
        if (index < -1) {
            index = -1;
        }
        // Drops the entries after the cursor; with five entries and the cursor at 1, entries 2 to
        // 4 are removed and the new one lands at 2.
        while (index + 1 < size) {
            entries.remove(size - 1);
            size = entries.size();
        }
        entries.add(entry);
		this.index = entries.size() - 1;
		
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			((HistoryListener)iterator.next()).onHistoryChanged();
		}
	}
	
	public final void addListener(HistoryListener listener) {
		listeners.add(listener);
	}
	
	public final boolean canUndo() {
		return index >= 0;
	}
	
	public final boolean canRedo() {
		return index < entries.size() - 1;
	}
	
	public final HistoryEntry undo() {
		if (!canUndo()) {
			return null;
		}
		
		// Undo returns the entry it leaves and then steps back; redo steps forward first and
		// returns the entry it lands on.
		HistoryEntry entry = (HistoryEntry) entries.get(index);
		--index;
		
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			((HistoryListener)iterator.next()).onHistoryChanged();
		}

		return entry;
	}
	
	public final HistoryEntry redo() {
		if (!canRedo()) {
			return null;
		}
		
		++index;
		HistoryEntry entry = (HistoryEntry) entries.get(index);
		
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			((HistoryListener)iterator.next()).onHistoryChanged();
		}
		
		return entry;
	}
}
