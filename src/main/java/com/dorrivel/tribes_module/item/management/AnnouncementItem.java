/*
 * Shows one announcement in the management list: title image, title, last update time and a review
 * status with a matching colour. The edit button opens ReleaseInfoActivity in announcement mode
 * for this item's id and tribe id.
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
import com.dorrivel.tribes_module.manage.bean.AnnouncementInfo;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseInfoActivity;

public class AnnouncementItem extends BaseConvertHelper<AnnouncementInfo> {
    @BindView(R.id.title_img) ImageView titleImg;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.state) TextView state;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.edit) TextView edit;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_announcement_item;
    }

    @Override
    public void convert(final AnnouncementInfo announcement, int position) {
        ImageLoader.withContext(getContext())
                .load(ImageUrlUtils.getImageUrl(announcement.titleImg))
                .placeholder(R.mipmap.default_img_zuixian)
                .error(R.mipmap.default_img_zuixian)
                .into(titleImg);
        title.setText(announcement.title);
        time.setText(announcement.lastUpdatedTime);
        // 0 gives pending review, 1 gives approved, and any other value gives rejected. These are
        // the same three cases ActivitiesItem uses.
        state.setText(announcement.status==0?"待审核":(announcement.status==1?"已通过":"审核不通过"));
        state.setTextColor(Color.parseColor(announcement.status==0?"#eebc3b":(announcement.status==1?"#72d27e":"#fb0303")));
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ReleaseInfoActivity.class);
                // Passes the int resource id R.string.release_announcement, which tells the shared
                // screen it is editing an announcement and not an activity.
                intent.putExtra("type",R.string.release_announcement);
                intent.putExtra("id",announcement.itemId);
                intent.putExtra("tribe_id",announcement.tribeId);
                getContext().startActivity(intent);
            }
        });
    }
}
