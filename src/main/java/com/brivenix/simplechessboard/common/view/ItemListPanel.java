/*
 * Builds a vertical panel with an add button and a text field on top and an item list below, shown
 * as a ListView or as a PanelGridView. The panel holds the state its helper listeners read: the
 * input field, the BoardListener callback, the toggle button whose background the remove buttons
 * copy, and the item size. Adding goes through AddClickListener, and setItems installs a fresh
 * ItemAdapter for the given list.
 */
package com.brivenix.simplechessboard.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

import com.brivenix.simplechessboardgp.R;

public final class ItemListPanel extends LinearLayout {
    EditText inputField;

    Button addButton;

    /**
     * Items shown as a list or as a grid.
     */
    AbsListView itemList;

    BoardListener callback;

    Button toggleButton;

    /**
     * Current item size, it's determined by toggle button size.
     */
    int itemSize;

    public ItemListPanel(Context context, boolean useList, List items, BoardListener callback) {
        super(context);

        toggleButton = new Button(context);
        Bitmap buttonImage = BitmapFactory.decodeResource(getResources(), R.drawable.remove_item);
        // Item size is the remove image height plus 10; a 40-pixel image gives 50, and ItemAdapter
        // then sizes the remove buttons to 40.
        itemSize = buttonImage.getHeight() + 10;
        toggleButton.setBackgroundDrawable(ViewUtils.makeButtonStates(buttonImage));
        this.callback = callback;
        setOrientation(LinearLayout.VERTICAL);

        LinearLayout inputPanel = new LinearLayout(context);
        inputPanel.setOrientation(LinearLayout.HORIZONTAL);

        addButton = new Button(context);
        addButton.setText(context.getString(R.string.addLabel));
        addButton.setOnClickListener(new AddClickListener(this));
        inputPanel.addView(addButton);
        inputField = new EditText(context);
        inputPanel.addView(inputField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(inputPanel);

        // useList picks a ListView; otherwise a PanelGridView, which takes the height its rows
        // need.
        if (useList) {
            itemList = new ListView(context);
        } else {
            itemList = new PanelGridView(this, context);
        }

        setItems(items);
        addView(itemList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setItems(List items) {
        if (itemList instanceof GridView) {
            ((GridView) itemList).setAdapter(new ItemAdapter(this, getContext(), items));

        } else {
            ((ListView) itemList).setAdapter(new ItemAdapter(this, getContext(), items));
        }
    }
}
