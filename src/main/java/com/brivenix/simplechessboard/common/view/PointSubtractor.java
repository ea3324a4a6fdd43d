/*
 * PointAction that subtracts each accepted point from its held point in place;
 * ViewUtils.toRelativePoint uses it.
 */
package com.brivenix.simplechessboard.common.view;

import android.graphics.Point;

final class PointSubtractor implements PointAction {
	private final Point point;
	
	PointSubtractor(Point point) {
		this.point = point;
	}
	
    @Override
    public final void accept(Point point) {
        this.point.x -= point.x;
        this.point.y -= point.y;
    }
}
