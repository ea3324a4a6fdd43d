/*
 * Declares a single callback for an action, taking no arguments and returning nothing.
 */
package com.brivenix.simplechessboard.common.view;

public interface ActionListener {
	void onAction();
}
