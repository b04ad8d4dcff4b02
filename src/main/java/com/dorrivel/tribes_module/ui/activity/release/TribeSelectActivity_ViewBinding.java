/*
 * Wires the select_btn view of a TribeSelectActivity to its no-argument onViewClicked, and undoes
 * that in unbind. Only the button is looked up and no activity fields are filled. unbind uses the
 * binding's own selectBtnView field to detach the listener.
 */
package com.dorrivel.tribes_module.ui.activity.release;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribeSelectActivity_ViewBinding implements Unbinder {
  private TribeSelectActivity target;

  private View selectBtnView;

  @UiThread
  public TribeSelectActivity_ViewBinding(TribeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TribeSelectActivity_ViewBinding(final TribeSelectActivity target, View source) {
    this.target = target;

    // Throws if select_btn is missing under the root, and the error names the method that needed
    // it.
    View view = Utils.findRequiredView(source, R.id.select_btn, "method 'onViewClicked'");
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeSelectActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
  }
}
