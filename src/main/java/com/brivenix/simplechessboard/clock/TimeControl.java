/*
 * Holds the settings for one game clock: base time, a count-up flag, two move-count tiers that
 * each add time once, and a repeating bonus after initialMoves and then every movesPerPeriod
 * moves. serialize writes the values as a comma-separated string and parse reads them back; they
 * are stored through PrefsStore under ClockTimeInfo. defaults puts the built-in presets ahead of
 * the saved ones. ClockState keeps a private copy through copyFrom.
 */
package com.brivenix.simplechessboard.clock;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import com.brivenix.simplechessboard.g.Labeled;
import com.brivenix.simplechessboard.g.PrefsStore;
import com.brivenix.simplechessboard.g.SavedEntry;

public final class TimeControl implements Labeled {
	private int bonusSeconds;
	private boolean countUp;
	private String key;
	private int movesPerPeriod;
	private int initialMoves;
	private int baseSeconds;
	private String name;
	/**
	 * Tier i adds tierSeconds[i] once, when the move count equals tierMoves[i]; a tierMoves of 0
	 * never matches, because counting starts at 1.
	 */
	int[] tierSeconds;
	int[] tierMoves;

	public TimeControl() {
		bonusSeconds = 0;
		movesPerPeriod = 0;
		initialMoves = 0;
		baseSeconds = 0;
		countUp = false;
		tierSeconds = new int[2];
		tierMoves = new int[2];

		for (int i = 0; i < 2; i++) {
			tierSeconds[i] = 0;
			tierMoves[i] = 0;
		}

		name = "";
	}

	public static TimeControl parse(String s) {
		// Null or strings under 8 chars give a default control with zero values and an empty name.
		if ((s == null) || (s.length() < 8)) {
			return new TimeControl();
		}

		try {
			// Limit 10 keeps any commas after the ninth field inside the name; the fields are
			// base, count-up, tier 0 seconds and moves, tier 1 seconds and moves, bonus, moves per
			// period, initial moves, then name.
			String[] parts = s.split(",", 10);

			TimeControl info = new TimeControl();
			int index = 0;

			info.baseSeconds = Integer.parseInt(parts[index++]);
			info.countUp = Integer.parseInt(parts[index++]) == 1;

			for (int i = 0; i < 2; i++) {
				info.tierSeconds[i] = Integer.parseInt(parts[index++]);
				info.tierMoves[i] = Integer.parseInt(parts[index++]);
			}

			info.bonusSeconds = Integer.parseInt(parts[6]);
			info.movesPerPeriod = Integer.parseInt(parts[7]);
			info.initialMoves = Integer.parseInt(parts[8]);

			if (parts.length > 9) {
				info.name = parts[9];
			}

			return info;
		} catch (Exception e) {
			Log.e("stringToClockTimeInfo fails", s);
			e.printStackTrace();
			return new TimeControl();
		}
	}

	/**
	 * Each preset is inserted at index 0, so they come out in reverse order, "FIDE..." first and
	 * "Blitz 1m" last, followed by the saved controls; presets have no key, so delete does nothing
	 * for them.
	 */
	public static ArrayList defaults(Context context) {
		ArrayList info = TimeControl.loadAll(context);
		TimeControl temp = new TimeControl();

		temp.baseSeconds = 60;
		temp.name = "Blitz 1m";
		info.add(0, temp);

		temp = new TimeControl();
		temp.baseSeconds = 60 * 3;
		temp.name = "Blitz 3m";
		info.add(0, temp);

		temp = new TimeControl();
		temp.baseSeconds = 60 * 5;
		temp.name = "Blitz 5m";
		info.add(0, temp);

		temp = new TimeControl();
		temp.baseSeconds = 60 * 30;
		temp.name = "Rapid 30m";
		info.add(0, temp);

		temp = new TimeControl();
		temp.baseSeconds = 60 * 120;
		// Two hours, then one more hour after move 40 and after every 20 moves that follow.
		temp.bonusSeconds = 60 * 60;
		temp.movesPerPeriod = 20;
		temp.initialMoves = 40;
		temp.name = "Classic 2h/40 [1h/20]*";
		info.add(0, temp);

		temp = new TimeControl();
		temp.baseSeconds = 60 * 90;
		temp.bonusSeconds = 30;
		// Adds 30 s after every move: initialMoves 1 reaches zero on the first move, and
		// movesPerPeriod 1 refills it.
		temp.movesPerPeriod = 1;
		temp.initialMoves = 1;
		temp.name = "90m 30s/1";
		info.add(0, temp);

		temp = new TimeControl();
		temp.baseSeconds = 60 * 120;

		temp.tierSeconds[0] = 60 * 60;
		temp.tierMoves[0] = 40;

		temp.tierSeconds[1] = 60 * 15;
		temp.tierMoves[1] = 60;

		temp.bonusSeconds = 30;
		temp.movesPerPeriod = 1;
		// Tier time arrives at moves 40 and 60; movesLeft counts down from 61, so the 30 s per
		// move begins with move 61.
		temp.initialMoves = 61;
		temp.name = "2h/40 1h/20 15m/20 30s/1 [>61]";
		info.add(0, temp);

		temp = new TimeControl();
		temp.baseSeconds = 60 * 90;

		temp.tierSeconds[0] = 60 * 30;
		temp.tierMoves[0] = 40;

		temp.bonusSeconds = 30;
		temp.movesPerPeriod = 1;
		temp.initialMoves = 1;
		temp.name = "FIDE 90m/40 +30m 30s/1";
		info.add(0, temp);

		return info;
	}

