/*
 * Runs the clocks through their real views: the start button, the two faces, the pause dialog, the
 * settings form and its picker dialogs, the preset grid, a turn of the screen and a restart from
 * saved state. Form controls are reached by fixed child indices, so these tests follow the form's
 * layout. Wheel pickers are filled by finding every WheelView in the latest dialog and pressing
 * its OK button. Some tests sleep, because the clocks measure real time and a move has to take
 * some of it.
 */
package com.brivenix.simplechessboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.brivenix.simplechessboard.clock.ClockFace;
import com.brivenix.simplechessboard.clock.ClockSide;
import com.brivenix.simplechessboard.clock.TimeControl;
import com.brivenix.simplechessboard.common.view.LabeledItem;
import com.brivenix.simplechessboard.g.Labeled;
import com.brivenix.simplechessboardgp.SimpleChessBoardGPActivity;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Running the clock, its settings, its presets, turning the screen. */
public class ClockTest extends AppTest {
	/**
	 * Named by screen place: the panel's white clock is the top one and its black clock the bottom
	 * one.
	 */
	private ClockSide top() {
		return layout.getClockPanel().getWhiteClock();
	}

	private ClockSide bottom() {
		return layout.getClockPanel().getBlackClock();
	}

	private ClockFace face(boolean top) {
		// Face 0 is the top one and face 1 the bottom one.
		return (ClockFace) layout.getClockPanel().getChildAt(top ? 0 : 1);
	}

	/** The clocks measure real time. */
	private static void passTime() throws InterruptedException {
		// 150 ms is long enough for a running clock to show a drop in remaining time.
		Thread.sleep(150);
		idle();
	}

	private ViewGroup form() {
		return (ViewGroup) layout.getClockSettingsPanel().getChildAt(0);
	}

	/** Sets the wheels of the open picker and presses its OK button. */
	private static void pick(int... values) {
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Wheels come in drawing order, so the values are given in that order.
		final List<WheelView> wheels = find(dialog.getWindow().getDecorView(), WheelView.class);
		assertEquals(values.length, wheels.size());
		// The OK button is then found as the second child of the first wheel's great-grandparent.
		for (int i = 0; i < values.length; i++)
			wheels.get(i).setValue(values[i]);
		((ViewGroup) wheels.get(0).getParent().getParent().getParent()).getChildAt(1).performClick();
		idle();
	}

	private void clickAndPick(View button, int... values) {
		button.performClick();
		idle();
		pick(values);
	}

	private void apply() {
		// Child 6 of the form is the apply button.
		form().getChildAt(6).performClick();
		idle();
	}

	private GridView presets() {
		// Child 7 holds the save row (child 0) and the preset grid (child 1).
		return (GridView) ((ViewGroup) form().getChildAt(7)).getChildAt(1);
	}

