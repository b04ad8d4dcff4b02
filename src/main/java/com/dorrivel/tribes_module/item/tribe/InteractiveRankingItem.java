/*
 * Binds one ranking row. The first three positions show a medal image and later ones a 1-based
 * rank number, alongside member name, corporation name and total.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.response.tribe.MemberInfo2;

public class InteractiveRankingItem extends BaseConvertHelper<MemberInfo2> {
    @BindView(3802)
    TextView ranking;
    @BindView(3656)
    TextView name;
    @BindView(3323)
    TextView enterpriseName;
    @BindView(4025)
    TextView targetValue;
    @BindView(3410)
    ImageView image;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_interactive_ranking;
    }

    @Override
    public void convert(MemberInfo2 item, int position) {
        // Positions are 0-based: 0, 1 and 2 get a medal, and position 4 shows the text "5".
        image.setVisibility(position <= 2 ? View.VISIBLE : View.GONE);
        ranking.setVisibility(position <= 2 ? View.GONE : View.VISIBLE);
        // The image is set even when hidden; every position from 2 up gets no_3, but only position
        // 2 shows it.
        image.setImageResource(position == 0 ? R.mipmap.no_1 :
                position == 1 ? R.mipmap.no_2 : R.mipmap.no_3);
        ranking.setText((position + 1) + "");
        name.setText(item.memberName);
        enterpriseName.setText(item.corporationName);
        targetValue.setText(item.total);
    }
}
