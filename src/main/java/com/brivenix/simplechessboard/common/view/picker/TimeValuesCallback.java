/*
 * Converts hour, minute and second wheel values into total seconds; e.g. 1, 2 and 3 give 3723.
 */
package com.brivenix.simplechessboard.common.view.picker;

final class TimeValuesCallback implements ValuesCallback {
	private final ValueCallback callback;

	TimeValuesCallback(final ValueCallback callback) {
		this.callback = callback;
	}

	@Override final public void onValuesSelected(final int[] values) {
		callback.onValueSelected(values[0] * 3600 + values[1] * 60 + values[2]);
	}
}
