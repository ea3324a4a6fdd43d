package com.brivenix.simplechessboard.setup;

import com.brivenix.simplechessboard.clock.TimeControl;

public interface SettingsCallback {
    /**
     * fisherMode and shadowMode are both true when the third radio is chosen.
     */
    void onSettingsChanged(TimeControl tc, boolean fisherMode, boolean shadowMode);
}
