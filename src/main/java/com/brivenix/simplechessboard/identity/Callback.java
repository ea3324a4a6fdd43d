/*
 * Declares a single onComplete notification with no arguments or result.
 */
package com.brivenix.simplechessboard.identity;

public interface Callback {

  void onComplete();
}
