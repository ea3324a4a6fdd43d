/*
 * Builds chess piece views for one side. Each PieceType becomes a fixed code through a lazily
 * built table, and the code picks a drawable name that loadPieceView turns into a Piece.
 * createPieces returns that side's six piece kinds, and createPiece adds the rotation flag to a
 * single piece.
 */
package com.brivenix.simplechessboard.board;

import android.content.Context;

import java.util.ArrayList;

public final class ChessPieceSet extends PieceFactory {
	public ChessPieceSet(boolean whiteSide) {
		super(whiteSide);
	}

	private Piece createChessPiece(Context context, PieceType pieceType) {
		String pieceName;
		// Codes from getPieceIndexMap: 1 to 6 are white king, queen, rook, bishop, knight, pawn; 7
		// to 12 the same for black. Reordering PieceType does not change them.
		switch (getPieceIndexMap()[pieceType.ordinal()]) {
			case 1:
				pieceName = "wk_set2";
				break;
			case 2:
				pieceName = "wq_set2";
				break;
			case 3:
				pieceName = "wr_set2";
				break;
			case 4:
				pieceName = "wb_set2";
				break;
			case 5:
				pieceName = "wn_set2";
				break;
			case 6:
				pieceName = "wp_set2";
				break;
			case 7:
				pieceName = "bk_set2";
				break;
			case 8:
				pieceName = "bq_set2";
				break;
			case 9:
				pieceName = "br_set2";
				break;
			case 10:
				pieceName = "bb_set2";
				break;
			case 11:
				pieceName = "bn_set2";
				break;
			case 12:
				pieceName = "bp_set2";
				break;
			// NONE maps to 13, and any entry left 0 also falls here, so loadPieceView receives a
			// null name.
			default:
				pieceName = null;
		}
		return loadPieceView(context, pieceName, pieceType);
	}

	/**
	 * Built once, then cached. A constant absent from the PieceType loaded at run time throws
	 * NoSuchFieldError; catching it leaves that entry 0. The codes are the same as in
	 * DraughtsPieceSet's table.
	 */
	private static int[] getPieceIndexMap() {
		int[] arrayOfInt = pieceIndexMap;
		if (arrayOfInt == null) {
			// Sized by the run-time constant count, so every ordinal has a slot that stays 0 until
			// set.
			arrayOfInt = new int[PieceType.values().length];
			try {
				arrayOfInt[PieceType.BB.ordinal()] = 10;
			} catch (NoSuchFieldError localNoSuchFieldError1) {
			}
			try {
				arrayOfInt[PieceType.BK.ordinal()] = 7;
			} catch (NoSuchFieldError localNoSuchFieldError2) {
			}
			try {
				arrayOfInt[PieceType.BN.ordinal()] = 11;
			} catch (NoSuchFieldError localNoSuchFieldError3) {
			}
			try {
				arrayOfInt[PieceType.BP.ordinal()] = 12;
			} catch (NoSuchFieldError localNoSuchFieldError4) {
			}
			try {
				arrayOfInt[PieceType.BQ.ordinal()] = 8;
			} catch (NoSuchFieldError localNoSuchFieldError5) {
			}
			try {
				arrayOfInt[PieceType.BR.ordinal()] = 9;
			} catch (NoSuchFieldError localNoSuchFieldError6) {
			}
			try {
				arrayOfInt[PieceType.NONE.ordinal()] = 13;
			} catch (NoSuchFieldError localNoSuchFieldError7) {
			}
			try {
				arrayOfInt[PieceType.WB.ordinal()] = 4;
			} catch (NoSuchFieldError localNoSuchFieldError8) {
			}
			try {
				arrayOfInt[PieceType.WK.ordinal()] = 1;
			} catch (NoSuchFieldError localNoSuchFieldError9) {
			}
			try {
				arrayOfInt[PieceType.WN.ordinal()] = 5;
			} catch (NoSuchFieldError localNoSuchFieldError10) {
			}
			try {
				arrayOfInt[PieceType.WP.ordinal()] = 6;
			} catch (NoSuchFieldError localNoSuchFieldError11) {
			}
			try {
				arrayOfInt[PieceType.WQ.ordinal()] = 2;
			} catch (NoSuchFieldError localNoSuchFieldError12) {
			}
			try {
				arrayOfInt[PieceType.WR.ordinal()] = 3;
			} catch (NoSuchFieldError localNoSuchFieldError13) {
			}
			// The table is stored in the static field only after every entry is set.
			pieceIndexMap = arrayOfInt;
		}
		return arrayOfInt;
	}

	private static int[] pieceIndexMap;

	@Override
	public final Piece createPiece(Context context, PieceType pieceType, boolean rotated) {
		Piece piece = createChessPiece(context, pieceType);
		// createPieces skips this step and passes loadPieceView's piece through unchanged.
		piece.setRotated(rotated);
		return piece;
	}

	@Override
	public final ArrayList createPieces(Context context) {
		// Adds king, queen, rook, bishop, knight and pawn, in that order, for the side chosen by
		// the inherited whiteSide flag.
		ArrayList pieces = new ArrayList(6);
		if (whiteSide) {
			pieces.add(createChessPiece(context, PieceType.WK));
			pieces.add(createChessPiece(context, PieceType.WQ));
			pieces.add(createChessPiece(context, PieceType.WR));
			pieces.add(createChessPiece(context, PieceType.WB));
			pieces.add(createChessPiece(context, PieceType.WN));
			pieces.add(createChessPiece(context, PieceType.WP));
		} else {
			pieces.add(createChessPiece(context, PieceType.BK));
			pieces.add(createChessPiece(context, PieceType.BQ));
			pieces.add(createChessPiece(context, PieceType.BR));
			pieces.add(createChessPiece(context, PieceType.BB));
			pieces.add(createChessPiece(context, PieceType.BN));
			pieces.add(createChessPiece(context, PieceType.BP));
		}
		return pieces;
	}

	@Override
	public final boolean isDraughts() {
		// Marks this set as chess, not draughts.
		return false;
	}
}
