/*
 * Fills one row of the user's quotes from a MyOffer. It loads the image with a fallback on error
 * and sets the title, the formatted quoted price and the quote time. A tap opens
 * RequirementDetailActivity with the requirement id, the offer id and activity_type 2.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.demand.MyOffer;
import com.dorrivel.iacu.ui.activity.requirement.RequirementDetailActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;

public class MyOfferItem extends BaseConvertHelper<MyOffer> {

    @BindView(R.id.my_offer_imv) ImageView myOfferImv;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.offers) TextView offers;
    @BindView(R.id.pubilsh) TextView pubilsh;
    @BindView(R.id.my_item_total_price) TextView myItemTotalprice;

    @BindString(R.string.format_offer_count) String offerCount;
    @BindString(R.string.mine_quotation_price) String mineQuotationPrice;

    @Override public void convert(final MyOffer myOffer, int position) {
        String url = ImageUrlUtils.getImageUrl(myOffer.imgPath);
        ImageLoader.withContext(myOfferImv.getContext()).load(url).error(R.mipmap.default_img_small).into(myOfferImv);
        title.setText(myOffer.title);
        // mineQuotationPrice is a format string from resources, and myOffer.offer fills its
        // placeholder.
        myItemTotalprice.setText(String.format(mineQuotationPrice, myOffer.offer));
        pubilsh.setText("报价时间 " + myOffer.createAt);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), RequirementDetailActivity.class);
                // requirementId and barterId are strings parsed only when the row is tapped, so
                // non-numeric values throw NumberFormatException at click time rather than at
                // bind.
                intent.putExtra("requirement_id", Integer.parseInt(myOffer.requirementId));
                intent.putExtra("offer_id", Integer.parseInt(myOffer.barterId));
                // activity_type 2 marks an opening from a quote; MyRequirementItem sends 1 for the
                // same activity.
                intent.putExtra("activity_type", 2);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override protected int getLayoutRes() {
        return R.layout.rv_item_my_offer;
    }
}
