/*
 * Callback that receives one piece type with its row and column.
 */
package com.brivenix.simplechessboard.board;

public abstract interface PieceSink {
	public abstract void applyPiece(PieceType pieceType, int row, int column);
}
