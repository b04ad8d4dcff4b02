/*
 * Binds a mixed home feed of activities, announcements and circle topics into one list, choosing a
 * layout per view type and sending each row from convert to one bind method per kind. Activity and
 * announcement rows share bindTribeInfo for the tribe logo and name, and both open
 * TribesDetailsActivity with an H5 url; activity rows first fetch that url from the server. Circle
 * rows show author, text, images, comment and praise counts and clickable upvoter names, and hand
 * comment, praise and delete taps to a CircleDetailItemListener set by the host. onBindViewHolder
 * stores the payload list so bindCircleItem can skip image reloads on a "praise" partial refresh,
 * and convert clears it afterwards.
 */
package com.dorrivel.iacu.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.tribe.SimpleURL;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.bean.Activities;
import com.dorrivel.lib.bean.Announcement;
import com.dorrivel.lib.bean.BaseTribeHomeContent;
import com.dorrivel.lib.bean.Id;
import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.RouteDispatcher;
import com.dorrivel.lib.util.RoundedCornersTransform;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.e.FallbackUtils;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;
import com.dorrivel.tribes_module.ui.activity.circle.ReportInfoActivity;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;

import java.util.List;

import skin.support.widget.SkinCompatSupportable;

/**
 * 首页商会、商圈 信息列表
 */

public class TribeHomeContentAdapter extends BaseMultiItemQuickAdapter<BaseTribeHomeContent, BaseViewHolder> implements SkinCompatSupportable {

    /**
     * Set through setOnCircleDetailItemListener; while it is null, comment, praise and delete taps
     * do nothing.
     */
    private CircleDetailItemListener listener;
    /**
     * Payloads of the bind in progress: written by onBindViewHolder before super dispatches to
     * convert, and set to null at the end of convert, so it only holds a value while one row is
     * being bound.
     */
    private List<Object> payloads;

    /**
     * View types are BaseTribeHomeContent's TYPE_ACTIVITY, TYPE_CIRCLE (a circle topic) and
     * TYPE_NOTICE (an announcement), as getItemType returns them and convert reads them.
     */
    public TribeHomeContentAdapter(List<BaseTribeHomeContent> data) {
        super(data);
        addItemType(BaseTribeHomeContent.TYPE_ACTIVITY, R.layout.rv_item_tribe_home_activity);
        addItemType(BaseTribeHomeContent.TYPE_CIRCLE, R.layout.rv_item_tribe_home_circle);
        addItemType(BaseTribeHomeContent.TYPE_NOTICE, R.layout.rv_item_tribe_home_announcement);
    }

    /**
     * Asks the server through TribeService.checkActivity for the activity's detail url, with the
     * id wrapped in an Id and serialized to JSON. No loading indicator is shown, and the request
     * is bound to the top activity of ActivityStack.
     */
    private void openActivityDetails(String activityId) {
        RequestBuilderImpl.create(mContext)
                .bindNoLoading(RetrofitFactory.createService(TribeService.class).checkActivity(JsonUtil.toJson(new Id(activityId))), ActivityStack.getInstance().getTopActivity())
                .execute(new BaseResultCallback<SimpleURL>() {
                    @Override
                    public void onSuccess(SimpleURL result) {
                        // An empty url ends the flow silently: nothing opens and no toast is
                        // shown.
                        if (StringUtils.isEmpty(result.url)) return;
                        Intent intent = new Intent(mContext, TribesDetailsActivity.class);
                        intent.putExtra("title", mContext.getString(R.string.tribes_activity_details));
                        intent.putExtra("tribal_h5_url", result.url);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        // On failure only the error message is shown as a toast, and no page
                        // opens.
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });
    }

    /**
     * Fills the tribe header shared by activity and announcement rows. A tribeId of "-1" selects a
     * bundled default image and a fixed sample name instead of the remote logo. A null or empty id
     * is mapped to "" before the comparison, so it takes the remote branch.
     */
    private void bindTribeInfo(ImageView iv_logo, TextView tv_name, String logo, String tribeName, String tribeId) {
        if ("-1".equals(StringUtils.isEmpty(tribeId) ? "" : tribeId)) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(R.mipmap.activity_img_default)
                    .apply(new RequestOptions().transform(new RoundedCornersTransform(mContext, 5, true)))
                    .into(iv_logo);
            tv_name.setText("示例商城");
        } else {
            // The remote logo is resolved through ImageUrlUtils.getImageUrl, with an empty logo
            // passed as "". The small default image serves as both placeholder and error image,
            // and the same rounded-corner transform as the sample branch is applied.
            ImageLoader.withContext(mContext)
                    .asBitmap()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .load(ImageUrlUtils.getImageUrl(StringUtils.isEmpty(logo) ? "" : logo))
                    .apply(new RequestOptions().transform(new RoundedCornersTransform(mContext, 5, true)))
                    .into(iv_logo);
            tv_name.setText(StringUtils.isEmpty(tribeName) ? "" : tribeName);
        }

    }

