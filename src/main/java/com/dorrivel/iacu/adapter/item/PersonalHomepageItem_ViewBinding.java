/*
 * Connects a PersonalHomepageItem to its inflated layout. It looks up the title, status,
 * enterprise culture and recycler views by id and writes them into the item's package-private
 * fields. Each lookup fails with an exception when the id is missing or the view has another type.
 * unbind nulls the same fields.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class PersonalHomepageItem_ViewBinding implements Unbinder {
  private PersonalHomepageItem target;

  @UiThread
  public PersonalHomepageItem_ViewBinding(PersonalHomepageItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.enterpriseCulture = Utils.findRequiredViewAsType(source, R.id.enterprise_culture, "field 'enterpriseCulture'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomepageItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the views means any second unbind call hits the check above
    // and throws IllegalStateException.
    this.target = null;

    target.title = null;
    target.status = null;
    target.enterpriseCulture = null;
    target.recyclerView = null;
  }
}
