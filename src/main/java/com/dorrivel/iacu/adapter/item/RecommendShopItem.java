/*
 * Binds one home-list shop entry to a recycler row. It loads the entry's image into shopImg and,
 * when the row is tapped, opens ShopInfoActivity with a shop id cut out of the entry's link path.
 * convert relies on shopImg having been set by RecommendShopItem_ViewBinding, and getLayoutRes
 * names the row layout that the base helper works with.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.HomeListsData;
import com.dorrivel.iacu.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;

public class RecommendShopItem extends BaseConvertHelper<HomeListsData> {

    @BindView(R.id.shop_img)
    ImageView shopImg;

    @Override
    public void convert(final HomeListsData data, int position) {
        // Glide loads the resolved URL as a bitmap and skips the disk cache, so each bind fetches
        // again instead of reading a disk copy. The small default image shows while loading and on
        // failure, and dontAnimate removes the transition.
        Glide.with(holder.itemView.getContext()).asBitmap().load(ImageUrlUtils.getImageUrl(data.imgPath))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_img_small)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.default_img_small)
                        .dontAnimate()
                )
                .into(shopImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String linkPath = data.linkPath;
                // A null or blank link path means there is no shop to open, so the tap does
                // nothing.
                if(linkPath == null || linkPath.trim().isEmpty()){
                    return;
                }
                linkPath = linkPath.trim();
                // the shop id follows "GetShopGoods/" in the link path
                String[] linkPathId = linkPath.split("GetShopGoods/");
                String shopId = "";
                // Only a split into exactly two parts yields an id. "a/GetShopGoods/12" gives
                // ["a/", "12"] and shopId "12". A path without the marker, one ending in it (split
                // drops the trailing empty part) or one holding it twice leaves shopId empty.
                if(linkPathId.length == 2){
                    shopId = linkPathId[1];
                }
                // The activity is started even when shopId is empty, and then receives "" under
                // corporation_id.
                Intent intent = new Intent(v.getContext(), ShopInfoActivity.class);
                intent.putExtra("corporation_id", shopId);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_recommend_shop;
    }

}
