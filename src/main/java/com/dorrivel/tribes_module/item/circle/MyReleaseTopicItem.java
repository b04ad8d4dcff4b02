/*
 * Fills one row of the current user's own topic list: time, expandable text, a nine-grid of
 * images, upvote and comment counts, a pin control and an optional shared-activity card. convert
 * sets every view from a TopicDetailsInfo and wires its click handlers. Tapping the text or the
 * row opens CircleTopicDetailsActivity through openDetails. Upvote, delete and pin taps are passed
 * on to the MyTopicItemListener given to setOnMyTopicItemClickListener, so that listener must be
 * set before any of those taps. Tapping the card hands routing to RouteDispatcher based on the
 * post's ftType.
 */
package com.dorrivel.tribes_module.item.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RouteDispatcher;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;

/**
 * class: 我发布的Item
 * 点击帖子跳转当前帖子详情
 */

public class MyReleaseTopicItem extends BaseConvertHelper<TopicDetailsInfo> {
    /**
     * These view fields are assigned from the row layout by MyReleaseTopicItem_ViewBinding and set
     * back to null by its unbind.
     */
    @BindView(R.id.head_time) TextView headTime;
    @BindView(R.id.sort) TextView sort;
    @BindView(R.id.circle_content) ExpandableTextView circleContent;
    @BindView(R.id.layout_nine_grid) NineGridRecyclerView layoutNineGrid;
    @BindView(R.id.praise) TextView praise;
    @BindView(R.id.comment) TextView comment;
    @BindView(R.id.delete) TextView delete;
    @BindView(R.id.already_layout) TextView alreadyLayout;
    @BindView(R.id.llShare) LinearLayout llShare;
    @BindView(R.id.ivImage) ImageView ivImage;
    @BindView(R.id.tvTitle) TextView tvTitle;

    /**
     * Fixed at construction, this decides for every row whether the pin/unpin control is shown.
     */
    private boolean showSortAction;

    public MyReleaseTopicItem(boolean showSortAction){
        this.showSortAction = showSortAction;
    }

    //删除或点赞等操作，回调
    private MyTopicItemListener listener;


    @Override
    protected int getLayoutRes() {
        // Every id bound above must exist in this layout, or binding throws.
        return R.layout.rv_item_my_release_topic;
    }

    @Override
    public void convert(final TopicDetailsInfo topic, final int position) {
        headTime.setText(topic.createdAt);
        circleContent.setContent(topic.content);
        // A sort value of "1" means pinned. The same test also drives the pin icon, the pin label
        // and the value sent when the pin control is tapped.
        sort.setVisibility(topic.sort.equals("1")?View.VISIBLE:View.GONE);
        // The grid is shown only when there is at least one image. Otherwise it is hidden, so a
        // recycled row does not keep the previous post's images.
        if (topic.images!=null&&topic.images.size()>=1){
            layoutNineGrid.setVisibility(View.VISIBLE);
            layoutNineGrid.setImagesWithThumbs(topic.images, topic.imagesThumb);
        }else {
            layoutNineGrid.setVisibility(View.GONE);
        }

        praise.setText(topic.upvoteNum);
        // An empty myUpvote or "0" means the current user has not upvoted and shows the empty
        // icon. Any other value shows the filled icon.
        if (StringUtils.isEmpty(topic.myUpvote)||topic.myUpvote.equals("0")){
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
        }else {
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
        }
        comment.setText(topic.commentNum);
        // A pinned post shows the "already top" icon and the label 取消 (cancel). An unpinned post
        // shows the "not top" icon and 置顶 (pin).
        alreadyLayout.setCompoundDrawablesWithIntrinsicBounds(topic.sort.equals("1")?R.mipmap.already_top:R.mipmap.not_top,0,0,0);
        alreadyLayout.setVisibility(showSortAction?View.VISIBLE:View.GONE);
        alreadyLayout.setText(topic.sort.equals("1")?"取消":"置顶");
        //点击内容跳转帖子详情
        circleContent.setOnPerformClickListener(new ExpandableTextView.OnPerformClickListener() {
            @Override
            public void onPerformClick() {
                openDetails(topic);
            }
        });

        // The whole row leads to openDetails too, so tapping the text or anywhere else in the row
        // opens the same screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetails(topic);
            }
        });

        //点赞
        praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 1 is upvote and 2 is delete. The adapter position is passed so the
                // listener knows which row to update.
                listener.onItemAction(topic.tribeId,topic.id,1,position);
            }
        });
        //删除
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(topic.tribeId,topic.id,2,position);
            }
        });
        //置顶或取消置顶
        alreadyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the sort value the post should change to, not its current one. For
                // example, a current sort of "1" sends "0" (unpin), and any other value sends "1".
                listener.setTop(topic.tribeId,topic.id,(topic.sort.equals("1") ? "0" : "1"));
            }
        });
        // The activity card appears only when ftType is non-empty. Otherwise it is hidden, so a
        // recycled row does not show a stale card.
        if (!TextUtils.isEmpty(topic.ftType)) {
            llShare.setVisibility(View.VISIBLE);
            String imageUrl = topic.activityImg;
            // A path without "://" is turned into a full URL by ImageUrlUtils. A full URL is used
            // as it is, and null is passed to Glide unchanged.
            if (imageUrl != null && !imageUrl.contains("://")) {
                imageUrl = ImageUrlUtils.getImageUrl(imageUrl);
            }
            Glide.with(getContext())
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(com.netease.nim.uikit.R.mipmap.default_img_small).error(com.netease.nim.uikit.R.mipmap.default_img_small))
                    .into(ivImage);
            tvTitle.setText(topic.activityTitle);
        } else {
            llShare.setVisibility(View.GONE);
        }
        // This listener is attached even when the card is hidden, but a view set to GONE receives
        // no taps.
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteDispatcher.navigateByType(
                        getContext(),
                        topic.ftType,
                        topic.articleId,
                        topic.detaileUrl,
                        new RouteDispatcher.Coordinate(topic.latitude, topic.longitude));
            }
        });
    }

    /**
     * Starts the detail screen, passing the topic, tribe and customer ids under the keys topic_id,
     * tribe_id and customer_id.
     */
    private void openDetails(TopicDetailsInfo topic) {
        Intent intent = new Intent(getContext(), CircleTopicDetailsActivity.class);
        intent.putExtra("topic_id", topic.id);
        intent.putExtra("tribe_id", topic.tribeId);
        intent.putExtra("customer_id", topic.customerId);
        getContext().startActivity(intent);
    }

    public void setOnMyTopicItemClickListener(MyTopicItemListener listener){
        this.listener = listener;
    }

    /**
     * onItemAction receives action 1 or 2 from this class. setTop receives the new sort value, "0"
     * or "1".
     */
    public interface MyTopicItemListener{
        void onItemAction(String tribeId,String circleId,int action,int position);
        void setTop(String tribeId,String circleId,String sort);
    }

}
