/*
 * Binds TribeInfoEditFragment's annotated view fields from a root view, sends clicks on six rows
 * to onViewClicked, and undoes all of it in unbind. Every lookup uses a required-view call, so a
 * layout missing one of these ids fails at bind time, and the quoted field description appears in
 * the error. Each click-wired view is also kept in a field of this class, so unbind can detach
 * listeners after it has already nulled the fragment's fields.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribeInfoEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null check to reject a second call.
   */
  private TribeInfoEditFragment target;

  /**
   * These six fields are the click-wired views, kept here so listeners can be removed after
   * target's own fields have been cleared.
   */
  private View tribePageBgView;

  private View tribeHeadImageView;

  private View tribalHangView;

  private View tribalIntroduceLayoutView;

  private View tribalAreaView;

  private View tribalJieImgView;

  /**
   * For each clickable row, the view is found, cast to the field's declared type (castView fails
   * on a mismatch), remembered, and given a debouncing listener. That listener suppresses rapid
   * repeat clicks and passes the view itself, so onViewClicked can switch on its id.
   */
  @UiThread
  public TribeInfoEditFragment_ViewBinding(final TribeInfoEditFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tribe_page_bg, "field 'tribePageBg' and method 'onViewClicked'");
    target.tribePageBg = Utils.castView(view, R.id.tribe_page_bg, "field 'tribePageBg'", ImageView.class);
    tribePageBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // headImage gets no listener; logo taps are handled through the tribe_head_image row.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tribe_head_image, "field 'tribeHeadImage' and method 'onViewClicked'");
    target.tribeHeadImage = Utils.castView(view, R.id.tribe_head_image, "field 'tribeHeadImage'", RelativeLayout.class);
    tribeHeadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tribeName = Utils.findRequiredViewAsType(source, R.id.tribe_name, "field 'tribeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tribal_jie_img, "field 'tribalJieImg' and method 'onViewClicked'");
    target.tribalJieImg = Utils.castView(view, R.id.tribal_jie_img, "field 'tribalJieImg'", RelativeLayout.class);
    tribalJieImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tribeIntroduce = Utils.findRequiredViewAsType(source, R.id.tribe_introduce, "field 'tribeIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tribal_introduce_layout, "field 'tribalIntroduceLayout' and method 'onViewClicked'");
    target.tribalIntroduceLayout = Utils.castView(view, R.id.tribal_introduce_layout, "field 'tribalIntroduceLayout'", RelativeLayout.class);
    tribalIntroduceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tribeAddress = Utils.findRequiredViewAsType(source, R.id.tribe_address, "field 'tribeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tribal_area, "field 'tribalArea' and method 'onViewClicked'");
    target.tribalArea = Utils.castView(view, R.id.tribal_area, "field 'tribalArea'", RelativeLayout.class);
    tribalAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tribeTrade = Utils.findRequiredViewAsType(source, R.id.tribe_trade, "field 'tribeTrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tribal_hang, "field 'tribalHang' and method 'onViewClicked'");
    target.tribalHang = Utils.castView(view, R.id.tribal_hang, "field 'tribalHang'", RelativeLayout.class);
    tribalHangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar is bound without a click listener, because the fragment sets its navigation
    // listener in initToolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException before anything else is
   * touched. Then the fragment's fields are nulled, and finally the listeners are detached so the
   * views stop referencing the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    TribeInfoEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tribePageBg = null;
    target.headImage = null;
    target.tribeHeadImage = null;
    target.tribeName = null;
    target.tribalJieImg = null;
    target.tribeIntroduce = null;
    target.tribalIntroduceLayout = null;
    target.tribeAddress = null;
    target.tribalArea = null;
    target.tribeTrade = null;
    target.tribalHang = null;
    target.toolbar = null;

    tribePageBgView.setOnClickListener(null);
    tribePageBgView = null;
    tribeHeadImageView.setOnClickListener(null);
    tribeHeadImageView = null;
    tribalJieImgView.setOnClickListener(null);
    tribalJieImgView = null;
    tribalIntroduceLayoutView.setOnClickListener(null);
    tribalIntroduceLayoutView = null;
    tribalAreaView.setOnClickListener(null);
    tribalAreaView = null;
    tribalHangView.setOnClickListener(null);
    tribalHangView = null;
  }
}
