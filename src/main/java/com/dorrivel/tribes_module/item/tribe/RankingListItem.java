/*
 * Shows a ranking category whose title is an Integer string resource id, with an icon above it
 * chosen by row position. Tapping the row opens InteractiveRankingActivity. The intent carries the
 * tribe id given to the constructor and the same resource id as the ranking type.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.activity.tribes.InteractiveRankingActivity;

public class RankingListItem extends BaseConvertHelper<Integer> {
    @BindView(4090)
    TextView title;
    @BindArray(81)
    TypedArray icons;
    private String tribeId;

    public RankingListItem(String id) {
        tribeId = id;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_ranking_list;
    }

    @Override
    public void convert(final Integer item, int position) {
        // The Integer is used as a string resource id, not displayed as a number.
        title.setText(item);

        // The icon array must be in the same order as the rows. The default 0 leaves the top
        // drawable empty.
        title.setCompoundDrawablesWithIntrinsicBounds(0, icons.getResourceId(position, 0), 0, 0);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), InteractiveRankingActivity.class);
                intent.putExtra("tribe_id", tribeId);
                // The ranking type is sent as this row's string resource id.
                intent.putExtra("ranking_type", item);
                v.getContext().startActivity(intent);
            }
        });
    }
}
