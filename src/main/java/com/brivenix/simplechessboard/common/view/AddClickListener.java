/*
 * Handles the add button of an ItemListPanel, passing the input field's text to the panel's
 * callback, then clearing the field and hiding the keyboard.
 */
package com.brivenix.simplechessboard.common.view;

import android.view.View;

import com.brivenix.simplechessboard.g.UiUtils;

import com.brivenix.simplechessboardgp.R;

final class AddClickListener implements View.OnClickListener {
	final ItemListPanel panel;
	
	AddClickListener(ItemListPanel itemListPanel) {
		panel = itemListPanel;
	}
	
    @Override
    public final void onClick(View v) {
        String s = panel.inputField.getText().toString();

        // Text made only of whitespace counts as empty and gets the empty-input message instead.
        if (s != null && s.trim().length() > 0) {
            panel.callback.onAdd(s);
            panel.inputField.setText("");
            UiUtils.hideKeyboard(panel.getContext(), panel.inputField);

        } else {
            ViewUtils.showMessageDialog(panel.getContext(), 
            		"", 
            		panel.getContext().getString(R.string.emptyInputMessage));
        }
    }
}
