package com.brivenix.simplechessboard.settings;

import android.widget.CompoundButton;

/**
 * Registered on the sound row in SettingsView; passes its state to setAutoFlag.
 */
final class AnimateListener implements CompoundButton.OnCheckedChangeListener {

  final SettingsView outer;

  AnimateListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    outer.presenter.setAutoFlag(checked);
  }
}
