/*
 * Shows one date option from a string resource id. The row is marked selected when its position
 * equals the "select_date_position" int extra of the hosting activity's intent. If the extra is
 * missing, the value defaults to 0.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.InteractiveRankingFragment;

/**
 * 时间选择Item
 *
 */
public class SelectDateItem extends BaseConvertHelper<Integer> {
    @BindView(4090)
    TextView title;
    private InteractiveRankingFragment fragment;

    public SelectDateItem(InteractiveRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_select_date;
    }

    @Override
    public void convert(final Integer titleRes, int position) {
        title.setText(titleRes);
        // This is read again on every bind. The fragment must be attached, because getActivity
        // returns null once it is detached.
        int selectedPosition = fragment.getActivity().getIntent().getIntExtra("select_date_position", 0);
        title.setSelected(position == selectedPosition);
    }
}
