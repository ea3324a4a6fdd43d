package com.brivenix.simplechessboard.settings;

import android.widget.CompoundButton;

/**
 * Registered on the click-sound row in SettingsView; passes its state to setClickSound.
 */
final class AutoFlagListener implements CompoundButton.OnCheckedChangeListener {

  final SettingsView outer;

  AutoFlagListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    outer.presenter.setClickSound(checked);
  }
}
