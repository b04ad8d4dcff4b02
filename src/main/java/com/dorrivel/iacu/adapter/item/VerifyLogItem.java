/*
 * Shows one verification log entry as order number, price and verify time; tapping the row opens
 * OrderDetailActivity for that order number.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.order.VerifyLog;
import com.dorrivel.iacu.ui.activity.order.OrderDetailActivity;
import com.dorrivel.lib.base.BaseConvertHelper;

public class VerifyLogItem extends BaseConvertHelper<VerifyLog> {
    @BindView(R.id.order_num)
    TextView orderNum;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.time)
    TextView time;

    @Override
    public void convert(final VerifyLog log, int position) {
        orderNum.setText(log.orderSn);
        price.setText(log.totalPrice);
        time.setText(log.verifyTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), OrderDetailActivity.class);
                // The order number is passed under "verify_num", the same value shown in orderNum.
                intent.putExtra("verify_num", log.orderSn);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_verification_record;
    }
}
