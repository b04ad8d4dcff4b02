/*
 * Looks up the five views of a comment row by id, stores them into the matching CommentItem fields
 * and clears them again on unbind. findRequiredViewAsType fails when an id is missing or the view
 * has another type.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;

public class CommentItem_ViewBinding implements Unbinder {
  private CommentItem target;

  @UiThread
  public CommentItem_ViewBinding(CommentItem target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandableTextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentItem target = this.target;
    // Because target is nulled on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.label = null;
    target.content = null;
    target.delete = null;
  }
}
