/*
 * Connects the views of an inflated circle-detail row to the fields of a CircleDetailItem and
 * sends clicks from eight of those views to the item's single onViewClicked handler. The
 * constructor looks up each id in the source view, casts it to the declared widget type and stores
 * it on the target. Each clickable view is also kept in a field of this class, so that unbind can
 * detach its listener after the target's fields are cleared. unbind may run only once per binding;
 * a second call throws.
 */
package com.dorrivel.tribes_module.item.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;

public class CircleDetailItem_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to detect a
   * repeated call.
   */
  private CircleDetailItem target;

  /**
   * Clickable views are held here, apart from the target's fields, because unbind nulls those
   * fields before it removes the listeners.
   */
  private View headImgClickView;
  private View storeImageView;
  private View praiseView;
  private View reportView;
  private View deleteView;
  private View tribeTagView;
  private View itemCircleDetailView;
  private View llShareView;

  @UiThread
  public CircleDetailItem_ViewBinding(final CircleDetailItem target, View source) {
    this.target = target;

    // Shared temporary for each view that gets both a field and a click listener, so the looked-up
    // view is cast and wired without a second lookup.
    View view;
    // The description string appears in the exception that ButterKnife throws when the id is
    // absent from the layout, so a missing view fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", ImageView.class);
    headImgClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view passes itself to the same handler, so onViewClicked has to tell the
        // views apart by the view it receives.
        target.onViewClicked(clicked);
      }
    });
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.cpyName = Utils.findRequiredViewAsType(source, R.id.cpy_name, "field 'cpyName'", TextView.class);
    target.headTime = Utils.findRequiredViewAsType(source, R.id.head_time, "field 'headTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_image, "field 'storeImage' and method 'onViewClicked'");
    target.storeImage = Utils.castView(view, R.id.store_image, "field 'storeImage'", ImageView.class);
    storeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", ExpandableTextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.praise, "field 'praise' and method 'onViewClicked'");
    target.praise = Utils.castView(view, R.id.praise, "field 'praise'", TextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onViewClicked'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    // Bound as a plain View with no cast, because no widget type is needed for this field.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tribe_tag, "field 'tribeTag' and method 'onViewClicked'");
    target.tribeTag = Utils.castView(view, R.id.tribe_tag, "field 'tribeTag'", TextView.class);
    tribeTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The row container is clickable too, so a tap that misses every child view still reaches
    // onViewClicked with this view.
    view = Utils.findRequiredView(source, R.id.item_circle_detail, "field 'itemCircleDetail' and method 'onViewClicked'");
    target.itemCircleDetail = Utils.castView(view, R.id.item_circle_detail, "field 'itemCircleDetail'", LinearLayout.class);
    itemCircleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.labelCount = Utils.findRequiredViewAsType(source, R.id.label_count, "field 'labelCount'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.labelNum = Utils.findRequiredViewAsType(source, R.id.label_num, "field 'labelNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled below.
    CircleDetailItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.headName = null;
    target.cpyName = null;
    target.headTime = null;
    target.storeImage = null;
    target.detailContent = null;
    target.layoutNineGrid = null;
    target.praise = null;
    target.comment = null;
    target.report = null;
    target.delete = null;
    target.praiseText = null;
    target.line = null;
    target.sort = null;
    target.tribeTag = null;
    target.itemCircleDetail = null;
    target.labelCount = null;
    target.label = null;
    target.labelNum = null;
    target.llShare = null;
    target.ivImage = null;
    target.tvTitle = null;

    // Removing each listener drops the anonymous listener's reference to the target, so a view
    // that outlives the binding does not keep the item alive.
    headImgClickView.setOnClickListener(null);
    headImgClickView = null;
    storeImageView.setOnClickListener(null);
    storeImageView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    tribeTagView.setOnClickListener(null);
    tribeTagView = null;
    itemCircleDetailView.setOnClickListener(null);
    itemCircleDetailView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
