/*
 * Lists menu labels, one string per row, and places a left icon beside each label. The icon is
 * picked by matching the label against string resources.
 */
package com.quatelio.friend_module.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.friend_module.R;

import java.util.List;

public class MoreMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MoreMenuAdapter(@Nullable List<String> data) {
        super(R.layout.rv_item_more_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView menuItem = helper.getView(R.id.item);
        menuItem.setText(item);
        // The label is checked in this order: tribe activity, team chat, member list, shop,
        // notice. Each match selects its own icon, and any label that matches none of them gets
        // the circle-dynamic icon.
        menuItem.setCompoundDrawablesWithIntrinsicBounds(item.equals(mContext.getString(R.string.tribe_activity)) ?
                R.mipmap.icon_tribe_menu_activity : item.equals(mContext.getString(R.string.into_team_chat)) ?
                R.mipmap.icon_into_team_chat : item.equals(mContext.getString(R.string.tribe_member_list)) ?
                R.mipmap.icon_tribe_member_list : item.equals(mContext.getString(R.string.tribe_shop)) ?
                R.mipmap.icon_tribe_shop : item.equals(mContext.getString(R.string.tribe_notice)) ?
                R.mipmap.icon_tribe_notice : R.mipmap.icon_circle_dynamic, 0, 0, 0);
    }
}
