/*
 * Callbacks through which drag-and-drop input reaches a board: a Piece view for each PieceType,
 * drag, move and drop points, cancellation, change notices and the game type.
 */
package com.brivenix.simplechessboard.board;

import android.graphics.Point;

/**
 * PaletteView passes points already converted with ViewUtils.toAbsolute.
 */
public interface BoardController {
	public Piece viewFor(PieceType piece);

	public void onDrop(Point point);

	public void onDrag(Piece view, Point absolutePos);

	public void onMove(Point absolutePos);

	public void onPositionChanged();
	
	public boolean isDraughts();
	
	public void onCancel();
}
