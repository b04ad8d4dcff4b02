/*
 * Binds a flat product list in which each row also shows its tribe name, a shop-sale mark and
 * prices. Which of two price layouts is used depends on whether showName is set.
 */
package com.dorrivel.shop_module.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.response.shop.UserProductListClient;

/**
 * 商品列表,带圈子名字的
 */

public class PersonalProductTribeAdapter extends BaseQuickAdapter<UserProductListClient.ListdateBean, BaseViewHolder> {

    public PersonalProductTribeAdapter() {
        super(R.layout.rv_item_personal_product_tribe);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserProductListClient.ListdateBean item) {

        ImageLoader.withContext(mContext)
                .load(ImageUrlUtils.getImageUrl(item.imgUrl)).centerCrop()
                .error(R.mipmap.default_img_small)
                .placeholder(R.mipmap.default_img_small)
                .into((ImageView) holder.getView(R.id.goods_img));
        holder.setText(R.id.goods_name, StringUtils.isEmpty(item.name) ? "" : item.name);
        holder.setText(R.id.tvTribe, !StringUtils.isEmpty(item.tribeName) ? item.tribeName : "");
        // isShopSale为"1"时显示
        holder.setGone(R.id.ivShopSale, "1".equals(item.isShopSale));
        TextView tvRefer = holder.getView(R.id.reference_price);
        // With a showName, the main price is showName followed directly by tribePrice ("A" and
        // "12" give "A12"), and vipPrice appears struck through as the original price. Without
        // one, vipPrice becomes the main price and the reference text is hidden with INVISIBLE,
        // keeping its space.
        if (!TextUtils.isEmpty(item.showName)) {
            holder.setText(R.id.goods_price, item.showName + item.tribePrice);
            // The flag is ORed in, so the paint's other flags stay set.
            tvRefer.getPaint().setFlags(tvRefer.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvRefer.setVisibility(View.VISIBLE);
            tvRefer.setText(String.format("原价：%1$s", item.vipPrice));
        } else {
            holder.setText(R.id.goods_price, String.format("价格：%1$s", item.vipPrice));
            tvRefer.setVisibility(View.INVISIBLE);
        }
    }
}
