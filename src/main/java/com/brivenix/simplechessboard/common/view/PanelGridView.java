/*
 * Grid of items for ItemListPanel that measures with a height of at most 99999, so it takes the
 * height its rows need rather than the height its parent offers.
 */
package com.brivenix.simplechessboard.common.view;

import android.content.Context;
import android.widget.GridView;

final class PanelGridView extends GridView {
	final ItemListPanel panel; 
	
	PanelGridView(ItemListPanel itemListPanel, Context context) {
		super(context);
		panel = itemListPanel;
	}
	
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(99999, MeasureSpec.AT_MOST));
    }
}
