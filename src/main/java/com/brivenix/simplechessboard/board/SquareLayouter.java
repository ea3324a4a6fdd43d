/*
 * Places each square on a grid of squareSize cells, shifted by margin horizontally and by offset
 * vertically.
 */
package com.brivenix.simplechessboard.board;

final class SquareLayouter implements SquareVisitor {
	final BoardView board;
	private final int margin;
	private final int squareSize;
	private final int offset;

	SquareLayouter(BoardView board, int margin, int squareSize, int offset) {
		this.board = board;
		this.margin = margin;
		this.squareSize = squareSize;
		this.offset = offset;
	}

	@Override
	public final void visit(int i, int j, Square square) {
		// Flipping mirrors both indices. With 40 px cells and a margin of 20, squares[0][0] moves
		// to left 300, top 300.
		if (board.flipped) {
			i = 7 - i;
			j = 7 - j;
		}
		int left = margin + j * squareSize;
		int top = offset + i * squareSize;
		square.layout(left, top, left + squareSize, top + squareSize);
	}
}
