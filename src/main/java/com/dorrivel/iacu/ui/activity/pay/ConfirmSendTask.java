/*
 * Builds and shows a two-button dialog asking whether to send an integral red packet. Both button
 * listeners receive this task, and the confirm path reads the activity and packet id from it.
 */
package com.dorrivel.iacu.ui.activity.pay;

import com.dorrivel.lib.ui.view.MessageDialog;

class ConfirmSendTask implements Runnable {
	final IntegralPacketActivity activity;
	final String                 packageId;

	ConfirmSendTask(IntegralPacketActivity activity, String packageId) {
		this.activity = activity;
		this.packageId = packageId;
	}

	/**
	 * Posted by the activity through runOnUiThread, because the dialog must be built and shown on
	 * the UI thread.
	 */
	@Override
	public void run() {
		new MessageDialog.Builder(activity)
				.setNegativeButton("取消", new CancelClickListener(this))
				.setPositiveButton("确定", new ConfirmClickListener(this))
				.setMessage("确定发送积分红包？")
				.create()
				.show();
	}

}
