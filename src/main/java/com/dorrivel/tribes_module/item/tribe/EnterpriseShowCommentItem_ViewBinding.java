/*
 * Connects an EnterpriseShowCommentItem to its inflated row by looking up each required child view
 * by id into the matching field. Unbind clears the fields and may run only once.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class EnterpriseShowCommentItem_ViewBinding implements Unbinder {
  private EnterpriseShowCommentItem target;

  @UiThread
  public EnterpriseShowCommentItem_ViewBinding(EnterpriseShowCommentItem target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, so layout changes surface at
    // binding time.
    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", ImageView.class);
    target.commentImg = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'commentImg'", ImageView.class);
    target.commentName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'commentName'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseShowCommentItem target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the row's views be collected while the item object survives.
    target.images = null;
    target.commentImg = null;
    target.commentName = null;
    target.commentTime = null;
    target.commentText = null;
  }
}
