/*
 * Shows one OfferList as an image plus a nested list of labelled rows, where each row pairs a
 * title from the offer_titles array with a text built here. convert builds seven description
 * strings and collects the title resource ids. It hands both to a new BaseRvAdapter whose
 * OfferTitleItem rows look up their text by position. The unit given to the constructor is
 * appended to the offer price.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.res.TypedArray;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.demand.OfferList;
import com.dorrivel.iacu.util.FeeLabelUtil;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Offer card whose detail rows and image are rebuilt on every convert, so a reused instance
 * shows the offer it is bound to.
 */
public class OfferItem extends BaseConvertHelper<OfferList> {

    @BindArray(R.array.offer_titles)
    TypedArray titles;

    @BindView(R.id.offer_list)
    RecyclerView offerView;

    @BindView(R.id.rv_item_offer_img)
    ImageView rvItemOfferImg;

    private String unit;
    private BaseRvAdapter adapter;

    public OfferItem(String unit) {
        this.unit = unit;
    }

    @Override
    public void convert(OfferList dateBeanX, int position) {
        // The rows and image are rebuilt for each offer bound to this holder.
        final List<String> strings = new ArrayList<>();
        // The row order must match offer_titles, because OfferTitleItem picks its text at the same
        // position as its title.
        strings.add(dateBeanX.corporation + " " + dateBeanX.contactuser);
        strings.add(StringUtils.isEmpty(dateBeanX.mobile) ? "无" : dateBeanX.mobile);
        strings.add(StringUtils.isEmpty(dateBeanX.email) ? "无" : dateBeanX.email);
        strings.add(dateBeanX.offer + "/" + unit);
        // Freight and tax codes are parsed as ints, so a non-numeric value throws
        // NumberFormatException. An empty code gives an empty label.
        String freight = !StringUtils.isEmpty(dateBeanX.freight) ? FeeLabelUtil.getFreightLabel(Integer.parseInt(dateBeanX.freight)) : "";
        String needtax = !StringUtils.isEmpty(dateBeanX.needtax) ? FeeLabelUtil.getTaxLabel(Integer.parseInt(dateBeanX.needtax)) : "";
        // Tax is shown only together with freight. Codes "1" and "2" give freightLabel(1) + ";" +
        // taxLabel(2). An empty freight gives "" even when tax is set, and that "" is then
        // replaced by the placeholder.
        String fee = freight.isEmpty() ? "" : freight + (needtax.isEmpty() ? "" : ";" + needtax);
        if (StringUtils.isEmpty(fee.trim())) {
            fee = "无";
        } else {
            fee = freight.isEmpty() ? "" : freight + (needtax.isEmpty() ? "" : ";" + needtax);
        }
        strings.add(fee);
        strings.add(StringUtils.isEmpty(dateBeanX.days) ? "无" : dateBeanX.days + "天");
        strings.add(!StringUtils.isEmpty(dateBeanX.remark) ? dateBeanX.remark : "无");
        List<Integer> data = new ArrayList<>();
        // offer_titles should have at most seven entries, since each title index is also used to
        // read the seven-item strings list. Entries that are not resources are stored as 0.
        for (int i = 0; i < titles.length(); i++) {
            data.add(titles.getResourceId(i, 0));
        }
        adapter = new BaseRvAdapter<Integer>(data) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new OfferTitleItem(strings);
            }
        };
        ImageLoader
                .withContext(rvItemOfferImg.getContext())
                .load(ImageUrlUtils.getImageUrl(dateBeanX.accessoryUrl))
                .error(R.mipmap.default_img_small)
                .placeholder(R.mipmap.default_img_small).into(rvItemOfferImg);

        // Hides the adapter's empty view before it is attached to the nested list.
        adapter.getHelper().setEmptyViewVisible(false);
        offerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_offer;
    }
}
