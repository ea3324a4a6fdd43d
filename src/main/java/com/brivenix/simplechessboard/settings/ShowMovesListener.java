/*
 * Checked-change handler for the highlight row; every change goes straight to the presenter's
 * setHighlightEnabled.
 */
package com.brivenix.simplechessboard.settings;

import android.widget.CompoundButton;

final class ShowMovesListener implements CompoundButton.OnCheckedChangeListener {

  final SettingsView outer;

  ShowMovesListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    outer.presenter.setHighlightEnabled(checked);
  }
}
