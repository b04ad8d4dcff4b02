/*
 * Shows one activity in the management list: tribe name, update time, activity name, review
 * status, logo and banner image. convert fills these views and sets the edit button to open
 * ReleaseInfoActivity for this activity, passing its id and tribe id.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.manage.bean.ActivityInfo;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseInfoActivity;

public class ActivitiesItem extends BaseConvertHelper<ActivityInfo> {
    @BindView(R.id.logo) ImageView logo;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.state) TextView state;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.banner_img) ImageView bannerImg;
    @BindView(R.id.edit) TextView edit;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_activities_item;
    }

    @Override
    public void convert(final ActivityInfo activity, int position) {
        name.setText(activity.tribeName);
        time.setText(activity.updateAt);
        content.setText(activity.name);
        //审核状态 0:待审核 1:通过 其他:不通过
        state.setText(activity.status==0?"待审核":(activity.status==1?"已通过":"审核不通过"));
        state.setTextColor(Color.parseColor((activity.status==0?"#eebc3b":(activity.status==1?"#72d27e":"#fb0303"))));

        // Both images are resolved through ImageUrlUtils before loading. Each shows its own
        // default image while loading and also on error.
        ImageLoader.withContext(getContext())
                .load(ImageUrlUtils.getImageUrl(activity.logo))
                .error(R.mipmap.default_img_small)
                .placeholder(R.mipmap.default_img_small)
                .into(logo);
        ImageLoader.withContext(getContext())
                .load(ImageUrlUtils.getImageUrl(activity.bannerImg))
                .placeholder(R.mipmap.default_img_zuixian)
                .error(R.mipmap.default_img_zuixian)
                .into(bannerImg);

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ReleaseInfoActivity.class);
                // The type extra is the int resource id R.string.release_activities, not its text.
                // AnnouncementItem passes R.string.release_announcement to the same screen
                // instead.
                intent.putExtra("type",R.string.release_activities);
                intent.putExtra("id",activity.itemId);
                intent.putExtra("tribe_id",activity.tribeId);
                getContext().startActivity(intent);
            }
        });

    }
}
