/*
 * Shows a payment result screen from values in the wechat_pay SharedPrefs. init opens the prefs,
 * and initData fills in the amount and order number and keeps the tribe id. One button opens the
 * buy-side order list, the other routes to a tribe page.
 */
package com.dorrivel.shop_module.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.ui.activity.management.ShopOrderBuyAndSellsListActivity;

public class ShopOrderPaySuccessActivity extends BaseActivity {

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.order_no)
    TextView orderNo;

    private SharedPrefs prefs;
    private String tribeId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shop_pay_success;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // initData reads from prefs, so it depends on this assignment having run first.
        prefs = SharedPrefs.getNamed(this, "wechat_pay");
    }

    @Override
    public void initData() {
        super.initData();
        // Missing keys fall back to "0.00" for the price and to an empty string for the order
        // number and the tribe id.
        price.setText(String.format("支付金额：¥%1$s元", prefs.getString("easy_order_total_price","0.00")));
        orderNo.setText("您的订单号：" +  prefs.getString("easy_order_sn",""));
        tribeId = prefs.getString("tribe_id", "");
    }

    @OnClick({R.id.go_to_order, R.id.continue_shopping})
    public void onViewClicked(View view) {
        Intent intent = null;
        // The order list receives the buy string resource id as business_type, which picks the buy
        // tab labels there. The continue branch navigates by itself and leaves intent null, so
        // only the first branch calls startActivity.
        if (view.getId() == R.id.go_to_order) {
            intent = new Intent(this, ShopOrderBuyAndSellsListActivity.class);
            intent.putExtra("business_type", R.string.shop_my_order_buy);
            intent.putExtra("tribal_id", prefs.getString("tribe_id", ""));
        } else if (view.getId() == R.id.continue_shopping) {
            ARouter.getInstance()
                    .build("/iacu/DivisionTribeActivity")
                    .withString("tribal_id",tribeId)
                    .withString("page_tag","tribe_store")
                    .navigation();
        }
        if (null != intent) {
            startActivity(intent);
        }
    }
}
