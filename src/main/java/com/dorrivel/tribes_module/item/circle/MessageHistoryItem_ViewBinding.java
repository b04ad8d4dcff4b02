/*
 * Connects seven views of the message-history row layout to the fields of a MessageHistoryItem,
 * and nulls them all again in unbind. It attaches no listeners, because the item sets the row's
 * click handler itself during each bind.
 */
package com.dorrivel.tribes_module.item.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class MessageHistoryItem_ViewBinding implements Unbinder {
  /**
   * Set to null when unbind runs, so a repeated call can be detected.
   */
  private MessageHistoryItem target;

  @UiThread
  public MessageHistoryItem_ViewBinding(MessageHistoryItem target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes construction throw, with the quoted field
    // name in the message.
    target.historyLogoImg = Utils.findRequiredViewAsType(source, R.id.history_logo_img, "field 'historyLogoImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.messageImg = Utils.findRequiredViewAsType(source, R.id.message_img, "field 'messageImg'", ImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageHistoryItem target = this.target;
    // A second call throws instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyLogoImg = null;
    target.name = null;
    target.content = null;
    target.praise = null;
    target.time = null;
    target.messageImg = null;
    target.messageText = null;
  }
}
