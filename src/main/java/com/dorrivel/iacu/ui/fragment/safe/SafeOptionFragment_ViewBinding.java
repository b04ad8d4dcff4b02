/*
 * Binds the recycler view and logout button of a SafeOptionFragment layout to its fields and loads
 * the safety setting array resource into safetySetList. unbind nulls the two view fields only. The
 * typed array is left to the fragment, whose init recycles it.
 */
package com.dorrivel.iacu.ui.fragment.safe;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class SafeOptionFragment_ViewBinding implements Unbinder {
  private SafeOptionFragment target;

  @UiThread
  public SafeOptionFragment_ViewBinding(SafeOptionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", Button.class);
    // Each bind obtains a new TypedArray from the view's resources, which the fragment's init must
    // read before recycling it.
    target.safetySetList = source.getContext().getResources().obtainTypedArray(R.array.safety_set_list);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeOptionFragment target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.logout = null;
  }
}
