/*
 * Negative-button handler for the topic delete dialog. It only dismisses, and dismiss does not
 * fire the dialog's cancel listener.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.DialogInterface;

class CancelDeleteClick implements DialogInterface.OnClickListener {
    final TopicDeleteClick deleteClick;

    CancelDeleteClick(TopicDeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
