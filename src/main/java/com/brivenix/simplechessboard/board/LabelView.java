/*
 * Draws a board label's text, optionally turned 180 degrees inside its own bounds.
 */
package com.brivenix.simplechessboard.board;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

final class LabelView extends TextView {
	final BoardView board;
	boolean upsideDown;

	public LabelView(BoardView board, Context context, boolean upsideDown) {
		super(context);
		this.board = board;
		this.upsideDown = upsideDown;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		if (upsideDown) {
			canvas.save();
			// Rotating about the origin and then shifting keeps the text inside the view. A point
			// (x, y) ends at (w - x, h - y), so (0, 0) lands at (w, h).
			canvas.rotate(180.0F);
			canvas.translate(-getWidth(), -getHeight());
			super.onDraw(canvas);
			canvas.restore();
		} else {
			super.onDraw(canvas);
		}
	}
}
