package com.brivenix.simplechessboard.settings;

import android.view.View;

//listener for time limit button
final class TimeLimitListener implements View.OnClickListener {

  final SettingsView outer;

  TimeLimitListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onClick(View view) {
    // Reports whichever mode radio is checked, not only this one: 4 for limit, 0 for free, 1
    // otherwise.
    if (outer.limitRadio.isChecked()) {
      outer.presenter.selectPreset(4);
    } else if (outer.freeRadio.isChecked()) {
      outer.presenter.selectPreset(0);
    } else {
      outer.presenter.selectPreset(1);
    }
  }
}
