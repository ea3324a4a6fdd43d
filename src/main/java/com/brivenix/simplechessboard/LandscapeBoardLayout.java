/*
 * Arranges BoardLayout's children by running one sizing step, layoutBoard, for both measuring and
 * layout. That step works out the ad strip and the dialog height, then hands them to a
 * measure-only pass or to a full layout pass.
 */
package com.brivenix.simplechessboard;

import android.app.Activity;

import com.brivenix.simplechessboard.board.BoardController;
import com.brivenix.simplechessboard.clock.ClockView;
import com.brivenix.simplechessboard.settings.SettingsPage;
import com.brivenix.simplechessboard.settings.SettingsPresenter;
import com.brivenix.simplechessboard.setup.SettingsCallback;
import com.brivenix.simplechessboard.common.view.BoardListener;

public final class LandscapeBoardLayout extends BoardLayout {
	public LandscapeBoardLayout(Activity context, BoardController manager, SettingsPresenter presenter, SettingsCallback settingsCallback,
								BoardListener mainBoardListener, ClockView clockView, boolean disableAds) {
		super(context, manager, presenter, settingsCallback, mainBoardListener, clockView, disableAds);
	}

	/**
	 * Ad sizes stay 0 unless the banner exists and reports ready, so the space goes to the board.
	 * panelHeight is half of what lies below the ad: 720 high with a 90 ad gives 315.
	 */
	private void layoutBoard(LandscapePass landscapePass, int width, int height) {
		int adHeight = 0;
		int adWidth = 0;
		final boolean canShowAd = adView != null && adView.isAdReady();
		if (canShowAd) {
			adHeight = adView.getAdHeight();
			adWidth = adView.getAdWidth();
		}
		final int panelHeight = (height - adHeight) / 2;
		landscapePass.applyPass(width, height, adHeight, adWidth, panelHeight);
	}

	@Override
	public final void setViewMode(SettingsPage newMode) {
		// The clock shows on every page except NO_CLOCK; it is set before the panels so the next
		// pass sees both.
		clockPanel.setVisibility(newMode == SettingsPage.NO_CLOCK ? INVISIBLE : VISIBLE);
		super.setViewMode(newMode);
	}

	@Override
	protected final void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutBoard(new LandscapeLayoutPass(this), r - l, b - t);
	}

	@Override
	protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// BoardLayout.onMeasure first sets this view's size and measures the board and palettes;
		// the pass then measures the dialogs and the ad.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		layoutBoard(new LandscapeMeasurePass(this),
				MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}
}
