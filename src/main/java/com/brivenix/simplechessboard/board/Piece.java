/*
 * Shows one piece image and can draw it turned 180 degrees about its centre. The type is kept so
 * SquareCollector can read it back into a Position.
 */
package com.brivenix.simplechessboard.board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.widget.ImageView;

public final class Piece extends ImageView {
	PieceType pieceType;
	boolean rotated;
	Bitmap bitmap;

	public Piece(Context context, int drawableResourceId, PieceType pieceType) {
		this(context, pieceType);
		// This constructor decodes the resource each time it runs.
		bitmap = BitmapFactory.decodeResource(getResources(),drawableResourceId);
		setImageBitmap(bitmap);
	}

	private Piece(Context context, PieceType pieceType) {
		super(context);
		this.pieceType = pieceType;
		this.rotated = false;
	}

	public final Piece copy() {
		Piece copy = new Piece(getContext(), this.pieceType);
		copy.rotated = rotated;
		copy.setImageDrawable(getDrawable());
		// The copy reuses the source's drawable and bitmap references, so nothing is decoded
		// again.
		copy.bitmap = bitmap;
		return copy;
	}

	public final void setRotated(boolean rotated) {
		this.rotated = rotated;
	}

	public final PieceType getPieceType() {
		return this.pieceType;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		if (rotated) {
			canvas.save();
			// The pivot is the view centre in integer pixels, so the turned image stays within the
			// view.
			canvas.rotate(180.0F, getWidth() / 2, getHeight() / 2);
			super.onDraw(canvas);
			canvas.restore();
		} else {
			super.onDraw(canvas);
		}
	}
}
