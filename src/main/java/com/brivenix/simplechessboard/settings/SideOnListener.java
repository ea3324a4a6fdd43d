package com.brivenix.simplechessboard.settings;

import android.view.View;

final class SideOnListener implements View.OnClickListener {

  final SettingsView outer;

  SideOnListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onClick(View view) {
    // Registered on clockRightButton; reports its checked state, true after the click.
    outer.presenter.setClockOnRight(outer.clockRightButton.isChecked());
  }
}
