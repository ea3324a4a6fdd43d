/*
 * On confirmation, dismisses the dialog, reports the removal to the panel's callback with the row
 * position and item, and then removes the item from the adapter, which by default refreshes the
 * list.
 */
package com.brivenix.simplechessboard.common.view;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.brivenix.simplechessboard.g.Labeled;

final class RemoveConfirmListener implements DialogInterface.OnClickListener {
	final RemoveClickListener owner;
	private final int position;
	private final Labeled item;
	private final AlertDialog dialog;

	RemoveConfirmListener(RemoveClickListener remClickListener, AlertDialog alertDialog, int position, Labeled item) {
		this.owner = remClickListener;
		this.dialog = alertDialog;
		this.position = position;
		this.item = item;
	}

    @Override
    public final void onClick(DialogInterface d, int which) {
        dialog.dismiss();
        // The callback is told first, while the item is still in the adapter.
        owner.adapter.panel.callback.onRemove(position, item);
        owner.adapter.remove(item);
    }
}
