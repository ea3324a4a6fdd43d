/*
 * Opens a new confirmation dialog on each click. Its confirm button resets and stops both clocks,
 * and its cancel button closes it.
 */
package com.brivenix.simplechessboard;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.brivenix.simplechessboardgp.R;

final class ShowDialogClickListener implements View.OnClickListener {
	final GameController controller;

	 ShowDialogClickListener(GameController controller) {
		this.controller = controller;
	}

	@Override public final void onClick(View view) {
		final Context context = controller.boardView.getContext();
		// The builder uses the activity, while the strings come from the board view's Context.
		final AlertDialog dialog = new AlertDialog.Builder(this.controller.activity).create();
		dialog.setTitle(context.getString(R.string.reset_dialog_title));
		dialog.setMessage(context.getString(R.string.reset_dialog_message));
		dialog.setButton(context.getString(R.string.reset_dialog_confirm), new ResetClickListener(controller));
		dialog.setButton2(context.getString(R.string.reset_dialog_cancel), new DismissDialogListener(controller, dialog));
		// A failure to show the dialog is printed and ignored, so the click then does nothing
		// visible.
		try {
			dialog.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
