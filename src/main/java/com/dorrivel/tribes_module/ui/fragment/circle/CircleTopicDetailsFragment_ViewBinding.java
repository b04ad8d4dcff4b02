/*
 * Binds four views of CircleTopicDetailsFragment's layout to its fields when the view is created
 * and sets them back to null in unbind. No click handlers are attached here.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleTopicDetailsFragment_ViewBinding implements Unbinder {
  private CircleTopicDetailsFragment target;

  @UiThread
  public CircleTopicDetailsFragment_ViewBinding(CircleTopicDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // class, so a successful construction leaves none of the four fields null.
    target.reviews = Utils.findRequiredViewAsType(source, R.id.reviews, "field 'reviews'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", UnPasteFormatEditText.class);
    target.releaseTv = Utils.findRequiredViewAsType(source, R.id.release_tv, "field 'releaseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTopicDetailsFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviews = null;
    target.refresh = null;
    target.commentText = null;
    target.releaseTv = null;
  }
}
