/*
 * Connects an EnterpriseShowItem to its inflated row. The constructor finds each required child
 * view by id and stores it in the matching field. Five of those views also get a click listener
 * that calls onViewClicked, which tells them apart by id. Unbind nulls the fields, detaches those
 * listeners and may run only once.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;

public class EnterpriseShowItem_ViewBinding implements Unbinder {
  private EnterpriseShowItem target;

  /**
   * Kept only so that unbind can detach the click listeners set below.
   */
  private View headImgView;
  private View storeImageView;
  private View praiseView;
  private View commentView;
  private View deleteView;

  @UiThread
  public EnterpriseShowItem_ViewBinding(final EnterpriseShowItem target, View source) {
    // Set first so that unbind can later detect a binding that is already cleared.
    this.target = target;

    View view;
    // findRequiredView followed by castView splits the lookup from the type check, so the same
    // view can be stored in a field and given a listener. Either step throws on a missing id or a
    // wrong class.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", ImageView.class);
    headImgView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click action are fetched and type-checked in one call.
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.cpyName = Utils.findRequiredViewAsType(source, R.id.cpy_name, "field 'cpyName'", TextView.class);
    target.headTime = Utils.findRequiredViewAsType(source, R.id.head_time, "field 'headTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_image, "field 'storeImage' and method 'onViewClicked'");
    target.storeImage = Utils.castView(view, R.id.store_image, "field 'storeImage'", TextView.class);
    storeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", TextView.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", ExpandableTextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridRecyclerView.class);
    // Praise, comment and delete follow the same pattern as head_img: lookup, cast, remember for
    // unbind, attach a listener.
    view = Utils.findRequiredView(source, R.id.praise, "field 'praise' and method 'onViewClicked'");
    target.praise = Utils.castView(view, R.id.praise, "field 'praise'", TextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.praiseText = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praiseText'", TextView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
  }

  /**
   * Throws on a second call; after the first call the binding holds no reference to the item or
   * its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnterpriseShowItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first and listeners after, so no view keeps a callback into the item.
    target.headImg = null;
    target.headName = null;
    target.cpyName = null;
    target.headTime = null;
    target.storeImage = null;
    target.sort = null;
    target.detailContent = null;
    target.layoutNineGrid = null;
    target.praise = null;
    target.comment = null;
    target.report = null;
    target.delete = null;
    target.praiseText = null;
    target.commentList = null;

    // Each stored view is used here, so unbind depends on the constructor having completed.
    headImgView.setOnClickListener(null);
    headImgView = null;
    storeImageView.setOnClickListener(null);
    storeImageView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
