package com.dorrivel.iacu.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.tribe.LabelInfo;

import java.util.List;

/**
 * 行业 rows. A row is ticked when its label id is in the selected list, and ticking or unticking
 * adds or removes the id in that same list, which the screen saves.
 */
public class BasicBusinessAdapter extends BaseQuickAdapter<LabelInfo, BaseViewHolder> {

    private List<String> selectedLabelIds;

    public BasicBusinessAdapter() {
        super(R.layout.rv_item_basic_business);
    }

    public void setSelectedLabelIds(List<String> selectedLabelIds) {
        this.selectedLabelIds = selectedLabelIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LabelInfo item) {
        final CheckBox check = helper.getView(R.id.check);
        check.setText(item.labelName);
        check.setChecked(selectedLabelIds.contains(item.labelId));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLabelIds.remove(item.labelId);
                if (check.isChecked()) {
                    selectedLabelIds.add(item.labelId);
                }
            }
        });
    }
}
