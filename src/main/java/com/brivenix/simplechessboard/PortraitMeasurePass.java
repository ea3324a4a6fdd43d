/*
 * Measure-only pass for PortraitBoardLayout. It keeps the parent's original measure specs, so the
 * board and palettes are measured against the whole area. The dialogs get the dialog width from
 * layoutBoard by the height below the ad, and the banner gets its reported size once it is ready.
 * The layout pass later remeasures the board to its exact square.
 */
package com.brivenix.simplechessboard;

import android.view.View;

final class PortraitMeasurePass implements PortraitPass {
    final PortraitBoardLayout owner;
    /**
     * Specs from onMeasure, passed on unchanged to the board and palettes.
     */
    private final int widthSpec;
    private final int heightSpec;

    PortraitMeasurePass(final PortraitBoardLayout owner, int widthSpec, int heightSpec) {
        this.owner = owner;
        this.widthSpec = widthSpec;
        this.heightSpec = heightSpec;
    }

    @Override
    public final void applyPass(final int width, final int height,
                                final int adHeight, final int adWidth, final int boardSize,
                                final int margin, final int buttonsHeight, final int boardLeft,
                                final int panelWidth, final int panelLeft,
                                final int dialogWidth, final int dialogLeft) {
        owner.chessBoard.measure(widthSpec, heightSpec);
        for (final View view : new View[]{owner.generalPanel, owner.clockSettingsPanel, owner.positionsPanel}) {
            view.measure(View.MeasureSpec.makeMeasureSpec(dialogWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height - adHeight, View.MeasureSpec.EXACTLY));
        }
        owner.whitePalette.measure(widthSpec, heightSpec);
        owner.blackPalette.measure(widthSpec, heightSpec);
        if (owner.adView != null && owner.adView.isAdReady()) {
            owner.adView.measure(View.MeasureSpec.makeMeasureSpec(adWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(adHeight, View.MeasureSpec.EXACTLY));
        }
    }
}
