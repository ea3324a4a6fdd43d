/*
 * Click handler set on the sensor radio in SettingsView. It tries sensor, then landscape, with
 * portrait as the fallback, and passes the matching ActivityInfo code to the presenter.
 */
package com.brivenix.simplechessboard.settings;

import android.content.pm.ActivityInfo;
import android.view.View;

final class TimeLimitListener implements View.OnClickListener {

  final SettingsView outer;

  TimeLimitListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onClick(View view) {
    // Reports whichever orientation radio is checked, not only this one.
    if (outer.sensorRadio.isChecked()) {
      outer.presenter.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    } else if (outer.landscapeRadio.isChecked()) {
      outer.presenter.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      outer.presenter.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }
}
