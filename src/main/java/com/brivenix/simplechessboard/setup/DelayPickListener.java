/*
 * Writes the number picked in DelayClickListener's dialog back as its row's second value through
 * setSecondValue, refreshing the button label.
 */
package com.brivenix.simplechessboard.setup;

import com.brivenix.simplechessboard.common.view.picker.ValueCallback;

final class DelayPickListener implements ValueCallback {
    final DelayClickListener clickListener;

    DelayPickListener(DelayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onValueSelected(int n) {
        this.clickListener.rowRef.setSecondValue(n);
    }
}
