/*
 * Click handler on the confirm row that calls the presenter's confirm.
 */
package com.brivenix.simplechessboard.settings;

import android.view.View;

final class ConfirmListener implements View.OnClickListener {

  final SettingsView outer;

  ConfirmListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onClick(View view) {
    outer.presenter.confirm();
  }
}
