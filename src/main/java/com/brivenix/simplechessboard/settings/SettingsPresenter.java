package com.brivenix.simplechessboard.settings;

public interface SettingsPresenter {

  /**
   * SettingsView sends 4 for limit, 0 for free and 1 for unlimited.
   */
  void selectPreset(int selected);

  void setAutoFlag(boolean set);

  void setSound(boolean set);

  void setAnimate(boolean set);

  void setShowCoords(boolean set);

  void setHighlight(boolean set);

  void setShowMoves(boolean set);

  void setTimeLimited(boolean set);

  void confirm();

  void setSideSelected(boolean set);

  void setHint(boolean set);
}
