package com.brivenix.simplechessboard.settings;

import android.view.View;

final class LimitOffListener implements View.OnClickListener {

  final SettingsView outer;

  LimitOffListener(SettingsView sv) {
    super();
    outer = sv;
  }

  @Override
  public final void onClick(View view) {
    // Reads chessButton, not this button, so a click here reports false.
    outer.presenter.setChessPieces(outer.chessButton.isChecked());
  }
}
