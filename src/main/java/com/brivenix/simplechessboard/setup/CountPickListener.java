/*
 * Receives the number chosen in the picker opened by CountClickListener and stores it on that
 * listener's CountRow, also updating its button label.
 */
package com.brivenix.simplechessboard.setup;

import com.brivenix.simplechessboard.common.view.picker.ValueCallback;

final class CountPickListener implements ValueCallback {
    final CountClickListener clickListener;

    CountPickListener(CountClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onValueSelected(int n) {
        this.clickListener.countRow.setCount(n);
    }
}
