/*
 * Handles the OK button of a wheel dialog. It closes the dialog, reads every wheel into an int
 * array in list order, and hands the array to the values callback.
 */
package com.brivenix.simplechessboard.common.view.picker;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

import kankan.wheel.widget.WheelView;

final class WheelConfirmListener implements View.OnClickListener {
	private final AlertDialog dialog;
	private final ArrayList wheels;
	private final ValuesCallback callback;

	WheelConfirmListener(final AlertDialog dialog, final ArrayList wheels, final ValuesCallback callback) {
		this.dialog = dialog;
		this.wheels = wheels;
		this.callback = callback;
	}

	@Override
	final public void onClick(final View view) {
		dialog.dismiss();
		final int size = wheels.size();
		final int[] values = new int[size];
		for (int i = 0; i < size; i++) {
			// The index follows the order in which wheels were added to the list.
			values[i] = ((WheelView) wheels.get(i)).d();
		}
		callback.onValuesSelected(values);
	}
}
