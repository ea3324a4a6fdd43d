/*
 * Names five pages: general, clock settings, positions, clock and no clock.
 */
package com.brivenix.simplechessboard.settings;

public enum SettingsPage {

  GENERAL, CLOCK_SETTINGS, POSITIONS, CLOCK, NO_CLOCK;
}
