/*
 * Row converter for an Integer item using the demand screening list layout. It holds a title text
 * and a go icon, but convert sets neither, so the item value never reaches the row.
 */
package com.dorrivel.iacu.adapter.item;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.base.BaseConvertHelper;

public class TagItem extends BaseConvertHelper<Integer> {
    @BindView(R.id.fd_list_item_titletext)
    TextView fdListItemTitletext;
    @BindView(R.id.fd_list_item_go_icon)
    ImageView fdListItemGoIcon;

    @Override
    public void convert(Integer item, int position) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.demand_screening_list_item;
    }
}
