/*
 * Handles a tap on a topic row's report view by showing a delete confirmation dialog. The dialog's
 * three handlers read the item, topic id and position held here.
 */
package com.dorrivel.tribes_module.item.management;

import android.app.Dialog;
import android.view.View;

import com.dorrivel.lib.ui.view.MessageDialog;

class TopicDeleteClick implements View.OnClickListener {

    final TopicInfoItem item;
    final String topicId;
    final int position;

    TopicDeleteClick(TopicInfoItem item, String topicId, int position) {
        this.item = item;
        this.topicId = topicId;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Dialog dialog = new MessageDialog.Builder(item.getContext())
                .setMessage("是否删除该话题")
                .setNegativeButton("取消", new CancelDeleteClick(this))
                .setPositiveButton("确定", new ConfirmDeleteClick(this))
                .create();
        // The cancel listener is set on the built Dialog before show, so cancelling the dialog
        // reaches DismissCancelListener.
        dialog.setOnCancelListener(new DismissCancelListener(this));
        dialog.show();
    }
}
