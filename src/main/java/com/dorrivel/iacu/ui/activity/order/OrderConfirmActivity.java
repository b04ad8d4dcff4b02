/*
 * Shows the order-submitted screen by placing an OrderSubmitSuccessFragment in the container, and
 * sends the up arrow to MainActivity.
 */
package com.dorrivel.iacu.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.fragment.order.OrderSubmitSuccessFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class OrderConfirmActivity extends BaseActivity {

	public static final String EXTRA_ORDER_ID = "order_id";
	public static final String EXTRA_ORDER_SN = "order_sn";
	private static final String TAG = "OrderConfirmActivity";

	@Override
	public void init(Bundle savedInstanceState) {
		FragmentUtils.replace(R.id.container, getSupportFragmentManager(), OrderSubmitSuccessFragment.newInstance());
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_order_confirm_n;
	}

	@Override
	public void initEvent() {

	}

	@Override
	protected int getToolbarId() {
		return R.id.toolbar;
	}

	@Override
	public boolean onSupportNavigateUp() {
    // MainActivity is started first, and then the default up handling runs and its result is
    // returned, so pressing up always opens the main screen before the usual navigation.
    startActivity(new Intent(this, MainActivity.class));
		return super.onSupportNavigateUp();
	}
}
