package com.brivenix.simplechessboard.common.view;

import com.brivenix.simplechessboard.g.Labeled;

public interface BoardListener {
	boolean canPlacePiece(int piece, Labeled label);
	void onPieceSet(int piece, Labeled label);
	void onPieceRemoved(int piece, Labeled label);
	void onMessage(String message);
}
