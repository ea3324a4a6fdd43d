package app.res.ids;

import com.brivenix.simplechessboardgp.R;

/** Resource ids that the app reads through this class; each is its R id. */
public final class ButtonImages {
	public static final int removeItem = R.drawable.remove_item;
}
