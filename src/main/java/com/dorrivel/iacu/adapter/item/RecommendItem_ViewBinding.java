/*
 * Connects a RecommendItem to its row layout by finding the recommend image by id, which throws
 * when it is missing. unbind nulls the field; a second call throws IllegalStateException.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RecommendItem_ViewBinding implements Unbinder {
  private RecommendItem target;

  @UiThread
  public RecommendItem_ViewBinding(RecommendItem target, View source) {
    this.target = target;

    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend = null;
  }
}
