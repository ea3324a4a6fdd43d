/*
 * Writes a saved position and settings into the preferences before the activity exists, then
 * builds the store build's activity. It checks that the activity opens on the board and clock with
 * the general panel hidden and the saved position restored. The position holds two pieces and the
 * draughts flag, so a restore that dropped any of them would fail sameAs. The draughts flag also
 * shows up as two pieces per palette.
 */
package com.brivenix.simplechessboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivenix.simplechessboard.board.PieceType;
import com.brivenix.simplechessboard.board.Position;
import com.brivenix.simplechessboard.g.PrefsStore;
import com.brivenix.simplechessboardgp.SimpleChessBoardGPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store build opens on its clock screen with the saved settings and position. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void opensOnClockScreenWithSavedSettingsAndPosition() {
		final Position saved = new Position();
		saved.setPiece(PieceType.WP, 5, 0);
		saved.setPiece(PieceType.BQ, 2, 1);
		saved.setDraughts(true);
		// commit, not apply, so that the values are written before buildActivity reads them during
		// setup.
		PrefsStore.getPrefs(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("SetPref", false).putString("LastPositionPref", saved.serialize()).commit();

		final SimpleChessBoardActivity activity = Robolectric.buildActivity(SimpleChessBoardGPActivity.class).setup().get();
		final BoardLayout layout = activity.controller.boardView;

		assertTrue(layout.getChessBoard().isShown());
		assertTrue(layout.getClockPanel().isShown());
		assertEquals(2, layout.getClockPanel().getChildCount());
		assertEquals(View.INVISIBLE, layout.getGeneralPanel().getVisibility());
		// the saved draughts setting: a king and a man in each palette
		assertEquals(2, layout.getPalette(false).getChildCount());
		assertEquals(2, layout.getPalette(true).getChildCount());
		assertTrue(layout.getChessBoard().getPosition().sameAs(saved));
	}
}
