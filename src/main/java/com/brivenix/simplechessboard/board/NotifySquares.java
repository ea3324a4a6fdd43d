/*
 * Cell visitor that reports each occupied square of a Position to a PieceSink with its piece and
 * coordinates, and skips NONE squares.
 */
package com.brivenix.simplechessboard.board;

final class NotifySquares implements CellVisitor {
	final Position board;
	private final PieceSink listener;
	
	NotifySquares(Position board, PieceSink listener ) {
		this.board = board;
		this.listener = listener;
	}
	
	@Override
	public final void visit(int x, int y) {
		PieceType p = this.board.squares[x][y];
		if (p != PieceType.NONE) {
			this.listener.applyPiece(p, x, y);
		}
	}
}
