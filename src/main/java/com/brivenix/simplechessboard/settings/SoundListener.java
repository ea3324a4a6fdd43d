package com.brivenix.simplechessboard.settings;

import android.widget.CompoundButton;

/**
 * Registered on the flip-board row in SettingsView; passes its state to setBoardFlipped.
 */
final class SoundListener implements CompoundButton.OnCheckedChangeListener {

  final SettingsView outer;

  SoundListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    outer.presenter.setBoardFlipped(checked);
  }
}
