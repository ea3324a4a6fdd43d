package app.res.images;

import com.brivenix.simplechessboardgp.R;

/** Resource ids that the app reads through this class; each is its R id. */
public final class ButtonImages {
	public static final int lightSquare = R.drawable.light_square;
	public static final int darkSquare = R.drawable.dark_square;
	public static final int background = R.drawable.board_background;
}
