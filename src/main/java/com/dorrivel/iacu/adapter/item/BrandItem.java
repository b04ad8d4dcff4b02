/*
 * Shows a brand's name in a single-text choice row that uses the rv_item_choose layout.
 */
package com.dorrivel.iacu.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.demand.BrandBean;
import com.dorrivel.lib.base.BaseConvertHelper;

public class BrandItem extends BaseConvertHelper<BrandBean> {

    @BindView(R.id.name)
    TextView name;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_choose;
    }

    @Override
    public void convert(BrandBean data, int position) {
        name.setText(data.brandName);
    }
}
