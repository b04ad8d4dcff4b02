/*
 * Shows the confirmation screen after an order is placed, reading the order number and id from the
 * hosting activity's intent. It offers two exits: the home tab of MainActivity, or the detail page
 * of this order. Either exit finishes the hosting activity.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.order.OrderDetailActivity;
import com.dorrivel.lib.util.ActivityStack;

public class OrderSubmitSuccessFragment extends BaseFragment{
    @BindView(R.id.order_status) TextView orderStatus;
    @BindView(R.id.order_num)    TextView orderNum;

    /**
     * Set in init from the "order_id" intent extra and passed on to OrderDetailActivity.
     */
    public String orderId;

    /**
     * The arguments bundle stays empty; the data comes from the activity intent instead.
     */
    public static OrderSubmitSuccessFragment newInstance() {
        Bundle args = new Bundle();
        OrderSubmitSuccessFragment fragment = new OrderSubmitSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void init(Bundle savedInstanceState) {
        // Both values come from getActivity().getIntent(), so the host activity must be started
        // with "order_sn" and "order_id" extras.
        String orderSn = getActivity().getIntent().getStringExtra("order_sn");
        orderId = getActivity().getIntent().getStringExtra("order_id");
        orderNum.setText("你的订单号 : " + orderSn);
    }

    @Override
    public int getLayoutRes() {
        return  R.layout.fragment_order_submit_success;
    }

    @Override
    public void initEvent() {

    }
    @OnClick({R.id.home, R.id.my_order})
    public void onClick(View view){
        Intent intent = null;
        switch (view.getId()){
            case R.id.home:
                // Every activity except MainActivity is finished first. The remaining MainActivity
                // instance is then looked up and switched to its home tab before the intent
                // starts; the cast relies on that lookup finding one.
                intent = new Intent(getContext(), MainActivity.class);
                ActivityStack.getInstance().finishOthers(MainActivity.class);
                MainActivity mainActivity = (MainActivity)(ActivityStack.getInstance().findActivityByName(MainActivity.class.getName()));
                mainActivity.switchTab(R.string.home);
                break;
            case R.id.my_order:
                intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("order_id", orderId);
                break;
        }
        // intent is non-null here because onClick is bound only to home and my_order.
        startActivity(intent);
        getActivity().finish();
    }
}
