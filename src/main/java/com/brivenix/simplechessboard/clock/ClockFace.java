/*
 * Draws one player's clock face: a ViewGroup that stacks a transparent click button, an offset
 * indicator, a gradient background, time and move labels, and a divider and icon that show while
 * stopped. The owner sets its two flags, running and pressed, through setRunning and
 * togglePressed. refresh turns those flags into the background style, the indicator's visibility
 * and the time highlight. showTime and showMoves change only label text, and onLayout places every
 * child relative to the background's box.
 */
package com.brivenix.simplechessboard.clock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.brivenix.simplechessboardgp.R;
import com.brivenix.simplechessboard.g.UiUtils;
import com.brivenix.simplechessboard.common.view.RotatedTextView;

public final class ClockFace extends ViewGroup {
	boolean running;
	boolean pressed = false;
	Button button;
	View indicator;
	View background;
	RotatedTextView timeLabel;
	RotatedTextView movesLabel;
	View divider;
	ImageView image;

	public ClockFace(Context context) {
		super(context);

		button = new Button(context);
		button.setBackgroundColor(Color.TRANSPARENT);
		addView(button);

		indicator = new View(context);
		PaintDrawable paintDrawable = new PaintDrawable();
		paintDrawable.getPaint().setColor(0x30000000);
		paintDrawable.setCornerRadius(5);
		indicator.setBackgroundDrawable(paintDrawable);
		addView(indicator);

		background = new View(context);
		addView(background);

		timeLabel = new RotatedTextView(context);
		timeLabel.resetTextColor(Color.BLACK);
		timeLabel.setHighlightColor(0xFF7F7F7F);
		timeLabel.setText("01:23.45");
		timeLabel.setShadowOffset(true, new Point(2, 2));
		addView(timeLabel);

		movesLabel = new RotatedTextView(context);
		movesLabel.resetTextColor(Color.BLACK);
		movesLabel.setHighlightColor(0xFF7F7F7F);
		movesLabel.setText("0");
		movesLabel.setShadowOffset(true, new Point(1, 1));
		addView(movesLabel);

		divider = new View(context);
		divider.setBackgroundColor(0x30000000);
		addView(divider);

		image = new ImageView(context);
		Bitmap icon = BitmapFactory.decodeResource(getResources(),
				R.drawable.clock_icon);
		image.setImageBitmap(icon);
		addView(image);

		// Starts stopped, which shows the divider and icon and applies the unpressed look.
		setRunning(false);
	}

	public final Button getButton() {
		return button;
	}

	public final void showMoves(int moveCount) {
		// Pads to three digits, e.g. 7 shows as 007.
		movesLabel.setText(String.format("%03d", moveCount));
	}

	public final void setRunning(boolean value) {
		running = value;
		divider.setVisibility(value ? View.INVISIBLE : View.VISIBLE);
		image.setVisibility(divider.getVisibility());
		refresh();
	}

	public final void showTime(int millis) {
		// Only whole seconds are passed on, so 1999 ms is formatted as 1 second; zero or negative
		// time shows dashes.
		if (millis > 0) {
			timeLabel
					.setText(UiUtils.formatTime(millis / 1000));
		} else {
			timeLabel.setText("--:--");
		}
	}

	public final boolean isPressedDown() {
		return pressed;
	}

	public final boolean isRunning() {
		return running;
	}

	public final void togglePressed() {
		pressed = !pressed;
		refresh();
	}

	public final void refresh() {
		// Builds a new background on each call: deeper red and a black border when pressed, paler
		// red and a grey border otherwise.
		GradientDrawable gradientDrawable = new GradientDrawable(
				GradientDrawable.Orientation.RIGHT_LEFT, new int[] { pressed ? 0xFFFF0000
						: 0xFFFF7F7F, Color.WHITE });

		gradientDrawable.setCornerRadius(0f);

		gradientDrawable.setStroke(5, pressed ? Color.BLACK : 0xFF404040);
		gradientDrawable.setCornerRadius(3f);

		background.setBackgroundDrawable(gradientDrawable);
		indicator.setVisibility(pressed ? View.VISIBLE : View.INVISIBLE);
		timeLabel.setHighlighted(!pressed);
	}

	@Override
	protected final void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		int width = right - left;
		int height = bottom - top;
		int margin = 5;

		// Full height less the margins, with the width capped at half that height; e.g. a 300x200
		// face gives a background at (5,5)-(95,195).
		background.layout(margin, margin, Math.min(width - margin,
				(height - (margin * 2)) / 2), margin + (height - (margin * 2)));

		int m2 = 4;
		// Placed 4 px left and 4 px down from the background, e.g. (1,9)-(91,199) for the example
		// above.
		indicator.layout(background.getLeft() - m2, background.getTop() + m2,
				background.getRight() - m2, background.getBottom() + m2);

		// Clickable area runs from the left edge to the background's right edge at full height.
		button.layout(0, 0, background.getRight(), height);

		margin = 5;
		timeLabel.layout(background.getLeft() + margin, background.getTop()
				+ margin, background.getRight() - margin, background.getBottom()
				- margin);

		// Divider and icon cover the whole background; setRunning shows them only while stopped.
		divider.layout(background.getLeft(), background.getTop(), background
				.getRight(), background.getBottom());
		image.layout(background.getLeft(), background.getTop(), background
				.getRight(), background.getBottom());

		margin = 7;
		// Moves box is one eighth of the background width wide and four times that tall, sitting 7
		// px in from the bottom-right corner; with width 90 it is 11x44 at (77,144).
		int areaWidth = (background.getWidth() / 8);
		int areaHeight = areaWidth * 4;
		movesLabel.measure(MeasureSpec.makeMeasureSpec(areaWidth,
				MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(areaHeight,
				MeasureSpec.EXACTLY));
		movesLabel.layout(background.getRight() - margin - areaWidth,
				background.getBottom() - margin - areaHeight, background
						.getRight()
						- margin, background.getBottom() - margin);
	}
}
