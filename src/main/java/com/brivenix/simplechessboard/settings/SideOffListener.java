package com.brivenix.simplechessboard.settings;

import android.view.View;

final class SideOffListener implements View.OnClickListener {

  final SettingsView outer;

  SideOffListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onClick(View view) {
    // Registered on clockLeftButton but reads clockRightButton, so a click here sends false.
    outer.presenter.setClockOnRight(outer.clockRightButton.isChecked());
  }
}
