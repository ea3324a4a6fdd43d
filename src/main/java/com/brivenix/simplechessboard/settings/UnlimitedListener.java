package com.brivenix.simplechessboard.settings;

import android.view.View;

final class UnlimitedListener implements View.OnClickListener {

  final SettingsView outer;

  UnlimitedListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onClick(View view) {
    // Same as TimeLimitListener: sends the code of whichever mode radio is checked.
    if (outer.limitRadio.isChecked()) {
      outer.presenter.selectPreset(4);
    } else if (outer.freeRadio.isChecked()) {
      outer.presenter.selectPreset(0);
    } else {
      outer.presenter.selectPreset(1);
    }
  }
}
