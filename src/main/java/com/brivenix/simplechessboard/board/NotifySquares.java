package com.brivenix.simplechessboard.board;

/**
 * Only occupied squares reach the sink, in x-major order; NONE is skipped.
 */
final class NotifySquares implements SquareVisitor2 {
	final Position board;
	private final PieceSink listener;
	
	NotifySquares(Position board, PieceSink listener ) {
		this.board = board;
		this.listener = listener;
	}
	
	@Override
	public final void visit(int x, int y) {
		Piece2 p = this.board.squares[x][y];
		if (p != Piece2.NONE) {
			this.listener.applyPiece(p, x, y);
		}
	}
}
