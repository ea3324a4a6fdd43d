/*
 * A callback used to walk a board one square at a time by its coordinates.
 */
package com.brivenix.simplechessboard.board;

/**
 * Position calls this once per square, with x and y from 0 to 7.
 */
public interface CellVisitor {
	public void visit(int x, int y);
}
