/*
 * Handles a row's remove button by showing a confirmation dialog that names the item. Its cancel
 * button goes to CancelListener and its confirm button to RemoveConfirmListener, which gets the
 * row position and the item.
 */
package com.brivenix.simplechessboard.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.brivenix.simplechessboard.g.Labeled;

import com.brivenix.simplechessboardgp.R;

final class RemoveClickListener implements View.OnClickListener {
    private final Context context;
    private final Labeled item;
    private final int position;
	final ItemAdapter adapter;
	
	RemoveClickListener(ItemAdapter itemAdapter, Context context, Labeled item,
			int position) {
		this.adapter = itemAdapter;
		this.context = context;
		this.item = item;
		this.position = position;
	}
	
    @Override
    public final void onClick(View v) {
		// The dialog is built on the adapter's context; the stored context only supplies strings.
		AlertDialog dialog = new AlertDialog.Builder(
				adapter.getContext()).create();
		dialog.setTitle(context.getString(R.string.removeTitle));
		// removeMessage is formatted with the item name as its argument.
		dialog.setMessage(context.getString(R.string.removeMessage, item.getName()));

		dialog.setButton(context.getString(R.string.removeCancel), 
				new CancelListener(this, dialog));
		dialog.setButton2(context.getString(R.string.removeConfirm), 
				new RemoveConfirmListener(this, dialog, position, item));

		dialog.show();
    }
}
