/*
 * Assigns the title text view and the icon image view of a CategoryChooseItem from its row view,
 * and clears both on unbind. unbind throws IllegalStateException when the bindings were already
 * cleared.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CategoryChooseItem_ViewBinding implements Unbinder {
  private CategoryChooseItem target;

  @UiThread
  public CategoryChooseItem_ViewBinding(CategoryChooseItem target, View source) {
    this.target = target;

    // The field name does not match the view id, so this lookup is the only link between them and
    // must change with either one.
    target.name = Utils.findRequiredViewAsType(source, R.id.fd_list_item_titletext, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.fd_list_item_go_icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryChooseItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
  }
}
