/*
 * Wires a MyTribesItem to one inflated row. The constructor finds the image, the two text views
 * and the sort button in the source view, then loads the two sort labels from resources; convert
 * relies on all of them being non-null. unbind detaches the item and clears the four view fields,
 * and a second call throws IllegalStateException.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class MyTribesItem_ViewBinding implements Unbinder {
  private MyTribesItem target;

  @UiThread
  public MyTribesItem_ViewBinding(MyTribesItem target, View source) {
    this.target = target;

    target.myTribesItemImg = Utils.findRequiredViewAsType(source, R.id.my_tribes_item_img, "field 'myTribesItemImg'", ImageView.class);
    target.myTribesItemTitle = Utils.findRequiredViewAsType(source, R.id.my_tribes_item_title, "field 'myTribesItemTitle'", TextView.class);
    target.myTribesItemContent = Utils.findRequiredViewAsType(source, R.id.my_tribes_item_content, "field 'myTribesItemContent'", TextView.class);
    target.sortButton = Utils.findRequiredViewAsType(source, R.id.sort_button, "field 'sortButton'", Button.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Both labels are resolved through the source view's context, and unbind leaves them set.
    target.sortTop = res.getString(R.string.sort_top);
    target.cancelSort = res.getString(R.string.cancel_sort);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTribesItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTribesItemImg = null;
    target.myTribesItemTitle = null;
    target.myTribesItemContent = null;
    target.sortButton = null;
  }
}
