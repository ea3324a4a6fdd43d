package app.res.ids;

import com.brivenix.simplechessboardgp.R;

/** Resource ids that the app reads through this class; each is its R id. */
public final class Strings {
	public static final int addLabel = R.string.addLabel;
	public static final int emptyInputMessage = R.string.emptyInputMessage;
	public static final int removeTitle = R.string.removeTitle;
	public static final int removeMessage = R.string.removeMessage;
	public static final int removeCancel = R.string.removeCancel;
	public static final int removeConfirm = R.string.removeConfirm;
}
