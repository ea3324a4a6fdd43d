package com.brivenix.simplechessboard.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.brivenix.simplechessboard.g.Labeled;

import app.res.ids.Strings;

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
		// Asks before removing, with the item's label in the message.
		AlertDialog dialog = new AlertDialog.Builder(
				adapter.getContext()).create();
		dialog.setTitle(context.getString(Strings.removeTitle));
		dialog.setMessage(context.getString(Strings.removeMessage, item.getName()));

		dialog.setButton(context.getString(Strings.removeCancel), 
				new CancelListener(this, dialog));
		// Cancel goes in the first button slot and confirm in the second; only confirm changes
		// anything.
		dialog.setButton2(context.getString(Strings.removeConfirm), 
				new RemoveConfirmListener(this, dialog, position, item));

		dialog.show();
    }
}
