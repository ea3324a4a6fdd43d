/*
 * Full layout pass for LandscapeBoardLayout. It places the ad at the top, then sizes the board
 * from the height left below it and positions the palettes, buttons, clock panel, dragged piece
 * and open dialog around the board. A shown dialog halves the height given to the board and takes
 * the lower half itself. Several steps read back positions set earlier in the same call (the
 * board's right, top and bottom, and the palette tops), so the order of the layout calls matters.
 */
package com.brivenix.simplechessboard;

import android.graphics.Color;
import android.view.View;

import com.brivenix.simplechessboard.board.PaletteView;

final class LandscapeLayoutPass implements LandscapePass {
    final LandscapeBoardLayout owner;

    LandscapeLayoutPass(final LandscapeBoardLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void applyPass(final int width, final int height,
                                final int adHeight, final int adWidth, final int panelHeight) {
        // With an ad ready, the banner is measured exactly, centred horizontally at the top, and
        // the black overlay covers the whole strip; otherwise the banner is hidden.
        if (owner.adView != null) {
            if (adHeight > 0) {
                owner.adView.measure(View.MeasureSpec.makeMeasureSpec(adWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(adHeight, View.MeasureSpec.EXACTLY));
                owner.adView.setVisibility(View.VISIBLE);
                owner.adView.setBackgroundColor(Color.BLACK);
                final int left = (width - adWidth) / 2;
                owner.adView.layout(left, 0, left + adWidth, adHeight);
                owner.overlayView.layout(0, 0, width, adHeight);
            } else
                owner.adView.setVisibility(View.INVISIBLE);
        }
        // The overlay follows the banner's visibility and stays hidden when there is no banner.
        owner.overlayView.setVisibility(owner.adView == null ? View.INVISIBLE : owner.adView.getVisibility());
        // Example at 1280x720, no ad, clock shown, clockOnRight true, no dialog: margin 14,
        // button row 48, clock panel 256 wide at x 1010, board 408 at x 294 and y 62.
        int availableHeight = height - adHeight;
        final int margin = availableHeight / 50;
        int buttonsHeight = availableHeight / 15;
        int maxBoardSize = Math.min(width, availableHeight);
        final int topPaletteTop = adHeight + margin / 2;
        // isShown also needs every ancestor to be visible, so a hidden layout counts as having no
        // dialog.
        boolean dialogShown = owner.generalPanel.isShown() || owner.positionsPanel.isShown() || owner.clockSettingsPanel.isShown();
        // an open dialog takes the lower half of the screen
        if (dialogShown) {
            availableHeight /= 2;
        }
        int panelWidth = 0;
        // The clock takes a fifth of the width, which comes off the board's width budget together
        // with two margins.
        if (owner.clockPanel.isShown()) {
            panelWidth = width / 5;
            maxBoardSize = Math.min(maxBoardSize - panelWidth - margin * 2, availableHeight - margin * 2 - buttonsHeight * 2);
        }
        // With a dialog open at 1280x720 and no clock, the height limit wins: 360 - 28 - 96 gives
        // a 236 board.
        final int boardSize = Math.min(maxBoardSize - margin * 2, availableHeight - margin * 2 - buttonsHeight * 2);
        owner.chessBoard.measure(View.MeasureSpec.makeMeasureSpec(boardSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(boardSize, View.MeasureSpec.EXACTLY));
        for (final View view : new View[]{owner.generalPanel, owner.clockSettingsPanel, owner.positionsPanel}) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(panelHeight, View.MeasureSpec.EXACTLY));
        }
        // Flipping swaps which palette sits above the board.
        final PaletteView topPalette = owner.flipped ? owner.whitePalette : owner.blackPalette;
        final PaletteView bottomPalette = owner.flipped ? owner.blackPalette : owner.whitePalette;
        // panelLeft is the clock panel's left edge. It sits near the right side when
        // clockOnRight is true and at the margin otherwise.
        final int panelLeft = owner.clockOnRight ? width - panelWidth - margin : margin;
        final int right = panelLeft + panelWidth + margin;
        // With the clock on the right, the board is centred in the space left of the panel. With
        // the clock on the left, it is centred in the space right of the panel and its margin.
        // With no clock, it is centred in the full width.
        final int boardLeft = owner.clockPanel.isShown() ?
                (owner.clockOnRight ? (panelLeft - margin - boardSize) / 2 : right + (width - right - boardSize) / 2) :
                (width - boardSize) / 2;
        // Palettes are half the board's width and start a quarter of the way in, so they sit
        // centred over it.
        final int left = boardLeft + boardSize / 4;
        final int paletteWidth = boardSize / 2;
        topPalette.layout(left, topPaletteTop, left + paletteWidth, topPaletteTop + buttonsHeight);
        // The board starts half a margin plus one button row below the upper palette's top.
        final int boardTop = topPaletteTop + (margin / 2 + buttonsHeight);
        final int boardBottom = boardTop + boardSize;
        owner.chessBoard.layout(boardLeft, boardTop, boardLeft + boardSize, boardBottom);
        final int bottomPaletteTop = boardBottom + margin / 2;
        bottomPalette.layout(left, bottomPaletteTop, left + paletteWidth, bottomPaletteTop + buttonsHeight);
        // Prev and next share the lower palette's row, at the board's left and right edges.
        owner.prevButton.layout(boardLeft, bottomPaletteTop, boardLeft + owner.buttonSize.x, bottomPaletteTop + owner.buttonSize.y);
        // getRight reads the bounds just set by chessBoard.layout, so this line must follow that
        // call.
        int buttonsLeft = owner.chessBoard.getRight() - owner.buttonSize.x;
        owner.nextButton.layout(buttonsLeft, bottomPaletteTop, buttonsLeft + owner.buttonSize.x, bottomPaletteTop + owner.buttonSize.y);
        // clock buttons go off screen while the clock is hidden
        buttonsLeft = owner.clockPanel.isShown() ? panelLeft + panelWidth / 2 - owner.buttonSize.x / 2 : -1000;
        // Pause lines up with the upper palette, and reset and options with the lower one, all
        // centred in the clock panel.
        int buttonsTop = topPalette.getTop();
        owner.pauseButton.layout(buttonsLeft, buttonsTop, buttonsLeft + owner.buttonSize.x, buttonsTop + owner.buttonSize.y);
        buttonsTop = bottomPalette.getTop();
        owner.resetButton.layout(buttonsLeft, buttonsTop, buttonsLeft + owner.buttonSize.x, buttonsTop + owner.buttonSize.y);
        owner.optionsButton.layout(buttonsLeft, buttonsTop, buttonsLeft + owner.buttonSize.x, buttonsTop + owner.buttonSize.y);
        // The dragged piece keeps the bounds from moveDraggedPiece, and it is placed only when
        // both fields are set.
        if (owner.draggedPiece != null && owner.draggedBounds != null) {
            owner.draggedPiece.layout(owner.draggedBounds.left, owner.draggedBounds.top, owner.draggedBounds.right, owner.draggedBounds.bottom);
        }
        // The clock panel spans the board's height, read back from the board's fresh layout.
        owner.clockPanel.layout(panelLeft, owner.chessBoard.getTop(), panelLeft + panelWidth, owner.chessBoard.getBottom());
        // Since availableHeight was halved, this is the middle of the space below the ad: at 720
        // high with no ad it is 360, and panelHeight 360 fills the rest.
        final int dialogTop = adHeight + availableHeight;
        for (final View view2 : new View[]{owner.generalPanel, owner.clockSettingsPanel, owner.positionsPanel}) {
            if (view2.isShown()) {
                view2.layout(0, dialogTop, width, dialogTop + panelHeight);
            } else {
                // Hidden dialogs get empty bounds.
                view2.layout(0, 0, 0, 0);
            }
        }
    }
}
