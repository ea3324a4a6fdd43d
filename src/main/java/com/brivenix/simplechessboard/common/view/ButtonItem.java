/*
 * Builds a labeled row whose control is a Button, optionally wired to a click listener.
 */
package com.brivenix.simplechessboard.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public final class ButtonItem extends LabeledItem {
    public ButtonItem(Context context, CharSequence labelText, View.OnClickListener callback) {
        super(context, labelText, new Button(context));

        if (callback != null) {
            ((Button) control).setOnClickListener(callback);
        }

        ((Button) control).setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
