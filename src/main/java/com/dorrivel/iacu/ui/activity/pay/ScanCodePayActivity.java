/*
 * Shows a scan-to-pay screen titled with the corporation name from EXTRA_CORPORATION_NAME and
 * fills R.id.container with a new ScanCodePayFragment.
 */
package com.dorrivel.iacu.ui.activity.pay;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.pay.ScanCodePayFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class ScanCodePayActivity extends BaseActivity{

    @BindView(R.id.title)
    TextView title;
    /**商家id
     */
    public static final String EXTRA_CORPORATION_ID="corporation_id";
    public static final String EXTRA_PRODUCT_ID="product_id";
    public static final String EXTRA_CORPORATION_NAME="corporationName";

    @Override
    public void init(Bundle savedInstanceState) {
        title.setText(getIntent().getStringExtra(EXTRA_CORPORATION_NAME));
        // The fragment is created without arguments, so newInstance passes it nothing from this
        // activity's Intent.
        FragmentUtils.replace(R.id.container, getSupportFragmentManager(), ScanCodePayFragment.newInstance());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_scan_code_pay;
    }


    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
