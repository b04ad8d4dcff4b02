/*
 * Shows a category's name in a demand-screening list row. The row's icon view is bound, but
 * convert leaves it as the layout sets it.
 */
package com.dorrivel.iacu.adapter.item;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.demand.CategoryIdBean;
import com.dorrivel.lib.base.BaseConvertHelper;

/**
 * 需求筛选分类Item
 */

public class CategoryChooseItem extends BaseConvertHelper<CategoryIdBean> {

    @BindView(R.id.fd_list_item_titletext)
    TextView name;
    @BindView(R.id.fd_list_item_go_icon)
    ImageView icon;

    @Override
    protected int getLayoutRes() {
        return R.layout.demand_screening_list_item;
    }

    @Override
    public void convert(CategoryIdBean data, int position) {
        name.setText(data.name);
    }
}
