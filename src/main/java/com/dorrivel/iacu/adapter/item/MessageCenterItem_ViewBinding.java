/*
 * Binds a message-center row to its layout. The constructor looks up five required views in the
 * inflated row and stores them on the target. It also loads an icon TypedArray and one string from
 * the resources of the view's context. Call unbind only after construction and only once.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class MessageCenterItem_ViewBinding implements Unbinder {

  private MessageCenterItem target;

  @UiThread
  public MessageCenterItem_ViewBinding(MessageCenterItem target, View source) {
    this.target = target;

    Context context = source.getContext();
    Resources res = context.getResources();

    // Butterknife's findRequiredViewAsType throws if the layout lacks this id or the view is of
    // another class, so a layout mismatch fails here at bind time.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'messageCount'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);

    // Resource lookups run once per binding, not once per convert.
    target.icons = res.obtainTypedArray(R.array.message_center_icon);

    target.notMessage = res.getString(R.string.tab_not_message);
  }

  @Override @CallSuper
  public void unbind() {
    MessageCenterItem target = this.target;
    // The target is detached before the fields are cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; icons and notMessage stay set on the target.
    target.parentView = null;
    target.icon = null;
    target.messageCount = null;
    target.title = null;
    target.desc = null;

  }
}
