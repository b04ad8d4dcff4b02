/*
 * Binds person or enterprise cards that show a name, a position and a rounded image, and opens one
 * of two detail screens on tap. A card with neither staffId nor customerId is treated as an
 * enterprise; any other card opens a personal homepage.
 */
package com.dorrivel.iacu.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.enterprise.EnterpriseDetailsActivity;
import com.dorrivel.iacu.ui.activity.tribes.PersonalHomepageActivity;
import com.dorrivel.lib.bean.StyleCharacter;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RoundedCornersTransform;

public class StyleCharacterAdapter extends BaseQuickAdapter<StyleCharacter,BaseViewHolder>{
    public StyleCharacterAdapter() {
        super(R.layout.rv_item_style_character);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StyleCharacter info) {
        helper.setText(R.id.name, info.name);
        helper.setText(R.id.identity, info.position);


        ImageView img = helper.getView(R.id.img);

        // Measures the image at an exact width of one third of the screen minus 50dp: a 1080px
        // screen at density 3 gives (1080 - 150) / 3 = 310px. A height spec of 0 means
        // UNSPECIFIED.
        img.measure(View.MeasureSpec.makeMeasureSpec((ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(50))/3, View.MeasureSpec.EXACTLY),0);
        // Corners are rounded with a radius of 5, and the small default image shows while loading
        // and on failure.
        ImageLoader.withContext(mContext).load(ImageUrlUtils.getImageUrl(info.imgUrl)).transform(new RoundedCornersTransform(mContext,5,true)).error(R.mipmap.default_img_small).placeholder(R.mipmap.default_img_small).into(img);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;

                if (TextUtils.isEmpty(info.staffId) && TextUtils.isEmpty(info.customerId)){
                    //企业详情
                    intent = new Intent(mContext, EnterpriseDetailsActivity.class);
                    // The enterprise screen receives type 3 together with the id and linkUrl.
                    intent.putExtra("type", 3);
                    intent.putExtra("id",info.id);
                    intent.putExtra("url",info.linkUrl);
                } else {
                    //个人主页
                    intent = new Intent(mContext, PersonalHomepageActivity.class);
                    // customerId wins when both ids are set; staffId is sent only when customerId
                    // is empty.
                    if (TextUtils.isEmpty(info.customerId)){
                        intent.putExtra("tribal_family_id", info.staffId);
                    } else {
                        intent.putExtra("tribal_user_id", info.customerId);
                    }

                    intent.putExtra("flag", true);
                }


                // intent is always assigned by one of the two branches before it is started.
                mContext.startActivity(intent);
            }
        });
    }
}
