/*
 * Exercises the clock classes directly, without an activity. A helper builds a ClockState from a
 * TimeControl, and the tests trace remaining time move by move, time passed through the private
 * tick, what happens after time runs out, the text form of a TimeControl and the shared pool of a
 * count-up pair.
 */
package com.brivenix.simplechessboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.brivenix.simplechessboard.clock.ChessClock;
import com.brivenix.simplechessboard.clock.ClockSide;
import com.brivenix.simplechessboard.clock.ClockState;
import com.brivenix.simplechessboard.clock.TimeControl;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The clock's rules: move counting, stored time controls, the shared pool. */
public class ClockRulesTest extends AppTest {
	/**
	 * Tier 1 always adds 60 seconds at move 4, while the other values vary per test.
	 */
	private static ClockState clock(int base, int bonus, int movesPerPeriod, int initialMoves) {
		final TimeControl control = new TimeControl();
		control.setBaseSeconds(base);
		control.setBonusSeconds(bonus);
		control.setMovesPerPeriod(movesPerPeriod);
		control.setInitialMoves(initialMoves);
		control.setTierSeconds(1, 60);
		control.setTierMoves(1, 4);
		final ClockState clock = new ClockState();
		clock.configure(control);
		return clock;
	}

	@Test
	public void periodBonusComesAfterTheFirstPeriodThenEveryPeriodAndTierTimeAtItsMove() {
		final ClockState clock = clock(100, 10, 2, 3);
		// Trace: move 3 ends the first period (+10), move 4 reaches tier 1 (+60), then the bonus
		// recurs every 2 moves, at moves 5 and 7.
		final int[] expected = {100, 100, 110, 170, 180, 180, 190};
		for (int move = 0; move < expected.length; move++) {
			clock.countMove();
			assertEquals("after move " + (move + 1), expected[move] * 1000, clock.getRemainingMillis());
		}
		// reset returns to the base time and zero moves.
		clock.reset();
		assertEquals(100000, clock.getRemainingMillis());
		assertEquals(0, clock.getMoveCount());
	}

	@Test
	public void ticksOfLessThanAMillisecondAddUpToTheTimeThatPassed() throws Exception {
		final ClockSide side = new ClockSide(RuntimeEnvironment.getApplication(), clock(100, 0, 0, 0), null);
		// tick is private, so it is called by reflection, once before timing so that the measured
		// loop starts from a tick.
		final Method tick = ClockSide.class.getDeclaredMethod("tick");
		tick.setAccessible(true);
		tick.invoke(side);
		final long begin = System.nanoTime();
		final int before = side.getClock().getRemainingMillis();
		for (int i = 0; i < 200; i++) {
			final long wait = System.nanoTime();
			// Busy-waits 0.25 ms, so each tick on its own sees less than a whole millisecond pass.
			while (System.nanoTime() - wait < 250000L)
				;
			tick.invoke(side);
		}
		final long passed = (System.nanoTime() - begin) / 1000000L;
		// About 50 ms pass over 200 ticks; dropping the fraction on every tick would leave the
		// clock far behind, so it must end within 5 ms of real time.
		assertTrue(before - side.getClock().getRemainingMillis() >= passed - 5);
	}

	@Test
	public void noTimeIsAddedOnceTimeHasRunOut() {
		final ClockState clock = clock(100, 10, 1, 1);
		// Takes 1 ms more than the 100-second base, leaving -1.
		clock.transferTime(100001);
		clock.countMove();
		// The move is still counted, but the 10-second bonus due at move 1 is not added.
		assertEquals(-1, clock.getRemainingMillis());
		assertEquals(1, clock.getMoveCount());
	}

	@Test
	public void timeControlReadsBackWhatItWritesAndFallsBackOnShortOrBadText() {
		final TimeControl control = new TimeControl();
		control.setBaseSeconds(5400);
		control.setCountUp(true);
		control.setTierSeconds(0, 1800);
		control.setTierMoves(0, 40);
		control.setBonusSeconds(30);
		control.setMovesPerPeriod(1);
		control.setInitialMoves(1);
		// The name contains commas, the same separators that appear in the bad inputs below.
		control.save(org.robolectric.RuntimeEnvironment.getApplication(), "Mine, 90m, 30s");
		final TimeControl back = TimeControl.parse(control.serialize());
		assertEquals(control.serialize(), back.serialize());
		assertEquals("Mine, 90m, 30s", back.getName());

		// null, too few fields (3 and 8) and a non-number field each give the default control.
		for (String bad : new String[] {null, "60,0,0", "60,x,0,0,0,0,0,0,0,name", "60,0,0,0,0,0,0,0"}) {
			final TimeControl fallback = TimeControl.parse(bad);
			assertEquals(new TimeControl().serialize(), fallback.serialize());
		}
	}

	@Test
	public void aCountUpPairSharesOnePoolAndOneBaseTime() {
		// Both sides start at 60 seconds, and time taken from one side is given to the other.
		final Pair<ChessClock, ChessClock> pair = ChessClock.createPair(60);
		pair.first.transferTime(1500);
		// Moving 1500 ms leaves 58500 on one side and 61500 on the other; the sum stays at 120000.
		assertEquals(58500, pair.first.getRemainingMillis());
		assertEquals(61500, pair.second.getRemainingMillis());
		// A negative transfer adds 500 ms to second and takes it from first: 58500 - 500 = 58000.
		pair.second.transferTime(-500);
		assertEquals(58000, pair.first.getRemainingMillis());

		final TimeControl control = new TimeControl();
		control.setBaseSeconds(30);
		// Configuring one side changes the other as well: second resets to 30 seconds and reports
		// count-up and the new base.
		pair.first.configure(control);
		pair.second.reset();
		assertEquals(30000, pair.second.getRemainingMillis());
		assertTrue(pair.second.getSettings().isCountUp());
		assertEquals(30, pair.second.getSettings().getBaseSeconds());
	}
}
