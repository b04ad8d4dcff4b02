/*
 * Connects MyPropertyFragment to its layout through ButterKnife. The constructor looks up six
 * views by id and stores them in the fragment's annotated fields. It also attaches a debouncing
 * click listener to eight views, each forwarding to onViewClicked, and keeps those views so unbind
 * can detach the listeners. unbind clears every field and listener, and a second call throws.
 */
package com.dorrivel.iacu.ui.fragment.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

/**
 * Must be created with the fragment's inflated root view; every id looked up here has to exist in
 * that layout.
 */
public class MyPropertyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MyPropertyFragment target;

  /**
   * These view references exist only so unbind can remove the click listeners later.
   */
  private View activateView;

  private View bindBankCardView;

  private View oldTransactionRecordView;

  private View recordView;

  private View sendRedPacketView;

  private View rechargeView;

  private View withdrawView;

  private View waitRecordView;

  @UiThread
  public MyPropertyFragment_ViewBinding(final MyPropertyFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class; the quoted field name
    // appears in that error message.
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", TextView.class);
    target.isBind = Utils.findRequiredViewAsType(source, R.id.is_bind, "field 'isBind'", TextView.class);
    target.presellGoods = Utils.findRequiredViewAsType(source, R.id.presell_goods, "field 'presellGoods'", TextView.class);
    target.activatePresell = Utils.findRequiredViewAsType(source, R.id.activate_presell, "field 'activatePresell'", TextView.class);
    target.activatePresellGroup = Utils.findRequiredViewAsType(source, R.id.activate_presell_group, "field 'activatePresellGroup'", RelativeLayout.class);
    // Each clickable view is required; a missing id fails here with the method name in the
    // message.
    view = Utils.findRequiredView(source, R.id.activate, "method 'onViewClicked'");
    activateView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click, so a double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWaitRecord, "method 'onViewClicked'");
    waitRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "method 'onViewClicked'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_bank_card, "method 'onViewClicked'");
    bindBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_red_packet, "method 'onViewClicked'");
    sendRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOldTransactionRecord, "method 'onViewClicked'");
    oldTransactionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPropertyFragment target = this.target;
    // Guards against a second unbind, which would otherwise touch views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields releases its references to the destroyed view hierarchy.
    target.cash = null;
    target.goods = null;
    target.isBind = null;
    target.presellGoods = null;
    target.activatePresell = null;
    target.activatePresellGroup = null;

    // Removing each listener drops the view's reference to the fragment before the view field
    // itself is cleared.
    activateView.setOnClickListener(null);
    activateView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    waitRecordView.setOnClickListener(null);
    waitRecordView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    bindBankCardView.setOnClickListener(null);
    bindBankCardView = null;
    sendRedPacketView.setOnClickListener(null);
    sendRedPacketView = null;
    oldTransactionRecordView.setOnClickListener(null);
    oldTransactionRecordView = null;
  }
}
