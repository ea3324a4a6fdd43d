/*
 * Turns a multi-wheel result into a single value by passing on only the first wheel's selection.
 */
package com.brivenix.simplechessboard.common.view.picker;

final class HourValuesCallback implements ValuesCallback {
	private final ValueCallback callback;
	
	HourValuesCallback(final ValueCallback callback) {
		this.callback = callback;
	}

	@Override final public void onValuesSelected(final int[] values) {
		callback.onValueSelected(values[0]);
	}
}
