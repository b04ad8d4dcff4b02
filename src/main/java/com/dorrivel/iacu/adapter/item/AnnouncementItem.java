/*
 * Fills an announcement row with a cover image, title, shortened update time and tribe name, and
 * opens the announcement's web page on tap. convert loads the image with the same placeholder used
 * for both loading and failure. On click it starts TribesDetailsActivity with a title and the
 * announcement url. It then reports the announcement id and the row position to the
 * AnnouncementClickListener.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.Announcement;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;

/**
 * 公告列表item
 */
public class AnnouncementItem extends BaseConvertHelper<Announcement> {
    /**
     * Must be non-null, because every row click calls it right after starting the details screen.
     */
    private AnnouncementClickListener listener;

    @BindView(R.id.tribes_activity_img)
    ImageView tribesActivityImg;
    @BindView(R.id.tribes_activity_title)
    TextView tribesActivityTitle;
    @BindView(R.id.tribes_activity_time)
    TextView tribesActivityTime;
    @BindView(R.id.tribes_activity_name)
    TextView tribeName;

    public AnnouncementItem(AnnouncementClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(Announcement data, final int position) {
        ImageLoader.withContext(getContext())
                .asBitmap()
                .placeholder(R.mipmap.default_img_zuixian)
                .error(R.mipmap.default_img_zuixian)
                .load(ImageUrlUtils.getImageUrl(data.title_img))
                .into(tribesActivityImg);
        tribesActivityTitle.setText(StringUtils.isEmpty(data.title) ? "" : data.title);
        // substring(5) drops the first five characters, so a 19-character value shows its last 14.
        // A null value, or one shorter than five characters, throws, and the catch shows an empty
        // time instead.
        try {
            String time = data.lastUpdatedTime;
            tribesActivityTime.setText(time.substring(5));
        } catch (Exception e) {
            e.printStackTrace();
            tribesActivityTime.setText("");
        }
        // 部落名
        String nameStr;
        // tribeName is preferred, and tribesName is used when tribeName is null or empty.
        if (!TextUtils.isEmpty(data.tribeName)) {
            nameStr = data.tribeName;
        } else {
            nameStr = data.tribesName;
        }
        // Names longer than ten characters become their first ten plus "...". A null or empty
        // result becomes "".
        if (!TextUtils.isEmpty(nameStr)) {
            if (nameStr.length() > 10) {
                nameStr = nameStr.substring(0, 10) + "...";
            }
        } else {
            nameStr = "";
        }
        tribeName.setText(nameStr);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TribesDetailsActivity.class);
                intent.putExtra("title", v.getContext().getString(R.string.tribes_announcement_details));
                intent.putExtra("tribal_h5_url", data.url);
                v.getContext().startActivity(intent);
                // The position reported is the one captured when this row was last bound.
                listener.onAnnouncementClick(data.id, position);
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_activity;
    }

    public interface AnnouncementClickListener {
        void onAnnouncementClick(String id, int position);
    }
}
