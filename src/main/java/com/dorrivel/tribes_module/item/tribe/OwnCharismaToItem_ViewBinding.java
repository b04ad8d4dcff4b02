/*
 * Connects the seven view fields of an OwnCharismaToItem by id and reads its two format strings
 * from resources. unbind releases the view fields once.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;

public class OwnCharismaToItem_ViewBinding implements Unbinder {
  private OwnCharismaToItem target;

  @UiThread
  public OwnCharismaToItem_ViewBinding(OwnCharismaToItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated type.
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", ExpandableTextView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", NineGridRecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.revise = Utils.findRequiredViewAsType(source, R.id.revise, "field 'revise'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.origin = Utils.findRequiredViewAsType(source, R.id.origin, "field 'origin'", TextView.class);
    // The strings are read once, at bind time, from the source view's context. A later change of
    // configuration does not update them.
    Resources res = source.getContext().getResources();
    target.originTribeName = res.getString(R.string.origin_tribe_name);
    target.originACertainPerson = res.getString(R.string.origin_a_certain_person);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnCharismaToItem target = this.target;
    // Calling unbind a second time throws here, because the first call already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are set to null. The two format strings stay on the item.
    target.remarks = null;
    target.imageRecyclerView = null;
    target.timeTv = null;
    target.tvTop = null;
    target.revise = null;
    target.delete = null;
    target.origin = null;
  }
}
