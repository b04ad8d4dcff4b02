/*
 * Binds TribeListFragment's four view fields by id when the binding is constructed, and sets them
 * back to null in unbind.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribeListFragment_ViewBinding implements Unbinder {
  private TribeListFragment target;

  @UiThread
  public TribeListFragment_ViewBinding(TribeListFragment target, View source) {
    this.target = target;
    target.selectName = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'selectName'", TextView.class);
    target.selectBtn = Utils.findRequiredViewAsType(source, R.id.select_btn, "field 'selectBtn'", CheckBox.class);
    target.tribeList = Utils.findRequiredViewAsType(source, R.id.tribe_list, "field 'tribeList'", RecyclerView.class);
    target.allSelect = Utils.findRequiredViewAsType(source, R.id.all_select, "field 'allSelect'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.selectName = null;
      target.selectBtn = null;
      target.tribeList = null;
      target.allSelect = null;
    }
  }
}
