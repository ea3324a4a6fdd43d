/*
 * Pairs two clocks so that time taken from one is added to the other. createPair builds both
 * clocks, resets each from the shared base and links them as opponents, after which transferTime
 * keeps the pair's total unchanged. Each clock keeps its own move count.
 */
package com.brivenix.simplechessboard.clock;

import android.util.Pair;

/*
Chess clock created in linked pairs; time taken from one clock is given to the other.
 */
public final class ChessClock implements Clock {

  /**
   * Static, so createPair or configure on any clock changes the base that every clock's reset
   * uses, but configure resets only its own clock.
   */
  static int baseSeconds = 0;
  int remainingMillis = 0;
  int moveCount = 0;
  TimeControl settings;
  //the other clock of the pair
  ChessClock opponent;

  private ChessClock() {
    settings = new TimeControl();
    settings.setCountUp(true);
  }

  public static Pair<ChessClock, ChessClock> createPair(int seconds) {
    Pair<ChessClock, ChessClock> pair =
        new Pair<ChessClock, ChessClock>(new ChessClock(), new ChessClock());
    // Set before the resets because reset copies it; for example, 300 seconds gives each clock
    // 300000 ms.
    baseSeconds = seconds;
    pair.first.reset();
    pair.second.reset();
    //setup opponents for each clock
    pair.first.opponent = pair.second;
    pair.second.opponent = pair.first;
    return pair;
  }

  @Override
  public final void reset() {
    remainingMillis = baseSeconds * 1000;
    moveCount = 0;
  }

  @Override
  public final void transferTime(int millis) {
    remainingMillis -= millis;
    opponent.remainingMillis += millis;
  }

  @Override
  public final void configure(TimeControl s) {
    baseSeconds = s.getBaseSeconds();
    this.reset();
  }

  @Override
  public final void countMove() {
    moveCount++;
  }

  @Override
  public final int getRemainingMillis() {
    return remainingMillis;
  }

  @Override
  public final int getMoveCount() {
    return moveCount;
  }

  @Override
  public final TimeControl getSettings() {
    TimeControl c = new TimeControl();
    c.setCountUp(true);
    c.setBaseSeconds(baseSeconds);
    return c;
  }
}
