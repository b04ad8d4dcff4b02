/*
 * Runs the order creation flow in one container. Init shows an OrderCreateFragment, and
 * showAddressSelect swaps in an address picker on the back stack, so back returns to the form. The
 * toolbar text is changed by showAddressSelect and by the public setToolbarTitle. The
 * address_manager button opens AddressManagerActivity.
 */
package com.dorrivel.iacu.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.activity.address.AddressManagerActivity;
import com.dorrivel.iacu.ui.fragment.order.OrderAddressSelectFragment;
import com.dorrivel.iacu.ui.fragment.order.OrderCreateFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class OrderCreateActivity extends BaseActivity {
	public static final String EXTRA_BUY_CART_LIST = "buy_cart_list";
	public static final String EXTRA_SELECT_ADDRESS = "select_address";
	private static final String TAG = "OrderCreateActivity";
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.address_manager)
	TextView addressManager;
	private OrderCreateFragment createFragment;
	private OrderAddressSelectFragment addressSelectFragment;

	@Override
	public void init(Bundle savedInstanceState) {
		createFragment = OrderCreateFragment.newInstance();
		FragmentUtils.replace(R.id.container, getSupportFragmentManager(), createFragment);
	}


	@OnClick(R.id.address_manager)
	public void onClick(View v) {
		if (v.getId() == R.id.address_manager) {
			startActivity(new Intent(this, AddressManagerActivity.class));
		}
	}


	public void showAddressSelect() {
		// The picker is created once and then reused, so opening it again shows the same fragment
		// instance and whatever state it holds.
		if (addressSelectFragment == null) {
			addressSelectFragment = OrderAddressSelectFragment.newInstance();
		}
		FragmentUtils.replaceWithBackStack(R.id.container, getSupportFragmentManager(), addressSelectFragment, "");
		// The title is replaced with fixed text here; setToolbarTitle is the way to put a
		// different one back after leaving the picker.
		toolbarTitle.setText("地址管理");
	}

	public void setToolbarTitle(String toolbarTitle) {
		this.toolbarTitle.setText(toolbarTitle);
	}


	@Override
	public int getLayoutRes() {
		return R.layout.activity_order_create_n;
	}

	@Override
	public void initEvent() {

	}

	@Override
	protected int getToolbarId() {
		return R.id.toolbar;
	}


}
