/*
 * Receives each setting change from SettingsView as a boolean or an orientation code, plus a
 * confirm action. The view has setters of the same names that check the matching control.
 */
package com.brivenix.simplechessboard.settings;

public interface SettingsPresenter {

  /**
   * SettingsView sends an ActivityInfo screen orientation: sensor, landscape or portrait.
   */
  void setScreenOrientation(int orientation);

  void setCoordinatesShown(boolean set);

  void setBoardFlipped(boolean set);

  void setClickSound(boolean set);

  void setBlackPiecesRotated(boolean set);

  void setWhitePiecesRotated(boolean set);

  void setHighlightEnabled(boolean set);

  void setChessPieces(boolean set);

  void confirm();

  void setClockOnRight(boolean set);

  void setKeepScreenOn(boolean set);
}
