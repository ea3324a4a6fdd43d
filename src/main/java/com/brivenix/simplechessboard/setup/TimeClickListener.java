package com.brivenix.simplechessboard.setup;

import android.view.View;

import com.brivenix.simplechessboard.common.view.picker.WheelDialogs;

final class TimeClickListener implements View.OnClickListener {
    final SettingsView settingsView;

    TimeClickListener(SettingsView settingsView) {
        this.settingsView = settingsView;
    }

    @Override
    public final void onClick(View v) {
        // Seeds the time picker with the current base value. The result goes through
        // TimePickListener to setBaseSeconds.
        WheelDialogs.showTimePicker(
            this.settingsView.getContext(),
            this.settingsView.baseSeconds,
            new TimePickListener(this.settingsView));
    }
}
