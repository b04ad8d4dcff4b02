/*
 * Shows the name of one dictionary entry in a choice row; the TextView is bound by
 * DictionaryItem_ViewBinding before convert runs.
 */
package com.dorrivel.iacu.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.demand.Dictionary;
import com.dorrivel.lib.base.BaseConvertHelper;

public class DictionaryItem extends BaseConvertHelper<Dictionary> {
    @BindView(R.id.name)
    TextView name;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_choose;
    }

    @Override
    public void convert(Dictionary data, int position) {
        name.setText(data.name);
    }
}
