package app.resources.strings;

import com.brivenix.simplechessboardgp.R;

/** Resource ids that the app reads through this class; each is its R id. */
public final class TimeUnitLabels {
	public static final int hours = R.string.hours;
	public static final int minutes = R.string.minutes;
	public static final int seconds = R.string.seconds;
}
