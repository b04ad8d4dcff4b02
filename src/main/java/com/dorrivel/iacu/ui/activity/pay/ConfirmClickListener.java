/*
 * Handles the positive button of the send confirmation: it closes the dialog, then asks the
 * activity held by the task to send the packet id held by the same task.
 */
package com.dorrivel.iacu.ui.activity.pay;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final ConfirmSendTask task;

	ConfirmClickListener(ConfirmSendTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		task.activity.sendRedPacket(task.packageId);
	}
}
