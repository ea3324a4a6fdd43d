/*
 * Lays out and drives an 8 by 8 grid of Square views framed by file and rank labels, with row and
 * column strips marking a selected square. A press on an occupied square takes its piece and hands
 * it to the controller, which brings the drop back through dropPiece. Changes made through
 * applyPosition, dropPiece and drags are snapshotted as Position objects before and after, and are
 * pushed to History only when the two differ. Square placement, label sizing and the flipped and
 * label flags all take effect in onLayout.
 */
package com.brivenix.simplechessboard.board;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivenix.simplechessboardgp.R;
import com.brivenix.simplechessboard.f.History;
import com.brivenix.simplechessboard.f.HistoryEntry;
import com.brivenix.simplechessboard.common.view.ActionListener;
import com.brivenix.simplechessboard.common.view.ViewUtils;

public final class BoardView extends ViewGroup {
	View boardBackground;
	/**
	 * Indexed [row][column]. Row 0 is laid out at the top unless the board is flipped.
	 */
	Square[][] squares;
	Square selectedSquare;
	BoardController controller;
	boolean labelsVisible;
	boolean flipped = false;
	boolean highlightEnabled = true;
	TextView[] topLabels;
	TextView[] bottomLabels;
	TextView[] leftLabels;
	TextView[] rightLabels;
	View rowHighlight;
	View columnHighlight;
	/**
	 * Snapshot taken when a drag starts. It is null when no drag is open.
	 */
	Position preDragState;

	public BoardView(Context context, BoardController controller) {
		super(context);
		boardBackground = new View(context);
		boardBackground.setBackgroundColor(0x7FFFFF00);
		this.controller = controller;
		// Children are added in drawing order: background, the 64 squares, the labels, then the
		// two strips, which onLayout also brings to the front.
		addView(boardBackground);
		this.squares = new Square[8][8];
		Drawable lightSquare = ViewUtils.loadTiledDrawable(getResources(), R.drawable.light_square);
		Drawable darkSquare = ViewUtils.loadTiledDrawable(getResources(), R.drawable.dark_square);
		forEachCell(new SquareInitializer(this, context, lightSquare, darkSquare));
		bottomLabels = new TextView[8];
		topLabels = new TextView[8];
		leftLabels = new TextView[8];
		rightLabels = new TextView[8];
		for (int i = 0; i < 8; i++) {
			// Files read A to H and ranks 1 to 8.
			String letter = String.format("%c", 'A' + i);
			// Top and left labels are created inverted, so LabelView draws them rotated 180
			// degrees.
			topLabels[i] = createLabel(context, letter, true);
			bottomLabels[i] = createLabel(context, letter, false);
			String number = "" + (i + 1);
			leftLabels[i] = createLabel(context, number, true);
			rightLabels[i] = createLabel(context, number, false);
		}
		this.rowHighlight = new View(context);
		rowHighlight.setBackgroundColor(0x31000000);
		addView(rowHighlight);
		rowHighlight.setVisibility(View.INVISIBLE);
		this.columnHighlight = new View(context);
		columnHighlight.setBackgroundDrawable(rowHighlight.getBackground());
		addView(columnHighlight);
		columnHighlight.setVisibility(View.INVISIBLE);
		setBackgroundDrawable(ViewUtils.loadTiledDrawable(getResources(), R.drawable.board_background));
	}

	/**
	 * Applies the current labelsVisible flag and a pixel text size, then returns the size the
	 * label reports. onLayout uses that as the width of each bottom label.
	 */
	private float sizeLabel(TextView label, int size) {
		label.setVisibility(labelsVisible ? View.VISIBLE : View.INVISIBLE);
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		return label.getTextSize();
	}

	private Point toScreenPoint(MotionEvent event) {
		return ViewUtils.toAbsolute(new Point((int) event.getX(), (int) event.getY()), this);
	}

	private TextView createLabel(Context context, String text, boolean inverted) {
		TextView label = new LabelView(this, context, inverted);
		label.setText(text);
		label.setTextColor(0xEEFFFFFF);
		label.setGravity(Gravity.CENTER);
		addView(label);
		return label;
	}

