/*
 * Connects an InvivatingFriendsItem to its row view by finding the title and dismiss TextViews and
 * storing them in the item. Unbind clears both and can succeed only once.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class InvivatingFriendsItem_ViewBinding implements Unbinder {
  private InvivatingFriendsItem target;

  @UiThread
  public InvivatingFriendsItem_ViewBinding(InvivatingFriendsItem target, View source) {
    this.target = target;

    // Throws if either id is missing from source or its view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dismiss = Utils.findRequiredViewAsType(source, R.id.dismiss, "field 'dismiss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvivatingFriendsItem target = this.target;
    // A repeated unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dismiss = null;
  }
}
