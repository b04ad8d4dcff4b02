/*
 * Shows a Region's regionName in a choice row; the single name view comes from
 * RequirementRegionItem_ViewBinding, and getLayoutRes names the row layout.
 */
package com.dorrivel.iacu.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.system.Region;
import com.dorrivel.lib.base.BaseConvertHelper;

public class RequirementRegionItem extends BaseConvertHelper<Region> {
    @BindView(R.id.name)
    TextView name;

    @Override
    public void convert(Region region, int position) {
        name.setText(region.regionName);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_choose;
    }
}
