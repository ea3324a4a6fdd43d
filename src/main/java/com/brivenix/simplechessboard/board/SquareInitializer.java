/*
 * Cell visitor that creates each Square, gives it a tile background and adds it to the board.
 */
package com.brivenix.simplechessboard.board;

import android.content.Context;
import android.graphics.drawable.Drawable;

final class SquareInitializer implements CellVisitor {
	final BoardView board;
	private final Context context;
	private final Drawable lightSquare;
	private final Drawable darkSquare;

	SquareInitializer(BoardView board, Context context, Drawable lightSquare, Drawable darkSquare) {
		this.board = board;
		this.context = context;
		this.lightSquare = lightSquare;
		this.darkSquare = darkSquare;
	}

	@Override
	public final void visit(int i, int j) {
		board.squares[i][j] = new Square(context);
		// Squares whose row plus column is even get the light tile, so (0, 0) is light and (0, 1)
		// is dark.
		board.squares[i][j].setBackgroundDrawable((i + j) % 2 == 0 ? lightSquare : darkSquare);
		board.addView(board.squares[i][j]);
	}
}
