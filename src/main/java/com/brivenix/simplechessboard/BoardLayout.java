/*
 * Base view group for the chess screen. It builds and owns every child view (board, two palettes,
 * clock panel, five image buttons, three settings panels, a black overlay and an optional ad
 * banner), and it leaves their placement to the subclasses' onLayout. The layout passes read
 * shared fields directly, such as flipped, clockOnRight, buttonSize and the dragged piece with its
 * bounds, so each setter that changes one of them asks for a new layout. A dragged piece is added
 * after the others, is moved by rewriting its bounds and is detached with removeDraggedPiece.
 * After hideAd, adView stays null for good.
 */
package com.brivenix.simplechessboard;

import com.brivenix.simplechessboardgp.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.ads.d;
import com.brivenix.simplechessboard.ads.AdBannerView;
import com.brivenix.simplechessboard.board.BoardController;
import com.brivenix.simplechessboard.board.BoardView;
import com.brivenix.simplechessboard.board.PaletteView;
import com.brivenix.simplechessboard.board.ChessPieceSet;
import com.brivenix.simplechessboard.board.Piece;
import com.brivenix.simplechessboard.clock.ClockView;
import com.brivenix.simplechessboard.settings.SettingsPage;
import com.brivenix.simplechessboard.settings.SettingsPresenter;
import com.brivenix.simplechessboard.settings.SettingsView;
import com.brivenix.simplechessboard.setup.SettingsCallback;
import com.brivenix.simplechessboard.common.view.BoardListener;
import com.brivenix.simplechessboard.common.view.ItemListPanel;
import com.brivenix.simplechessboard.common.view.ViewUtils;

import java.util.ArrayList;

public abstract class BoardLayout extends ViewGroup {
	/**
	 * Null when ads are disabled or after hideAd, so every layout pass checks it before use.
	 */
	AdBannerView adView;
	/**
	 * When true, the layout passes put the white palette above the board and the black one below
	 * it.
	 */
	boolean flipped = false;
	/**
	 * Pixel size of the next-button bitmap. Every button is laid out at this size.
	 */
	Point buttonSize;
	Rect draggedBounds;
	/**
	 * Optional movable view placed at draggedBounds. Both are set together and cleared together.
	 */
	Piece draggedPiece;
	/**
	 * Black view that the layout passes stretch over the ad strip, shown or hidden along with the
	 * banner.
	 */
	View overlayView;
	BoardView chessBoard;
	PaletteView blackPalette;
	PaletteView whitePalette;
	Button nextButton;
	Button prevButton;
	Button resetButton;
	Button pauseButton;
	Button optionsButton;
	/**
	 * Decides which side the clock panel takes in the layout passes; change it through
	 * setClockOnRight.
	 */
	boolean clockOnRight = true;
	ClockView clockPanel;
	SettingsView generalPanel;
	com.brivenix.simplechessboard.setup.SettingsView clockSettingsPanel;
	ItemListPanel positionsPanel;

