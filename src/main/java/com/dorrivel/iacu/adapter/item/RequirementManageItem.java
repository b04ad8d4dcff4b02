/*
 * Shows one entry of the requirement-management menu. The item is a string resource id that serves
 * as the label and also decides which screen a tap opens. The ids for my offers, requirement
 * release and my requirement list map to MyOffersActivity, RequirementReleaseActivity and
 * MyRequirementActivity in that order.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.requirement.MyOffersActivity;
import com.dorrivel.iacu.ui.activity.requirement.MyRequirementActivity;
import com.dorrivel.iacu.ui.activity.requirement.RequirementReleaseActivity;
import com.dorrivel.lib.base.BaseConvertHelper;

public class RequirementManageItem extends BaseConvertHelper<Integer> {
    @BindView(R.id.name)
    TextView name;

    @Override
    public void convert(Integer item, int position) {
        // The Integer is treated as a string resource id, so name shows that resource's text.
        name.setText(item);
        // The listener is attached to the name view, not to holder.itemView.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                switch (item) {
                    case R.string.my_offer:
                        intent = new Intent(v.getContext(), MyOffersActivity.class);
                        break;
                    case R.string.requirement_release:
                        intent = new Intent(v.getContext(), RequirementReleaseActivity.class);
                        break;
                    case R.string.my_requirement_list:
                        intent = new Intent(v.getContext(), MyRequirementActivity.class);
                        break;
                }
                // Any other id leaves intent null, and the tap then does nothing.
                if (intent != null) {
                    v.getContext().startActivity(intent);
                }
            }
        });
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_name;
    }
}
