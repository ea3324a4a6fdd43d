/*
 * Runs the board screen: it builds the clock view and the board layout, wires the layout's buttons
 * to the small listener classes in this package, and answers callbacks from the board, the
 * settings panels, the positions list and the move history. Each setting change is applied to the
 * views at once and written to SharedPreferences through PrefsStore, and the constructor reads the
 * same keys back to restore the screen. The current position is saved under LastPositionPref after
 * most board changes, with its game-type flag taken from the white palette. Clock state lives in
 * one shared ClockView; getState captures it and restoreState puts it back.
 */
package com.brivenix.simplechessboard;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;

import com.brivenix.simplechessboardgp.R;

import com.brivenix.simplechessboard.board.BoardController;
import com.brivenix.simplechessboard.board.BoardView;
import com.brivenix.simplechessboard.board.PaletteView;
import com.brivenix.simplechessboard.board.ChessPieceSet;
import com.brivenix.simplechessboard.board.DraughtsPieceSet;
import com.brivenix.simplechessboard.board.Piece;
import com.brivenix.simplechessboard.board.PieceType;
import com.brivenix.simplechessboard.board.PieceFactory;
import com.brivenix.simplechessboard.board.Position;
import com.brivenix.simplechessboard.clock.ChessClock;
import com.brivenix.simplechessboard.clock.Clock;
import com.brivenix.simplechessboard.clock.ClockSide;
import com.brivenix.simplechessboard.clock.ClockState;
import com.brivenix.simplechessboard.clock.ClockView;
import com.brivenix.simplechessboard.clock.TimeControl;
import com.brivenix.simplechessboard.f.History;
import com.brivenix.simplechessboard.f.HistoryListener;
import com.brivenix.simplechessboard.g.Labeled;
import com.brivenix.simplechessboard.g.PrefsStore;
import com.brivenix.simplechessboard.common.view.BoardListener;
import com.brivenix.simplechessboard.common.view.ItemListPanel;
import com.brivenix.simplechessboard.common.view.ViewUtils;
import com.brivenix.simplechessboard.identity.Callback;
import com.brivenix.simplechessboard.identity.DeviceIdentity;
import com.brivenix.simplechessboard.identity.IdentityService;
import com.brivenix.simplechessboard.settings.SettingsPage;
import com.brivenix.simplechessboard.settings.SettingsPresenter;
import com.brivenix.simplechessboard.settings.SettingsView;
import com.brivenix.simplechessboard.setup.SettingsCallback;

import java.util.ArrayList;

public final class GameController implements BoardController, IdentityService, SettingsCallback, SettingsPresenter, HistoryListener, BoardListener {

	/**
	 * Package-visible so the dialog listener can build its AlertDialog; it is also the Context for
	 * every preference read and write.
	 */
	Activity activity;
	/**
	 * Set through setCallback; confirm calls it only when it is non-null.
	 */
	private Callback listener;
	/**
	 * Holds the white and black clock sides; setClocksRunning, resetClocks, getState and
	 * restoreState all act on this one instance.
	 */
	private ClockView clocks;
	/**
	 * Root layout. It is package-visible because the undo, redo and dialog listeners reach its
	 * panels directly.
	 */
	BoardLayout boardView;

