/*
 * Binds EnterpriseManageFragment to its layout. refresh, manageBtn and enterpriseList are looked
 * up and assigned directly, so they must stay non-private, and taps on manage_btn and back are
 * forwarded through debouncing listeners to onViewClicked. The two clickable views are kept so
 * unbind can remove their listeners. unbind nulls target first, which makes a second call throw,
 * then nulls the fragment's fields; that is why resetListState checks refresh for null.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnterpriseManageFragment_ViewBinding implements Unbinder {
  private EnterpriseManageFragment target;

  private View manageBtnView;
  private View backView;

  @UiThread
  public EnterpriseManageFragment_ViewBinding(final EnterpriseManageFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id in the layout makes this lookup throw with the quoted field name, so binding
    // fails at creation rather than at first use.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.manage_btn, "field 'manageBtn' and method 'onViewClicked'");
    target.manageBtn = Utils.castView(view, R.id.manage_btn, "field 'manageBtn'", TextView.class);
    manageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enterpriseList = Utils.findRequiredViewAsType(source, R.id.enterprise_list, "field 'enterpriseList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.manageBtn = null;
    target.enterpriseList = null;

    manageBtnView.setOnClickListener(null);
    manageBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
