/*
 * Cell visitor that sets each visited square of its Position to PieceType.NONE, emptying the
 * board.
 */
package com.brivenix.simplechessboard.board;

final class ClearSquares implements CellVisitor {
	final Position board;
	
	ClearSquares(Position position) {
		this.board = position;
	}

	@Override
	public final void visit(int x, int y) {		
		this.board.squares[x][y] = PieceType.NONE;
	}
}