	/**
	 * Visits existing squares row by row. forEachCell visits the same indices without squares,
	 * which the constructor needs to create them.
	 */
	private void forEachSquare(SquareVisitor visitor) {
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				visitor.visit(i, j, squares[i][j]);
			}
		}
	}

	private static void forEachCell(CellVisitor visitor) {
		for (int r = 0; r < 8; r++) {
			for (int c = 0; c < 8; c++) {
				visitor.visit(r, c);
			}
		}
	}

	/**
	 * Snapshots the board, runs the operation, snapshots again, and pushes an entry only when the
	 * snapshots differ. When otherGame is set, the after snapshot's draughts flag is inverted,
	 * because getPosition takes the type from the controller for both snapshots. It also closes
	 * any open drag.
	 */
	private void recordChange(ActionListener operation, boolean otherGame) {
		HistoryEntry stateChange = new HistoryEntry();
		Position before = getPosition();
		stateChange.setBefore(before);
		operation.onAction();
		Position after = getPosition();
		if (otherGame) {
			after.setDraughts(!after.isDraughts());
		}
		stateChange.setAfter(after);
		if (!after.sameAs(before)) {
			History.getInstance().push(stateChange);
		}
		preDragState = null;
	}

	/**
	 * Tests the point against each square's bounds in this view's coordinates. A point in the
	 * margins leaves square null in the returned hit.
	 */
	private SquareHit findSquare(Point point) {
		SquareHit result = new SquareHit(this);
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				Square square = squares[i][j];
				Rect bounds = new Rect(square.getLeft(), square.getTop(), square.getRight(), square.getBottom());
				if (bounds.contains(point.x, point.y)) {
					result.square = square;
					return result;
				}
			}
		}
		return result;
	}

	/**
	 * Records the whole drag as one entry from the pre-drag snapshot to the current board, skipped
	 * when nothing changed. With no drag open it does nothing.
	 */
	private void commitDrag() {
		if (preDragState != null) {
			if (!getPosition().sameAs(preDragState)) {
				HistoryEntry stateChange = new HistoryEntry();
				stateChange.setBefore(preDragState);
				stateChange.setAfter(getPosition());
				History.getInstance().push(stateChange);
			}
			preDragState = null;
		}
	}

	public final void clearSelection() {
		rowHighlight.setVisibility(View.INVISIBLE);
		columnHighlight.setVisibility(View.INVISIBLE);
		selectedSquare = null;
		forEachSquare(new SquareResetter(this));
	}

	public final void selectSquare(Point point) {
		clearSelection();
		// A point inside the view but between squares still shows the strips, with a null
		// selectedSquare, so onLayout does not re-place them.
		if (ViewUtils.containsPoint(point, this)) {
			Square square = findSquare(point).square;
			if (square != null) {
				square.setHighlighted(true);
			}
			if (highlightEnabled) {
				rowHighlight.setVisibility(View.VISIBLE);
				columnHighlight.setVisibility(View.VISIBLE);
			}
			selectedSquare = square;
		} else {
			rowHighlight.setVisibility(View.INVISIBLE);
			columnHighlight.setVisibility(View.INVISIBLE);
			selectedSquare = null;
		}
	}

	/**
	 * Empties every square, then fills cells from the controller's views. Nothing is recorded
	 * here; applyPosition wraps this in recordChange.
	 */
	public final void setPosition(Position position) {
		forEachSquare(new SquareClearer(this));
		position.forEachPiece(new PieceUpdater(this));
		requestLayout();
	}

	public final void setHighlightEnabled(boolean enabled) {
		this.highlightEnabled = enabled;
		if (!enabled) {
			rowHighlight.setVisibility(View.INVISIBLE);
			columnHighlight.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Returns true only when the point lands on a square. During a drag the piece is placed and
	 * the drag becomes one entry; otherwise the placement goes through recordChange. A drop that
	 * misses every square still closes the drag, so a piece dragged off the board is recorded as
	 * removed.
	 */
	public final boolean dropPiece(Piece piece, Point point) {
		boolean inside = false;
		clearSelection();
		if (ViewUtils.containsPoint(point, this)) {
			Square square = findSquare(point).square;
			if (square != null) {
				inside = true;
				if (preDragState != null) {
					square.setPiece(piece);
					commitDrag();
				} else {
					recordChange(new MoveAction(this, square, piece), false);
				}
				controller.onPositionChanged();
			}
		}
		if (!inside) {
			commitDrag();
		}
		return inside;
	}

	public final void refresh() {
		setPosition(getPosition());
	}

	/**
	 * getPosition takes the game type from controller.isDraughts(); XOR flips it exactly when that
	 * differs from position's. E.g. position true, isDraughts false: XOR is true, so false becomes
	 * true.
	 */
	public final void applyPosition(Position position) {
		recordChange(new PositionApplier(this, position), position.isDraughts() ^ controller.isDraughts());
	}

	/**
	 * SquareLayouter reads the flag at the layout pass this requests.
	 */
	public final void setFlipped(boolean flipped) {
		if (flipped == this.flipped) return;
		this.flipped = flipped;
		requestLayout();
	}

	public final Position getPosition() {
		Position position = new Position();
		forEachSquare(new SquareCollector(this, position));
		// The game type comes from the controller, not from the squares.
		position.setDraughts(controller.isDraughts());
		return position;
	}

	public final void setLabelsVisible(boolean visible) {
		if (visible == labelsVisible) return;
		this.labelsVisible = visible;
		requestLayout();
	}

	public final int getSquareWidth() {
		return squares[0][0].getWidth();
	}

	/**
	 * Example: a 360 px wide view gives boardWidth 320 and 40 px squares starting at 20, a
	 * background from 15 to 345 on both axes, and labelSize 13. The background uses the width for
	 * both axes, so the board stays square whatever the height.
	 */
	@Override
	protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int labelMargin = 20;
		int boardWidth = right - left - 2 * labelMargin;
		int size = boardWidth / 8;
		boardBackground.layout(15, 15, boardWidth + 15 + 10, boardWidth + 15 + 10);
		forEachSquare(new SquareLayouter(this, labelMargin, size, labelMargin));
		int boardLeft = boardBackground.getLeft();
		int boardRight = boardBackground.getRight();
		int boardTop = boardBackground.getTop();
		int boardBottom = boardBackground.getBottom();
		int width = right - left;
		int height = bottom - top;
		// labels fill the strip between the view edge and the board
		int labelSize = boardTop - 2;
		// Labels read square positions after SquareLayouter ran, so they follow a flipped board.
		// leftLabels[i] sits beside squares[7 - i][0], putting rank 1 beside row 7.
		for (int i = 0; i < 8; i++) {
			Square square = squares[0][i];
			int centerX = square.getLeft() + square.getWidth() / 2;
			float px = sizeLabel(bottomLabels[i], labelSize);
			bottomLabels[i].layout((int) (centerX - px / 2.0F), boardBottom, (int) (centerX + px / 2.0F), height);
			topLabels[i].layout(bottomLabels[i].getLeft(), 0, bottomLabels[i].getRight(), boardTop);
			sizeLabel(topLabels[i], labelSize);
			square = squares[7 - i][0];
			int centerY = square.getTop() + square.getHeight() / 2;
			sizeLabel(leftLabels[i], labelSize);
			leftLabels[i].layout(0, centerY - labelSize / 2 - 1, boardLeft, centerY + labelSize / 2 + 1);
			sizeLabel(rightLabels[i], labelSize);
			rightLabels[i].layout(boardRight, leftLabels[i].getTop(), width, leftLabels[i].getBottom());
		}
		// Strips span the whole view through the selected square and are re-placed only while
		// visible with a square selected.
		if (selectedSquare != null && rowHighlight.getVisibility() == View.VISIBLE) {
			rowHighlight.bringToFront();
			rowHighlight.layout(0, selectedSquare.getTop(), right - left, selectedSquare.getBottom());
			columnHighlight.bringToFront();
			columnHighlight.layout(selectedSquare.getLeft(), 0, selectedSquare.getRight(), bottom - top);
		}
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		forEachSquare(new SquareMeasurer(this, widthMeasureSpec, heightMeasureSpec));
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		Point point = new Point((int) event.getX(), (int) event.getY());
		switch (event.getAction()) {
			// The snapshot is taken before the piece is removed, so cancel can restore it and
			// commitDrag can compare against it. Returning false on an empty square declines the
			// gesture, so its later events do not reach this view.
			case MotionEvent.ACTION_DOWN: {
				Square square = findSquare(point).square;
				if (square != null && square.hasPiece()) {
					preDragState = getPosition();
					Piece piece = square.takePiece();
					square.setHighlighted(true);
					controller.onDrag(piece, ViewUtils.toAbsolute(point, this));
					controller.onPositionChanged();
					return true;
				}
				return false;
			}
			case MotionEvent.ACTION_MOVE:
				controller.onMove(toScreenPoint(event));
				return true;
			case MotionEvent.ACTION_UP:
				controller.onDrop(toScreenPoint(event));
				return true;
			case MotionEvent.ACTION_CANCEL:
				// Cancel restores the pre-drag board without adding a History entry.
				controller.onCancel();
				if (preDragState != null) {
					setPosition(preDragState);
					preDragState = null;
					controller.onPositionChanged();
				}
				return true;
		}
		return true;
	}
}
