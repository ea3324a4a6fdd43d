/*
 * Dismisses the remove-confirmation dialog that RemoveClickListener builds when its cancel button
 * is pressed, and leaves the item list unchanged.
 */
package com.brivenix.simplechessboard.common.view;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {
	/**
	 * Refers back to the click listener that built the dialog; onClick does not read it.
	 */
	final RemoveClickListener owner;
	private final AlertDialog dialog;

	CancelListener(RemoveClickListener remClickListener, AlertDialog alertDialog) {
		this.owner = remClickListener;
		this.dialog = alertDialog;
	}

    @Override
    public final void onClick(DialogInterface d, int which) {
        dialog.dismiss();
    }
}
