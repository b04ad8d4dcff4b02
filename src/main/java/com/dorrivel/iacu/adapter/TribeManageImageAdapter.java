/*
 * Shows each TribesFamily entry as a circular avatar. convert loads item.logo as given, without
 * ImageUrlUtils, into header_image, using the default head image as placeholder and error
 * fallback. The row layout comes from the caller, and images load with the Context passed to the
 * constructor.
 */
package com.dorrivel.iacu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.tribe.TribesFamily;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.CircleTransform;

public class TribeManageImageAdapter extends BaseQuickAdapter<TribesFamily, BaseViewHolder> {

    /**
     * Taken once in the constructor and used for every image load, rather than taken from each
     * row's view.
     */
    private Context context;

    public TribeManageImageAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TribesFamily item) {
        ImageLoader.withContext(context)
                .asDrawable()
                .error(R.mipmap.default_head)
                .placeholder(R.mipmap.default_head)
                .load(item.logo)
                .transform(new CircleTransform(context))
                .into((ImageView) helper.getView(R.id.header_image));
    }
}
