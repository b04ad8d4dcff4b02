/*
 * Fills one title/description row. The Integer item is a string resource id shown as the title,
 * and the description comes from the shared list at the same position. The list therefore needs at
 * least as many entries as the adapter has rows.
 */
package com.dorrivel.iacu.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.base.BaseConvertHelper;

import java.util.List;

public class OfferTitleItem extends BaseConvertHelper<Integer> {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.desc)
    TextView desc;

    private List<String> descriptions;

    public OfferTitleItem(List<String> descriptions) {
        this.descriptions = descriptions;
    }

    @Override
    public void convert(Integer info, int position) {
        // setText with an int resolves it as a string resource id, not as a number.
        title.setText(info);
        desc.setText(descriptions.get(position));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_offer_title;
    }
}
