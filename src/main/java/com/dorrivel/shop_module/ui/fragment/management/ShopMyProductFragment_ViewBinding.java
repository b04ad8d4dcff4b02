/*
 * Connects ShopMyProductFragment to its inflated view. The constructor looks up recyclerView,
 * refresh and the release button by id, throwing if any is missing or has the wrong type, and
 * routes release clicks to onViewClicked through a debouncing listener. unbind detaches the
 * fragment, resets the three view fields, removes the click listener and refuses a second call.
 */
package com.dorrivel.shop_module.ui.fragment.management;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopMyProductFragment_ViewBinding implements Unbinder {
  private ShopMyProductFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's fields are cleared.
   */
  private View releaseView;

  @UiThread
  public ShopMyProductFragment_ViewBinding(final ShopMyProductFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    // The description names both the field and the click method and appears in the error thrown
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.release, "field 'release' and method 'onViewClicked'");
    target.release = Utils.castView(view, R.id.release, "field 'release'", Button.class);
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMyProductFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.release = null;

    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
