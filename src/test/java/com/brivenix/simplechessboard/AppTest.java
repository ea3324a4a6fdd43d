/*
 * Base for the Robolectric tests. start runs the store activity through its full start-up, and
 * attach caches its activity, controller and board layout in fields that subclasses read. Before
 * each test the History singleton and the billing stub are reset, so state cannot carry over from
 * an earlier test. Every helper that acts on the UI then idles the main looper, so posted work has
 * run before the caller asserts. The geometry helpers turn board squares into touch points in any
 * view's coordinates, and pieceAt reads the board back through the position's serialized form.
 */
package com.brivenix.simplechessboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.IInAppBillingService;
import com.brivenix.simplechessboard.board.PieceType;
import com.brivenix.simplechessboard.f.History;
import com.brivenix.simplechessboardgp.R;
import com.brivenix.simplechessboardgp.SimpleChessBoardGPActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the store build as a user does and drives its real views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	ActivityController<SimpleChessBoardGPActivity> activityController;
	SimpleChessBoardActivity activity;
	GameController controller;
	BoardLayout layout;

	@Before
	public final void clearStaticState() throws Exception {
		// History keeps its shared instance in a private static field, which is cleared by
		// reflection so undo entries do not leak between tests.
		final Field history = History.class.getDeclaredField("instance");
		history.setAccessible(true);
		history.set(null, null);
		// The billing stub keeps static state too and is reset for the same reason.
		IInAppBillingService.Stub.reset();
	}

	final void start() {
		// setup() takes the activity through create, start, resume and becoming visible.
		activityController = Robolectric.buildActivity(SimpleChessBoardGPActivity.class).setup();
		attach(activityController.get());
	}

	/**
	 * Also called after a configuration change or a restart, to point the fields at the new
	 * instance.
	 */
	final void attach(SimpleChessBoardActivity newActivity) {
		activity = newActivity;
		controller = activity.controller;
		layout = controller.boardView;
		idle();
	}

	/** The host's set-up: Robolectric plays only sounds that a test registers. Lists the players made. */
	static List<MediaPlayer> registerClickSound() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.brivenix.simplechessboardgp/"
				+ R.raw.click), new ShadowMediaPlayer.MediaInfo(50, 0));
		final List<MediaPlayer> played = new ArrayList<MediaPlayer>();
		// Every MediaPlayer created from now on is recorded, so a test can count the clicks that
		// were played.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(player));
		return played;
	}

	static void idle() {
		// Runs all work queued on the main thread, including posted runnables and dialog
		// callbacks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses a button of the dialog shown last. */
	static void clickDialogButton(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		idle();
	}

	final void menu(int itemId) {
		shadowOf(activity).clickMenuItem(itemId);
		idle();
	}

	/** Sends one touch event at a point in the view's own coordinates. */
	static void touch(View view, int action, Point point) {
		// Down time, event time and meta state are all 0; the event is recycled once it has been
		// dispatched.
		final MotionEvent event = MotionEvent.obtain(0, 0, action, point.x, point.y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		idle();
	}

	/** The centre of a board square, in the coordinates of the view given. */
	final Point square(View in, int row, int column) {
		final int size = layout.getChessBoard().getSquareWidth();
		final int[] board = new int[2];
		final int[] view = new int[2];
		layout.getChessBoard().getLocationOnScreen(board);
		in.getLocationOnScreen(view);
		// e.g. with both views at the same screen position and a square size of 50, row 1, column
		// 2 gives x = 20 + 100 + 25 = 145 and y = 20 + 50 + 25 = 95.
		return new Point(board[0] - view[0] + 20 + column * size + size / 2, board[1] - view[1] + 20 + row * size + size / 2);
	}

	/** Every view of a type below a root, in drawing order. */
	static <T extends View> List<T> find(View root, Class<T> type) {
		final List<T> found = new ArrayList<T>();
		// Depth-first, with a parent before its children.
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(find(((ViewGroup) root).getChildAt(i), type));
		return found;
	}

	/** A view's state that it only draws, such as the text of a drawn-text view. */
	static Object field(Object target, String name) throws Exception {
		// getDeclaredField searches only the object's own class, so a field declared in a
		// superclass is not found.
		final Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	/** The piece on a square of the board as the app reads it. */
	final PieceType pieceAt(int row, int column) {
		// Each square is one hex digit, the PieceType ordinal, at index row*8+column of the text;
		// e.g. 'c' is 12, which is NONE.
		final char digit = layout.getChessBoard().getPosition().serialize().charAt(row * 8 + column);
		return PieceType.values()[Character.digit(digit, 16)];
	}
}
