package com.brivenix.simplechessboard.setup;

import com.brivenix.simplechessboard.common.view.picker.ValueCallback;

/**
 * Passes the picked time to setBaseSeconds, which stores it and updates the base time label.
 */
final class TimePickListener implements ValueCallback {
    final SettingsView settingsView;

    TimePickListener(SettingsView settingsView) {
        this.settingsView = settingsView;
    }

    @Override
    public final void onValueSelected(int n) {
        this.settingsView.setBaseSeconds(n);
    }
}
