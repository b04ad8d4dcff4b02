/*
 * Runs only when the topic delete dialog is cancelled rather than dismissed by a button, and takes
 * the topic id out of the item's shared selectedTopics list.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.DialogInterface;
import android.util.Log;

class DismissCancelListener implements DialogInterface.OnCancelListener {
    final TopicDeleteClick deleteClick;

    DismissCancelListener(TopicDeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.i("moduleCustomDialog", "TopicInfoItem  OnCancelListener");
        // List.remove(Object) drops only the first matching id.
        if (deleteClick.item.selectedTopics.contains(deleteClick.topicId)) {
            deleteClick.item.selectedTopics.remove(deleteClick.topicId);
        }
    }
}
