/*
 * Shows the board layout's ad banner and asks for a fresh layout pass whenever a() runs.
 */
package com.brivenix.simplechessboard;

import android.view.View;

import com.google.ads.c_2;

final class AdReadyListener implements c_2 {
	final BoardLayout board;

	AdReadyListener(BoardLayout board) {
		this.board = board;
	}

	@Override
	public final void a() {
		board.adView.setVisibility(View.VISIBLE);
		board.requestLayout();
	}
}
