/*
 * Shows the order number and amount of a finished payment, taken from Intent extras, and offers
 * buttons to the order list or the main screen. init substitutes "0" for a missing or empty
 * EXTRA_ORDER_NUM and "0.0" for a missing or empty EXTRA_TOTAL_FREE. It then formats the amount
 * with grouping and two decimals and hands the result to PriceSpanUtil for display.
 */
package com.dorrivel.iacu.ui.activity.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.order.OrderActivity;
import com.dorrivel.iacu.util.PriceSpanUtil;
import com.dorrivel.lib.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PaySuccessActivity extends BaseActivity {


    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.order_no)
    TextView orderNo;

    public static final String EXTRA_ORDER_NUM="order_num";
    public  static final String EXTRA_TOTAL_FREE="total_free";
    @SuppressLint("SetTextI18n")
    @Override
    public void init(Bundle savedInstanceState) {
        Bundle b=getIntent().getExtras();
        String orderNum;
        if(StringUtils.isEmpty(b.getString(EXTRA_ORDER_NUM))){
            orderNum="0";
        }else{
            orderNum=b.getString(EXTRA_ORDER_NUM);
        }
        String totalFree;
        if(StringUtils.isEmpty(b.getString(EXTRA_TOTAL_FREE))){
            totalFree="0.0";
        }else{
            totalFree=b.getString(EXTRA_TOTAL_FREE);
        }

        orderNo.setText("您的订单号: " + orderNum);
        // Example: "1234.5" becomes "1,234.50" and the "0.0" default becomes "0.00". Text that is
        // not a number makes the BigDecimal constructor throw NumberFormatException.
        DecimalFormat decimalFormat=new DecimalFormat("###,##0.00");
        if(!StringUtils.isEmpty(totalFree))
        price.setText(TextUtils.concat("使用提货权: ", PriceSpanUtil.buildPriceSpan(this,decimalFormat.format(new BigDecimal(totalFree)))));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pay_success_n;
    }

    /**
     * Both buttons share this handler and the view id picks the destination. An unmatched id
     * leaves intent null, so nothing is started.
     */
    @OnClick({R.id.go_to_order ,R.id.home})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.go_to_order :
                intent = new Intent(this, OrderActivity.class);
                break;
            case R.id.home :
                intent = new Intent(this, MainActivity.class);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
