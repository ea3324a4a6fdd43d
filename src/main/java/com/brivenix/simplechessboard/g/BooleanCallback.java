/*
 * Callback interface that receives a single boolean result.
 */
package com.brivenix.simplechessboard.g;

public interface BooleanCallback {
	void onResult(boolean value);
}
