/*
 * Renders tribes in list_item_my_tribe rows: a logo loaded as a bitmap with rounded corners and a
 * small default image, the name shortened to fit, and a mute marker. The marker shows only when
 * isHide equals "1", so a null or any other value hides it.
 */
package com.dorrivel.iacu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RoundedCornersTransform;
import com.dorrivel.lib.util.StringUtils;

public class MyTribeAdapter extends BaseQuickAdapter<Tribe, BaseViewHolder> {

    public MyTribeAdapter() {
        super(R.layout.list_item_my_tribe);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Tribe item) {

        ImageLoader.withContext(baseViewHolder.itemView.getContext())
                .asBitmap()
                .load(ImageUrlUtils.getImageUrl(StringUtils.isEmpty(item.logo) ? "" : item.logo))
                .error(R.mipmap.default_img_small)
                .placeholder(R.mipmap.default_img_small)
                .transform(new RoundedCornersTransform(mContext, 4, true))
                .into((ImageView) baseViewHolder.getView(R.id.tribe_logo));

        // Names of up to 6 characters show whole, and longer ones keep the first 5 plus "...", so
        // "ABCDEFG" becomes "ABCDE...". An empty name gives an empty label.
        baseViewHolder.setText(R.id.tribe_name, StringUtils.isEmpty(item.name) ? "" : item.name.length() <= 6 ? item.name : item.name.substring(0, 5) + "...");
        // 禁言标识
        baseViewHolder.setVisible(R.id.ivMute, "1".equals(item.isHide));
    }

}
