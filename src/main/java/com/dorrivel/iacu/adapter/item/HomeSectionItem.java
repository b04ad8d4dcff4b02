/*
 * Shows a section banner image and, on tap, opens the product list with a search id taken from the
 * banner's url.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.product.HomeResponse;
import com.dorrivel.iacu.ui.activity.search.ProductListActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;

public class HomeSectionItem extends BaseConvertHelper<HomeResponse> {
    @BindView(R.id.section)
    ImageView section;

    @Override
    public void convert(HomeResponse response, int position) {
        ImageLoader.withContext(section.getContext())
                .load(ImageUrlUtils.getImageUrl(response.imgUrl))
                .placeholder(R.mipmap.default_img_zuixian)
                .centerCrop()
                .into(section);
        section.setOnClickListener(view -> {
            // the search id is the value of the first query parameter of the url
            String[] urlParts = response.url.split("\\?");
            // For "list?id=42&page=1", the query "id=42&page=1" gives the first pair ["id","42"]
            // and the search id "42". A url without "?" or a pair without "=" gives fewer than two
            // parts, and the tap does nothing.
            String[] firstParam = urlParts.length > 1 ? urlParts[1].split("&")[0].split("=") : new String[0];
            if (firstParam.length < 2) {
                return;
            }
            String searchId = firstParam[1];
            Context context = view.getContext();
            Intent intent = new Intent(context, ProductListActivity.class);
            // The id and a type of 0 go both as direct extras and in the bundle, where the type
            // key is "type"; the bundle's "search_id" carries the same value.
            intent.putExtra("search_type", 0);
            intent.putExtra("search_id", searchId);
            Bundle bundle = new Bundle();
            bundle.putString("search_id", searchId);
            bundle.putInt("type", 0);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_home_section;
    }
}
