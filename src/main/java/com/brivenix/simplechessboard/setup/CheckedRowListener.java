/*
 * Keeps a CheckedRow in step with its check box: hides the overlay while checked, refreshes which
 * controls are enabled, then forwards the new state to the row's listener if one is set.
 */
package com.brivenix.simplechessboard.setup;

import android.view.View;
import android.widget.CompoundButton;

final class CheckedRowListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedRow rowRef;

    CheckedRowListener(CheckedRow rowRef) {
        this.rowRef = rowRef;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.rowRef.overlay.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
        rowRef.updateEnabled();
        if (rowRef.listener != null) {
            this.rowRef.listener.onResult(checked);
        }
    }
}
