/*
 * Draws one line of text turned 90 degrees inside a custom view. Each draw builds a monospace
 * paint and shrinks it, starting from the view width, until the text fits the height. It then
 * centres and rotates the canvas and draws an optional shadow and the text in the normal or
 * highlight colour. setText and setHighlighted redraw at once; the colour and shadow setters take
 * effect on the next draw.
 */
package com.brivenix.simplechessboard.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

public final class RotatedTextView extends View {
	final boolean vertical = true;
	String text;
	boolean hasShadow = false;
	boolean highlighted = false;
	int textColor = Color.BLACK;
	int highlightColor = Color.LTGRAY;
	
	Point shadowOffset;
	
	// Lowers the text size step by step until the text fits into h, stopping at a size of 5.
	private static void shrinkTextToFit(Paint paint, String text, int h, float textSize) {
		if (h > 0) {
			paint.setTextSize(textSize);
			do {
				// Starting above 5, each pass lowers the size by one and applies it only while it
				// is still above 5. So 7 becomes 6, and the loop then stops at 5 without applying
				// it.
				if (textSize <= 5) break;
				if (paint.measureText(text) > h) {
					textSize--;
					if (textSize > 5)
						paint.setTextSize(textSize);
					else
						break;
				} else {
					break;
				}
			} while (true);
		}
	}
	
	public RotatedTextView(Context context) {
		super(context);
	}
	
	final public void resetTextColor(int textColor) {
		this.textColor = textColor;
	}
	
	final public void setText(String text) {
		this.text = text;
		invalidate();
	}
	
	final public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		invalidate();
	}
	
	final public void setShadowOffset(boolean enabled, Point shadowOffset) {
		this.hasShadow = enabled;
		this.shadowOffset = shadowOffset;
	}
	
	final public void setHighlightColor(int highlightColor) {
		this.highlightColor = highlightColor;
	}
	
	@Override
	final protected void onDraw(Canvas canvas) {

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.MONOSPACE);
		// The view width is the starting text size. If the height is 0 or less, the paint keeps
		// its default size.
		shrinkTextToFit(paint, text, this.getHeight(), this.getWidth());
		
		Rect bounds = new Rect();
		// text must be set before the first draw, because its length is read here.
		paint.getTextBounds(text, 0, text.length(), bounds);
		
		canvas.save();
		
		if (vertical) {
			final int h = this.getHeight();
			final int width = (int)paint.measureText(text);
			// Centres the glyph height across the view width. When the text is shorter than the
			// height it is also centred along it; e.g. height 100 and text 60 long gives a top
			// offset of 20.
			canvas.translate(this.getWidth() / 2 - bounds.height() / 2, width < h ? (h - width) / 2 : 0);
			canvas.rotate(90);
		} else {
			canvas.rotate(-90);
		}

		if (hasShadow) {
			canvas.save();
			// Measured along the rotated axes, so the y offset is passed first. The inner save and
			// restore keep the main text at the origin.
			canvas.translate(this.shadowOffset.y, this.shadowOffset.x);
			paint.setColor(0x30000000);
			canvas.drawText(text, 0, 0, paint);
			canvas.restore();
		}
		
		paint.setColor(highlighted ? highlightColor : textColor);
		canvas.drawText(text, 0, 0, paint);

		super.onDraw(canvas);
		canvas.restore();
	}
}
