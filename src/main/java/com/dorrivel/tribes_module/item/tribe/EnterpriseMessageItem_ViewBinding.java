/*
 * Connects an EnterpriseMessageItem to its inflated row. The constructor looks up each required
 * child view by id and stores it in the matching field, and unbind releases those references;
 * unbind may be called only once per binding.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class EnterpriseMessageItem_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and is used as the guard against a second unbind.
   */
  private EnterpriseMessageItem target;

  @UiThread
  public EnterpriseMessageItem_ViewBinding(EnterpriseMessageItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout change breaks binding here at construction rather than later in
    // convert.
    target.historyLogoImg = Utils.findRequiredViewAsType(source, R.id.history_logo_img, "field 'historyLogoImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.messageImg = Utils.findRequiredViewAsType(source, R.id.message_img, "field 'messageImg'", ImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseMessageItem target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if the item object lives on.
    target.historyLogoImg = null;
    target.name = null;
    target.company = null;
    target.content = null;
    target.praise = null;
    target.time = null;
    target.contentLayout = null;
    target.messageImg = null;
    target.messageText = null;
    target.rightLayout = null;
  }
}
