/*
 * Shows one SKU entry as getAttrValue() and getSkuName() joined by a colon: "A" and "B" give
 * "A:B", and string concatenation prints a null part as "null".
 */
package com.dorrivel.iacu.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.OrderDetail;
import com.dorrivel.lib.base.BaseConvertHelper;

public class OrderISkuItem extends BaseConvertHelper<OrderDetail.OrderItemBean.SkuItemBean> {

    @BindView(R.id.sku_val)
    TextView skuVal;

    @Override
    public void convert(OrderDetail.OrderItemBean.SkuItemBean skuItemBean, int position) {
        skuVal.setText(skuItemBean.getAttrValue() + ":" + skuItemBean.getSkuName());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_sku;
    }
}
