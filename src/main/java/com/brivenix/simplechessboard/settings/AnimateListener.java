package com.brivenix.simplechessboard.settings;

import android.widget.CompoundButton;

/**
 * Registered on the coordinates row in SettingsView; passes its state to setCoordinatesShown.
 */
final class AnimateListener implements CompoundButton.OnCheckedChangeListener {

  final SettingsView outer;

  AnimateListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    outer.presenter.setCoordinatesShown(checked);
  }
}
