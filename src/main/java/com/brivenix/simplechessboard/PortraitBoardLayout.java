/*
 * Arrangement of BoardLayout in which the board's size comes from the height, and the clock panel
 * and dialogs share the strip beside it. layoutBoard computes every size and position once, then
 * passes them to a measure pass during onMeasure and to a layout pass during onLayout, so both
 * passes use the same numbers.
 */
package com.brivenix.simplechessboard;

import android.app.Activity;

import com.brivenix.simplechessboard.board.BoardController;
import com.brivenix.simplechessboard.clock.ClockView;
import com.brivenix.simplechessboard.settings.SettingsPage;
import com.brivenix.simplechessboard.settings.SettingsPresenter;
import com.brivenix.simplechessboard.setup.SettingsCallback;
import com.brivenix.simplechessboard.common.view.BoardListener;

public final class PortraitBoardLayout extends BoardLayout {
	public PortraitBoardLayout(Activity context, BoardController manager,
							   SettingsPresenter presenter,
							   SettingsCallback settingsCallback,
							   BoardListener mainBoardListener,
							   ClockView clockView, boolean disableAds) {
		super(context, manager, presenter, settingsCallback, mainBoardListener, clockView, disableAds);
	}

	private void layoutBoard(PortraitPass portraitPass, final int width, final int height) {
		int adHeight = 0;
		int adWidth = 0;
		final boolean canShowAd = adView != null && adView.isAdReady();
		if (canShowAd) {
			adHeight = adView.getAdHeight();
			adWidth = adView.getAdWidth();
		}
		// At 800 high with no ad: margin 16, button rows 53 and a 662 board, with the rest going
		// to two margins and two rows for the palettes.
		final int availableHeight = height - adHeight;
		final int margin = availableHeight / 50;
		final int buttonsHeight = availableHeight / 15;
		final int boardSize = availableHeight - margin * 2 - buttonsHeight * 2;
		// The board sits at the left margin when clockOnRight is true and flush right otherwise,
		// and the panel takes what remains: at width 1280 it is 586 wide at x 694.
		final int boardLeft = clockOnRight ? margin : width - boardSize - margin;
		final int panelWidth = width - boardSize - margin * 2;
		final int panelLeft = clockOnRight ? boardLeft + boardSize + margin : 0;
		// dialogs are at least 400 pixels wide and keep the panel's right edge
		int dialogWidth = panelWidth;
		int dialogLeft = panelLeft;
		// At width 1000 the panel is 306 wide at x 694, so the dialog widens to 400 and moves to x
		// 600. A panel at x 0 keeps its dialog at x 0.
		if (panelWidth < 400) {
			dialogWidth = 400;
			if (panelLeft > 0) {
				dialogLeft = Math.max(0, panelLeft + panelWidth - 400);
			}
		}
		portraitPass.applyPass(width, height, adHeight, adWidth, boardSize, margin, buttonsHeight, boardLeft, panelWidth, panelLeft, dialogWidth, dialogLeft);
	}

	@Override
	public final void setViewMode(SettingsPage newMode) {
		// The clock shows only on the CLOCK page.
		clockPanel.setVisibility(newMode == SettingsPage.CLOCK ? VISIBLE : INVISIBLE);
		super.setViewMode(newMode);
	}

	@Override
	protected final void onLayout(boolean changed, int l, int t, int r, int b) {
		// The layout pass gets the bottom and top edges so it can centre the button row below the
		// board.
		layoutBoard(new PortraitLayoutPass(this, b, t), r - l, b - t);
	}

	@Override
	protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		layoutBoard(new PortraitMeasurePass(this, widthMeasureSpec, heightMeasureSpec),
				MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}
}
