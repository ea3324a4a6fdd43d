/*
 * Measure-only pass for LandscapeBoardLayout. It sizes the three dialogs to the full width and
 * half the height below the ad, and sizes the banner to its reported size when it is ready. The
 * board and palettes were already measured by BoardLayout.onMeasure.
 */
package com.brivenix.simplechessboard;

import android.view.View;

final class LandscapeMeasurePass implements LandscapePass {
    final LandscapeBoardLayout owner;

    LandscapeMeasurePass(final LandscapeBoardLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void applyPass(final int width, final int height,
                                final int adHeight, final int adWidth, final int panelHeight) {
        for (final View view : new View[]{owner.generalPanel, owner.clockSettingsPanel, owner.positionsPanel}) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(panelHeight, View.MeasureSpec.EXACTLY));
        }
        if (owner.adView != null && owner.adView.isAdReady()) {
            owner.adView.measure(View.MeasureSpec.makeMeasureSpec(adWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(adHeight, View.MeasureSpec.EXACTLY));
        }
    }
}
