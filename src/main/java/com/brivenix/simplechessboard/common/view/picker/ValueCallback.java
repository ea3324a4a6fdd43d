/*
 * Declares a callback that receives one selected integer value.
 */
package com.brivenix.simplechessboard.common.view.picker;

public interface ValueCallback {
	void onValueSelected(int value);
}