	public GameController(Activity activity) {
		this.activity = activity;

		// Both sides get a default TimeControl and are reset before the layout is built, so the
		// layout receives clocks in a defined state.
		final ClockState white = new ClockState();
		white.configure(new TimeControl());
		white.reset();
		final ClockState black = new ClockState();
		black.configure(new TimeControl());
		black.reset();
		clocks = new ClockView(activity, white, black);

		// create base ui
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			boardView = new PortraitBoardLayout(activity, this, this, this, this, clocks, DeviceIdentity.verifyDevice(this.activity));
		else
			boardView = new LandscapeBoardLayout(activity, this, this, this, this, clocks, DeviceIdentity.verifyDevice(this.activity));

		// When the device check passes, the ad is hidden and the confirm area shows the intro
		// text.
		if (DeviceIdentity.verifyDevice(this.activity))
			showClockIntro();

		// Previous and next step through History, reset starts both clocks, options stops them,
		// and pause opens the clock reset dialog.
		boardView.getPrevButton().setOnClickListener(new UndoClickListener(this));
		boardView.getNextButton().setOnClickListener(new RedoClickListener(this));
		boardView.getResetButton().setOnClickListener(new ClockStartClickListener(this));
		boardView.getOptionsButton().setOnClickListener(new ClockStopClickListener(this));
		boardView.getPauseButton().setOnClickListener(new ShowDialogClickListener(this));
		// Listening to History lets onHistoryChanged keep previous and next enabled only when undo
		// or redo is possible; the call after it sets their first state.
		History.getInstance().addListener(this);
		updateHistoryButtons();
		showClock();

		// setup control panel
		SettingsView controlView = boardView.getGeneralPanel();
		// Each preference is applied to the view and mirrored into the settings panel so both show
		// the same value. The second argument of each read is the value used when nothing has been
		// saved yet.
		final SharedPreferences prefs = PrefsStore.getPrefs(this.activity);
		final boolean flipped = prefs.getBoolean("RotatedPref", false);
		boardView.setFlipped(flipped);
		controlView.setBoardFlipped(flipped);
		final boolean coordinates = prefs.getBoolean("ShowLettersPref", true);
		boardView.getChessBoard().setLabelsVisible(coordinates);
		controlView.setCoordinatesShown(coordinates);
		final boolean clickSound = prefs.getBoolean("DoClickPref", true);
		boardView.getClockPanel().setSoundOn(clickSound);
		controlView.setClickSound(clickSound);
		final boolean rotateBlack = prefs.getBoolean("RotateBlackSetPref", false);
		boardView.getPalette(false).setFlipped(rotateBlack);
		controlView.setBlackPiecesRotated(rotateBlack);
		final boolean rotateWhite = prefs.getBoolean("RotateWhiteSetPref", false);
		boardView.getPalette(true).setFlipped(rotateWhite);
		controlView.setWhitePiecesRotated(rotateWhite);
		final boolean highlight = prefs.getBoolean("ShowGuidesPref", true);
		boardView.getChessBoard().setHighlightEnabled(highlight);
		controlView.setHighlightEnabled(highlight);
		final boolean chess = prefs.getBoolean("SetPref", true);
		setPieceSet(chess);
		controlView.setChessPieces(chess);
		final boolean clockOnRight = prefs.getBoolean("ClockPositionPref", true);
		boardView.setClockOnRight(clockOnRight);
		controlView.setClockOnRight(clockOnRight);
		final boolean screenOn = prefs.getBoolean("ScreenOn", false);
		keepScreenOn(screenOn);
		controlView.setKeepScreenOn(screenOn);
		// Read twice with the same default, so without a saved value the requested orientation is
		// sensor-based rotation.
		this.activity.setRequestedOrientation(prefs.getInt("ScreenRotationPref", ActivityInfo.SCREEN_ORIENTATION_SENSOR));
		controlView.setScreenOrientation(prefs.getInt("ScreenRotationPref", ActivityInfo.SCREEN_ORIENTATION_SENSOR));

		// init items
		final String lastPos = prefs.getString("LastPositionPref", null);
		// savePosition writes this key, so the board reopens on the last saved position.
		if (lastPos != null)
			boardView.getChessBoard().setPosition(Position.parse(lastPos));

		// Used by any side with no saved clock setting: 300 base seconds, that is five minutes.
		final TimeControl defTimeCtl = new TimeControl();
		defTimeCtl.setBaseSeconds(300);
		final String clockUp = prefs.getString("ClockUpPref", null);
		final TimeControl setUp = clockUp != null ? TimeControl.parse(clockUp) : defTimeCtl;
		final String clockDown = prefs.getString("ClockDownPref", null);
		final TimeControl setDown = clockDown != null ? TimeControl.parse(clockDown) : defTimeCtl;

		// The clock settings panel is filled from the up side's setting only.
		boardView.getClockSettingsPanel().loadSettings(setUp);
		// separate clocks;
		onSettingsChanged(setUp, true, false);
		// The first call configures and saves only the up side and the second only the down side.
		// Each call also resets and stops the clocks and switches to the clock page.
		onSettingsChanged(setDown, false, true);
		// Turned off after loading so the confirm control starts disabled; store turns it on
		// again.
		controlView.setConfirmEnabled(false);

		boardView.getChessBoard().refresh();
	}

	/**
	 * Stores the serialized TimeControl under the given key; the constructor reads it back with
	 * TimeControl.parse.
	 */
	private void saveClock(TimeControl setUp, String key) {
		PrefsStore.saveString(key, setUp.serialize(), activity);
	}

	private void savePref(String key, boolean value) {
		PrefsStore.saveBoolean(key, value, activity);
	}

