/*
 * Contract for a family of piece views: building single or per-side pieces, testing accepted
 * types, and reporting draughts.
 */
package com.brivenix.simplechessboard.board;

import android.content.Context;

import java.util.ArrayList;

public abstract interface PieceSet {
	public abstract Piece createPiece(Context context, PieceType pieceType, boolean rotated);
	public abstract boolean acceptsPiece(PieceType pieceType);
	public abstract boolean isDraughts();
	public abstract ArrayList createPieces(Context context);
}
