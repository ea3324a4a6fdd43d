/*
 * Cell visitor that appends each visited square's PieceType ordinal, in lowercase hex, to a shared
 * StringBuilder to build the serialized board.
 */
package com.brivenix.simplechessboard.board;

final class HexEncoder implements CellVisitor {
	final Position board;
	private final StringBuilder builder;
	
	HexEncoder(Position board, StringBuilder builder) {
		this.board = board;
		this.builder = builder;
	}
	
	@Override
	public final void visit(int x, int y) {
		int ordinal = this.board.squares[x][y].ordinal();
		String hex = Integer.toHexString(ordinal);
		this.builder.append(hex);
	}
}
