/*
 * Result of a board hit test; square stays null when nothing is hit.
 */
package com.brivenix.simplechessboard.board;

final class SquareHit {
	final BoardView board;
	public Square square;

	public SquareHit(BoardView board) {
		this.board = board;
		this.square = null;
	}
}
