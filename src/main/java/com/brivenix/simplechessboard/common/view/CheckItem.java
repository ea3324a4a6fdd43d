/*
 * Builds a labeled row whose control is a CheckBox, placed on the LabeledItem default side, with
 * an optional checked-change listener.
 */
package com.brivenix.simplechessboard.common.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class CheckItem extends LabeledItem {

    public CheckItem(Context context, CharSequence labelText, CompoundButton.OnCheckedChangeListener callback) {
        super(context, labelText, new CheckBox(context));

        if (callback != null) {
            ((CheckBox) control).setOnCheckedChangeListener(callback);
        }
    }
}
