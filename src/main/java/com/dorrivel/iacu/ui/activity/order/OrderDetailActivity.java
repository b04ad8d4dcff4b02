/*
 * Hosts the order detail screen in an OrderDetailFragment and handles the payment result that
 * comes back to it. The order number and total fee live in static fields shared by every instance,
 * and setOrderInfo must fill them before a payment returns. On a success result they are passed to
 * PaySuccessActivity, and this screen closes.
 */
package com.dorrivel.iacu.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.activity.pay.PaySuccessActivity;
import com.dorrivel.iacu.ui.fragment.order.OrderDetailFragment;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.ToastUtil;

public class OrderDetailActivity extends BaseActivity {

	public static final String EXTRA_ORDER_NUM = "order_num";
	public static final String EXTRA_TOTAL_FEE = "total_fee";
	/**
	 * Static, so these values outlive the activity and hold whatever setOrderInfo stored last;
	 * they start as empty strings.
	 */
	private static String orderNum = "";
	private static String totalFee = "";
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;

	public static String getOrderNum() {
		return orderNum;
	}

	public static String getTotalFee() {
		return totalFee;
	}

	public static void setOrderInfo(String orderNum, String totalFee) {
		OrderDetailActivity.orderNum = orderNum;
		OrderDetailActivity.totalFee = totalFee;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		FragmentUtils.replace(R.id.container, getSupportFragmentManager(), OrderDetailFragment.newInstance());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 10 with RESULT_OK is handled; any other code, or a result that is not
		// OK, does nothing here.
		if (resultCode == RESULT_OK && requestCode == 10) {
			if (data == null) {
				return;
			}
			try {
				// A missing extras bundle or a missing pay_result value makes these calls throw,
				// and the catch only prints the stack trace.
				String result = data.getExtras()
						.getString("pay_result");
				// Matching ignores case, so "SUCCESS" also counts; any value other than the three
				// checked shows nothing.
				if (result.equalsIgnoreCase("success")) {
					// 支付成功信息反馈
					Intent intent = new Intent(this, PaySuccessActivity.class);
					intent.putExtra(EXTRA_ORDER_NUM, orderNum);
					intent.putExtra("total_free", totalFee);
					startActivity(intent);
					finish();
				} else if (result.equalsIgnoreCase("fail")) {
					ToastUtil.showText("支付失败!");
				} else if (result.equalsIgnoreCase("cancel")) {
					ToastUtil.showText("用户取消了支付");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setToolbarTitle(int title) {
		toolbarTitle.setText(title);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_order_detail_n;
	}

	@Override
	public void initEvent() {

	}

	@Override
	protected int getToolbarId() {
		return R.id.toolbar;
	}
}
