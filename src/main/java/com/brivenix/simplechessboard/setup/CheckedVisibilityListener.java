package com.brivenix.simplechessboard.setup;

import android.widget.CompoundButton;

final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsView settingsView;

    CheckedVisibilityListener(SettingsView settingsView) {
        this.settingsView = settingsView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // 4 and 0 are View.INVISIBLE and View.VISIBLE. Checking the box hides the tier and count
        // rows but keeps their space in the layout.
        int visibility = checked ? 4 : 0;
        for (int i = 0; i < 2; i++) {
            this.settingsView.rows[i].setVisibility(visibility);
        }
        this.settingsView.countRow.setVisibility(visibility);
    }
}
