/*
 * Binds VerificationFragment's list view and loads its verification_list TypedArray from
 * resources. unbind() gives both back.
 */
package com.dorrivel.iacu.ui.fragment.verification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class VerificationFragment_ViewBinding implements Unbinder {
  private VerificationFragment target;

  @UiThread
  public VerificationFragment_ViewBinding(VerificationFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The array is loaded through the root view's context. unbind() recycles this array and clears
    // both fields.
    target.verificationList = source.getContext().getResources().obtainTypedArray(R.array.verification_list);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationFragment target = this.target;
    // A repeated call throws, so recycle() below runs at most once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    // After this recycle the array must not be read. The fragment's field is cleared so that no
    // stale reference is left.
    target.verificationList.recycle();
    target.verificationList = null;
  }
}
