/*
 * A plain immutable value, package-private, so only code in the picker package builds one.
 */
package com.brivenix.simplechessboard.common.view.picker;

/**
 * One wheel of a picker dialog: its label, its largest value and the value it starts at.
 */
final class WheelItem {
	/**
	 * An Android string resource id, not the label text itself.
	 */
	final int labelResId;
	final int maxValue;
	final int initialValue;

	WheelItem(final int labelResId, final int maxValue, final int initialValue) {
		this.labelResId = labelResId;
		this.maxValue = maxValue;
		this.initialValue = initialValue;
	}
}
