/*
 * Base for one colour's piece set: acceptsPiece admits only pieces of the whiteSide colour, and
 * loadPieceView builds a Piece from a drawable chosen by name plus a size suffix taken from the
 * display.
 */
package com.brivenix.simplechessboard.board;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public abstract class PieceFactory implements PieceSet {
	int squareSize;
	boolean whiteSide;

	public PieceFactory(boolean whiteSide) {
		this.whiteSide = whiteSide;
		squareSize = -1;
	}

	@Override
	public final boolean acceptsPiece(PieceType piece) {
		return whiteSide ? piece.isWhite() : piece.isBlack();
	}

	protected final Piece loadPieceView(Context context, String name, PieceType pieceType) {
		if (squareSize < 0) {
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();

			// One tenth of the shorter display side, measured on the first call and then cached;
			// e.g. 480x800 gives 48, which the next step maps to a 50 suffix.
			squareSize = Math.min(display.getHeight(), display.getWidth()) / 10;
		}

		// round up to the next 25px step, kept between 25 and 150
		int size = Math.max(Math.min((squareSize / 25 + 1) * 25, 150), 25);

		int resId = 0;
		if (name != null) {
			resId = context.getResources().getIdentifier(name + "_" + size, "drawable", context.getPackageName());

			return new Piece(context, resId, pieceType);
		}

		return null;
	}
}