	private static ArrayList loadAll(Context context) {
		ArrayList entries = PrefsStore.loadEntries(context, "ClockTimeInfo");
		ArrayList positions = new ArrayList(entries.size());

		Iterator i = entries.iterator();
		while (i.hasNext()) {
			SavedEntry entry = (SavedEntry) i.next();
			try {
				TimeControl info = parse(entry.value);
				info.key = entry.key;
				positions.add(info);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return positions;
	}

	public final int getBaseSeconds() {
		return baseSeconds;
	}

	public final void save(Context context, String s) {
		name = s;
		PrefsStore.saveEntry(context, "ClockTimeInfo", serialize());
	}

	public final void delete(Context context) {
		if (key != null) {
			PrefsStore.remove(context, key);
		}
	}

	public final void setCountUp(boolean up) {
		countUp = up;
	}

	/**
	 * Copies the timing fields only; name and key keep their current values.
	 */
	public final void copyFrom(TimeControl copy) {
		baseSeconds = copy.baseSeconds;
		countUp = copy.countUp;

		for (int i = 0; i < 2; i++) {
			tierSeconds[i] = copy.tierSeconds[i];
			tierMoves[i] = copy.tierMoves[i];
		}

		bonusSeconds = copy.bonusSeconds;
		movesPerPeriod = copy.movesPerPeriod;
		initialMoves = copy.initialMoves;
	}

	public final void setBaseSeconds(int seconds) {
		baseSeconds = seconds;
	}

	public final void setTierSeconds(int index, int seconds) {
		tierSeconds[index] = seconds;
	}

	@Override
	public final String getName() {
		return name;
	}

	public final int getTierSeconds(int index) {
		return tierSeconds[index];
	}

	public final void setTierMoves(int index, int moves) {
		tierMoves[index] = moves;
	}

	public final int getTierMoves(int index) {
		return tierMoves[index];
	}

	public final boolean isCountUp() {
		return countUp;
	}

	public final int getBonusSeconds() {
		return bonusSeconds;
	}

	public final void setBonusSeconds(int i) {
		bonusSeconds = i;
	}

	public final int getMovesPerPeriod() {
		return movesPerPeriod;
	}

	public final void setMovesPerPeriod(int i) {
		movesPerPeriod = i;
	}

	public final int getInitialMoves() {
		return initialMoves;
	}

	public final void setInitialMoves(int i) {
		initialMoves = i;
	}

	public final String getKey() {
		return key;
	}

	/**
	 * Nine comma-terminated numbers then the name; e.g. the "Blitz 1m" preset gives
	 * 60,0,0,0,0,0,0,0,0,Blitz 1m.
	 */
	public final String serialize() {
		StringBuilder builder = new StringBuilder();
		builder.append(baseSeconds).append(",");
		builder.append(countUp ? 1 : 0).append(",");

		for (int i = 0; i < 2; i++) {
			builder.append(tierSeconds[i]).append(",");
			builder.append(tierMoves[i]).append(",");
		}
		builder.append(bonusSeconds).append(",");
		builder.append(movesPerPeriod).append(",");
		builder.append(initialMoves).append(",");

		if (name != null) {
			builder.append(name);
		}

		return builder.toString();
	}
}
