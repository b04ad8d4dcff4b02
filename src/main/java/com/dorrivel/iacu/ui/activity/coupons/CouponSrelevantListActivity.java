/*
 * Shows a coupon list screen whose content depends on the boolean intent extra "is_order_create".
 * When it is true, the screen hosts CouponsUseListFragment under a fixed title and keeps the
 * not-use-coupons button. Otherwise it hosts CouponsGoodsListFragment under the app name and hides
 * that button. Tapping the button returns RESULT_OK with the launching intent and closes the
 * screen.
 */
package com.dorrivel.iacu.ui.activity.coupons;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.coupons.CouponsGoodsListFragment;
import com.dorrivel.iacu.ui.fragment.coupons.CouponsUseListFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class CouponSrelevantListActivity extends BaseActivity {

    @BindView(R.id.not_use_coupons)
    TextView notUseCoupons;
    @BindView(R.id.title)
    TextView title;

    @Override
    public void init(Bundle savedInstanceState) {
            // A missing extra defaults to false, so a plain launch takes the goods-list branch.
            if (getIntent().getBooleanExtra("is_order_create",false)){
                title.setText("卡券包");
                FragmentUtils.replace(
                        R.id.container,
                        getSupportFragmentManager(),
                        CouponsUseListFragment.newInstance()
                );
            }else{
                title.setText(getString(R.string.iacu_app_name));
                FragmentUtils.replace(
                        R.id.container,
                        getSupportFragmentManager(),
                        CouponsGoodsListFragment.newInstance()
                );
                // Hiding the button here means onClick can only be reached in the order-create
                // branch.
                notUseCoupons.setVisibility(View.GONE);
            }
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.not_use_coupons})
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.not_use_coupons:
               // The result data is the intent this activity was started with, so the caller gets
               // back its own extras.
               setResult(RESULT_OK, getIntent());
               finish();
               break;
       }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_coupons_list;
    }

    @Override
    protected int getToolbarId() {
        return R.id.coupons_list_toolbar;
    }
}
