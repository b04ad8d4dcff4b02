/*
 * Shows a tribe shop product in a row with its thumbnail, its name and a price. The price uses one
 * of two templates, chosen by the mode given at construction. Rows at even positions get a right
 * margin, and tapping a row opens DetailActivity for the product's numeric id.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.tribe.TribeShopGoods;
import com.dorrivel.iacu.ui.activity.shop.DetailActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;

public class TribeShopGoodsItem extends BaseConvertHelper<TribeShopGoods> {
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindString(R.string.tribes_price)
    String tribesPriceStr;
    @BindString(R.string.barter_price)
    String barterPrice;

    /**
     * Compared with R.string.caller in convert: equal selects the barter price template, any other
     * value the tribe price template.
     */
    private int mode = 0;

    public TribeShopGoodsItem(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_tribe_shop_goods;
    }

    @Override
    public void convert(final TribeShopGoods item, int position) {
        // Copies the current params into LinearLayout params and sets a right margin of 10 pixels
        // on even positions only; positions 0 and 2 get 10, position 1 gets 0.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
        layoutParams.setMargins(0, 0, (position % 2 == 0 ? 10 : 0), 0);
        holder.itemView.setLayoutParams(layoutParams);
        // With no thumbnail no request is made, and the view shows the default image.
        if (!StringUtils.isEmpty(item.goodsThumb)) {
            ImageLoader.withContext(goodsImg.getContext())
                    .asDrawable()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .load(ImageUrlUtils.getImageUrl(item.goodsThumb))
                    .into(goodsImg);
        } else {
            goodsImg.setImageResource(R.mipmap.default_img_small);
        }
        goodsName.setText(StringUtils.isEmpty(item.name) ? "" : item.name);
        // An empty price shows nothing instead of a half-filled template.
        goodsPrice.setText(StringUtils.isEmpty(item.tribePrice)
                ? ""
                : String.format(mode == R.string.caller ? barterPrice : tribesPriceStr, item.tribePrice));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DetailActivity.class);
                // An empty id becomes 0; a non-empty id must parse as an int.
                intent.putExtra("id", Integer.parseInt(StringUtils.isEmpty(item.id) ? "0" : item.id));
                v.getContext().startActivity(intent);
            }
        });
    }
}
