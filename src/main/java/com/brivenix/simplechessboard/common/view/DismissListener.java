/*
 * Dialog button listener that closes the AlertDialog it was built with;
 * ViewUtils.showMessageDialog uses it for the OK button.
 */
package com.brivenix.simplechessboard.common.view;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	private final AlertDialog dialog;
	
	DismissListener(AlertDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.dialog.dismiss();
	}
}
