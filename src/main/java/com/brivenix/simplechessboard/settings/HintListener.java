package com.brivenix.simplechessboard.settings;

import android.widget.CompoundButton;

final class HintListener implements CompoundButton.OnCheckedChangeListener {

  final SettingsView outer;

  HintListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean on) {
    // Registered on the keep-screen-on row; every checked change goes to the presenter.
    outer.presenter.setKeepScreenOn(on);
  }
}
