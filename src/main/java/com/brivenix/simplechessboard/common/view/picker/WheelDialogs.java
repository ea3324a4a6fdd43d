/*
 * Builds and shows dialogs of labelled number wheels whose chosen values go back through a
 * callback. Each public picker describes its wheels as WheelItems and wraps the caller's
 * ValueCallback in an adapter that folds the wheel values into one number. Both go to the shared
 * builder, which lays the wheels side by side above an OK button whose listener reads them when
 * pressed.
 */
package com.brivenix.simplechessboard.common.view.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.brivenix.simplechessboardgp.R;

import kankan.wheel.widget.WheelView;

public final class WheelDialogs {
	/**
	 * Shows a single wheel labelled by messageTxt, set up with range and startValue; only that
	 * wheel's value is passed on.
	 */
	public static void showNumberPicker(final Context ctx, final int startValue, final int range, final int messageTxt, final ValueCallback callback) {
		createWheelDialog(ctx, new WheelItem[] {new WheelItem(messageTxt, range, startValue)}, new HourValuesCallback(callback));
	}

	public static void showTimePicker(final Context ctx, final int startSeconds, final ValueCallback callback) {
		final int maxHours = 24;
		// Splits startSeconds into wheel positions; e.g. 3723 gives 1 hour, 2 minutes and 3
		// seconds. Hours wrap at 24, so 90000 seconds starts at hour 1.
		final int second = startSeconds % 60;
		final int minutes = (startSeconds / 60) % 60;
		final int hour = (startSeconds / 3600) % maxHours;
		
		final WheelItem hourWheel = new WheelItem(R.string.hours, maxHours, hour);
		final WheelItem minuteWheel = new WheelItem(R.string.minutes, 60, minutes);
		final WheelItem secondWheel = new WheelItem(R.string.seconds, 60, second);
		
		// The wheel order must match TimeValuesCallback, which reads hours, minutes and seconds at
		// indexes 0 to 2.
		createWheelDialog(ctx, new WheelItem[] {hourWheel, minuteWheel, secondWheel}, new TimeValuesCallback(callback));
	}
	
	private static void createWheelDialog(final Context ctx, WheelItem[] wheelItems, final ValuesCallback callback) {
		LinearLayout container = new LinearLayout(ctx);
		container.setOrientation(LinearLayout.VERTICAL);

		LinearLayout wheelsContainer = new LinearLayout(ctx);
		wheelsContainer.setOrientation(LinearLayout.HORIZONTAL);
		wheelsContainer.setGravity(Gravity.CENTER);
		container.addView(wheelsContainer);

		Button okButton = new Button(ctx);
		okButton.setText(ctx.getText(android.R.string.ok));
		container.addView(okButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		final LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Collects the WheelViews in item order for the confirm listener to read.
		final ArrayList wheels = new ArrayList(wheelItems.length);
		for (WheelItem wheelItem : wheelItems) {
			WheelView wv = new WheelView(ctx);
			int messageTxt = wheelItem.labelResId;
			int range = wheelItem.maxValue;
			int startValue = wheelItem.initialValue;

			LinearLayout wheelContainer = new LinearLayout(ctx);
			wheelContainer.setOrientation(LinearLayout.VERTICAL);

			TextView wheelLabel = new TextView(ctx);
			wheelLabel.setText(ctx.getString(messageTxt));
			wheelLabel.setGravity(Gravity.CENTER);
			wheelContainer.addView(wheelLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			kankan.wheel.widget.a.c adapter = new kankan.wheel.widget.a.c(ctx, 0, range);

			wv.a(adapter);
			wv.a(startValue);

			// Each wheel column is fixed at 150 pixels wide, with its label above it.
			wheelContainer.addView(wv, new LinearLayout.LayoutParams(150, LinearLayout.LayoutParams.WRAP_CONTENT));
			wheelsContainer.addView(wheelContainer, wheelParams);
			wheels.add(wv);
		}

		AlertDialog.Builder b = new AlertDialog.Builder(ctx);
		b.setView(container);
		final AlertDialog dialog = b.create();

		// The listener is attached after create() because it needs the dialog in order to dismiss
		// it.
		okButton.setOnClickListener(new WheelConfirmListener(dialog, wheels, callback));

		dialog.show();
	}
}
