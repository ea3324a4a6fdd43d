package com.brivenix.simplechessboard.settings;

import android.view.View;

final class LimitOnListener implements View.OnClickListener {

  final SettingsView outer;

  LimitOnListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onClick(View view) {
    // Sends chessButton's state, which is true after a click on it.
    outer.presenter.setChessPieces(outer.chessButton.isChecked());
  }
}