	@Test
	public void startPassTheTurnStopAndResetTheClocks() throws Exception {
		final List<MediaPlayer> played = registerClickSound();
		start();
		// The base is read before any clock has run.
		final int base = bottom().getClock().getRemainingMillis();
		// Before play starts, the bottom face shows as pressed.
		assertTrue(face(false).isPressedDown());

		// The reset button starts play: the bottom clock runs, and the options button takes the
		// reset button's place.
		layout.getResetButton().performClick();
		assertTrue(bottom().isRunning());
		assertEquals(View.VISIBLE, layout.getOptionsButton().getVisibility());
		assertEquals(View.INVISIBLE, layout.getResetButton().getVisibility());
		passTime();
		// Pressing the bottom face ends its move: the top face goes down, the counter reads 001
		// and one click is played.
		face(false).getButton().performClick();
		idle();
		assertTrue(face(true).isPressedDown());
		assertFalse(face(false).isPressedDown());
		// Child 4 of a face shows the move count and child 3 the time.
		assertEquals("001", field(face(false).getChildAt(4), "text"));
		assertTrue(bottom().getClock().getRemainingMillis() < base);
		assertEquals(1, played.size());

		// The options button stops the running top clock and brings the reset button back.
		layout.getOptionsButton().performClick();
		assertFalse(top().isRunning());
		assertEquals(View.VISIBLE, layout.getResetButton().getVisibility());

		// In the pause dialog, the negative button leaves the move count as it was, and the
		// positive button then resets the time, the count and the display.
		layout.getPauseButton().performClick();
		idle();
		clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, bottom().getClock().getMoveCount());
		layout.getPauseButton().performClick();
		idle();
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(base, bottom().getClock().getRemainingMillis());
		assertEquals("000", field(face(false).getChildAt(4), "text"));
		// The display reads hours:minutes.seconds, as 0:10.30 is 630 s below, so 0:05.00 is the
		// five-minute base.
		assertEquals("0:05.00", field(face(false).getChildAt(3), "text"));
		assertFalse(bottom().isRunning());
	}

	@Test
	public void clockSettingsFormBuildsAppliesAndKeepsATimeControl() throws Exception {
		start();
		menu(SimpleChessBoardActivity.MENU_CLOCK_SETTINGS);
		assertTrue(layout.getClockSettingsPanel().isShown());
		final Button time = (Button) form().getChildAt(0);
		// The three wheels are hours, minutes and seconds: 0, 10, 30 is 630 s, checked later as
		// 630000 ms.
		clickAndPick(time, 0, 10, 30);
		assertTrue(time.getText().toString().endsWith(" 0:10.30"));

		final ViewGroup firstTier = (ViewGroup) form().getChildAt(2);
		final ViewGroup secondTier = (ViewGroup) form().getChildAt(3);
		final ViewGroup period = (ViewGroup) form().getChildAt(4);
		// a row that is off or disabled is dimmed by its overlay
		assertEquals(View.VISIBLE, secondTier.getChildAt(1).getVisibility());
		assertEquals(secondTier, secondTier.getChildAt(1).getParent());
		// The second tier stays disabled until the first tier is switched on.
		assertFalse(secondTier.isEnabled());
		final ViewGroup firstRow = (ViewGroup) firstTier.getChildAt(0);
		// Checking the first row turns the first tier on: its overlay hides and the second tier
		// becomes usable.
		firstRow.getChildAt(0).performClick();
		assertEquals(View.INVISIBLE, firstTier.getChildAt(1).getVisibility());
		assertTrue(secondTier.isEnabled());
		// Tier time of 5 minutes (300 s), reached at move 20.
		clickAndPick(firstRow.getChildAt(1), 0, 5, 0);
		clickAndPick(firstRow.getChildAt(2), 20);
		final ViewGroup periodRow = (ViewGroup) period.getChildAt(0);
		periodRow.getChildAt(0).performClick();
		// A period bonus of 5 s every 1 move; the single wheel in child 2 of the period group sets
		// the initial moves to 1.
		clickAndPick(periodRow.getChildAt(1), 0, 0, 5);
		clickAndPick(periodRow.getChildAt(2), 1);
		clickAndPick(((ViewGroup) period.getChildAt(2)).getChildAt(0), 1);
		// Applying closes the form and shows the clock panel again.
		apply();

		assertTrue(layout.getClockPanel().isShown());
		assertEquals(630000, top().getClock().getRemainingMillis());
		// A new activity reads the same control back on both sides, so it was stored.
		start();
		for (ClockSide side : new ClockSide[] {top(), bottom()}) {
			final TimeControl control = side.getClock().getSettings();
			assertEquals(630, control.getBaseSeconds());
			assertEquals(300, control.getTierSeconds(0));
			assertEquals(20, control.getTierMoves(0));
			assertEquals(5, control.getBonusSeconds());
			assertEquals(1, control.getMovesPerPeriod());
			assertEquals(1, control.getInitialMoves());
		}

		// a tier or period row that is switched off adds no time
		menu(SimpleChessBoardActivity.MENU_CLOCK_SETTINGS);
		((ViewGroup) ((ViewGroup) form().getChildAt(2)).getChildAt(0)).getChildAt(0).performClick();
		((ViewGroup) ((ViewGroup) form().getChildAt(4)).getChildAt(0)).getChildAt(0).performClick();
		// With the first tier and the period switched off, the stored control has zero tier time
		// and zero bonus.
		apply();
		start();
		assertEquals(0, top().getClock().getSettings().getTierSeconds(0));
		assertEquals(0, top().getClock().getSettings().getBonusSeconds());
	}

	@Test
	public void aModeRadioAppliesTheControlToOneSideOnly() {
		start();
		menu(SimpleChessBoardActivity.MENU_CLOCK_SETTINGS);
		// One minute.
		clickAndPick(form().getChildAt(0), 0, 1, 0);
		((RadioGroup) form().getChildAt(5)).getChildAt(0).performClick();
		// Radio 0 applies the control to the bottom side only; the top keeps its 300-second
		// default.
		apply();
		assertEquals(60000, bottom().getClock().getRemainingMillis());
		assertEquals(300000, top().getClock().getRemainingMillis());

		menu(SimpleChessBoardActivity.MENU_CLOCK_SETTINGS);
		clickAndPick(form().getChildAt(0), 0, 2, 0);
		((RadioGroup) form().getChildAt(5)).getChildAt(1).performClick();
		// Radio 1 applies to the top only; the bottom keeps its 60 seconds.
		apply();
		assertEquals(60000, bottom().getClock().getRemainingMillis());
		assertEquals(120000, top().getClock().getRemainingMillis());
	}

	@Test
	public void countUpGivesBothClocksOneSharedPool() throws Exception {
		start();
		menu(SimpleChessBoardActivity.MENU_CLOCK_SETTINGS);
		((LabeledItem) form().getChildAt(1)).getControl().performClick();
		// Child 1 switches count-up on, which hides the tier rows.
		assertEquals(View.INVISIBLE, form().getChildAt(2).getVisibility());
		apply();
		final int base = top().getClock().getRemainingMillis();

		layout.getResetButton().performClick();
		passTime();
		layout.getOptionsButton().performClick();
		assertTrue(bottom().getClock().getRemainingMillis() < base);
		assertTrue(top().getClock().getRemainingMillis() > base);
		// The pool is shared, so the sum stays at twice the base however much time passed.
		assertEquals(2 * base, top().getClock().getRemainingMillis() + bottom().getClock().getRemainingMillis());
	}

	@Test
	public void presetsLoadIntoTheFormAndSavedOnesCanBeRemoved() {
		start();
		menu(SimpleChessBoardActivity.MENU_CLOCK_SETTINGS);
		// Eight built-in presets, with FIDE first and no delete control.
		assertEquals(8, presets().getCount());
		final LabeledItem fide = (LabeledItem) presets().getAdapter().getView(0, null, presets());
		assertTrue(fide.getLabel().getText().toString().startsWith("FIDE"));
		assertEquals(View.INVISIBLE, fide.getControl().getVisibility());
		fide.performClick();
		// Loading it sets the time button to 1:30.00, 90 minutes, and checks the first tier.
		assertTrue(((Button) form().getChildAt(0)).getText().toString().endsWith(" 1:30.00"));
		assertTrue(((CheckBox) ((ViewGroup) ((ViewGroup) form().getChildAt(2)).getChildAt(0)).getChildAt(0)).isChecked());

		final ViewGroup input = (ViewGroup) ((ViewGroup) form().getChildAt(7)).getChildAt(0);
		// Saving with the name field still empty shows a dialog and adds nothing.
		input.getChildAt(0).performClick();
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(8, presets().getCount());
		((EditText) input.getChildAt(1)).setText("My FIDE");
		input.getChildAt(0).performClick();
		idle();

		// After a restart the saved preset appears ninth.
		start();
		menu(SimpleChessBoardActivity.MENU_CLOCK_SETTINGS);
		assertEquals(9, presets().getCount());
		assertEquals("My FIDE", ((Labeled) presets().getItemAtPosition(8)).getName());
		final LabeledItem saved = (LabeledItem) presets().getAdapter().getView(8, null, presets());
		saved.getControl().performClick();
		idle();
		// Negative confirms the removal; the grid drops to eight at once and stays at eight after
		// a restart.
		clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(8, presets().getCount());
		start();
		menu(SimpleChessBoardActivity.MENU_CLOCK_SETTINGS);
		assertEquals(8, presets().getCount());
	}

	@Test
	public void turningTheScreenKeepsTimesMovesAndTurnStopped() throws Exception {
		// Registered because the face press below plays the click.
		registerClickSound();
		start();
		layout.getResetButton().performClick();
		passTime();
		face(false).getButton().performClick();
		idle();
		final int bottomTime = bottom().getClock().getRemainingMillis();
		final Object shown = field(face(false).getChildAt(3), "text");

		final Configuration turned = new Configuration(activity.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The activity is rebuilt for the new configuration, so attach has to repoint the fields;
		// the state fragment added in onSaveInstanceState carries the clocks across.
		activityController.configurationChange(turned);
		attach(activityController.get());
		assertTrue(layout instanceof PortraitBoardLayout);
		// The clocks come back stopped, with the bottom time, its display, the move count and the
		// turn all kept.
		assertFalse(top().isRunning());
		assertEquals(bottomTime, bottom().getClock().getRemainingMillis());
		assertEquals(shown, field(face(false).getChildAt(3), "text"));
		assertEquals("001", field(face(false).getChildAt(4), "text"));
		assertTrue(face(true).isPressedDown());
		assertFalse(face(false).isPressedDown());

		// the app is killed in the background and started again from its saved state
		final Bundle saved = new Bundle();
		// This save is not part of a configuration change, so no state fragment is added, and the
		// rebuilt activity starts with zero moves.
		activityController.pause().saveInstanceState(saved).stop();
		activityController = Robolectric.buildActivity(SimpleChessBoardGPActivity.class).setup(saved);
		attach(activityController.get());
		assertFalse(top().isRunning());
		assertEquals(0, bottom().getClock().getMoveCount());
	}
}
