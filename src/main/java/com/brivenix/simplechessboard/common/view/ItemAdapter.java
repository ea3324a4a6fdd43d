/*
 * Adapts a list of Labeled items into rows for ItemListPanel, each row a LabeledItem with the
 * item's name, a remove button and a click listener that selects it.
 */
package com.brivenix.simplechessboard.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import java.util.List;

import com.brivenix.simplechessboard.g.Labeled;

import com.brivenix.simplechessboardgp.R;

final class ItemAdapter extends ArrayAdapter {
	final ItemListPanel panel;
	
    public ItemAdapter(ItemListPanel itemListPanel, Context context, List items) {
        super(context, R.layout.list_item, items);
        panel = itemListPanel;
    }

    /**
     * Row that SelectListener last marked as selected; null until the first click.
     */
    View selectedView;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Context context = getContext();
        Labeled item = (Labeled) getItem(position);

        // A new row is built on every call and convertView is ignored, so each listener carries
        // the position of this call.
        Button removeButton = new Button(context);
        removeButton.setBackgroundDrawable(panel.toggleButton.getBackground());
        removeButton.setFocusable(false);
        // Sized 10 pixels under the panel's itemSize, which is the remove image height plus 10, so
        // the button matches the image height.
        removeButton.setLayoutParams(new ViewGroup.LayoutParams(panel.itemSize - 10, panel.itemSize - 10));
        removeButton.setOnClickListener(new RemoveClickListener(this, context, item, position));
        removeButton.setId(position);
        
        LabeledItem itemView = new LabeledItem(context, item.getName(), removeButton, false);

        // INVISIBLE keeps the button's space, so rows line up whether or not removal is allowed.
        if (!panel.callback.canRemove(position, item)) {
            removeButton.setVisibility(View.INVISIBLE);
        }

        itemView.setOnClickListener(new SelectListener(this, position, item));
        return itemView;
    }
}
