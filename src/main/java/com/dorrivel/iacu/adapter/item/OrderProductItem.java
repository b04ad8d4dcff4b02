/*
 * Renders one cart entry as an order product row: image, name, quantity shown as x plus the count,
 * a formatted price and one line of SKU attributes. Every value comes from the Cart passed to
 * convert; nothing else is kept between binds.
 */
package com.dorrivel.iacu.adapter.item;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.order.SkuItem;
import com.dorrivel.iacu.data.model.response.user.Cart;
import com.dorrivel.iacu.util.PriceSpanUtil;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class OrderProductItem extends BaseConvertHelper<Cart> {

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
        return R.layout.rv_item_order_product;
    }

    @Override
    public void convert(Cart bean, int position) {

        String url = ImageUrlUtils.getImageUrl(bean.imgGoods);
        // fitCenter scales the whole image to fit the view, unlike the centre crop used by the
        // image-list cells.
        ImageLoader.withContext(image.getContext())
                .load(url)
                .error(R.mipmap.default_img_small)
                .fitCenter()
                .into(image);
        productName.setText(bean.productName);
        productCount.setText("x" + bean.quantity);
        // An empty price falls back to 0 and shows as 0.00. Otherwise the string is parsed as a
        // BigDecimal, so 1999.9 gives 1,999.90. A non-numeric price makes the BigDecimal
        // constructor throw.
        DecimalFormat df = new DecimalFormat("###,##0.00");
        BigDecimal priceBigDecimal = new BigDecimal(StringUtils.isEmpty(bean.price) ? "0" : bean.price);
        price.setText(PriceSpanUtil.buildPriceSpan(price.getContext(), df.format(priceBigDecimal)));
        // skuArea is cleared when skuItems is null. Each entry appends attrValue, a
        // colon, skuName and two spaces, e.g. "a:b  c:d  ".
        if(bean.skuItems!=null) {
            StringBuilder builder = new StringBuilder();
            // An empty list leaves the builder empty, so skuArea gets an empty string just as in
            // the null case.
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

    }
}
