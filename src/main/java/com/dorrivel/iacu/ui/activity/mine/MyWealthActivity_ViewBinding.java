/*
 * Binds MyWealthActivity. Six view fields are looked up by id under a root view, and each of five
 * clickable views gets a debouncing listener that forwards to the activity's single onClick. The
 * binding keeps references to those five views so that unbind can detach their listeners. unbind
 * also nulls the activity's fields and this binding's target, and may run only once.
 */
package com.dorrivel.iacu.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class MyWealthActivity_ViewBinding implements Unbinder {
    private MyWealthActivity target;

    /**
     * This field and the four below it are held only so that unbind can remove the listener set on
     * each view.
     */
    private View wealthDetailView;
    private View mBuyView;
    private View cashRechargeView;
    private View quotaApplyForView;
    private View yiBeiApplyForView;

    @UiThread
    public MyWealthActivity_ViewBinding(MyWealthActivity target) {
        // The decor view covers the whole window, so the activity's content must be inflated
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWealthActivity_ViewBinding(final MyWealthActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view in turn, and each view is copied into its
        // own field before the local is reassigned.
        View view;
        target.mBalance = Utils.findRequiredViewAsType(source, R.id.m_balance, "field 'mBalance'", TextView.class);
        target.cashBalance = Utils.findRequiredViewAsType(source, R.id.cash_balance, "field 'cashBalance'", TextView.class);
        target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", TextView.class);
        target.wealthBalance = Utils.findRequiredViewAsType(source, R.id.wealth_balance, "field 'wealthBalance'", TextView.class);
        target.vouchApplyFor = Utils.findRequiredViewAsType(source, R.id.vouch_apply_for, "field 'vouchApplyFor'", LinearLayout.class);
        target.guarantorCredit = Utils.findRequiredViewAsType(source, R.id.guarantor_credit, "field 'guarantorCredit'", TextView.class);
        // findRequiredView throws if the id is absent; the message names onClick as the binding
        // that needed the view.
        view = Utils.findRequiredView(source, R.id.wealth_detail, "method 'onClick'");
        wealthDetailView = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap does not start two screens. Each view passes itself to onClick, which
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_buy, "method 'onClick'");
        mBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cash_recharge, "method 'onClick'");
        cashRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quota_apply_for, "method 'onClick'");
        quotaApplyForView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yi_bei_apply_for, "method 'onClick'");
        yiBeiApplyForView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWealthActivity target = this.target;
        if (target == null) {
            // Because target is nulled on the first call, a repeated call lands here instead of
            // clearing everything twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBalance = null;
        target.cashBalance = null;
        target.credit = null;
        target.wealthBalance = null;
        target.vouchApplyFor = null;
        target.guarantorCredit = null;

        // Removing the listeners drops the references to the final target that were captured in
        // the constructor.
        wealthDetailView.setOnClickListener(null);
        wealthDetailView = null;
        mBuyView.setOnClickListener(null);
        mBuyView = null;
        cashRechargeView.setOnClickListener(null);
        cashRechargeView = null;
        quotaApplyForView.setOnClickListener(null);
        quotaApplyForView = null;
        yiBeiApplyForView.setOnClickListener(null);
        yiBeiApplyForView = null;
    }
}
