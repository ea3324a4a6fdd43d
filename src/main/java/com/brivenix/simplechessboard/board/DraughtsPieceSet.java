/*
 * Builds draughts piece views for one side from the same piece codes as the chess set. The codes
 * collapse to two drawable names per colour: every non-pawn code shares one image, and the pawn
 * code has another. createPieces returns only the queen and pawn types.
 */
package com.brivenix.simplechessboard.board;

import android.content.Context;

import java.util.ArrayList;

public final class DraughtsPieceSet extends PieceFactory {
	public DraughtsPieceSet(boolean whiteSide) {
		super(whiteSide);
	}

	private Piece createDraughtsPiece(Context context, PieceType pieceType) {
		String pieceName;
		// Codes come from getPieceIndexMap, not from ordinals, so this switch holds if PieceType is
		// reordered.
		switch (getPieceIndexMap()[pieceType.ordinal()]) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				// Example: WR has code 3 and lands here, sharing the wqdamas image with WQ.
				pieceName = "wqdamas";
				break;
			case 6:
				pieceName = "wdamas";
				break;
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
				pieceName = "bqdamas";
				break;
			case 12:
				pieceName = "bdamas";
				break;
			default:
				// NONE's code 13 and any unset zero entry give a null name.
				pieceName = null;
		}
		return loadPieceView(context, pieceName, pieceType);
	}

	/**
	 * Built once, then cached: maps each PieceType ordinal to a fixed code 1 to 13. A constant absent
	 * from the PieceType loaded at run time throws NoSuchFieldError, which is caught, so its entry
	 * stays 0. The codes are the same as in ChessPieceSet's table.
	 */
	private static int[] getPieceIndexMap() {
		int[] arrayOfInt = pieceIndexMap;
		if (arrayOfInt == null) {
			// One slot per run-time constant; any slot not set stays 0.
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
		Piece piece = createDraughtsPiece(context, pieceType);
		// createPieces skips this step.
		piece.setRotated(rotated);
		return piece;
	}

	@Override
	public final ArrayList createPieces(Context context) {
		// Two pieces per side, queen first, then pawn. The capacity of six is only a starting
		// size.
		ArrayList pieces = new ArrayList(6);
		if (whiteSide) {
			pieces.add(createDraughtsPiece(context, PieceType.WQ));
			pieces.add(createDraughtsPiece(context, PieceType.WP));
		} else {
			pieces.add(createDraughtsPiece(context, PieceType.BQ));
			pieces.add(createDraughtsPiece(context, PieceType.BP));
		}
		return pieces;
	}

	@Override
	public final boolean isDraughts() {
		// Marks this set as draughts.
		return true;
	}
}
