/*
 * Full layout pass for PortraitBoardLayout, using the sizes already computed by layoutBoard. It
 * places the ad at the top and the board below the upper palette, with palettes centred above and
 * below the board. A button row is centred in the space under the board, the clock panel goes
 * beside it, and any visible dialog covers the side strip at full height. Button positions are
 * read back from the board's bounds, so the board is laid out first.
 */
package com.brivenix.simplechessboard;

import android.graphics.Color;
import android.view.View;

import com.brivenix.simplechessboard.board.PaletteView;

final class PortraitLayoutPass implements PortraitPass {
    final PortraitBoardLayout owner;
    /**
     * The layout's own edges from onLayout, used to find the space left under the board.
     */
    private final int bottom;
    private final int top;

    PortraitLayoutPass(final PortraitBoardLayout owner, int bottom, int top) {
        this.owner = owner;
        this.bottom = bottom;
        this.top = top;
    }

    @Override
    public final void applyPass(final int width, final int height,
                                final int adHeight, final int adWidth, final int boardSize,
                                final int margin, final int buttonsHeight, final int boardLeft,
                                final int panelWidth, final int panelLeft,
                                final int dialogWidth, final int dialogLeft) {
        // With an ad ready, the banner is measured exactly, centred at the top and covered by the
        // black overlay; otherwise the banner is hidden.
        if (owner.adView != null) {
            if (adHeight > 0) {
                owner.adView.measure(View.MeasureSpec.makeMeasureSpec(adWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(adHeight, View.MeasureSpec.EXACTLY));
                owner.adView.setVisibility(View.VISIBLE);
                owner.adView.setBackgroundColor(Color.BLACK);
                final int left = (width - adWidth) / 2;
                owner.adView.layout(left, 0, left + adWidth, adHeight);
                owner.overlayView.layout(0, 0, width, adHeight);
            } else {
                owner.adView.setVisibility(View.INVISIBLE);
            }
        }
        owner.overlayView.setVisibility(owner.adView == null ? View.INVISIBLE : owner.adView.getVisibility());
        // The board is remeasured exactly to the computed square, replacing the size from the
        // measure pass.
        owner.chessBoard.measure(View.MeasureSpec.makeMeasureSpec(boardSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(boardSize, View.MeasureSpec.EXACTLY));
        for (final View view : new View[]{owner.generalPanel, owner.clockSettingsPanel, owner.positionsPanel}) {
            // Dialogs get the widened dialog width from layoutBoard and the full height below the
            // ad.
            view.measure(View.MeasureSpec.makeMeasureSpec(dialogWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height - adHeight, View.MeasureSpec.EXACTLY));
        }
        final int panelHeight = height - adHeight;
        // The top margin plus one button row leaves room for the upper palette.
        final int boardTop = margin + buttonsHeight + adHeight;
        // At 800 high with no ad, the board spans y 69 to 731.
        final int boardBottom = boardTop + boardSize;
        owner.chessBoard.layout(boardLeft, boardTop, boardLeft + boardSize, boardBottom);
        final PaletteView topPalette = owner.flipped ? owner.whitePalette : owner.blackPalette;
        final PaletteView bottomPalette = owner.flipped ? owner.blackPalette : owner.whitePalette;
        // Palettes are half the board's width and centred over it. A 662 board at x 16 gives them
        // from x 181 to 512.
        final int paletteLeft = boardLeft + boardSize / 4;
        final int paletteTop = adHeight + margin / 2;
        final int paletteRight = paletteLeft + boardSize / 2;
        topPalette.layout(paletteLeft, paletteTop, paletteRight, paletteTop + buttonsHeight);
        final int bottomPaletteTop = boardBottom + margin / 2;
        bottomPalette.layout(paletteLeft, bottomPaletteTop, paletteRight, bottomPaletteTop + buttonsHeight);
        final int buttonsLeft = owner.chessBoard.getLeft();
        // Centres the button row between the board's bottom and the layout's bottom: at 800 high,
        // a board ending at 731 and 48-pixel-high buttons give (800 - 731 - 48) / 2 = 10, so y
        // 741.
        final int buttonsTop = boardBottom + (bottom - top - boardBottom - owner.buttonSize.y) / 2;
        owner.prevButton.layout(buttonsLeft, buttonsTop, buttonsLeft + owner.buttonSize.x, buttonsTop + owner.buttonSize.y);
        // Next ends one margin inside the board's right edge, while prev starts at the board's
        // left edge.
        final int buttonsRight = owner.chessBoard.getRight() - margin - owner.buttonSize.x;
        owner.nextButton.layout(buttonsRight, buttonsTop, buttonsRight + owner.buttonSize.x, buttonsTop + owner.buttonSize.y);
        // clock buttons go off screen while the clock is hidden
        final int clockButtonsLeft = owner.clockPanel.isShown() ? panelLeft + margin : -1000;
        owner.pauseButton.layout(clockButtonsLeft, buttonsTop, clockButtonsLeft + owner.buttonSize.x, buttonsTop + owner.buttonSize.y);
        // Reset sits one button width plus a margin to the right of pause, and options shares
        // reset's bounds.
        final int resetButtonLeft = clockButtonsLeft + (owner.buttonSize.x + margin);
        owner.resetButton.layout(resetButtonLeft, buttonsTop, resetButtonLeft + owner.buttonSize.x, buttonsTop + owner.buttonSize.y);
        owner.optionsButton.layout(resetButtonLeft, buttonsTop, resetButtonLeft + owner.buttonSize.x, buttonsTop + owner.buttonSize.y);
        if (owner.draggedPiece != null && owner.draggedBounds != null) {
            owner.draggedPiece.layout(owner.draggedBounds.left, owner.draggedBounds.top, owner.draggedBounds.right, owner.draggedBounds.bottom);
        }
        // The clock panel spans the board's height in the strip beside it.
        owner.clockPanel.layout(panelLeft, owner.chessBoard.getTop(), panelLeft + panelWidth, owner.chessBoard.getBottom());
        for (final View view2 : new View[]{owner.generalPanel, owner.clockSettingsPanel, owner.positionsPanel}) {
            // Only the view's own flag is checked here, unlike isShown in the landscape pass.
            if (view2.getVisibility() == View.VISIBLE) {
                // A visible dialog fills the height below the ad at the dialog position and width
                // from layoutBoard.
                view2.layout(dialogLeft, adHeight, dialogLeft + dialogWidth, adHeight + panelHeight);
            } else {
                view2.layout(0, 0, 0, 0);
            }
        }
    }
}
