/*
 * PointAction that adds each accepted point to its held point in place; ViewUtils.toAbsolute uses
 * it.
 */
package com.brivenix.simplechessboard.common.view;

import android.graphics.Point;

final class PointAdder implements PointAction {
	private final Point point;
	
	PointAdder(Point point) {
		this.point = point;
	}
	
    @Override
    public final void accept(Point point) {
        this.point.x += point.x;
        this.point.y += point.y;
    }
}
