package app.res.images;

import com.brivenix.simplechessboardgp.R;

/** Resource ids that the app reads through this class; each is its R id. */
public final class Images {
	public static final int background = R.drawable.background;
	public static final int next = R.drawable.next;
	public static final int previous = R.drawable.previous;
	public static final int options = R.drawable.options;
	public static final int pause = R.drawable.pause;
	public static final int reset = R.drawable.reset;
}
