/*
 * Fills one discount-list row from a DiscountBean.ListdateBean. The view fields are attached
 * through DiscountItem_ViewBinding, and convert then writes the title, discount label, address,
 * distance and image. It also makes the row open the detail screen for that item's id. Each check
 * sets its view on both branches, so a reused row view never keeps an icon, label or visibility
 * from an earlier item.
 */
package com.dorrivel.iacu.adapter.item.discounts;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.discounts.DiscountsDetailActivity;
import com.dorrivel.iacu.ui.view.SquareImageView;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.DiscountBean;
import com.dorrivel.lib.util.ImageUrlUtils;

public class DiscountItem extends BaseConvertHelper<DiscountBean.ListdateBean> {
    @BindView(R.id.discount_img)
    SquareImageView discountImg;
    @BindView(R.id.discount_title)
    TextView discountTitle;
    @BindView(R.id.discount_count)
    TextView discountCount;
    @BindView(R.id.discount_address)
    TextView discountAddress;
    @BindView(R.id.discount_distance)
    TextView discountDistance;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_discounts;
    }

    /**
     * TextUtils.isEmpty treats null like "", so a null value also yields fallback, and callers
     * never pass null to setText or parseFloat.
     */
    private String firstNonEmpty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    @Override
    public void convert(final DiscountBean.ListdateBean item, int position) {
        // Only the exact string "1" adds the trailing icon; the else branch clears all compound
        // drawables so an icon set for a previous item does not linger.
        if (!TextUtils.isEmpty(item.isMcredit) && item.isMcredit.equals("1")) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_ti);
            discountTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        } else {
            discountTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        discountTitle.setText(firstNonEmpty(item.shopName, ""));
        // An empty discount hides the label. Otherwise it is parsed as a float: "9.5" is shown
        // with the suffix appended, while "10" or "10.0" hides it. A non-numeric value makes
        // parseFloat throw. INVISIBLE keeps the label's space in the layout.
        String discount = firstNonEmpty(item.discount, "");
        // a discount of 10 means no discount, so the label is hidden
        if (discount.length() == 0 || Float.parseFloat(discount) == 10) {
            discountCount.setVisibility(View.INVISIBLE);

        } else {
            discountCount.setVisibility(View.VISIBLE);
            discountCount.setText(String.valueOf(discount + "折"));

        }

        discountAddress.setText(item.address);

        // A null or empty distance hides the view; otherwise the fixed prefix is prepended to the
        // raw string.
        if (TextUtils.isEmpty(item.distance)) {
            discountDistance.setVisibility(View.INVISIBLE);
        } else {
            discountDistance.setText(String.valueOf("距你" + item.distance));
            discountDistance.setVisibility(View.VISIBLE);
        }
        ImageLoader.withContext(getContext())
                .load(ImageUrlUtils.getImageUrl(item.imgUrl))
                .error(R.mipmap.default_img_small)
                .placeholder(R.mipmap.default_img_small)
                .into(discountImg);
        // The listener is replaced on every bind and captures this call's final item, so a tap
        // always sends the id of the item last bound to the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), DiscountsDetailActivity.class)
                        .putExtra("id", item.id));
            }
        });
    }
}
