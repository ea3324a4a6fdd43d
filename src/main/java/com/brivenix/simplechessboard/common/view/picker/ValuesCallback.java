/*
 * Declares a callback that receives the selected values of several wheels, in wheel order.
 */
package com.brivenix.simplechessboard.common.view.picker;

public interface ValuesCallback {
	void onValuesSelected(int[] values);
}
