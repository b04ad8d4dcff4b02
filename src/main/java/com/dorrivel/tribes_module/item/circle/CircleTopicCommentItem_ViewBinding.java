/*
 * Connects eight views of the comment-row layout to the fields of a CircleTopicCommentItem,
 * casting each to its declared type, and clears them again in unbind. No click listeners are set
 * here, because the item attaches its own listeners each time it binds a row.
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

public class CircleTopicCommentItem_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private CircleTopicCommentItem target;

  @UiThread
  public CircleTopicCommentItem_ViewBinding(CircleTopicCommentItem target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, if the id is missing or the view cannot be
    // cast to the requested type.
    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", ImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.headNames = Utils.findRequiredViewAsType(source, R.id.head_names, "field 'headNames'", TextView.class);
    target.headCompany = Utils.findRequiredViewAsType(source, R.id.head_company, "field 'headCompany'", TextView.class);
    target.headContent = Utils.findRequiredViewAsType(source, R.id.head_content, "field 'headContent'", TextView.class);
    target.headTime = Utils.findRequiredViewAsType(source, R.id.head_time, "field 'headTime'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // Kept as a plain View, since it is used only as a click target.
    target.commentGroup = Utils.findRequiredView(source, R.id.comment_group, "field 'commentGroup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; the first one clears the reference before nulling the item's view
    // fields.
    CircleTopicCommentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.images = null;
    target.headImg = null;
    target.headNames = null;
    target.headCompany = null;
    target.headContent = null;
    target.headTime = null;
    target.label = null;
    target.commentGroup = null;
  }
}
