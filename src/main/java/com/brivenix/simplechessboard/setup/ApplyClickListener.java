/*
 * Turns the Apply button click into one settings report: it builds a TimeControl from the form and
 * maps the three radio buttons to two side flags before calling the view's callback.
 */
package com.brivenix.simplechessboard.setup;

import android.view.View;

import com.brivenix.simplechessboard.clock.TimeControl;

final class ApplyClickListener implements View.OnClickListener {
    final SettingsView settingsView;

    ApplyClickListener(SettingsView settingsView) {
        this.settingsView = settingsView;
    }

    @Override
    public final void onClick(View v) {
        // With no callback set, the click does nothing and collectSettings is not run.
        if (this.settingsView.callback != null) {
            SettingsCallback callback = this.settingsView.callback;
            TimeControl tc = this.settingsView.collectSettings();
            // The third radio button turns both sides on
            boolean top = this.settingsView.secondRadio.isChecked() || this.settingsView.thirdRadio.isChecked();
            // With no radio checked, both sides come out false.
            boolean bottom = this.settingsView.firstRadio.isChecked() || this.settingsView.thirdRadio.isChecked();
            callback.onSettingsChanged(tc, top, bottom);
        }
    }
}
