/*
 * PointAction that shifts its held rectangle by subtracting the accepted point from all four
 * edges; ViewUtils.toRelativeRect uses it.
 */
package com.brivenix.simplechessboard.common.view;

import android.graphics.Point;
import android.graphics.Rect;

final class RectOffset implements PointAction {
	private final Rect rect;
	
	RectOffset(Rect rect) {
		this.rect = rect;
	}
	
    @Override
    public final void accept(Point point) {
        rect.left -= point.x;
        rect.right -= point.x;
        rect.top -= point.y;
        rect.bottom -= point.y;
    }
}
