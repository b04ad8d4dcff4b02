/*
 * Adapter for a list of EasyShopGoodsInfo.ListdateBean goods, built on BaseQuickAdapter with a
 * single row layout. convert fills the image, name and price views from each bean. The public
 * placedTop flag, set from outside, controls the placed_top_state view for every row at once.
 */
package com.dorrivel.shop_module.item.shop;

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
import com.dorrivel.shop_module.data.response.shop.EasyShopGoodsInfo;

public class ShopFastTransactionAdapter extends BaseQuickAdapter<EasyShopGoodsInfo.ListdateBean, BaseViewHolder> {
    /**
     * Read on each bind, so a change takes effect only on rows bound afterwards, for example after
     * notifyDataSetChanged.
     */
    public boolean placedTop;

    public ShopFastTransactionAdapter() {
        super(R.layout.rv_item_shop_fast_transaction);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyShopGoodsInfo.ListdateBean goods) {
        ImageLoader.withContext(mContext)
                .load(ImageUrlUtils.getImageUrl(goods.goodsImg))
                .centerCrop()
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .into((ImageView) helper.getView(R.id.goods_img));
        helper.setText(R.id.goods_name, StringUtils.isEmpty(goods.name) ? "" : goods.name);
        helper.setGone(R.id.placed_top_state, placedTop);
        TextView referencePrice = helper.getView(R.id.reference_price);
        // A non-empty showName selects the discounted form: goods_price shows showName directly
        // followed by tribePrice, and reference_price shows vipPrice struck through.
        if (!TextUtils.isEmpty(goods.showName)) {
            helper.setText(R.id.goods_price, goods.showName + goods.tribePrice);
            referencePrice.getPaint().setFlags(referencePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            referencePrice.setVisibility(View.VISIBLE);
            referencePrice.setText(String.format("原价：%1$s", goods.vipPrice));
        } else {
            // Without showName, vipPrice becomes the main price, and reference_price is hidden but
            // keeps its space.
            helper.setText(R.id.goods_price, String.format("价格：%1$s", goods.vipPrice));
            referencePrice.setVisibility(View.INVISIBLE);

        }
        // Taps on placed_top_state go to the adapter's child-click listener, not to its row click
        // listener.
        helper.addOnClickListener(R.id.placed_top_state);
    }
}
