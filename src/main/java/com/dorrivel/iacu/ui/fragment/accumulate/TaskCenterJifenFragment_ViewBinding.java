/*
 * Connects TaskCenterJifenFragment to its inflated layout. The constructor looks up each required
 * view by id and assigns the typed views to the fragment's fields. It also routes clicks on
 * sign_in, integral_shop, integral_detail and send_red_packet to onViewClicked through debouncing
 * listeners. The binding keeps those four clickable views itself so that unbind can remove their
 * listeners, and unbind also nulls every fragment field it set. A missing or wrongly typed view
 * makes the constructor fail.
 */
package com.dorrivel.iacu.ui.fragment.accumulate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class TaskCenterJifenFragment_ViewBinding implements Unbinder {
    private TaskCenterJifenFragment target;

    /**
     * Kept only so that unbind can detach the click listeners; send_red_packet has no fragment
     * field, so sendRedPacketView is its only reference here.
     */
    private View signInView;
    private View integralShopView;
    private View integralDetailView;
    private View sendRedPacketView;

    @UiThread
    public TaskCenterJifenFragment_ViewBinding(final TaskCenterJifenFragment target, View source) {
        this.target = target;

        target.userHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'userHeader'", ImageView.class);
        target.accumulatePoints = Utils.findRequiredViewAsType(source, R.id.accumulate_points, "field 'accumulatePoints'", TextView.class);
        // Found as a plain View first, so one reference serves as the listener host and, after the
        // cast, as the fragment's signIn field.
        signInView = Utils.findRequiredView(source, R.id.sign_in, "field 'signIn' and method 'onViewClicked'");
        target.signIn = Utils.castView(signInView, R.id.sign_in, "field 'signIn'", TextView.class);
        // DebouncingOnClickListener suppresses a click that arrives right after another bound
        // click, so a quick double tap reaches onViewClicked once.
        signInView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.taskList = Utils.findRequiredViewAsType(source, R.id.task_list, "field 'taskList'", RecyclerView.class);
        target.lottery = Utils.findRequiredViewAsType(source, R.id.lottery, "field 'lottery'", ImageView.class);
        integralShopView = Utils.findRequiredView(source, R.id.integral_shop, "field 'integralShop' and method 'onViewClicked'");
        target.integralShop = Utils.castView(integralShopView, R.id.integral_shop, "field 'integralShop'", ImageView.class);
        integralShopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.getCoupon = Utils.findRequiredViewAsType(source, R.id.get_coupon, "field 'getCoupon'", ImageView.class);
        integralDetailView = Utils.findRequiredView(source, R.id.integral_detail, "field 'integralDetail' and method 'onViewClicked'");
        target.integralDetail = Utils.castView(integralDetailView, R.id.integral_detail, "field 'integralDetail'", ImageView.class);
        integralDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fragment has no field for this view, so only the click handler is wired.
        sendRedPacketView = Utils.findRequiredView(source, R.id.send_red_packet, "method 'onViewClicked'");
        sendRedPacketView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskCenterJifenFragment target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userHeader = null;
        target.accumulatePoints = null;
        target.signIn = null;
        target.taskList = null;
        target.lottery = null;
        target.integralShop = null;
        target.getCoupon = null;
        target.integralDetail = null;

        // Removing the listeners stops the views from holding references back to the fragment
        // after unbinding.
        signInView.setOnClickListener(null);
        signInView = null;
        integralShopView.setOnClickListener(null);
        integralShopView = null;
        integralDetailView.setOnClickListener(null);
        integralDetailView = null;
        sendRedPacketView.setOnClickListener(null);
        sendRedPacketView = null;
    }
}
