/*
 * Exercises Position, History and PrefsStore directly against the application context, without
 * starting an activity. Each test builds its data, round-trips it through storage or the undo
 * stack, and checks the bounds: null at the ends, rejected text and entry numbering.
 */
package com.brivenix.simplechessboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brivenix.simplechessboard.board.PieceType;
import com.brivenix.simplechessboard.board.Position;
import com.brivenix.simplechessboard.f.History;
import com.brivenix.simplechessboard.f.HistoryEntry;
import com.brivenix.simplechessboard.g.PrefsStore;
import com.brivenix.simplechessboard.g.SavedEntry;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The board's rules: stored positions, the undo history, numbered entries. */
public class BoardRulesTest extends AppTest {
	@Test
	public void positionReadsBackWhatItWritesAndRefusesShortOrBadText() {
		final Position position = new Position();
		position.setPiece(PieceType.BK, 0, 4);
		position.setPiece(PieceType.WP, 6, 7);
		position.setDraughts(true);
		position.setName("Mate, in 2");
		// The name contains a comma, and the text form has to carry it through unchanged.
		final Position back = Position.parse(position.serialize());
		assertTrue(back.sameAs(position));
		assertEquals("Mate, in 2", back.getName());

		final String empty = new Position().serialize();
		// The first 64 characters cover only the squares, and parse returns null for them.
		assertNull(Position.parse(empty.substring(0, 64)));
		// A first square digit that is not hex makes parse throw instead of returning null.
		assertThrows(NumberFormatException.class, () -> Position.parse("z" + empty.substring(1)));

		final Context context = RuntimeEnvironment.getApplication();
		// The short entry is saved first as position1 and is skipped by loadAll; the valid one
		// takes the next number, position2.
		PrefsStore.saveEntry(context, "position", "too short");
		PrefsStore.saveEntry(context, "position", position.serialize());
		final ArrayList loaded = Position.loadAll(context);
		assertEquals(1, loaded.size());
		assertEquals("position2", ((Position) loaded.get(0)).getKey());
	}

	@Test
	public void historyStopsAtItsEndsAndAPushAfterUndoDropsTheRedo() {
		final History history = History.getInstance();
		// An empty history undoes to null.
		assertNull(history.undo());
		final HistoryEntry first = new HistoryEntry();
		final HistoryEntry second = new HistoryEntry();
		history.push(first);
		history.push(second);
		assertSame(second, history.undo());
		assertSame(first, history.undo());
		assertNull(history.undo());
		// After undoing back to the start, redo returns the first entry again.
		assertSame(first, history.redo());

		final HistoryEntry third = new HistoryEntry();
		// Pushing now drops second from the redo side, so undo goes from third straight to first.
		history.push(third);
		assertFalse(history.canRedo());
		assertSame(third, history.undo());
		assertSame(first, history.undo());
		assertFalse(history.canUndo());
	}

	@Test
	public void numberedEntriesTakeTheNextNumberAndSortByIt() {
		final Context context = RuntimeEnvironment.getApplication();
		PrefsStore.saveString("key3", "three", context);
		// keyX carries no number and is left out of the loaded entries.
		PrefsStore.saveString("keyX", "other", context);
		// Numbering continues after the highest existing number, 3, so these become key4 to key10.
		for (int i = 4; i <= 10; i++)
			PrefsStore.saveEntry(context, "key", "value" + i);
		final ArrayList entries = PrefsStore.loadEntries(context, "key");
		assertEquals(8, entries.size());
		// Sorted by number, so key10 comes after key9, not after key3 as text order would place
		// it.
		assertEquals("key3", ((SavedEntry) entries.get(0)).key);
		assertEquals("key9", ((SavedEntry) entries.get(6)).key);
		assertEquals("key10", ((SavedEntry) entries.get(7)).key);
		assertEquals("value10", ((SavedEntry) entries.get(7)).value);
	}
}
