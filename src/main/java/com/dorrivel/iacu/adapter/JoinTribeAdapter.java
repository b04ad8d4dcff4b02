/*
 * Binds the user's joined tribes with a card tick box whose state is written straight into each
 * item's isOnCard string; getOnCardTribes reads those strings back, so its result follows the
 * user's taps without consulting any view.
 */
package com.dorrivel.iacu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.user.JoinTribeInfo;
import com.dorrivel.lib.util.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Joined tribes in the personal-info tribe editor. The box marks whether the tribe is shown on the
 * user's card (is_on_card "1").
 */
public class JoinTribeAdapter extends BaseQuickAdapter<JoinTribeInfo, BaseViewHolder> {

    public JoinTribeAdapter() {
        super(R.layout.rv_item_join_tribe);
    }

    /**
     * The tribes now marked for the card, in list order.
     */
    public List<JoinTribeInfo> getOnCardTribes() {
        List<JoinTribeInfo> onCard = new ArrayList<>();
        for (JoinTribeInfo info : getData()) {
            // Example: flags "1", null, "0" give a one-item result; ticking the third row sets its
            // flag to "1", and the result becomes two items in list order.
            if ("1".equals(info.isOnCard)) onCard.add(info);
        }
        return onCard;
    }

    @Override
    protected void convert(BaseViewHolder helper, final JoinTribeInfo item) {
        helper.setText(R.id.name, item.tribeName);
        helper.setText(R.id.role, item.roleName);
        Glide.with(mContext)
                .load(ImageUrlUtils.getImageUrl(item.logo))
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .into((ImageView) helper.getView(R.id.logo));
        final CheckBox check = helper.getView(R.id.check);
        // Any value other than "1", null included, shows unticked.
        check.setChecked("1".equals(item.isOnCard));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isOnCard = check.isChecked() ? "1" : "0";
            }
        });
    }
}
