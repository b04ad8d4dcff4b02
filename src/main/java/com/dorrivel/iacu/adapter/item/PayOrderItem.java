/*
 * Shows one product line of an order being paid and opens that product's detail page when the row
 * is tapped. convert loads the thumbnail, parses quantity and price from strings for display and
 * builds the SKU text. It then installs a click listener that captures the bean.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.order.PayOrder;
import com.dorrivel.iacu.data.model.response.order.SkuItem;
import com.dorrivel.iacu.ui.activity.shop.DetailActivity;
import com.dorrivel.iacu.util.PriceSpanUtil;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;

import java.text.DecimalFormat;

public class PayOrderItem extends BaseConvertHelper<PayOrder> {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_count)
    TextView productCount;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.sku_area)
    TextView skuArea;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_pay_order;
    }

    @Override
    public void convert(final PayOrder bean, int position) {

        String url = ImageUrlUtils.getImageUrl(bean.goodsThumb);
        ImageLoader.withContext(image.getContext())
                .load(url)
                .error(R.mipmap.default_img_small)
                .fitCenter()
                .into(image);
        productName.setText(bean.productName);
        // Both values are parsed before display, so a quantity of 03 shows as x3. An empty or
        // non-numeric value throws NumberFormatException here, during bind.
        int count = Integer.parseInt(bean.quantity);
        double priceD = Double.parseDouble(bean.price);
        productCount.setText("x" + count);
        DecimalFormat df = new DecimalFormat("###,##0.00");
        // The double is formatted with grouping and two decimals, so 12.5 becomes 12.50 and 1234
        // becomes 1,234.00.
        price.setText(PriceSpanUtil.buildPriceSpan(price.getContext(), df.format(priceD)));
        // skuArea is cleared when skuItems is null, otherwise written using the same
        // "attrValue:skuName" format as OrderProductItem.
        if(bean.skuItems != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < bean.skuItems.size(); i++) {
                SkuItem skuItem = bean.skuItems.get(i);
                builder.append(skuItem.attrValue)
                        .append(":")
                        .append(skuItem.skuName)
                        .append("  ");
            }
            skuArea.setText(builder.toString());
        } else {
            skuArea.setText("");
        }
        // The listener is replaced on every bind, so a recycled row opens the product it currently
        // shows. productId is parsed to an int only on tap, so a non-numeric id fails at click
        // time rather than at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DetailActivity.class);
                intent.putExtra("id", Integer.parseInt(bean.productId));
                ActivityStack.getInstance().startActivityFromTop(intent);
            }
        });
    }
}
