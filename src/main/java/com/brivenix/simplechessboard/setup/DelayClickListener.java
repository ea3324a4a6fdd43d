/*
 * Opens a number picker for a CheckedRow's second value, seeded with the current value plus 500
 * and the select_number string; the picked number returns through DelayPickListener to
 * setSecondValue, which relabels the button.
 */
package com.brivenix.simplechessboard.setup;

import android.view.View;

import com.brivenix.simplechessboard.common.view.picker.WheelDialogs;

import com.brivenix.simplechessboardgp.R;

final class DelayClickListener implements View.OnClickListener {
    final CheckedRow rowRef;

    DelayClickListener(CheckedRow rowRef) {
        this.rowRef = rowRef;
    }

    @Override
    public final void onClick(View v) {
        WheelDialogs.showNumberPicker(
            this.rowRef.getContext(),
            this.rowRef.secondValue,
            500,
            R.string.select_number,
            new DelayPickListener(this));
    }
}
