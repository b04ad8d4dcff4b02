/*
 * Binds one tribe topic to a list row: avatar, poster name, company, date, text, an image grid, a
 * formatted count and an optional shared-activity card. The report view opens a delete
 * confirmation through TopicDeleteClick, whose handlers call the TopicDeleteListener and edit the
 * selectedTopics list given to the constructor. The share card is shown only when ftType is set.
 * Tapping the card hands the type, article id, detail URL and coordinates to RouteDispatcher.
 */
package com.dorrivel.tribes_module.item.management;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RouteDispatcher;
import com.dorrivel.lib.util.RouteDispatcher.Coordinate;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.DateUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.manage.bean.TopicInfo;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;
import com.dorrivel.tribes_module.e.FallbackUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class TopicInfoItem extends BaseConvertHelper<TopicInfo> {

    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.head_name)
    TextView headName;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.head_time)
    TextView headTime;
    @BindView(R.id.circle_content)
    TextView circleContent;
    @BindView(R.id.layout_nine_grid)
    NineGridRecyclerView layoutNineGrid;
    @BindView(R.id.praise)
    TextView praise;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.content_group)
    View contentGroup;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * This is the format string for the count shown in the praise view, and convert fills it with
     * quantity.
     */
    @BindString(R.string.number_reports)
    String numberReports;

    /**
     * Receives onDelete from ConfirmDeleteClick once the user confirms.
     */
    TopicDeleteListener listener;
    /**
     * This list is owned by the caller, and DismissCancelListener removes a topic id from it when
     * the delete dialog is cancelled.
     */
    final List<String> selectedTopics;

    public TopicInfoItem(TopicDeleteListener listener, List<String> selectedTopics) {
        this.listener = listener;
        this.selectedTopics = selectedTopics;
    }

    @Override
    protected int getLayoutRes() {

        return R.layout.rv_item_triba_topic;
    }

    @Override
    public void convert(final TopicInfo info, final int position) {

        ImageLoader.withContext(getContext())
                .asBitmap()
                .placeholder(R.mipmap.member_default)
                .error(R.mipmap.member_default)
                .load(FallbackUtils.resolveUrl(info.briefAvatar, info.wechatAvatar))
                .into(headImg);

        layoutNineGrid.setImageList(info.images);

        // The name falls back from realName to memberName and then to mobile, which is used as
        // given even when empty.
        String name;
        if (!StringUtils.isEmpty(info.realName)) {
            name = info.realName;
        } else if (!StringUtils.isEmpty(info.memberName)) {
            name = info.memberName;
        } else {
            name = info.mobile;
        }
        headName.setText(name);

        circleContent.setText(info.content);

        // With an empty createdAt the time text is cleared.
        if (!StringUtils.isEmpty(info.createdAt)) {
            headTime.setText(DateUtil.format(
                    info.createdAt,
                    new SimpleDateFormat("yyyy-MM-dd")));
        } else {
            headTime.setText("");
        }

        String corporationName = "";
        if (!StringUtils.isEmpty(info.corporationName)) {
            corporationName = info.corporationName;
        }
        companyName.setText(corporationName);

        String approvalCount = String.format(numberReports, info.quantity);
        praise.setText(approvalCount);

        final String topicId = info.topicId;

        // Each bind gives the report view a new TopicDeleteClick holding this row's topic id and
        // position, replacing the handler from an earlier bind.
        report.setOnClickListener(new TopicDeleteClick(this, topicId, position));

        // A non-empty ftType marks a shared item; otherwise the card is hidden.
        if (!TextUtils.isEmpty(info.ftType)) {
            llShare.setVisibility(View.VISIBLE);

            String imageUrl = info.activityImg;
            // A value without "://", such as a bare path, goes through ImageUrlUtils.getImageUrl.
            // A value that contains it, or null, is loaded as given.
            if (imageUrl != null && !imageUrl.contains("://")) {
                imageUrl = ImageUrlUtils.getImageUrl(imageUrl);
            }

            Glide.with(getContext())
                    .load(imageUrl)
                    .apply(new RequestOptions()
                            .placeholder(com.netease.nim.uikit.R.mipmap.default_img_small)
                            .error(com.netease.nim.uikit.R.mipmap.default_img_small)
                    ).into(ivImage);
            tvTitle.setText(info.activityTitle);
        } else {
            llShare.setVisibility(View.GONE);
        }

        // The click handler is set even when the card is hidden, but a GONE view receives no taps.
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Coordinate coordinate =
                        new Coordinate(info.latitude, info.longitude);
                RouteDispatcher.navigateByType(getContext(), info.ftType, info.articleId, info.detailUrl,coordinate);
            }
        });
    }

    /**
     * This is the callback for a confirmed topic delete. Its arguments are the topic id first and
     * then the position, the reverse of the administrator callback's order.
     */
    public interface TopicDeleteListener {
        void onDelete(String topicId, int position);
    }
}
