/*
 * Exercises the general settings panel and the menu's screens through the activity's BoardLayout.
 * The row constants index the panel's children in display order. Toggles are reached through each
 * row's control, and radio groups through the row's own children. The main test changes every
 * setting, uses assertApplied to check that each one took effect on the board, palettes, clock,
 * window and sounds, then restarts and checks both the effects and the saved control states. Other
 * tests check which panel each menu item shows, the Help link, and that the board stays square and
 * inside the window in either orientation.
 */
package com.brivenix.simplechessboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.brivenix.simplechessboard.board.BoardView;
import com.brivenix.simplechessboard.board.PaletteView;
import com.brivenix.simplechessboard.common.view.LabeledItem;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The general settings screen and the screen menu; the layouts that show them. */
public class SettingsTest extends AppTest {
	/**
	 * Indexes of the rows in the general panel's first child. PIECES, SIDE and ORIENTATION are
	 * radio groups and the others hold one control each, so reordering the rows in the app breaks
	 * every lookup here.
	 */
	private static final int ORIENTATION = 0, SIDE = 1, FLIP = 2, BLACK_UPSIDE_DOWN = 3, WHITE_UPSIDE_DOWN = 4,
			HIGHLIGHT = 5, COORDINATES = 6, SCREEN_ON = 7, SOUND = 8, PIECES = 9, HELP = 10;

	private View control(int row) {
		return ((LabeledItem) ((ViewGroup) layout.getGeneralPanel().getChildAt(0)).getChildAt(row)).getControl();
	}

	/**
	 * Treats the row itself as a ViewGroup and returns its index-th child, so it fits only the
	 * radio-group rows.
	 */
	private CompoundButton radio(int group, int index) {
		return (CompoundButton) ((ViewGroup) ((ViewGroup) layout.getGeneralPanel().getChildAt(0)).getChildAt(group))
				.getChildAt(index);
	}

	private boolean checked(int row) {
		return ((CompoundButton) control(row)).isChecked();
	}

	/**
	 * Reads the rotated field of the palette's first child.
	 */
	private boolean upsideDown(PaletteView palette) throws Exception {
		return (Boolean) field(palette.getChildAt(0), "rotated");
	}

	/**
	 * Checks the state that the main test's clicks leave behind, so it must hold both right after
	 * the clicks and after a restart.
	 */
	private void assertApplied() throws Exception {
		final BoardView board = layout.getChessBoard();
		// square [0][0] sits in the bottom row of a flipped board
		assertTrue(board.getChildAt(1).getTop() > board.getHeight() / 2);
		assertEquals(View.INVISIBLE, board.getChildAt(65).getVisibility());
		assertTrue(upsideDown(layout.getPalette(false)));
		assertTrue(upsideDown(layout.getPalette(true)));
		// Two children per palette, the count that StartTest shows for the draughts setting, which
		// follows from choosing pieces option 1.
		assertEquals(2, layout.getPalette(true).getChildCount());
		// Landscape orientation, chosen by ORIENTATION option 1, places the clock panel to the
		// left of the board.
		assertTrue(layout.getClockPanel().getRight() <= board.getLeft());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

		final PaletteView palette = layout.getPalette(true);
		// A drag from the palette onto square 3,3 must not show the row highlight now that
		// highlight is off; the cancel ends the gesture before the sound checks.
		touch(palette, MotionEvent.ACTION_DOWN, new Point(1, 1));
		touch(palette, MotionEvent.ACTION_MOVE, square(palette, 3, 3));
		assertEquals(View.INVISIBLE, ((View) field(board, "rowHighlight")).getVisibility());
		touch(palette, MotionEvent.ACTION_CANCEL, square(palette, 3, 3));

		// With sound off, clicking reset, a clock button and options must play no click sound.
		final List<MediaPlayer> played = registerClickSound();
		layout.getResetButton().performClick();
		((ViewGroup) layout.getClockPanel().getChildAt(1)).getChildAt(0).performClick();
		layout.getOptionsButton().performClick();
		assertEquals(0, played.size());
	}

