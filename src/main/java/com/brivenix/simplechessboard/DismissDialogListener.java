/*
 * Closes the alert dialog given at construction when one of its buttons is pressed. The dialog
 * passed to onClick and the button id are ignored.
 */
package com.brivenix.simplechessboard;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final GameController controller;
	private final AlertDialog dialog;

	 DismissDialogListener(GameController controller, AlertDialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}

	@Override public final void onClick(DialogInterface alertDialog, int id) {
		dialog.dismiss();
	}
}
