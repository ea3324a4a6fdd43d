package app.res.drawable;

import com.brivenix.simplechessboardgp.R;

/** Resource ids that the app reads through this class; each is its R id. */
public final class ButtonImages {
	public static final int clockIcon = R.drawable.clock_icon;
}
