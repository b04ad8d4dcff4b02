/*
 * Shows a list of drawable resource ids. Each row inflates adapter_release_info and sets its
 * ivMenu image to the item's id.
 */
package com.dorrivel.tribes_module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.tribes_module.R;

public class ReleaseInfoAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ReleaseInfoAdapter() {
        super(R.layout.adapter_release_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer integer) {
        holder.setImageResource(R.id.ivMenu, integer);
    }
}
