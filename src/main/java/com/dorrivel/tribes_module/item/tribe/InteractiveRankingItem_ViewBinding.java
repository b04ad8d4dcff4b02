/*
 * Connects the five view fields of an InteractiveRankingItem to views found by id under a row's
 * root view, and sets them to null again on unbind. The constructor has to run before the item
 * reads any of these fields. unbind works only once, because after it runs the target is null.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class InteractiveRankingItem_ViewBinding implements Unbinder {
  private InteractiveRankingItem target;

  @UiThread
  public InteractiveRankingItem_ViewBinding(InteractiveRankingItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view has another type, so the
    // layout must contain all five ids.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.enterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterpriseName'", TextView.class);
    target.targetValue = Utils.findRequiredViewAsType(source, R.id.target_value, "field 'targetValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveRankingItem target = this.target;
    // A second unbind call fails here instead of writing to an item that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.ranking = null;
    target.name = null;
    target.enterpriseName = null;
    target.targetValue = null;
  }
}
