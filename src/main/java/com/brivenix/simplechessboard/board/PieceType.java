/*
 * Enumerates twelve piece kinds, white first, plus NONE for an empty square; isWhite and isBlack
 * classify each value.
 */
package com.brivenix.simplechessboard.board;

/**
 * Every white piece is declared before BK, so color checks rely on this order.
 */
public enum PieceType {
	WK,
	WQ,
	WR,
	WB,
	WN,
	WP,
	BK,
	BQ,
	BR,
	BB,
	BN,
	BP,
	NONE;
	
	public final boolean isWhite() {
		return this.compareTo(BK) < 0;
	}
	
	public final boolean isBlack() {		
		// NONE comes after BK, so it is neither white nor black.
		return !isWhite() && this != NONE;
	}
}
