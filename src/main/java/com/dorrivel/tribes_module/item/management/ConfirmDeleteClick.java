/*
 * Positive-button handler for the topic delete dialog. It closes the dialog, then reports the
 * topic id and row position to the item's TopicDeleteListener.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.DialogInterface;

class ConfirmDeleteClick implements DialogInterface.OnClickListener {
    final TopicDeleteClick deleteClick;

    ConfirmDeleteClick(TopicDeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        deleteClick.item.listener.onDelete(deleteClick.topicId, deleteClick.position);
    }
}
