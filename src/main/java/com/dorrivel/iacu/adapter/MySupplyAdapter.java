/*
 * Fills item_my_supply rows for the user's own supply/demand posts. Each row gets the avatar with
 * a default head image, the name, the date, a type badge and the title, plus three menu labels for
 * forward, edit and delete. convert runs on every bind and sets each view again, so recycled
 * holders carry nothing over. The menu labels are only registered as child clicks, so the actual
 * forward, edit and delete actions belong to the owner's child-click listener.
 */
package com.dorrivel.iacu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.bean.SupplyDemandInfoBean;
import com.dorrivel.lib.util.ImageUrlUtils;

public class MySupplyAdapter extends BaseQuickAdapter<SupplyDemandInfoBean.ListdateBean, BaseViewHolder> {

    public MySupplyAdapter() {
        super(R.layout.item_my_supply);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SupplyDemandInfoBean.ListdateBean item) {

        ImageLoader.withContext(mContext)
                .load(ImageUrlUtils.getImageUrl(item.briefAvatar))
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into((ImageView) baseViewHolder.getView(R.id.civHearder));

        baseViewHolder.setText(R.id.tvName, item.realName);
        baseViewHolder.setText(R.id.tvDate, item.createAt);

        // setGone with true shows the badge and with false hides it. Only types "1" and "2" get a
        // badge, each with its own text and background, and every other value removes it from the
        // layout.
        switch (item.type) {
            case "1":
                baseViewHolder.setGone(R.id.tvType, true);
                baseViewHolder.setText(R.id.tvType, "需求");
                baseViewHolder.setBackgroundRes(R.id.tvType, R.drawable.selector_red_360);
                break;
            case "2":
                baseViewHolder.setGone(R.id.tvType, true);
                baseViewHolder.setText(R.id.tvType, "供应");
                baseViewHolder.setBackgroundRes(R.id.tvType, R.drawable.selector_primary_360);
                break;
            default:
                baseViewHolder.setGone(R.id.tvType, false);
                break;
        }

        baseViewHolder.setText(R.id.tvTitle, item.title);

        // The labels are fixed for every row. The owner separates the actions by view id, tvMenu0
        // to tvMenu2, not by the label text.
        baseViewHolder.setText(R.id.tvMenu0, "转发");
        baseViewHolder.setText(R.id.tvMenu1, "修改");
        baseViewHolder.setText(R.id.tvMenu2, "删除");

        baseViewHolder.addOnClickListener(R.id.tvMenu0);
        baseViewHolder.addOnClickListener(R.id.tvMenu1);
        baseViewHolder.addOnClickListener(R.id.tvMenu2);
    }

}
