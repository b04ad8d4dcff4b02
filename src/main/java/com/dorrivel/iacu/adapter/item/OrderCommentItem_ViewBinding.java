/*
 * Binds an OrderCommentItem to its row. The constructor finds the product image, the name, the
 * rating bar and the comment field (an UnPasteFormatEditText), and fails if any of them is missing
 * or of another type. unbind drops the binding's reference first and then clears the four view
 * fields. A second call throws IllegalStateException.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class OrderCommentItem_ViewBinding implements Unbinder {
  private OrderCommentItem target;

  @UiThread
  public OrderCommentItem_ViewBinding(OrderCommentItem target, View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productScore = Utils.findRequiredViewAsType(source, R.id.product_score, "field 'productScore'", RatingBar.class);
    target.productComment = Utils.findRequiredViewAsType(source, R.id.product_comment, "field 'productComment'", UnPasteFormatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productName = null;
    target.productScore = null;
    target.productComment = null;
  }
}
