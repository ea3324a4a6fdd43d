/*
 * Single-method callback that applies a screen location to a held value.
 */
package com.brivenix.simplechessboard.common.view;

import android.graphics.Point;

interface PointAction {
	void accept(Point point);
}
