/*
 * Fills one cell of an image strip with a goods thumbnail. convert turns the path into a URL
 * through ImageUrlUtils and loads it centre-cropped, showing default_img_small while loading or on
 * error.
 */
package com.dorrivel.iacu.adapter.item;

import android.widget.ImageView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.OrderList;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;

public class OrderProductImageItem extends BaseConvertHelper<OrderList.ListDateBean.GoodsInformationBean> {
    @BindView(R.id.product_image)
    ImageView productImage;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_simple_list_image;
    }

    /**
     * position is ignored; only the goods thumbnail is used.
     */
    @Override
    public void convert(OrderList.ListDateBean.GoodsInformationBean bean, int position) {
        String url = ImageUrlUtils.getImageUrl(bean.getGoodsThumb());
        ImageLoader.withContext(productImage.getContext())
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .into(productImage);
    }
}
