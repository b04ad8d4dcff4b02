/*
 * Shows an offer's details as a nested list. convert builds seven display strings from the offer,
 * in a fixed order, and reads a list of title resource ids from the offer_titles array. Both feed
 * an inner BaseRvAdapter, whose rows each get an OfferTitleItem holding the same string list. The
 * attachment image is loaded through Glide. The adapter field is set on the first convert, and
 * every later call returns early.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.res.TypedArray;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.demand.MyOfferDetail;
import com.dorrivel.iacu.util.FeeLabelUtil;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报价详情 - item
 */

public class MyOfferDetailItem extends BaseConvertHelper<MyOfferDetail> {

    @BindView(R.id.offer_list) RecyclerView offerList;
    @BindView(R.id.rv_item_offer_img) ImageView mineOfferImg;

    @BindArray(R.array.offer_titles) TypedArray titles;

    private BaseRvAdapter adapter;

    @Override
    public void convert(final MyOfferDetail myOfferDetail, int position) {
        // Once the adapter exists, rebinding with another offer changes nothing, so the rows and
        // image keep showing the first offer.
        if (adapter != null) {
            return;
        }
        final List<String> list = new ArrayList<>();
        list.add(myOfferDetail.corporation + " " + myOfferDetail.contactuser);
        // "无" stands in for a missing mobile, email or remark.
        list.add(StringUtils.isEmpty(myOfferDetail.mobile) ? "无" : myOfferDetail.mobile);
        list.add(StringUtils.isEmpty(myOfferDetail.email) ? "无" : myOfferDetail.email);
        list.add(myOfferDetail.offer + "/" + myOfferDetail.unit);
        String freight = "";
        String tax = "";
        if (myOfferDetail.freight != null) {
            // freight and needtax arrive as strings and are parsed to int here; non-numeric text
            // throws NumberFormatException during bind.
            freight = FeeLabelUtil.getFreightLabel(Integer.parseInt(myOfferDetail.freight));
        }
        if (myOfferDetail.needtax != null) {
            tax = FeeLabelUtil.getTaxLabel(Integer.parseInt(myOfferDetail.needtax));
        }
        // Tax is appended only after a non-empty freight: freight "A" with tax "B" gives "A;B",
        // while an empty freight gives "" whatever the tax, which then becomes "无".
        String fee = freight.isEmpty() ? "" : freight + (tax.isEmpty() ? "" : ";" + tax);
        if (StringUtils.isEmpty(fee)) {
            fee = "无";
        } else {
            fee = freight.isEmpty() ? "" : freight + (tax.isEmpty() ? "" : ";" + tax);
        }
        list.add(fee);
        list.add(myOfferDetail.days + "天");
        list.add(StringUtils.isEmpty(myOfferDetail.remark) ? "无" : myOfferDetail.remark);
        final List<Integer> integerList = new ArrayList<>();
        // One resource id per title entry; entries that are not resources yield 0.
        for (int i = 0; i < titles.length(); i ++) {
            integerList.add(titles.getResourceId(i, 0));
        }

        // createConverter ignores typeInfo, and each row gets a new OfferTitleItem over the same
        // seven-string list.
        adapter = new BaseRvAdapter<Integer>(integerList) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int typeInfo) {
                return new OfferTitleItem(list);
            }
        };
        Glide.with(mineOfferImg.getContext()).load(ImageUrlUtils.getImageUrl(myOfferDetail.accessoryUrl)).apply(new RequestOptions().error(R.mipmap.default_img_small).placeholder(R.mipmap.default_img_small)).into(mineOfferImg);

        // The empty view is hidden before the adapter is attached.
        adapter.getHelper().setEmptyViewVisible(false);
        offerList.setAdapter(adapter);
    }

    @Override protected int getLayoutRes() {
        return R.layout.rv_item_offer;
    }
}