    /**
     * Activity rows show the tribe header, banner image, update time and name. Tapping the row
     * requests the detail url through openActivityDetails instead of opening a page directly.
     */
    private void bindActivityItem(BaseViewHolder helper, Activities item) {
        bindTribeInfo((ImageView) helper.getView(R.id.tribes_activity_img), (TextView) helper.getView(R.id.tribes_activity_title),
                item.logo, item.trName, item.tribeId);
        ImageLoader.withContext(mContext)
                .load(ImageUrlUtils.getImageUrl(item.bannerImg))
                .placeholder(R.mipmap.default_img_zuixian)
                .error(R.mipmap.default_img_zuixian)
                .into((ImageView) helper.getView(R.id.tribes_activity_content_img));
        helper.setText(R.id.tribes_activity_time, StringUtils.isEmpty(item.updateAt) ? "" : item.updateAt);
        // The name is parsed as HTML, so tags in it render as styled text rather than showing
        // literally.
        helper.setText(R.id.tribes_activity_content, Html.fromHtml(!StringUtils.isEmpty(item.name) ? item.name : ""));
        helper.getView(R.id.home_item_brief_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityDetails(item.id);
            }
        });
    }

    /**
     * Announcement rows take their detail url straight from item.url, so unlike activity rows no
     * request is made before TribesDetailsActivity opens.
     */
    private void bindAnnouncementItem(BaseViewHolder helper, Announcement item) {
        bindTribeInfo((ImageView) helper.getView(R.id.tribes_announcement_logo), (TextView) helper.getView(R.id.tribes_announcement_title),
                item.tribeLogo, item.tribeName, item.tribeId);
        ImageLoader.withContext(mContext)
                .load(ImageUrlUtils.getImageUrl(item.title_img))
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .into((ImageView) helper.getView(R.id.tribes_announcement_content_img));
        helper.setText(R.id.tribes_announcement_time, StringUtils.isEmpty(item.lastUpdatedTime) ? "" : item.lastUpdatedTime);
        helper.setText(R.id.tribes_announcement_name, !StringUtils.isEmpty(item.title) ? item.title : "");
        helper.getView(R.id.home_item_brief_announcement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TribesDetailsActivity.class);
                intent.putExtra("title", mContext.getString(R.string.tribes_announcement_details));
                intent.putExtra("tribal_h5_url", item.url);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Binds circle topic rows. When the first payload is "praise", the avatar and the image grid
     * keep their current content, while visibility, texts, counts and listeners are still rebound.
     * Delete is shown only when the topic's customerId matches the logged-in user; report is shown
     * only otherwise.
     */
    private void bindCircleItem(final BaseViewHolder helper, final TopicDetailsInfo item) {
        TextView delete = helper.getView(R.id.delete);
        TextView report = helper.getView(R.id.report);
        ImageView iv_logo = helper.getView(R.id.head_img);
        // Only the first payload is read. A full bind, with a null or empty list, gives null,
        // which counts as non-praise, so the images load.
        final Object payload = payloads != null && !payloads.isEmpty() ? payloads.get(0) : null;

        // Any exception in this block is printed and swallowed. The count, praise and listener
        // setup below still runs, and views the block never reached keep whatever the recycled
        // holder showed last.
        try {
            String userId = LoginPrefs.getUserId(mContext);
            delete.setVisibility(userId.equals(item.customerId) ? View.VISIBLE : View.GONE);
            report.setVisibility(userId.equals(item.customerId) ? View.GONE : View.VISIBLE);
            if (!"praise".equals(payload)) {
                ImageLoader.withContext(mContext)
                        .asBitmap()
                        .error(R.mipmap.member_default)
                        .placeholder(R.mipmap.member_default)
                        .load(item.logoAvatar)
                        .apply(new RequestOptions().transform(new RoundedCornersTransform(mContext, 5, true)))
                        .into(iv_logo);
            }
            /* 显示文本内容 */
            ExpandableTextView tv = helper.getView(R.id.detail_content);
            // An empty content hides the expandable text entirely.
            if (StringUtils.isEmpty(item.content))
                tv.setVisibility(View.GONE);
            else {
                tv.setVisibility(View.VISIBLE);
                tv.setContent(item.content);
            }
            /* 显示作者名称 */
            helper.setText(R.id.head_name, FallbackUtils.chooseFirstValid(item.realName, item.memberName, ""));
            /* 显示图片列表 */
            NineGridRecyclerView rv = helper.getView(R.id.layout_nine_grid);
            // The grid is shown for one or more images. Under a praise payload it stays visible
            // but keeps its existing image list.
            if (item.images != null && item.images.size() >= 1) {
                rv.setVisibility(View.VISIBLE);
                if (!"praise".equals(payload))
                    rv.setImageList(item.images);
            } else {
                rv.setVisibility(View.GONE);
            }
            /* 显示时间 */
            TextView time = helper.getView(R.id.head_time);
            time.setText(item.createdAt);
            /* 绑定点击事件 */
            helper.getView(R.id.home_item_circle_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CircleTopicDetailsActivity.class);
                    intent.putExtra("topic_id", item.id);
                    intent.putExtra("tribe_id", item.tribeId);
                    intent.putExtra("customer_id", LoginPrefs.getUserId(mContext));
                    mContext.startActivity(intent);
                }
            });

            // Taps consumed by the expandable text open the same topic details as the row tap,
            // with the user id read at tap time.
            tv.setOnPerformClickListener(new ExpandableTextView.OnPerformClickListener() {
                @Override
                public void onPerformClick() {
                    Intent intent = new Intent(mContext, CircleTopicDetailsActivity.class);
                    intent.putExtra("topic_id", item.id);
                    intent.putExtra("tribe_id", item.tribeId);
                    intent.putExtra("customer_id", LoginPrefs.getUserId(mContext));
                    mContext.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* 显示评论数 */
        TextView comment = helper.getView(R.id.comment);
        // A missing or "0" count shows a fixed label instead of a number; the praise count below
        // follows the same rule.
        if (StringUtils.isEmpty(item.commentNum) || item.commentNum.equals("0")) {
            comment.setText("评论");
        } else {
            comment.setText(item.commentNum);
        }
        /* 显示点赞数 */
        final TextView praise = helper.getView(R.id.praise);
        if (StringUtils.isEmpty(item.upvoteNum) || item.upvoteNum.equals("0")) {
            praise.setText("赞");
        } else {
            praise.setText(item.upvoteNum);
        }
        // Any non-empty myUpvote other than "0" marks the current user's own praise with the
        // praised icon and the skin accent color. Otherwise the row gets the grey no-praise style.
        if (!StringUtils.isEmpty(item.myUpvote) && !item.myUpvote.equals("0")) {
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
            praise.setTextColor(skin.support.content.res.SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent));
        } else {
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
            praise.setTextColor(Color.parseColor("#888888"));
        }
        TextView upvoteInfo = helper.getView(R.id.praise_text);
        // Upvoter names are joined with commas in one TextView, each name a separate clickable
        // span; for two upvoters A and B the text is "A,B", and tapping B opens only B's profile.
        // setText("") first clears names left by a recycled row, and LinkMovementMethod is needed
        // for the spans to receive taps.
        if (item.upvoteInfo != null && item.upvoteInfo.size() > 0) {
            upvoteInfo.setVisibility(View.VISIBLE);
            upvoteInfo.setText("");
            for (int i = 0; i < item.upvoteInfo.size(); i++) {
                if (i != 0) upvoteInfo.append(",");
                upvoteInfo.append(buildUpvoteName(item.upvoteInfo.get(i).member_name, item.upvoteInfo.get(i).accid));
            }
            upvoteInfo.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            upvoteInfo.setVisibility(View.GONE);
        }

        // The listener callbacks read getAdapterPosition at tap time, so they get the row's
        // current position, which RecyclerView reports as NO_POSITION if the row has been removed.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onComment(item, helper.getAdapterPosition());
                }
            }
        });

        praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPraise(item.tribeId, item.id, helper.getAdapterPosition());
                }
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(item.tribeId, item.id, helper.getAdapterPosition());
                }
            }
        });

        // Reporting opens ReportInfoActivity here directly instead of going through the listener.
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReportInfoActivity.class);
                intent.putExtra("tribe_id", item.tribeId);
                intent.putExtra("topic_id", item.id);
                mContext.startActivity(intent);
            }
        });


        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An avatar tap opens the profile route only when the topic carries an accid.
                if (!TextUtils.isEmpty(item.accid)) {//跳转个人详情
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/friend/FriendParticularsActivity")
                            .withString("yun_xin_id", item.accid).navigation();

                }
            }
        });

        LinearLayout llShare = helper.getView(R.id.llShare);
        // A non-empty ftType marks a shared item. Its image is passed through ImageUrlUtils only
        // when the value lacks "://", so a relative path such as "a.jpg" is expanded while an
        // absolute url is used unchanged.
        if (!TextUtils.isEmpty(item.ftType)) {
            llShare.setVisibility(View.VISIBLE);
            String imageUrl = item.activityImg;
            if (imageUrl != null && !imageUrl.contains("://")) {
                imageUrl = ImageUrlUtils.getImageUrl(imageUrl);
            }
            Glide.with(mContext).load(imageUrl).apply(new RequestOptions().placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small)).into((ImageView) helper.getView(R.id.ivImage));
            helper.setText(R.id.tvTitle, item.activityTitle);
        } else {
            llShare.setVisibility(View.GONE);
        }

        // The share listener is attached even when the block is hidden. RouteDispatcher picks the
        // destination from ftType, using the article id, detail url and coordinates.
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteDispatcher.navigateByType(mContext,
                        item.ftType, item.articleId, item.detaileUrl,
                        new RouteDispatcher.Coordinate(item.latitude, item.longitude));
            }
        });
    }

    /**
     * Wraps one upvoter name in a ClickableSpan that covers the whole string, drawn in a fixed
     * color without underline. A tap opens that member's profile unless the id is empty or "0".
     * The name must be non-null, since both the SpannableString and name.length() use it.
     */
    private SpannableString buildUpvoteName(String name, String id) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(id) && !id.equals("0")) {//跳转个人详情
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/friend/FriendParticularsActivity")
                            .withString("yun_xin_id", id).navigation();
                }
            }
        };
        SpannableString sStr = new SpannableString(name);
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#69719e"));
                ds.setUnderlineText(false);
            }
        };
        sStr.setSpan(cs, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sStr;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payloads are stored before super dispatches to convert, which has no payload
        // parameter; bindCircleItem reads them from the field.
        this.payloads = payloads;
        super.onBindViewHolder(holder, position, payloads);
    }

    public void setOnCircleDetailItemListener(CircleDetailItemListener l) {
        this.listener = l;
    }

    @Override
    public void applySkin() {

    }

    @Override
    protected void convert(BaseViewHolder helper, BaseTribeHomeContent item) {
        // Each type reads its own field of item: activity, announcement or circle. An unknown type
        // binds nothing but still clears the payloads.
        switch (item.getItemType()) {
            case BaseTribeHomeContent.TYPE_ACTIVITY:
                bindActivityItem(helper, item.activity);
                break;
            case BaseTribeHomeContent.TYPE_NOTICE:
                bindAnnouncementItem(helper, item.announcement);
                break;
            case BaseTribeHomeContent.TYPE_CIRCLE:
                bindCircleItem(helper, item.circle);
                break;
            default:
                break;
        }
        payloads = null;
    }

    /**
     * Host callbacks for circle rows; each position is the adapter position at tap time.
     */
    public interface CircleDetailItemListener {
        void onDelete(String tribeId, String topicId, int pos);

        void onComment(TopicDetailsInfo item, int position);

        void onPraise(String tribeId, String topicId, int position);
    }
}
