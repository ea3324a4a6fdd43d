/*
 * Stores the time picked in LimitClickListener's dialog as the row's first value through
 * setFirstValue, which relabels the button with formatTime.
 */
package com.brivenix.simplechessboard.setup;

import com.brivenix.simplechessboard.common.view.picker.ValueCallback;

final class LimitPickListener implements ValueCallback {
    final LimitClickListener clickListener;

    LimitPickListener(LimitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onValueSelected(int n) {
        this.clickListener.rowRef.setFirstValue(n);
    }
}
