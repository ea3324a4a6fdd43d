package com.brivenix.simplechessboard.settings;

import android.widget.CompoundButton;

/**
 * Registered on the black-pieces row; every checked change goes straight to the presenter.
 */
final class ShowCoordsListener implements CompoundButton.OnCheckedChangeListener {

  final SettingsView outer;

  ShowCoordsListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    outer.presenter.setBlackPiecesRotated(checked);
  }
}
