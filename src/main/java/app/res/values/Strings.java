package app.res.values;

import com.brivenix.simplechessboardgp.R;

/** Resource ids that the app reads through this class; each is its R id. */
public final class Strings {
	public static final int reset_dialog_title = R.string.reset_dialog_title;
	public static final int reset_dialog_message = R.string.reset_dialog_message;
	public static final int reset_dialog_confirm = R.string.reset_dialog_confirm;
	public static final int reset_dialog_cancel = R.string.reset_dialog_cancel;
	public static final int intro_text = R.string.intro_text;
	public static final int chess_start_position = R.string.chess_start_position;
	public static final int empty_chess_position = R.string.empty_chess_position;
	public static final int draughts_start_position = R.string.draughts_start_position;
	public static final int empty_draughts_position = R.string.empty_draughts_position;
	public static final int confirm_error_title = R.string.confirm_error_title;
	public static final int confirm_error_message = R.string.confirm_error_message;
	public static final int time_mode_limit = R.string.time_mode_limit;
	public static final int time_mode_free = R.string.time_mode_free;
	public static final int time_mode_unlimited = R.string.time_mode_unlimited;
	public static final int side_on = R.string.side_on;
	public static final int side_off = R.string.side_off;
	public static final int auto_flag = R.string.auto_flag;
	public static final int show_coords = R.string.show_coords;
	public static final int highlight = R.string.highlight;
	public static final int show_moves = R.string.show_moves;
	public static final int sound = R.string.sound;
	public static final int hint = R.string.hint;
	public static final int animate = R.string.animate;
	public static final int limit_on = R.string.limit_on;
	public static final int limit_off = R.string.limit_off;
	public static final int help = R.string.help;
	public static final int help_button = R.string.help_button;
	public static final int confirm = R.string.confirm;
	public static final int menu_clock = R.string.menu_clock;
	public static final int menu_no_clock = R.string.menu_no_clock;
	public static final int menu_general = R.string.menu_general;
	public static final int menu_clock_settings = R.string.menu_clock_settings;
	public static final int menu_positions = R.string.menu_positions;
}
