package app.res.ids;

import com.brivenix.simplechessboardgp.R;

/** Resource ids that the app reads through this class; each is its R id. */
public final class Layouts {
	public static final int listItem = R.layout.list_item;
}
