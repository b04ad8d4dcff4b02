/*
 * Confirms a placed order. init shows the "order_sn" intent extra as a bold, colored order number
 * built from an HTML string. The confirm_service button opens OrderActivity and then finishes the
 * current activity.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.activity.order.OrderActivity;

public class OrderConfirmFragment
        extends BaseFragment {

    private static final String TAG = "OrderConfirmFragment";

    @BindView(R.id.order_num)
    TextView orderNum;

    public static OrderConfirmFragment newInstance() {
        Bundle args = new Bundle();
        OrderConfirmFragment fragment = new OrderConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_confirm;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String orderSn = getActivity().getIntent().getStringExtra("order_sn");
        // The order number is inserted into HTML markup and parsed by Html.fromHtml, so the color
        // and bold tags style only that part.
        orderNum.setText(Html.fromHtml("您的订单号：<font color='#70d3ad'><b>" + orderSn + "</b></font>"));
    }

    @Override
    public void initEvent() {
    }

    @OnClick(R.id.confirm_service)
    public void onClick(View view) {
        // Dispatches on the clicked view's id, which is why the binding passes the view through.
        switch (view.getId()) {
            case R.id.confirm_service: {
                Intent intent = new Intent(getContext(), OrderActivity.class);
                // SINGLE_TOP reuses OrderActivity if it is already on top of the task, instead of
                // stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Finishing here keeps Back from returning to the confirmation screen.
                getActivity().finish();
            }
            break;
        }
    }
}
