/*
 * Click handler for the help row; it passes the view's context to UiUtils.openShareUrl and sends
 * nothing to the presenter.
 */
package com.brivenix.simplechessboard.settings;

import android.view.View;

import com.brivenix.simplechessboard.g.UiUtils;

final class ShowHelpListener implements View.OnClickListener {

  final SettingsView outer;

  ShowHelpListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onClick(View view) {
    UiUtils.openShareUrl(outer.getContext());
  }
}
