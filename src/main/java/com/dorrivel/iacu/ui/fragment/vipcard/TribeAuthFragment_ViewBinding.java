/*
 * Connects TribeAuthFragment's tribeList field to the R.id.tribe_list view inside a given root
 * view and clears it again on unbind. findRequiredViewAsType makes binding fail if that view is
 * missing or is not a RecyclerView.
 */
package com.dorrivel.iacu.ui.fragment.vipcard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class TribeAuthFragment_ViewBinding implements Unbinder {
  private TribeAuthFragment target;

  @UiThread
  public TribeAuthFragment_ViewBinding(TribeAuthFragment target, View source) {
    this.target = target;

    target.tribeList = Utils.findRequiredViewAsType(source, R.id.tribe_list, "field 'tribeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeAuthFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tribeList = null;
  }
}
