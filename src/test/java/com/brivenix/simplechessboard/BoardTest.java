/*
 * Drives the board through real touches and clicks. Pieces are dragged from the white palette or
 * across the board, the undo and redo buttons are pressed, and the positions panel loads, saves
 * and deletes positions. Every check reads the board back through pieceAt. start is called again
 * partway through some tests to show what a new activity keeps.
 */
package com.brivenix.simplechessboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.brivenix.simplechessboard.board.BoardView;
import com.brivenix.simplechessboard.board.PaletteView;
import com.brivenix.simplechessboard.board.PieceType;
import com.brivenix.simplechessboard.board.Position;
import com.brivenix.simplechessboard.common.view.LabeledItem;
import com.brivenix.simplechessboard.g.Labeled;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Setting up a position, undo and redo, the positions screen. */
public class BoardTest extends AppTest {
	private void dropFromWhitePalette(int row, int column) {
		final PaletteView palette = layout.getPalette(true);
		// the palette is one row of six cells; the king is the first
		touch(palette, MotionEvent.ACTION_DOWN, new Point(palette.getWidth() / 12, palette.getHeight() / 2));
		// The move and release points are square centres given in palette coordinates, because the
		// palette keeps receiving the gesture that began on it.
		touch(palette, MotionEvent.ACTION_MOVE, square(palette, row, column));
		touch(palette, MotionEvent.ACTION_UP, square(palette, row, column));
	}

	private int pieceCount() {
		int count = 0;
		for (int row = 0; row < 8; row++)
			for (int column = 0; column < 8; column++)
				if (pieceAt(row, column) != PieceType.NONE)
					count++;
		return count;
	}

	private ListView positionsList() {
		// Child 0 of the panel is the input row and child 1 is the list.
		return (ListView) layout.getPositionsPanel().getChildAt(1);
	}

	private LabeledItem row(int index) {
		// Builds a new row view from the adapter rather than taking one from the screen.
		return (LabeledItem) positionsList().getAdapter().getView(index, null, positionsList());
	}

	private void add(String name) {
		// In the input row, child 0 is the add button and child 1 is the name field.
		final ViewGroup input = (ViewGroup) layout.getPositionsPanel().getChildAt(0);
		((EditText) input.getChildAt(1)).setText(name);
		input.getChildAt(0).performClick();
		idle();
	}

	@Test
	public void dragsPiecesOntoAcrossAndOffTheBoard() {
		start();
		final BoardView board = layout.getChessBoard();
		dropFromWhitePalette(4, 4);
		assertEquals(PieceType.WK, pieceAt(4, 4));
		// The palette still has six views because only a copy of the piece was dragged.
		assertEquals(6, layout.getPalette(true).getChildCount());

		touch(board, MotionEvent.ACTION_DOWN, square(board, 4, 4));
		touch(board, MotionEvent.ACTION_MOVE, square(board, 2, 3));
		touch(board, MotionEvent.ACTION_UP, square(board, 2, 3));
		assertEquals(PieceType.NONE, pieceAt(4, 4));
		assertEquals(PieceType.WK, pieceAt(2, 3));

		touch(board, MotionEvent.ACTION_DOWN, square(board, 2, 3));
		// A cancel over another square leaves the king where it was.
		touch(board, MotionEvent.ACTION_CANCEL, square(board, 6, 6));
		assertEquals(PieceType.WK, pieceAt(2, 3));
		// the cancel left no history entry: one undo takes back the move

		start();
		// A new activity still shows the moved king, and the undo history, a shared static, is
		// kept as well.
		assertEquals(PieceType.WK, pieceAt(2, 3));
		// the cancel left no history entry: one undo takes back the move
		layout.getPrevButton().performClick();
		assertEquals(PieceType.WK, pieceAt(4, 4));
		// The board is fetched again because start replaced the layout.
		final BoardView newBoard = layout.getChessBoard();
		touch(newBoard, MotionEvent.ACTION_DOWN, square(newBoard, 4, 4));
		// Releasing outside the board removes the piece, leaving the board empty.
		touch(newBoard, MotionEvent.ACTION_UP, new Point(-50, -50));
		assertEquals(0, pieceCount());
	}

	@Test
	public void undoAndRedoButtonsAreEnabledOnlyWhenTheyCanAct() {
		start();
		final Button prev = layout.getPrevButton();
		final Button next = layout.getNextButton();
		// Both buttons start disabled, because the history was emptied before the test.
		assertFalse(prev.isEnabled());
		assertFalse(next.isEnabled());
		dropFromWhitePalette(3, 3);
		assertTrue(prev.isEnabled());
		assertFalse(next.isEnabled());

		prev.performClick();
		assertEquals(PieceType.NONE, pieceAt(3, 3));
		assertFalse(prev.isEnabled());
		assertTrue(next.isEnabled());

		next.performClick();
		assertEquals(PieceType.WK, pieceAt(3, 3));
		assertTrue(prev.isEnabled());
		assertFalse(next.isEnabled());
	}

	@Test
	public void builtInPositionsSetTheBoardAndPiecesAndCanBeUndone() {
		start();
		menu(SimpleChessBoardActivity.MENU_POSITIONS);
		assertTrue(layout.getPositionsPanel().isShown());
		// Four built-in entries; their row controls are hidden, so none of them can be deleted.
		assertEquals(4, positionsList().getCount());
		assertEquals(View.INVISIBLE, row(0).getControl().getVisibility());

		row(0).performClick();
		// Row 0 sets a full 32-piece position with the white king at row 7, column 4.
		assertEquals(32, pieceCount());
		assertEquals(PieceType.WK, pieceAt(7, 4));
		assertEquals(6, layout.getPalette(false).getChildCount());

		// Row 2 holds 24 pieces and switches the palettes to a set of two views.
		row(2).performClick();
		assertEquals(24, pieceCount());
		assertEquals(2, layout.getPalette(false).getChildCount());

		// Undo restores the earlier position, and the six-view palettes come back with it.
		layout.getPrevButton().performClick();
		assertEquals(32, pieceCount());
		assertEquals(6, layout.getPalette(true).getChildCount());
	}

	@Test
	public void savesNamedPositionsAndRemovesThemAfterConfirming() {
		start();
		dropFromWhitePalette(0, 0);
		menu(SimpleChessBoardActivity.MENU_POSITIONS);
		// A blank name opens a dialog and saves nothing.
		add("  ");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, Position.loadAll(activity).size());

		add("Corner king");
		// A new activity reloads the list, with the saved entry after the four built-in ones.
		start();
		menu(SimpleChessBoardActivity.MENU_POSITIONS);
		assertEquals(5, positionsList().getCount());
		assertEquals("Corner king", ((Labeled) positionsList().getItemAtPosition(4)).getName());
		assertEquals(View.VISIBLE, row(4).getControl().getVisibility());

		row(4).getControl().performClick();
		idle();
		clickDialogButton(AlertDialog.BUTTON_POSITIVE); // cancel
		assertEquals(1, Position.loadAll(activity).size());
		row(4).getControl().performClick();
		idle();
		clickDialogButton(AlertDialog.BUTTON_NEGATIVE); // confirm
		assertEquals(0, Position.loadAll(activity).size());
		// The list shrinks at once, without a restart.
		assertEquals(4, positionsList().getCount());
	}
}
