/*
 * Binds a sectioned product list. Header rows show the section text; item rows show a product's
 * image, name, tribe name and price. Click listeners are attached on each bind and pass the
 * product and its current adapter position to an optional ProductClickListener. That listener has
 * separate callbacks for the row and for its more-tribe button. The price area depends on the
 * product's type code.
 */
package com.dorrivel.shop_module.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.item.ProductSection;
import com.dorrivel.shop_module.data.response.shop.EasyShopPersonalProductItem;

import java.util.ArrayList;

/**
 * 按分组显示的个人商品列表
 */
public class PersonalProductAdapter extends BaseSectionQuickAdapter<ProductSection, BaseViewHolder> {

    private ProductClickListener itemClickListener;

    public PersonalProductAdapter() {
        super(R.layout.rv_item_shop_personal_product, R.layout.rv_item_shop_personal_product_head, new ArrayList<ProductSection>());
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ProductSection section) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, section.t, holder.getAdapterPosition());
                }
            }
        });
        // Both listeners capture the section from this bind, so a recycled holder reports the
        // product it was most recently bound to.
        holder.getView(R.id.more_tribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onMoreTribeClick(v, section.t, holder.getAdapterPosition());
                }
            }
        });
        // The more-tribe button appears only when count is greater than 1.
        if (section.t.count > 1) {
            holder.getView(R.id.more_tribe).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.more_tribe).setVisibility(View.GONE);
        }
        holder.getView(R.id.tribe_name).setVisibility(View.VISIBLE);
        holder.setText(R.id.tribe_name, section.t.tribeName);
        ImageLoader.withContext(mContext)
                .asDrawable()
                .load(ImageUrlUtils.getImageUrl(section.t.img_path)).centerCrop()
                .error(R.mipmap.default_img_small)
                .placeholder(R.mipmap.default_img_small)
                .into((ImageView) holder.getView(R.id.goods_img));
        holder.setText(R.id.goods_name, StringUtils.isEmpty(section.t.product_name) ? "" : section.t.product_name);
        TextView tvRefer = holder.getView(R.id.reference_price);
        // Types "1" and "3" show the price and a struck-through reference price, while "2" and "4"
        // hide both. Any other type changes neither view, so each keeps whatever the holder's
        // previous bind set.
        switch (section.t.type) {
            case "1":
            case "3":
                tvRefer.setVisibility(View.VISIBLE);
                // Strike-through is added to the existing paint flags.
                tvRefer.getPaint().setFlags(tvRefer.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // An empty reference price hides the text with INVISIBLE, so its space in the
                // layout stays.
                tvRefer.setVisibility(StringUtils.isEmpty(section.t.price_refer) ? View.INVISIBLE : View.VISIBLE);
                tvRefer.setText(String.valueOf("参考价：" + section.t.price_refer));
                holder.setText(R.id.goods_price, String.valueOf("¥" + section.t.price));
                // With setGone, true makes the view visible and false hides it as GONE.
                holder.setGone(R.id.goods_price, true);
                break;
            case "2":
            case "4":
                tvRefer.setVisibility(View.GONE);
                holder.setGone(R.id.goods_price, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void convertHead(BaseViewHolder holder, ProductSection item) {
        holder.setText(R.id.head_text, item.header);
    }

    public void setItemClickListener(ProductClickListener listener) {
        itemClickListener = listener;
    }

    public interface ProductClickListener {
        void onItemClick(View v, EasyShopPersonalProductItem item, int pos);

        void onMoreTribeClick(View v, EasyShopPersonalProductItem item, int pos);
    }
}