	public BoardLayout(final Activity context, final BoardController manager,
				final SettingsPresenter presenter,
				final SettingsCallback settingsCallback,
				final BoardListener mainBoardListener,
				ClockView clockView, boolean disableAds) {
		super(context);
		setBackgroundDrawable(ViewUtils.loadTiledDrawable(this.getResources(), R.drawable.background));
		// Children are added in drawing order: board, palettes, clock, buttons, panels, overlay,
		// then the ad. Later children paint over earlier ones where they overlap.
		chessBoard = new BoardView(context, manager);
		addView(chessBoard);
		blackPalette = new PaletteView(context, new ChessPieceSet(false), manager);
		addView(blackPalette);
		whitePalette = new PaletteView(context, new ChessPieceSet(true), manager);
		addView(whitePalette);
		clockPanel = clockView;
		addView(clockPanel);
		// all button images share the size of this one
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.next);
		buttonSize = new Point(bmp.getWidth(), bmp.getHeight());
		nextButton = createButton(context, R.drawable.next);
		prevButton = createButton(context, R.drawable.previous);
		optionsButton = createButton(context, R.drawable.options);
		pauseButton = createButton(context, R.drawable.pause);
		resetButton = createButton(context, R.drawable.reset);
		// Options starts hidden, and both move buttons start disabled.
		optionsButton.setVisibility(INVISIBLE);
		nextButton.setEnabled(false);
		prevButton.setEnabled(false);
		generalPanel = new SettingsView(context, presenter);
		generalPanel.setVisibility(INVISIBLE);
		addView(generalPanel);
		clockSettingsPanel = new com.brivenix.simplechessboard.setup.SettingsView(context, settingsCallback);
		clockSettingsPanel.setVisibility(INVISIBLE);
		addView(clockSettingsPanel);
		positionsPanel = new ItemListPanel(context, true, new ArrayList<>(), mainBoardListener);
		positionsPanel.setVisibility(INVISIBLE);
		positionsPanel.setBackgroundColor(Color.BLACK);
		addView(positionsPanel);
		overlayView = new View(context);
		overlayView.setBackgroundColor(Color.BLACK);
		addView(overlayView);
		// The banner starts invisible and gets a listener that reveals it and relays out; only
		// then is loading started with a fresh d.
		if (!disableAds) {
			adView = new AdBannerView(context);
			addView(adView);
			adView.setVisibility(INVISIBLE);
			adView.setAdListener(new AdReadyListener(this));
			d adRequest = new d();
			if (adView != null)
				adView.loadAd(adRequest);
		}
	}

	/**
	 * Decodes the drawable and wraps it with ViewUtils.makeButtonStates as the background, then
	 * adds the button as a child; its size and position come later from the layout passes.
	 */
	private Button createButton(Context context, int drawableId) {
		Button result=new Button(context);
		result.setBackgroundDrawable(ViewUtils.makeButtonStates(BitmapFactory.decodeResource(getResources(), drawableId)));
		addView(result);
		return result;
	}

	/**
	 * white selects whitePalette, the palette built with ChessPieceSet(true).
	 */
	public final PaletteView getPalette(boolean white) {
		return white ? whitePalette : blackPalette;
	}

	/**
	 * Does nothing once the banner is gone. Otherwise it destroys and detaches the banner and the
	 * overlay, so later passes see no ready ad and give the ad strip zero height.
	 */
	public final void hideAd() {
		if (adView != null) {
			adView.destroy();
			removeView(adView);
			adView = null;
			removeView(overlayView);
			requestLayout();
		}
	}

	/**
	 * Takes position as the new top-left corner and keeps the piece's current size, so an 80x60
	 * piece moved to (100, 200) gets bounds (100, 200, 180, 260). Does nothing when no piece is
	 * held.
	 */
	public final void moveDraggedPiece(Point position) {
		if (draggedPiece != null) {
			draggedBounds.left = position.x;
			draggedBounds.top = position.y;
			draggedBounds.right = position.x + draggedPiece.getWidth();
			draggedBounds.bottom = position.y + draggedPiece.getHeight();
			requestLayout();
		}
	}

	/**
	 * Copies bounds so later moves never alter the caller's Rect, and adds the view after the
	 * other children so it draws above them.
	 */
	public final void setDraggedPiece(Piece view, Rect bounds) {
		draggedPiece = view;
		draggedBounds = new Rect(bounds);
		addView(draggedPiece);
	}

	/**
	 * Shows only the panel whose page matches newMode; any other page hides all three. Subclasses
	 * set the clock panel's visibility before calling this.
	 */
	public void setViewMode(SettingsPage newMode) {
		generalPanel.setVisibility(newMode == SettingsPage.GENERAL ? VISIBLE : INVISIBLE);
		positionsPanel.setVisibility(newMode == SettingsPage.POSITIONS ? VISIBLE : INVISIBLE);
		clockSettingsPanel.setVisibility(newMode == SettingsPage.CLOCK_SETTINGS ? VISIBLE : INVISIBLE);
		requestLayout();
	}

	public final Piece getDraggedPiece() {
		return draggedPiece;
	}

	/**
	 * Relays out only on a real change, since the passes swap the palettes based on this flag.
	 */
	public final void setFlipped(boolean newValue) {
		if (newValue != flipped) {
			flipped = newValue;
			chessBoard.setFlipped(flipped);
			requestLayout();
		}
	}

	public final BoardView getChessBoard() {
		return chessBoard;
	}

	/**
	 * Same change check as setFlipped; the passes move the clock panel and the board based on this
	 * flag.
	 */
	public final void setClockOnRight(boolean value) {
		if (clockOnRight != value) {
			clockOnRight = value;
			requestLayout();
		}
	}

	public final Button getNextButton() {
		return nextButton;
	}

	public final Button getPrevButton() {
		return prevButton;
	}

	public final Button getResetButton() {
		return resetButton;
	}

	public final Button getPauseButton() {
		return pauseButton;
	}

	public final Button getOptionsButton() {
		return optionsButton;
	}

	public final SettingsView getGeneralPanel() {
		return generalPanel;
	}

	public final com.brivenix.simplechessboard.setup.SettingsView getClockSettingsPanel() {
		return clockSettingsPanel;
	}

	public final ClockView getClockPanel() {
		return clockPanel;
	}

	public final ItemListPanel getPositionsPanel() {
		return positionsPanel;
	}

	/**
	 * Detaches the piece and clears both fields so the passes stop placing it; does nothing when
	 * no piece is held.
	 */
	public final void removeDraggedPiece() {
		if (draggedPiece != null) {
			removeView(draggedPiece);
			draggedPiece = null;
			draggedBounds = null;
		}
	}

	/**
	 * Sets this group's own size from the specs, then measures board and palettes against the full
	 * parent specs. Subclasses call this first and refine the sizes in their passes.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		chessBoard.measure(widthMeasureSpec, heightMeasureSpec);
		whitePalette.measure(widthMeasureSpec, heightMeasureSpec);
		blackPalette.measure(widthMeasureSpec, heightMeasureSpec);
	}
}
