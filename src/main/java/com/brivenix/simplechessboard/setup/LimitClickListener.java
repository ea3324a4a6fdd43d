/*
 * Opens a time picker for a CheckedRow's first value, seeded with the current value; the chosen
 * time returns through LimitPickListener to setFirstValue.
 */
package com.brivenix.simplechessboard.setup;

import android.view.View;

import com.brivenix.simplechessboard.common.view.picker.WheelDialogs;

final class LimitClickListener implements View.OnClickListener {
    final CheckedRow rowRef;

    LimitClickListener(CheckedRow rowRef) {
        this.rowRef = rowRef;
    }

    @Override
    public final void onClick(View v) {
        WheelDialogs.showTimePicker(
            this.rowRef.getContext(),
            this.rowRef.firstValue,
            new LimitPickListener(this));
    }
}
