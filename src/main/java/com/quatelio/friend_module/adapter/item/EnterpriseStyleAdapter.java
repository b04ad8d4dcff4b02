/*
 * Shows enterprise logos as circular images, one EntpriseStyleInfo per
 * rv_item_enterprise_style_img row. Every row opens the same enterprise management screen through
 * ARouter, for the single userId given to the constructor rather than for the clicked item. The
 * fallback image is a rounded copy of default_img_small, built again on each convert call.
 */
package com.quatelio.friend_module.adapter.item;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.EntpriseStyleInfo;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.quatelio.friend_module.R;

import java.util.List;

/**
 * 企业区图片展示
 */
public class EnterpriseStyleAdapter extends BaseQuickAdapter<EntpriseStyleInfo, BaseViewHolder> {
    /**
     * Used for resources, image loading and reading the logged-in user id on click.
     */
    private Context context;

    /**
     * Owner whose enterprise page every row opens.
     */
    private String userId;

    public EnterpriseStyleAdapter(@Nullable List<EntpriseStyleInfo> data, Context context, String userId) {
        super(R.layout.rv_item_enterprise_style_img, data);
        this.context = context;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntpriseStyleInfo item) {

        // Decodes the default image, rounds it and wraps it as a Drawable, so the placeholder and
        // error images match the circular logos.
        Drawable drawable = ImageUrlUtils.bitmapToDrawable(context.getResources(), ImageUrlUtils.getRoundedBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.default_img_small)));
        // symbolImg is passed through getImageUrl before loading, and CircleTransform crops the
        // loaded logo to a circle.
        ImageLoader.withContext(context).asDrawable()
                .load(ImageUrlUtils.getImageUrl(item.symbolImg))
                .placeholder(drawable)
                .error(drawable)
                .transform(new CircleTransform(context))
                .into((ImageView) helper.getView(R.id.enterprise_logo));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 企业详情
                try {
                    // type is 334 when the logged-in user id equals userId and 335 otherwise; for
                    // example, a user viewing their own enterprise sends 334. Any exception from
                    // routing is printed and the tap does nothing more.
                    ARouter.getInstance().build("/iacu/EnterpriseManageActivity")
                            .withString("user_id", userId)
                            .withInt("type", LoginPrefs.getUserId(context).equals(userId) ? 334 : 335)
                            .navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
