package com.brivenix.simplechessboard.clock;

/*
A chess clock can transfer time to another one, and can be configured according to TimeControl.
 */
public interface Clock {

  public void reset();

  /**
   * In ChessClock, the amount leaves this clock and is added to its paired clock.
   */
  public void transferTime(int milliseconds);

  public void configure(TimeControl settings);

  public TimeControl getSettings();

  public void countMove();

  public int getRemainingMillis();

  public int getMoveCount();
}
