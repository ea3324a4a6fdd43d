package com.brivenix.simplechessboard.settings;

import android.widget.CompoundButton;

/**
 * Registered on the white-pieces row; every checked change goes straight to the presenter.
 */
final class HighlightListener implements CompoundButton.OnCheckedChangeListener {

  final SettingsView outer;

  HighlightListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    outer.presenter.setWhitePiecesRotated(checked);
  }
}
