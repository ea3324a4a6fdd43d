package com.brivenix.simplechessboard.setup;

import com.brivenix.simplechessboard.clock.TimeControl;

public interface SettingsCallback {
    /**
     * top and bottom are both true when the third radio is chosen.
     */
    void onSettingsChanged(TimeControl tc, boolean top, boolean bottom);
}
