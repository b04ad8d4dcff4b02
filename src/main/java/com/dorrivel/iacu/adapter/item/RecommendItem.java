/*
 * Shows the logo of one recommended shop entry in a single image view, falling back to the small
 * default image when loading fails. The image loader uses the holder's item view context.
 */
package com.dorrivel.iacu.adapter.item;

import android.widget.ImageView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.corporation.ShopInfo;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;

public class RecommendItem extends BaseConvertHelper<ShopInfo.RecommendBean> {
    @BindView(R.id.recommend)
    ImageView recommend;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_recommend;
    }

    @Override
    public void convert(ShopInfo.RecommendBean entity, int position) {

        ImageLoader.withContext(holder.itemView.getContext())
                .load(ImageUrlUtils.getImageUrl(entity.logo))
                .error(R.mipmap.default_img_small)
                .into(recommend);
    }
}
