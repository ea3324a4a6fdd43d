/*
 * Marks a clicked row as selected: the previously selected row goes back to black, the clicked row
 * gets a translucent white background, and the panel's callback receives the position and item.
 */
package com.brivenix.simplechessboard.common.view;

import android.graphics.Color;
import android.view.View;

import com.brivenix.simplechessboard.g.Labeled;

final class SelectListener implements View.OnClickListener {
	private final int position;
	private final Labeled item;	
	final ItemAdapter adapter;

	SelectListener(ItemAdapter itemAdapter, int position, Labeled item) {
		this.adapter = itemAdapter;
		this.position = position;
		this.item = item;
	}
	
    @Override
    public final void onClick(View v) {
        if (adapter.selectedView != null) {
            adapter.selectedView.setBackgroundColor(Color.BLACK);
        }

        adapter.selectedView = v;
        // The ARGB value is white at alpha 0x30, about 19 percent opaque.
        adapter.selectedView.setBackgroundColor(0x30ffffff);
        adapter.panel.callback.onSelect(position, item);
    }
}
