/*
 * Shows one delivery address and lets the user pick it for the activity at the top of the stack.
 * convert reads the currently chosen address as JSON from that activity's "select_address" intent
 * extra and uses it to mark the matching row. A tap writes the tapped address back under the same
 * key and then pops one entry off that activity's fragment back stack.
 */
package com.dorrivel.iacu.adapter.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.AddressList;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.JsonUtil;

public class OrderAddressItem extends BaseConvertHelper<AddressList.ListDateBean> {
    @BindView(R.id.or_add_name)
    TextView orAddName;
    @BindView(R.id.or_add_phone)
    TextView orAddPhone;
    @BindView(R.id.or_add_address)
    TextView orAddAddress;

    private View rootView;

    @Override
    public void convert(final AddressList.ListDateBean dataBean, int position) {
        rootView = holder.itemView;
        // The activity is captured here and reused by the click listener, which casts it to
        // BaseActivity, so the top activity must be one.
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        Intent intent = activity.getIntent();
        String stringExtra = intent.getStringExtra("select_address");
        AddressList.ListDateBean selectedAddress = JsonUtil.fromJson(stringExtra, AddressList.ListDateBean.class);
        // With no stored selection, the row background is left as it is. Otherwise the equal row
        // gets the address_yes drawable and every other row gets white.
        if (selectedAddress != null) {
            if (selectedAddress.equals(dataBean)) {
                rootView.setBackgroundResource(R.drawable.address_yes);
            } else {
                rootView.setBackgroundColor(Color.WHITE);
            }
        }
        orAddName.setText(dataBean.consignee); // 收货人
        orAddPhone.setText(dataBean.phone); // 手机号
        orAddAddress.setText(dataBean.addressForName); // 收货地址
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 返回放数据
                activity.getIntent().putExtra("select_address", JsonUtil.toJson(dataBean));
                FragmentUtils.popBackStackIfNotEmpty(((BaseActivity)activity).getSupportFragmentManager());
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_order_address_item;
    }
}
