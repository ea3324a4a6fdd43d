/*
 * Callback for each square with its row and column indices.
 */
package com.brivenix.simplechessboard.board;

abstract interface SquareVisitor {
	public abstract void visit(int i, int j, Square square);
}
