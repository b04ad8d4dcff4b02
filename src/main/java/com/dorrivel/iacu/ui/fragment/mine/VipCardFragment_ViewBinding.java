/*
 * Binds VipCardFragment's search box, card list and search layout to the views with matching IDs
 * under the given root. Utils.findRequiredViewAsType fails if a view is missing or has another
 * type. unbind sets all three fields back to null.
 */
package com.dorrivel.iacu.ui.fragment.mine;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class VipCardFragment_ViewBinding implements Unbinder {
  private VipCardFragment target;

  @UiThread
  public VipCardFragment_ViewBinding(VipCardFragment target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", UnPasteFormatEditText.class);
    target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardFragment target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.cardList = null;
    target.searchLayout = null;
  }
}
