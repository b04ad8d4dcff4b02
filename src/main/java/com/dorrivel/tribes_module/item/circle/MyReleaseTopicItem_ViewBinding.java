/*
 * Connects MyReleaseTopicItem's view fields to an inflated row. The constructor looks up each id
 * in source and casts it to the field's type, and unbind clears them again. unbind works only once
 * per binding, and a second call throws IllegalStateException.
 */
package com.dorrivel.tribes_module.item.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;

public class MyReleaseTopicItem_ViewBinding implements Unbinder {
  private MyReleaseTopicItem target;

  /**
   * findRequiredViewAsType throws if an id is missing or has the wrong type. The quoted field name
   * is used in that error message.
   */
  @UiThread
  public MyReleaseTopicItem_ViewBinding(MyReleaseTopicItem target, View source) {
    this.target = target;

    target.headTime = Utils.findRequiredViewAsType(source, R.id.head_time, "field 'headTime'", TextView.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", TextView.class);
    target.circleContent = Utils.findRequiredViewAsType(source, R.id.circle_content, "field 'circleContent'", ExpandableTextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridRecyclerView.class);
    target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.alreadyLayout = Utils.findRequiredViewAsType(source, R.id.already_layout, "field 'alreadyLayout'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  /**
   * The local copy is taken and this.target is cleared before the fields, so any later call fails
   * the null check instead of clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyReleaseTopicItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the item's references to the row's views once they are unbound.
    target.headTime = null;
    target.sort = null;
    target.circleContent = null;
    target.layoutNineGrid = null;
    target.praise = null;
    target.comment = null;
    target.delete = null;
    target.alreadyLayout = null;
    target.llShare = null;
    target.ivImage = null;
    target.tvTitle = null;
  }
}
