/*
 * Lays out the pieces of one PieceSet, in a single column when the view is taller than wide and in
 * a single row otherwise, and turns touches into drag calls on a BoardController. A press finds
 * the touched cell with the same arithmetic onLayout uses to place the views. It copies that piece
 * and starts the drag at the touch point in absolute coordinates; moves, release and cancel are
 * then forwarded in absolute coordinates too. The flipped flag is kept here: layout applies it to
 * every view, and pieceView passes it to each new piece.
 */
package com.brivenix.simplechessboard.board;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import com.brivenix.simplechessboard.common.view.ViewUtils;

/**
 * A strip of piece views from one PieceSet. Touching one hands a copy to the controller to drag.
 */
public final class PaletteView extends ViewGroup {
	BoardController controller;
	/**
	 * Holds the same views as the children, in the same order; both layout and touch indexing
	 * depend on that order.
	 */
	ArrayList pieceViews;
	boolean flipped;
	PieceSet pieceSet;

	public PaletteView(Context context, PieceSet pieceSet, BoardController controller) {
		super(context);

		this.controller = controller;
		pieceViews = new ArrayList();

		setPieceSet(pieceSet, context);
	}

	/**
	 * Truncates the float coordinates to whole pixels before converting them, giving the absolute
	 * form that onMove and onDrop receive.
	 */
	private Point toScreenPoint(MotionEvent event) {
		Point touchPoint = new Point((int) event.getX(), (int) event.getY());
		return ViewUtils.toAbsolute(touchPoint, this);
	}

	/**
	 * Adds views without removing any; the public overload clears the old ones first.
	 */
	private void setPieceSet(PieceSet pieceSet, Context context) {
		this.pieceSet = pieceSet;
		// Each created view goes into pieceViews and is also added as a child, so the list and the
		// children stay in step.
		ArrayList pieces = pieceSet.createPieces(context);

		for (Iterator iterator = pieces.iterator(); iterator.hasNext();) {
			Piece piece = (Piece) iterator.next();
			pieceViews.add(piece);
			addView(piece);
		}
	}

	/**
	 * Portrait puts all pieces in one column, landscape in one row.
	 */
	private int columns() {
		// A square view, or one not yet laid out (0 by 0), counts as landscape and gets one row.
		return (getHeight() > getWidth()) ? 1 : pieceViews.size();
	}

	private int rows() {
		return (getHeight() > getWidth()) ? pieceViews.size() : 1;
	}

	public final Piece pieceView(Context context, PieceType piece) {
		// The new piece takes the current flipped state and is not added to this view.
		return pieceSet.createPiece(context, piece, flipped);
	}

	/**
	 * Old views are detached before the new set is added, so none stay behind.
	 */
	public final void setPieceSet(PieceSet pieceSet) {
		Iterator iterator = pieceViews.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}

			Piece view = (Piece) iterator.next();
			removeView(view);
		} while (true);

		// The list is emptied after the views are removed, so the private overload starts from an
		// empty list.
		pieceViews.clear();

		setPieceSet(pieceSet, getContext());
		// The new views have no position until the next layout pass.
		requestLayout();
	}

	/**
	 * Only a real change relayouts. onLayout is where setRotated is applied to each view.
	 */
	public final void setFlipped(boolean flip) {
		if (flipped != flip) {
			flipped = flip;
			for (Iterator iterator = pieceViews.iterator(); iterator.hasNext();) {
				Piece view = (Piece) iterator.next();
				// Each view is redrawn now, but it only gets its rotation in the layout pass that
				// follows.
				view.invalidate();
			}

			requestLayout();
		}
	}

	public final boolean isDraughts() {
		return pieceSet.isDraughts();
	}

	public final boolean isOwnPiece(PieceType pieceType) {
		return pieceSet.acceptsPiece(pieceType);
	}

	@Override
	protected final void onLayout(boolean changed, int l, int t, int r, int b) {
		// Every child gets an equal cell; leftover pixels from integer division stay empty. e.g. 6
		// pieces across 300px gives 50px each.
		int cols = columns();
		int rows = rows();
		int childWidth = (r - l) / cols;
		int childHeight = (b - t) / rows;
		int index = 0;

		for (Iterator iterator = pieceViews.iterator(); iterator.hasNext();) {
			Piece view = (Piece) iterator.next();

			// e.g. index 3 gives column 0, row 3 in portrait (1 column), and column 3, row 0 in
			// landscape with 6 columns.
			int curCol = index % cols;
			int curRow = index / cols;

			int childLeft = curCol * childWidth;
			int childTop = curRow * childHeight;

			view.setRotated(flipped);
			view.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

			index++;
		}
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super.onMeasure sets this view's own size from the specs.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		for (Iterator iterator = pieceViews.iterator(); iterator.hasNext();) {
			Piece view = (Piece) iterator.next();
			// Children get the parent's specs unchanged.
			view.measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int columns = columns();

			int touchX = (int) event.getX();
			int touchY = (int) event.getY();
			// One of rows or columns is always 1, so the index matches onLayout's order. e.g.
			// landscape, 6 pieces, 300px wide: x=130 picks piece 2.
			int column = touchX / (getWidth() / columns);
			int row = touchY / (getHeight() / rows());
			// e.g. portrait, 6 pieces, 600px tall: y=250 gives row 250/100 = 2 and column 0, so
			// index 0*6+2 = 2.
			int pieceIndex = column * rows() + row;

			// Returning false for a touch past the last cell means the rest of that gesture is not
			// delivered here.
			if (pieceIndex < pieceViews.size()) {
				Piece sourcePiece = (Piece) pieceViews.get(pieceIndex);
				// A copy is dragged so the palette view stays in place.
				Piece piece = sourcePiece.copy();

				Point touch = new Point(touchX, touchY);
				Point absolute = ViewUtils.toAbsolute(touch, this);

				// The drag starts at the touch point itself, not at the centre of the piece.
				controller.onDrag(piece, absolute);
				return true;
			} else {
				return false;
			}
		case MotionEvent.ACTION_MOVE:
			Point point = toScreenPoint(event);
			controller.onMove(point);
			break;
		case MotionEvent.ACTION_UP:
			Point point2 = toScreenPoint(event);
			// Release is reported as a drop at the final absolute position.
			controller.onDrop(point2);
			break;
		case MotionEvent.ACTION_CANCEL:
			// Cancel reports no point, unlike move and release.
			controller.onCancel();
			break;
		}

		// Move, release, cancel and any other action are all reported as handled.
		return true;
	}
}
