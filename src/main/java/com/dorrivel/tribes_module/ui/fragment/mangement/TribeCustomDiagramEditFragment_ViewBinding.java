/*
 * Connects TribeCustomDiagramEditFragment's toolbar, image view and save button to the views in
 * the inflated layout. Clicks on the image and on the save button go to onViewClicked, which picks
 * the action from the view id. unbind clears the fields and listeners, and a second call throws.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribeCustomDiagramEditFragment_ViewBinding implements Unbinder {
  private TribeCustomDiagramEditFragment target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View priceView;
  private View saveBtnView;

  @UiThread
  public TribeCustomDiagramEditFragment_ViewBinding(final TribeCustomDiagramEditFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the layout lacks this view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'onViewClicked'");
    target.price = Utils.castView(view, R.id.price, "field 'price'", ImageView.class);
    priceView = view;
    // Rapid repeat clicks are dropped before reaching onViewClicked, so one tap opens the gallery
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeCustomDiagramEditFragment target = this.target;
    // A null target means unbind already ran; calling it twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.price = null;
    target.saveBtn = null;

    // Removing the listeners stops these views from keeping the fragment reachable after unbind.
    priceView.setOnClickListener(null);
    priceView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
