/*
 * A board cell holding at most one piece view, sized to fill the cell, with an outline drawn over
 * its background when highlighted.
 */
package com.brivenix.simplechessboard.board;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;

public final class Square extends ViewGroup {
	/**
	 * Shared by every square, so onDraw resets its stroke width each time to match the square
	 * being drawn.
	 */
	private static Paint highlightPaint = new Paint();

	static {
		highlightPaint.setColor(Color.argb(127, 255, 255, 0));
		highlightPaint.setStyle(Paint.Style.STROKE);
	}

	private boolean highlighted = false;
	private Piece piece = null;

	public Square(Context context) {
		super(context);
	}

	/**
	 * A null piece is ignored, so emptying a square needs takePiece. An existing piece is removed
	 * first, and placing a piece clears the highlight.
	 */
	public final void setPiece(Piece piece) {
		if (piece != null) {
			if (this.piece != null) {
				removeView(this.piece);
			}
			this.piece = piece;
			addView(this.piece);
			requestLayout();
			setHighlighted(false);
			invalidate();
		}
	}

	public final void setHighlighted(boolean highlighted) {
		if (highlighted != this.highlighted) {
			this.highlighted = highlighted;
			invalidate();
			requestLayout();
		}
	}

	public final boolean hasPiece() {
		return this.piece != null;
	}

	public final Piece getPiece() {
		return this.piece;
	}

	/**
	 * Returns null on an empty square, yet still invalidates and requests layout.
	 */
	public final Piece takePiece() {
		Piece piece = this.piece;
		if (this.piece != null) {
			removeView(this.piece);
			this.piece = null;
		}
		invalidate();
		requestLayout();
		return piece;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (highlighted) {
			// The stroke is an eighth of the width by integer division, so a 60 px square draws a
			// 7 px outline.
			highlightPaint.setStrokeWidth(getWidth() / 8);
			canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), highlightPaint);
		}
	}

	@Override
	protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (piece != null) {
			piece.layout(0, 0, getWidth(), getHeight());
		}
	}
}
