/*
 * Opens a number picker for a CountRow's count, seeded with the current count together with 500
 * and the select_number string; the picked number reaches CountRow.setCount through
 * CountPickListener.
 */
package com.brivenix.simplechessboard.setup;

import android.view.View;

import com.brivenix.simplechessboard.common.view.picker.WheelDialogs;

import com.brivenix.simplechessboardgp.R;

final class CountClickListener implements View.OnClickListener {
    final CountRow countRow;

    CountClickListener(CountRow countRow) {
        this.countRow = countRow;
    }

    @Override
    public final void onClick(View v) {
        WheelDialogs.showNumberPicker(
            this.countRow.getContext(),
            this.countRow.count,
            500,
            R.string.select_number,
            new CountPickListener(this));
    }
}
