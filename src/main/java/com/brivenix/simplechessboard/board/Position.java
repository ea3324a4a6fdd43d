/*
 * Holds an 8x8 board of PieceType values plus a draughts flag, a display name and an optional
 * storage key. CellVisitor helpers visit the squares: ClearSquares empties them on construction,
 * NotifySquares reports occupied ones to a PieceSink, and HexEncoder builds the string that parse
 * reads back. loadAll restores saved positions from PrefsStore entries under "position" and
 * attaches each entry's key so delete can remove it later.
 */
package com.brivenix.simplechessboard.board;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import com.brivenix.simplechessboard.g.Labeled;
import com.brivenix.simplechessboard.g.PrefsStore;
import com.brivenix.simplechessboard.g.SavedEntry;

public final class Position implements Labeled {
	/**
	 * Indexed [x][y]; the constructor fills every cell, so no square stays null.
	 */
	PieceType[][] squares = new PieceType[8][8];
	private boolean draughts = false;
	private String name = "";
	private String key;

	public Position() {
		forEachSquare(new ClearSquares(this));
	}
	
	private PieceType pieceAt(int x, int y) {
		return squares[x][y];
	}

	/**
	 * Visits all 64 squares with x outer and y inner, the same order as index x*8+y in parse, so
	 * HexEncoder output lines up with what parse reads.
	 */
	private static void forEachSquare(CellVisitor visitor) {
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				visitor.visit(x, y);
			}
		}
	}

	/**
	 * Format is 64 hex digits, one per square at index x*8+y, then one game-type digit, then
	 * the name. Input shorter than 65 chars returns null.
	 */
	public static Position parse(String s) {
		if (s.length() >= 65) {
			Position position = new Position();

			PieceType[] pieces = PieceType.values();
			for (int i = 0; i < 8; i++) {
				for (int j = 0; j < 8; j++) {
					int index = i * 8 + j;
					String piece = s.substring(index, index + 1);
					int pieceId = Integer.parseInt(piece, 16);

					// Digits past the last PieceType are skipped, so that square keeps the NONE
					// set by the constructor.
					if (pieceId < pieces.length) {
						position.setPiece(pieces[pieceId], i, j);
					}
				}
			}

			// Only "1" means draughts; another digit means chess, and a non-digit throws.
			position.draughts = Integer.parseInt(s.substring(64, 65), 10) == 1;
			if (s.length() >= 65) {
				position.name = s.substring(65);
			}
			return position;
		} else
			return null;
	}

	public static ArrayList loadAll(Context context) {
		ArrayList entries = PrefsStore.loadEntries(context, "position");
		ArrayList positions = new ArrayList(entries.size());

		Iterator iterator = entries.iterator();
		while (iterator.hasNext()) {
			SavedEntry entry = (SavedEntry) iterator.next();
			try {
				// An entry that fails here, whether parse throws or returns null, is logged and
				// left out of the list.
				Position position = parse(entry.value);
				position.key = entry.key;
				positions.add(position);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}

		return positions;
	}

	public final void delete(Context context) {
		if (key != null) {
			PrefsStore.remove(context, key);
		}
	}

	public final void forEachPiece(PieceSink sink) {
		forEachSquare(new NotifySquares(this, sink));
	}

	public final void setPiece(PieceType piece, int x, int y) {
		squares[x][y] = piece;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setDraughts(boolean value) {
		this.draughts = value;
	}

	public final boolean isDraughts() {
		return draughts;
	}

	/**
	 * Compares squares and game type only; name and key are ignored.
	 */
	public final boolean sameAs(Position otherPos) {
		if (draughts == otherPos.draughts) {
			for (int i = 0; i < 8; i++) {
				for (int j = 0; j < 8; j++) {
					if (pieceAt(i, j) != otherPos.pieceAt(i, j)) {
						return false;
					}
				}
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public final String getName() {
		return name;
	}

	public final String getKey() {
		return key;
	}

	public final String serialize() {
		StringBuilder builder = new StringBuilder();
		forEachSquare(new HexEncoder(this, builder));

		// Appends digit 1 for draughts and 0 for chess; a null name is skipped, so it reads back
		// as an empty name.
		builder.append(draughts ? 1 : 0);
		if (name != null) {
			builder.append(name);
		}

		return builder.toString();
	}
}
