/*
 * Lists topics by name, one row per TopicInfo in the select-tribe row layout, with no click
 * handling of its own, so callers attach their own.
 */
package com.dorrivel.iacu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.tribes_module.data.response.tribe.TopicInfo;

public class SelectTribeAdapter extends BaseQuickAdapter<TopicInfo,BaseViewHolder>{
    public SelectTribeAdapter() {
        super(R.layout.rv_item_select_tribe_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicInfo item) {
        helper.setText(R.id.tribe_name, item.name);
    }
}
