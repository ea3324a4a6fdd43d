/*
 * Dialog button handler that resets both clocks to their configured times and leaves them stopped,
 * through the controller's resetClocks.
 */
package com.brivenix.simplechessboard;

import android.content.DialogInterface;

final class ResetClickListener implements DialogInterface.OnClickListener {
	final GameController controller;

	 ResetClickListener(GameController controller) {
		this.controller = controller;
	}

	@Override public final void onClick(DialogInterface dialog, int id) {
		this.controller.resetClocks();
	}
}
