/*
 * Binds the activity's refresh layout and list to its two view fields by id, and clears them on
 * unbind. The one-argument constructor searches the activity's window decor view. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.supply;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFollowSupplyDemandActivity_ViewBinding implements Unbinder {
  private MyFollowSupplyDemandActivity target;

  @UiThread
  public MyFollowSupplyDemandActivity_ViewBinding(MyFollowSupplyDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowSupplyDemandActivity_ViewBinding(MyFollowSupplyDemandActivity target, View source) {
    this.target = target;

    // Required lookups: a missing or wrongly typed view fails here, with the quoted field name in
    // the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowSupplyDemandActivity target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target= null;

    target.smartRefreshLayout= null;
    target.recyclerView= null;
  }
}
