/*
 * Binds one product per row of the list layout: its name, its special price, a struck-through
 * market price and a product image with rounded corners loaded from a resolved URL.
 */
package com.dorrivel.iacu.adapter.main;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.bean.HomeProductsBean;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RoundedCornersTransform;

public class HomeProductsAdapter extends BaseQuickAdapter<HomeProductsBean, BaseViewHolder> {

    public HomeProductsAdapter() {
        super(R.layout.list_item_direct_supply);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductsBean item) {
        helper.setText(R.id.shop_name, item.name)
                .setText(R.id.shop_price, "¥ " + item.specialPrice);

        TextView vip_price = helper.getView(R.id.vip_price);
        vip_price.getPaint().setAntiAlias(true);//抗锯齿
                    /*中划线*/
        vip_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    /*中划线 抗锯齿*/
        vip_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        helper.setText(R.id.vip_price, "市场价 ¥ " + item.vipPrice);

        // The same small default image shows while loading and on failure, and
        // RoundedCornersTransform is built with 8 and true as passed.
        ImageLoader.withContext(mContext)
                .load(ImageUrlUtils.getImageUrl(item.goodsImg))
                .error(R.mipmap.default_img_small)
                .placeholder(R.mipmap.default_img_small)
                .transform(new RoundedCornersTransform(mContext, 8, true))
                .into((ImageView) helper.getView(R.id.shop_logo));
    }
}
