package app.resources.values;

import com.brivenix.simplechessboardgp.R;

/** Resource ids that the app reads through this class; each is its R id. */
public final class Strings {
	public static final int hide_periods = R.string.hide_periods;
	public static final int period_time = R.string.period_time;
	public static final int period_moves = R.string.period_moves;
	public static final int repeat_moves = R.string.repeat_moves;
	public static final int move_count = R.string.move_count;
	public static final int mode_first = R.string.mode_first;
	public static final int mode_second = R.string.mode_second;
	public static final int mode_both = R.string.mode_both;
	public static final int apply = R.string.apply;
	public static final int base_time = R.string.base_time;
	public static final int select_number = R.string.select_number;
}