	/**
	 * Starts or stops both sides together, then updateButtons swaps the start and stop buttons to
	 * match.
	 */
	final void setClocksRunning(boolean started) {
		clocks.getWhiteClock().setRunning(started);
		clocks.getBlackClock().setRunning(started);
		updateButtons();
	}

	/**
	 * Sets or clears the window flag that keeps the display awake while this activity is shown.
	 */
	private void keepScreenOn(boolean keepScreenOn) {
		if (keepScreenOn)
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		else
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * The do-while runs exactly twice, with white false and then true, giving each side its own
	 * set. chess true selects the chess set; false selects the draughts set.
	 */
	final void setPieceSet(boolean chess) {
		boolean white = false;
		// apply the set to both sides
		do {
			PieceFactory pieces = chess ? new ChessPieceSet(white) : new DraughtsPieceSet(white);
			boardView.getPalette(white).setPieceSet(pieces);
			white = !white;
		} while (white);
		// Redraws the board once, after both palettes have their new sets.
		boardView.getChessBoard().refresh();
	}

	/**
	 * Any exception is printed and swallowed. If it comes from the white reset, the black reset
	 * and the stop are skipped.
	 */
	final void resetClocks() {
		try {
			clocks.getWhiteClock().reset();
			clocks.getBlackClock().reset();
			setClocksRunning(false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Running state is read from the white clock alone, since setClocksRunning always sets both
	 * sides together. While the clocks run, the start button is hidden and the stop button shown,
	 * and the other way round when they are stopped; the reset dialog button always stays visible.
	 */
	private void updateButtons() {
		final boolean running = clocks.getWhiteClock().isRunning();
		boardView.getResetButton().setVisibility(running ? View.INVISIBLE : View.VISIBLE);
		boardView.getOptionsButton().setVisibility(running ? View.VISIBLE : View.INVISIBLE);
		boardView.getPauseButton().setVisibility(View.VISIBLE);
	}

	/**
	 * The game-type flag is overwritten from isDraughts before saving. The constructor reads this
	 * value back from LastPositionPref.
	 */
	final void savePosition() {
		final Position position = boardView.getChessBoard().getPosition();
		position.setDraughts(isDraughts());
		PrefsStore.saveString("LastPositionPref", position.serialize(), activity);
	}

	/**
	 * Called at start, after each undo or redo click, and on every history change.
	 */
	final void updateHistoryButtons() {
		boardView.getNextButton().setEnabled(History.getInstance().canRedo());
		boardView.getPrevButton().setEnabled(History.getInstance().canUndo());
	}

	/**
	 * Used at start when the device check passes, and by clear; the confirm area is disabled while
	 * it shows the intro text.
	 */
	private void showClockIntro() {
		boardView.hideAd();
		SettingsView controlView = boardView.getGeneralPanel();
		controlView.setConfirmEnabled(false);
		controlView.setConfirmText(this.activity.getText(R.string.intro_text).toString());
	}

	public final View getView() {
		return boardView;
	}

	/**
	 * Asks the black palette first, then the white one. Returns null when neither owns the piece.
	 */
	@Override
	public final Piece viewFor(PieceType pieceType) {
		boolean white = false;
		do {
			PaletteView palette = boardView.getPalette(white);
			if (palette.isOwnPiece(pieceType)) {
				// The palette builds the piece view with the board's Context.
				return palette.pieceView(boardView.getContext(), pieceType);
			}
			white = !white;
		} while (white);
		return null;
	}

	/**
	 * orientation is an ActivityInfo screen orientation constant. It is applied at once and kept for the
	 * next start.
	 */
	@Override
	public final void setScreenOrientation(int orientation) {
		this.activity.setRequestedOrientation(orientation);
		PrefsStore.saveInt("ScreenRotationPref", orientation, activity);
	}

	/**
	 * detail must be a Position; it is deleted from storage through the activity.
	 */
	@Override
	public final void onRemove(int id, Labeled detail) {
		((Position) detail).delete(activity);
	}

	/**
	 * A null fragment, one of another type or one restored without clocks after the process was
	 * killed leaves the clocks unchanged. Either way the clocks
	 * end up stopped, so restoring never resumes running time.
	 */
	public final void restoreState(Fragment fragment) {
		if (fragment instanceof BoardFragment && ((BoardFragment) fragment).whiteClock != null) {
			BoardFragment state = (BoardFragment) fragment;
			// The turn is restored before the clock objects are replaced.
			clocks.switchTurn(state.whitePressed);
			clocks.getWhiteClock().replaceClock(state.whiteClock);
			clocks.getBlackClock().replaceClock(state.blackClock);
		}
		setClocksRunning(false);
	}

	/**
	 * Acts only while a piece is floating. The floating view is removed before the drop, and the
	 * drop point is first converted to board coordinates.
	 */
	@Override
	public final void onDrop(Point point) {
		final Piece piece = boardView.getDraggedPiece();
		if (piece != null) {
			final BoardView board = boardView.getChessBoard();
			final Point rel = ViewUtils.toRelativePoint(point, board);
			// Clears the square highlighted by onMove before the piece lands.
			board.clearSelection();
			boardView.removeDraggedPiece();
			board.dropPiece(piece, rel);
		}
	}

	/**
	 * Scales the piece so its longer side is 1.2 squares. Example: square width 50 gives 60; a 100
	 * by 80 drawable gives factor 0.6, so w is 60 and h is 48, and the rect runs from (x-60, y-48)
	 * to (x, y) before it is made relative to the layout.
	 */
	@Override
	public final void onDrag(Piece piece, Point point) {
		final float squareSize = boardView.getChessBoard().getSquareWidth();
		final float scale = 1.2f * squareSize;
		final Drawable drawable = piece.getDrawable();
		final int width = drawable.getIntrinsicWidth();
		final int height = drawable.getIntrinsicHeight();
		final float size = scale / Math.max(width, height);
		final int w = (int) (width * size);
		final int h = (int) (height * size);
		// the dragged piece is drawn above and left of the touch point
		final Rect src = new Rect(point.x - w, point.y - h, point.x, point.y);
		boardView.setDraggedPiece(piece, ViewUtils.toRelativeRect(src, boardView));
	}

	/**
	 * upSide and downSide choose which sides take the new setting. A count-up setting replaces
	 * both sides with a new ChessClock pair and forces both flags. A normal setting first swaps
	 * both sides for fresh ClockState objects if either side is currently count-up, which also
	 * forces both flags, and then configures the chosen sides.
	 */
	@Override
	public final void onSettingsChanged(TimeControl value, boolean upSide, boolean downSide) {
		// The up side is the clock panel's white clock and the down side its black clock.
		final ClockSide topView = boardView.getClockPanel().getWhiteClock();
		final ClockSide bottomView = boardView.getClockPanel().getBlackClock();

		if (value.isCountUp()) {
			// The pair starts from the base seconds; its first clock goes to the down side and its
			// second to the up side.
			Pair<ChessClock, ChessClock> pair = ChessClock.createPair(value.getBaseSeconds());
			bottomView.setClock(pair.first);
			topView.setClock(pair.second);
			downSide = true;
			upSide = true;
		} else {
			if (bottomView.getClock().getSettings().isCountUp() || topView.getClock().getSettings().isCountUp()) {
				topView.setClock(new ClockState());
				bottomView.setClock(new ClockState());
				downSide = true;
				upSide = true;
			}
			if (upSide)
				topView.getClock().configure(value);
			if (downSide)
				bottomView.getClock().configure(value);
		}
		// Each chosen side's setting is saved under its own key, so a forced count-up or switch
		// back writes both keys.
		if (upSide)
			saveClock(value, "ClockUpPref");
		if (downSide)
			saveClock(value, "ClockDownPref");

		// A reset always follows, so any setting change leaves both clocks at their new times and
		// stopped.
		resetClocks();
		showClock();
	}

	@Override
	public final void setCallback(Callback callback) {
		listener = callback;
	}

	/**
	 * The name given becomes the position name. The entry is saved first, so the reopened list
	 * already includes it.
	 */
	@Override
	public final void onAdd(String name) {
		Position position = boardView.getChessBoard().getPosition();
		position.setName(name);
		PrefsStore.saveEntry(activity, "position", position.serialize());
		showPositions();
	}

	/**
	 * Enables the confirm control and shows the two strings joined by two spaces; for example "A"
	 * and "B" give "A  B".
	 */
	@Override
	public final void store(String first, String second) {
		boardView.getGeneralPanel().setConfirmEnabled(true);
		boardView.getGeneralPanel().setConfirmText(first + "  " + second);
	}

	@Override
	public final void setCoordinatesShown(boolean flag) {
		boardView.getChessBoard().setLabelsVisible(flag);
		savePref("ShowLettersPref", flag);
	}

	/**
	 * Each show method switches the layout page and then refreshes the clock buttons.
	 */
	public final void showGeneralSettings() {
		boardView.setViewMode(SettingsPage.GENERAL);
		updateButtons();
	}

	/**
	 * The game-type flag selects the piece set: false selects the chess set, true selects
	 * draughts. showPositions sets this flag the same way.
	 */
	@Override
	public final void onSelect(int id, Labeled detail) {
		final boolean chess = !((Position) detail).isDraughts();
		// The position goes onto the board before the piece set changes. savePosition runs last so
		// the stored flag matches the set just chosen.
		boardView.getChessBoard().applyPosition((Position) detail);
		setPieceSet(chess);
		boardView.getGeneralPanel().setChessPieces(chess);
		savePosition();
	}

	@Override
	public final void onMove(Point point) {
		// Highlights the square under the finger, then centres the floating piece on the touch
		// point, whereas onDrag places it above and to the left. Example: a piece 60 wide and 48
		// high at relative touch (200, 300) moves to (170, 276).
		final Piece piece = boardView.getDraggedPiece();
		if (piece != null) {
			final BoardView board = boardView.getChessBoard();
			board.selectSquare(ViewUtils.toRelativePoint(point, board));

			final Point rel = ViewUtils.toRelativePoint(point, boardView);
			rel.x -= piece.getWidth() / 2;
			rel.y -= piece.getHeight() / 2;
			boardView.moveDraggedPiece(rel);
		}
	}

	@Override
	public final void setBoardFlipped(boolean flag) {
		boardView.setFlipped(flag);
		savePref("RotatedPref", flag);
	}

	public final void showClockSettings() {
		boardView.setViewMode(SettingsPage.CLOCK_SETTINGS);
		updateButtons();
	}

	@Override
	public final void setClickSound(boolean flag) {
		boardView.getClockPanel().setSoundOn(flag);
		savePref("DoClickPref", flag);
	}

	/**
	 * Only positions with a non-null key, the saved ones, may be removed.
	 */
	@Override
	public final boolean canRemove(int id, Labeled detail) {
		return ((Position) detail).getKey() != null;
	}

	public final void showNoClock() {
		boardView.setViewMode(SettingsPage.NO_CLOCK);
		updateButtons();
	}

	@Override
	public final void setBlackPiecesRotated(boolean flag) {
		boardView.getPalette(false).setFlipped(flag);
		boardView.getChessBoard().refresh();
		savePref("RotateBlackSetPref", flag);
	}

	/**
	 * Saved positions come first from storage, then four built-in ones are each inserted at index
	 * 0. The final order is chess start, empty chess, draughts start, empty draughts, then the
	 * saved ones.
	 */
	public final void showPositions() {
		ItemListPanel items = boardView.getPositionsPanel();
		Context context = this.activity;

		ArrayList<Position> positions = Position.loadAll(context);

		// add empty position
		Position position = new Position();
		position.setName(context.getString(R.string.empty_draughts_position));
		position.setDraughts(true);
		positions.add(0, position);

		// add draughts position
		position = new Position();
		// Fills three rows per side on alternating squares, twelve pieces each. Example: y 0 puts
		// white on row 7, columns 0, 2, 4, 6, and black on row 0, columns 1, 3, 5, 7; y 1 swaps
		// the two column patterns on rows 6 and 1.
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 4; x++) {
				int x2 = (y % 2) + 2 * x;
				position.setPiece(PieceType.WP, 7 - y, x2);
				x2 = ((y + 1) % 2) + 2 * x;
				position.setPiece(PieceType.BP, y, x2);
			}
		}
		position.setName(context.getString(R.string.draughts_start_position));
		position.setDraughts(true);
		positions.add(0, position);

		// add empty position
		position = new Position();
		position.setName(context.getString(R.string.empty_chess_position));
		// A false value marks a chess position. onSelect and undo/redo read it to choose the
		// chess piece set.
		position.setDraughts(false);
		positions.add(0, position);

		// add chess starting position
		position = new Position();

		// Row 0 holds black's back rank and row 1 its pawns, rows 6 and 7 hold white's, with
		// queens in column 3 and kings in column 4.
		position.setPiece(PieceType.BR, 0, 0);
		position.setPiece(PieceType.BN, 0, 1);
		position.setPiece(PieceType.BB, 0, 2);
		position.setPiece(PieceType.BQ, 0, 3);
		position.setPiece(PieceType.BK, 0, 4);
		position.setPiece(PieceType.BB, 0, 5);
		position.setPiece(PieceType.BN, 0, 6);
		position.setPiece(PieceType.BR, 0, 7);

		position.setPiece(PieceType.BP, 1, 0);
		position.setPiece(PieceType.BP, 1, 1);
		position.setPiece(PieceType.BP, 1, 2);
		position.setPiece(PieceType.BP, 1, 3);
		position.setPiece(PieceType.BP, 1, 4);
		position.setPiece(PieceType.BP, 1, 5);
		position.setPiece(PieceType.BP, 1, 6);
		position.setPiece(PieceType.BP, 1, 7);

		position.setPiece(PieceType.WR, 7, 0);
		position.setPiece(PieceType.WN, 7, 1);
		position.setPiece(PieceType.WB, 7, 2);
		position.setPiece(PieceType.WQ, 7, 3);
		position.setPiece(PieceType.WK, 7, 4);
		position.setPiece(PieceType.WB, 7, 5);
		position.setPiece(PieceType.WN, 7, 6);
		position.setPiece(PieceType.WR, 7, 7);

		position.setPiece(PieceType.WP, 6, 0);
		position.setPiece(PieceType.WP, 6, 1);
		position.setPiece(PieceType.WP, 6, 2);
		position.setPiece(PieceType.WP, 6, 3);
		position.setPiece(PieceType.WP, 6, 4);
		position.setPiece(PieceType.WP, 6, 5);
		position.setPiece(PieceType.WP, 6, 6);
		position.setPiece(PieceType.WP, 6, 7);

		position.setName(context.getString(R.string.chess_start_position));
		position.setDraughts(false);
		positions.add(0, position);

		// The list is handed to the panel before the page switches to it.
		items.setItems(positions);
		boardView.setViewMode(SettingsPage.POSITIONS);
		updateButtons();
	}

	@Override
	public final void setWhitePiecesRotated(boolean flag) {
		boardView.getPalette(true).setFlipped(flag);
		boardView.getChessBoard().refresh();
		savePref("RotateWhiteSetPref", flag);
	}

	public final void showClock() {
		boardView.setViewMode(SettingsPage.CLOCK);
		updateButtons();
	}

	@Override
	public final void setHighlightEnabled(boolean flag) {
		boardView.getChessBoard().setHighlightEnabled(flag);
		savePref("ShowGuidesPref", flag);
	}

	/**
	 * Stops both clocks first, so the captured state is never running; restoreState reads the same
	 * three values back.
	 */
	public final BoardFragment getState() {
		setClocksRunning(false);
		return new BoardFragment(clocks.getWhiteClock().getClock(), clocks.getBlackClock().getClock(), clocks.isWhitePressed());
	}

	@Override
	public final void setChessPieces(boolean chess) {
		setPieceSet(chess);
		savePref("SetPref", chess);
		savePosition();
	}

	/**
	 * Calls the callback's onComplete only when a callback is set and the device check fails. Any
	 * exception is printed and reported in a message dialog.
	 */
	@Override
	public final void confirm() {
		try {
			if (listener != null) {
				if (!DeviceIdentity.verifyDevice(activity))
					listener.onComplete();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			ViewUtils.showMessageDialog(activity, activity.getText(R.string.confirm_error_title).toString(), activity.getText(R.string.confirm_error_message).toString());
		}
	}

	@Override
	public final void setClockOnRight(boolean flag) {
		boardView.setClockOnRight(flag);
		savePref("ClockPositionPref", flag);
	}

	@Override
	public final void onHistoryChanged() {
		updateHistoryButtons();
	}

	@Override
	public final void setKeepScreenOn(boolean flag) {
		keepScreenOn(flag);
		savePref("ScreenOn", flag);
	}

	@Override
	public final void onPositionChanged() {
		// Every board change is written to LastPositionPref at once.
		savePosition();
	}

	/**
	 * savePosition stores this value as the position's game-type flag.
	 */
	@Override
	public final boolean isDraughts() {
		// Only the white palette is asked; setPieceSet always gives both palettes the same kind of
		// set.
		return boardView.getPalette(true).isDraughts();
	}

	@Override
	public final void onCancel() {
		boardView.removeDraggedPiece();
	}

	@Override
	public final boolean isRegistered() {
		return DeviceIdentity.verifyDevice(activity);
	}

	@Override
	public final void clear() {
		// Shows the intro first, then registers the device through DeviceIdentity.
		showClockIntro();
		DeviceIdentity.registerDevice(activity);
	}

	@Override public final void refresh() {
		DeviceIdentity.storeCheckValue(activity);
	}
}
