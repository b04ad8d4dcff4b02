/*
 * Shows the commission rule page in a SimpleWebView. On init it switches the window to a
 * translucent pixel format and then loads the URL from ApiEndpoints.getExpensesUrl. The pause,
 * resume and destroy callbacks are passed on to the web view, so it follows the activity's
 * lifecycle.
 */
package com.dorrivel.iacu.ui.activity.order;

import android.graphics.PixelFormat;
import android.os.Bundle;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.ui.view.SimpleWebView;

public class CommissionRuleActivity extends BaseActivity {

	@BindView(R.id.rule_view)
	SimpleWebView ruleView;

	@Override
	public int getLayoutRes() {
		return R.layout.activity_commission_rule;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		loadRule();
	}

	private void loadRule() {
		ruleView.loadUrl(ApiEndpoints.getExpensesUrl());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each lifecycle hook checks for null, so a field that was never bound, or has been
		// cleared, is skipped.
		if (ruleView != null) {
			ruleView.destroy();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (ruleView != null) {
			ruleView.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (ruleView != null) {
			ruleView.onResume();
		}
	}

	@Override
	public void initEvent() {

	}

}
