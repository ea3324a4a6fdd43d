/*
 * Click handler set on the portrait radio in SettingsView. Portrait is the fallback branch, so
 * once the group has moved the check to this radio, a click here sends the portrait code.
 */
package com.brivenix.simplechessboard.settings;

import android.content.pm.ActivityInfo;
import android.view.View;

final class UnlimitedListener implements View.OnClickListener {

  final SettingsView outer;

  UnlimitedListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onClick(View view) {
    // Same as TimeLimitListener: sends the code of whichever orientation radio is checked.
    if (outer.sensorRadio.isChecked()) {
      outer.presenter.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    } else if (outer.landscapeRadio.isChecked()) {
      outer.presenter.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      outer.presenter.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }
}
