package com.brivenix.simplechessboard.setup;

import android.view.View;
import android.widget.CompoundButton;

final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsView settingsView;

    CheckedVisibilityListener(SettingsView settingsView) {
        this.settingsView = settingsView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Checking the box hides the tier and count rows but keeps their space in the layout.
        int visibility = checked ? View.INVISIBLE : View.VISIBLE;
        for (int i = 0; i < 2; i++) {
            this.settingsView.rows[i].setVisibility(visibility);
        }
        this.settingsView.countRow.setVisibility(visibility);
    }
}
