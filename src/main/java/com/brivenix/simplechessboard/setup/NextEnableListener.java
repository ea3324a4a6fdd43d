/*
 * Passes a row's checked state on as the enabled state of rows[index + 1], so unchecking it also
 * unchecks and disables the next; index must stay below rows.length - 1.
 */
package com.brivenix.simplechessboard.setup;

import com.brivenix.simplechessboard.g.BooleanCallback;

final class NextEnableListener implements BooleanCallback {
    final SettingsView settingsView;
    private final int index;

    NextEnableListener(SettingsView settingsView, int index) {
        this.settingsView = settingsView;
        this.index = index;
    }

    @Override
    public final void onResult(boolean enabled) {
        this.settingsView.rows[index + 1].setEnabled(enabled);
    }
}
