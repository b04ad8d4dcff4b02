/*
 * Finds the six TextViews that CashDetailFragment displays and assigns them to its fields; unbind
 * nulls them again. Each lookup throws if the id is missing or the view is not a TextView. The
 * layout must therefore contain all six.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CashDetailFragment_ViewBinding implements Unbinder {
  private CashDetailFragment target;

  @UiThread
  public CashDetailFragment_ViewBinding(CashDetailFragment target, View source) {
    this.target = target;

    target.cashCount = Utils.findRequiredViewAsType(source, R.id.cash_count, "field 'cashCount'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.cashBalance = Utils.findRequiredViewAsType(source, R.id.cash_balance, "field 'cashBalance'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDetailFragment target = this.target;
    // Clearing target right after this check makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy once it is unbound.
    target.cashCount = null;
    target.type = null;
    target.time = null;
    target.cashBalance = null;
    target.remark = null;
    target.tip = null;
  }
}
