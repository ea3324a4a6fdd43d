/*
 * Declares a single tick callback that takes no arguments.
 */
package com.brivenix.simplechessboard.clock;

public interface Tickable {

  void tick();
}
