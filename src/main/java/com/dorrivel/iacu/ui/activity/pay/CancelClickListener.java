/*
 * Closes the send-confirmation dialog when its negative button is pressed, so no red packet is
 * sent.
 */
package com.dorrivel.iacu.ui.activity.pay;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final ConfirmSendTask task;

	CancelClickListener(ConfirmSendTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
