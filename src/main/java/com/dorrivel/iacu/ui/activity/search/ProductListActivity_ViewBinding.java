/*
 * Binds the search box and back text of a ProductListActivity and sends clicks on the back text
 * and the clear view to onViewClicked, which switches on the view id; unbind reverses this and may
 * run once.
 */
package com.dorrivel.iacu.ui.activity.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View viewProductBack;

  private View viewClear;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    target.fpSearch = Utils.findRequiredViewAsType(source, R.id.fp_search, "field 'fpSearch'", UnPasteFormatEditText.class);
    // The description names both the field and the method, and it appears in the error if the view
    // is missing or of the wrong class.
    view = Utils.findRequiredView(source, R.id.product_back, "field 'productBack' and method 'onViewClicked'");
    target.productBack = Utils.castView(view, R.id.product_back, "field 'productBack'", TextView.class);
    viewProductBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear view gets a listener but no activity field, so viewClear is the only reference
    // stored for it.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    viewClear = view;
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
    ProductListActivity target = this.target;
    // A second call throws, because target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fpSearch = null;
    target.productBack = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners captured.
    viewProductBack.setOnClickListener(null);
    viewProductBack = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