	@Test
	public void eachGeneralSettingAppliesAtOnceAndComesBackAtTheNextStart() throws Exception {
		start();
		menu(SimpleChessBoardActivity.MENU_GENERAL);
		assertTrue(layout.getGeneralPanel().isShown());
		// Each click flips a toggle away from its default. The checks after the restart show the
		// defaults: flip, both upside-down rows and screen-on start off, while highlight,
		// coordinates and sound start on.
		for (int row : new int[] {FLIP, BLACK_UPSIDE_DOWN, WHITE_UPSIDE_DOWN, HIGHLIGHT, COORDINATES, SCREEN_ON, SOUND})
			control(row).performClick();
		radio(PIECES, 1).performClick();
		radio(SIDE, 0).performClick();
		radio(ORIENTATION, 1).performClick();
		// Lets queued work run so that the changes are laid out before they are checked.
		idle();
		assertApplied();

		// A new start must read every setting back from storage.
		start();
		assertApplied();
		assertTrue(checked(FLIP) && checked(BLACK_UPSIDE_DOWN) && checked(WHITE_UPSIDE_DOWN) && checked(SCREEN_ON));
		assertFalse(checked(HIGHLIGHT) || checked(COORDINATES) || checked(SOUND));
		assertTrue(radio(PIECES, 1).isChecked() && radio(SIDE, 0).isChecked() && radio(ORIENTATION, 1).isChecked());
	}

	@Test
	public void helpOpensTheStoreLink() {
		start();
		menu(SimpleChessBoardActivity.MENU_GENERAL);
		control(HELP).performClick();
		// Help starts an activity rather than showing a panel, so the intent is read back from the
		// shadow.
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.simplechessboardgp", intent.getDataString());
	}

	/**
	 * Opens a menu item and checks that exactly the given panel is shown, and whether the clock
	 * shows. With panel null, no panel may be shown, because each == null is false for all three.
	 */
	private void assertScreen(int menuItem, View panel, boolean clockShown) {
		menu(menuItem);
		for (View each : new View[] {layout.getGeneralPanel(), layout.getClockSettingsPanel(), layout.getPositionsPanel()})
			assertEquals(each == panel, each.isShown());
		assertEquals(clockShown, layout.getClockPanel().isShown());
	}

	@Test
	public void theMenuShowsEachOfTheFiveScreens() {
		start();
		assertScreen(SimpleChessBoardActivity.MENU_GENERAL, layout.getGeneralPanel(), true);
		// every row of the panel takes the same visible height, whatever its control
		final ViewGroup rows = (ViewGroup) layout.getGeneralPanel().getChildAt(0);
		assertTrue(rows.getChildAt(0).getHeight() > 0);
		// Starts at 1 and compares every other row with row 0.
		for (int i = 1; i < rows.getChildCount(); i++)
			assertEquals(rows.getChildAt(0).getHeight(), rows.getChildAt(i).getHeight());
		assertScreen(SimpleChessBoardActivity.MENU_CLOCK_SETTINGS, layout.getClockSettingsPanel(), true);
		assertScreen(SimpleChessBoardActivity.MENU_POSITIONS, layout.getPositionsPanel(), true);
		// MENU_NO_CLOCK shows no panel and hides the clock, while MENU_CLOCK shows the clock
		// alone.
		assertScreen(SimpleChessBoardActivity.MENU_NO_CLOCK, null, false);
		assertScreen(SimpleChessBoardActivity.MENU_CLOCK, null, true);
	}

	private void assertBoardSquareInsideTheWindowOnEveryScreen() {
		// Walks the item numbers from MENU_CLOCK up to MENU_POSITIONS, so every screen's item must
		// lie between those two values.
		for (int item = SimpleChessBoardActivity.MENU_CLOCK; item <= SimpleChessBoardActivity.MENU_POSITIONS; item++) {
			menu(item);
			final BoardView board = layout.getChessBoard();
			assertTrue(board.getWidth() > 0);
			assertEquals(board.getWidth(), board.getHeight());
			assertTrue(board.getLeft() >= 0 && board.getTop() >= 0);
			assertTrue(board.getRight() <= layout.getWidth() && board.getBottom() <= layout.getHeight());
		}
	}

	@Test
	@Config(qualifiers = "port")
	public void onAPortraitScreenTheBoardStaysSquareAndInside() {
		start();
		// The port qualifier yields LandscapeBoardLayout; the layout class's name is the opposite
		// of the screen shape.
		assertTrue(layout instanceof LandscapeBoardLayout);
		assertBoardSquareInsideTheWindowOnEveryScreen();
	}

	@Test
	@Config(qualifiers = "land")
	public void onALandscapeScreenTheBoardStaysSquareAndInside() {
		start();
		assertTrue(layout instanceof PortraitBoardLayout);
		// On a landscape screen the general panel hides the clock, unlike the portrait case.
		assertScreen(SimpleChessBoardActivity.MENU_GENERAL, layout.getGeneralPanel(), false);
		assertBoardSquareInsideTheWindowOnEveryScreen();
	}
}
