/*
 * Binds one EasyShopPersonalProductItem to a product row whose views arrive through the generated
 * binding class. convert loads the image, name and tribe name, and the priceMode fixed at
 * construction decides whether the price views are drawn or removed. Row taps are passed to the
 * ItemClickListener together with the item and its position.
 */
package com.dorrivel.shop_module.item.shop;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.response.shop.EasyShopPersonalProductItem;

public class PersonalProductItem extends BaseConvertHelper<EasyShopPersonalProductItem> {
    /**
     * Receives every row tap; each click calls it directly, so the constructor needs a non-null
     * listener.
     */
    private ItemClickListener clickListener;
    /**
     * Price display mode, compared as a string against "1" to "4" in convert; any other value
     * leaves both price views exactly as the layout or a previously bound item left them.
     */
    private String priceMode;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.reference_price)
    TextView referencePrice;
    @BindView(R.id.tribe_name)
    TextView tribeName;

    public PersonalProductItem(String priceMode, ItemClickListener clickListener) {
        this.clickListener = clickListener;
        this.priceMode = priceMode;
    }

    @Override
    public void convert(EasyShopPersonalProductItem personalProductItem, int position) {
        // A fresh listener is set on every bind, so a recycled row reports the item and position
        // it was most recently bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, personalProductItem, position);
            }
        });
        // The image path goes through ImageUrlUtils first, and the small default image shows both
        // while loading and when loading fails.
        ImageLoader.withContext(getContext())
                .asDrawable()
                .load(ImageUrlUtils.getImageUrl(personalProductItem.img_path))
                .centerCrop()
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .into(goodsImg);
        // The tribe name is always made visible and gets the raw field, without the empty check
        // used for the product name.
        tribeName.setVisibility(View.VISIBLE);
        tribeName.setText(personalProductItem.tribeName);
        goodsName.setText(StringUtils.isEmpty(personalProductItem.product_name) ? "" : personalProductItem.product_name);
        //priceMode=1||3显示价格；priceMode=2||4隐藏价格
        switch (priceMode) {
            case "1":
            case "3":
                // Strike-through is added to the existing paint flags.
                referencePrice.getPaint().setFlags(referencePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // INVISIBLE rather than GONE keeps the space of an empty reference price, so the
                // row layout does not shift between items.
                referencePrice.setVisibility(StringUtils.isEmpty(personalProductItem.price_refer) ? View.INVISIBLE : View.VISIBLE);
                referencePrice.setText(String.format("参考价：%1$s", StringUtils.isEmpty(personalProductItem.price_refer) ? "" : personalProductItem.price_refer));
                // For example, a price of "12.5" shows as ¥12.5.
                goodsPrice.setText(String.format("¥%1$s", personalProductItem.price));
                goodsPrice.setVisibility(View.VISIBLE);
                break;
            case "2":
            case "4":
                // Modes 2 and 4 remove both price views entirely, so they take no space in the
                // row.
                referencePrice.setVisibility(View.GONE);
                goodsPrice.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_shop_personal_product;
    }


    /**
     * Row tap callback, handed the tapped view, the bound item and its position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, EasyShopPersonalProductItem item, int position);
    }
}
