/*
 * Renders one section of a tribe home screen, chosen by the string resource id passed to convert:
 * a hot activity, an announcement, a message or a circle topic, each taken from the shared
 * JoinTribeHome. convert sets the header text and icon, inflates the matching layout, fills it
 * through one of the bind methods and adds it to the carrier, then wires the "more" button. Most
 * taps go to the shared onClick, which switches on the view id to start a screen, send a request
 * or call the CircleDetailListener. Upvoting a topic runs refreshPraise and then
 * updatePraiseViews, so the counts shown come from a second request. setOnCircleDetailItemListener
 * and setUserType only store values that click handlers read later, so they need to be called
 * before the user taps.
 */
package com.dorrivel.iacu.adapter.item.tribe;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.message.MessageType;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.response.commerce.CheckStatus;
import com.dorrivel.iacu.data.model.response.tribe.JoinTribeHome;
import com.dorrivel.iacu.data.model.response.tribe.SimpleURL;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.message.MessageListActivity;
import com.dorrivel.iacu.ui.activity.tribes.ActivityListActivity;
import com.dorrivel.iacu.ui.activity.tribes.AnnouncementListActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.Id;
import com.dorrivel.lib.bean.SingleActivity;
import com.dorrivel.lib.bean.SingleAnnouncement;
import com.dorrivel.lib.bean.SingleMessage;
import com.dorrivel.lib.bean.SingleTopic;
import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.bean.UpvoteInfo;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ClipboardUtils;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.RouteDispatcher;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.api.TribeCircleService;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIds;
import com.dorrivel.tribes_module.e.FallbackUtils;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;
import com.dorrivel.tribes_module.ui.activity.circle.ReportInfoActivity;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;

import java.util.List;

import skin.support.widget.SkinCompatSupportable;

/**
 * The Integer type parameter carries a string resource id. convert uses that one value as the
 * header text and also as the switch key that picks the section.
 */
public class TribeHomeContentItem extends BaseConvertHelper<Integer> implements View.OnClickListener,SkinCompatSupportable {
    @BindView(R.id.info_title)
    TextView infoTitle;
    @BindView(R.id.news_brief_carrier)
    LinearLayout newsBriefCarrier;
    @BindView(R.id.more_info)
    TextView moreInfo;

    /**
     * Holds data for all four section kinds, but each call to convert reads only the one that
     * matches its type. Click handlers read it again when the tap happens, not when the view is
     * bound.
     */
    JoinTribeHome tribeHome;
    /**
     * May stay null. The delete, comment and "more" paths all check it first, so with no listener
     * set those taps do nothing.
     */
    private CircleDetailListener listener;
    /**
     * Passed unchanged to the announcement list screen. It stays 0 until setUserType is called.
     */
    private int userType = 0;
    /**
     * Passed to the upvote and topic-detail requests as their binding target, alongside the
     * context.
     */
    private Fragment fragment;

    public TribeHomeContentItem(JoinTribeHome tribeHome, Fragment fragment) {
        this.tribeHome = tribeHome;
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_home_news_brief;
    }

    /**
     * Fills the activity layout: tribe logo and name, banner image, update time and name. Empty
     * strings are used where a value is missing.
     */
    private void bindActivityItem(View view, SingleActivity singleActivity) {
        ImageView tribesActivityImg = view.findViewById(R.id.tribes_activity_img);
        TextView tribesActivityTitle = view.findViewById(R.id.tribes_activity_title);
        bindLogoAndTitle(tribesActivityImg, tribesActivityTitle, singleActivity.logo, singleActivity.trName, singleActivity.tribeId);

        ImageView tribesActivityContentImg = view.findViewById(R.id.tribes_activity_content_img);
        // Lifts any maximum-width cap so the banner can widen to fit the image that is loaded into
        // it.
        tribesActivityContentImg.setMaxWidth(Integer.MAX_VALUE);
        ImageLoader.withContext(tribesActivityContentImg.getContext()).asBitmap()
                .placeholder(R.mipmap.default_img_zuixian)
                .error(R.mipmap.default_img_zuixian)
                .load(ImageUrlUtils.getImageUrl(singleActivity.bannerImg))
                .into(tribesActivityContentImg);
        TextView tribesActivityTime = view.findViewById(R.id.tribes_activity_time);
        tribesActivityTime.setText(StringUtils.isEmpty(singleActivity.updateAt) ? "" : singleActivity.updateAt);
        TextView tribesActivityContent = view.findViewById(R.id.tribes_activity_content);
        // The activity name is parsed as HTML, so markup in it is rendered rather than shown as
        // text.
        tribesActivityContent.setText(Html.fromHtml(!StringUtils.isEmpty(singleActivity.name) ? singleActivity.name : ""));
        view.findViewById(R.id.activity_linear_layout).setOnClickListener(this);
        view.findViewById(R.id.home_item_brief_activity).setOnClickListener(this);
    }

    /**
     * Fills the announcement layout and makes both its inner and outer containers send taps to
     * onClick. Only the outer id has a case there, and that case opens the announcement URL.
     */
    private void bindAnnouncementItem(View view, SingleAnnouncement singleAnnouncement) {
        ImageView tribesAnnouncementLogo = view.findViewById(R.id.tribes_announcement_logo);
        TextView tribesAnnouncementTitle = view.findViewById(R.id.tribes_announcement_title);
        // Prefers tribeName and falls back to trName when tribeName is empty. For example, an
        // empty tribeName with trName "X" shows "X".
        String trName = (TextUtils.isEmpty(singleAnnouncement.tribeName))? singleAnnouncement.trName:singleAnnouncement.tribeName;
        bindLogoAndTitle(tribesAnnouncementLogo, tribesAnnouncementTitle, singleAnnouncement.logo, trName, singleAnnouncement.tribeId);

        ImageView tribesAnnouncementContentImg = view.findViewById(R.id.tribes_announcement_content_img);
        ImageLoader.withContext(tribesAnnouncementContentImg.getContext()).asBitmap()
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .centerCrop()
                .load(ImageUrlUtils.getImageUrl(singleAnnouncement.titleImg))
                .into(tribesAnnouncementContentImg);
        tribesAnnouncementContentImg.setVisibility(View.VISIBLE);
        TextView tribesAnnouncementTimeInfo = view.findViewById(R.id.tribes_announcement_info_time);
        // The same lastUpdatedTime value goes into two different views of this layout.
        tribesAnnouncementTimeInfo.setText(StringUtils.isEmpty(singleAnnouncement.lastUpdatedTime) ? "" : singleAnnouncement.lastUpdatedTime);
        TextView tribesAnnouncementTime = view.findViewById(R.id.tribes_announcement_time);
        tribesAnnouncementTime.setText(StringUtils.isEmpty(singleAnnouncement.lastUpdatedTime) ? "" : singleAnnouncement.lastUpdatedTime);
        TextView tribesAnnouncementName = view.findViewById(R.id.tribes_announcement_name);
        tribesAnnouncementName.setText(!StringUtils.isEmpty(singleAnnouncement.title) ? singleAnnouncement.title : "");

        view.findViewById(R.id.announcement_linear_layout).setOnClickListener(this);
        view.findViewById(R.id.home_item_brief_announcement).setOnClickListener(this);
    }

    /**
     * Fills the message layout. The body is parsed as HTML and given LinkMovementMethod, so links
     * inside it respond to taps.
     */
    private void bindMessageItem(View view, SingleMessage singleMessage) {
        ImageView logoView = view.findViewById(R.id.message_logo);
        TextView titleView = view.findViewById(R.id.message_title);
        bindLogoAndTitle(logoView, titleView, singleMessage.logo, singleMessage.name, singleMessage.tribeId);
        ((TextView) view.findViewById(R.id.message_time)).setText(singleMessage.createdAt);
        ((TextView) view.findViewById(R.id.title)).setText(singleMessage.title);
        ((TextView) view.findViewById(R.id.desc)).setText(Html.fromHtml(singleMessage.message));
        ((TextView) view.findViewById(R.id.desc)).setMovementMethod(LinkMovementMethod.getInstance());
        // tapping the message offers to copy its text
        ((TextView) view.findViewById(R.id.desc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers a single option whose handler copies the tapped view's current text and
                // then closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setItems(new String[]{"复制"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ClipboardUtils.copyText(getContext(), ((TextView) v).getText().toString());
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Fills the circle topic card: author, content, images, comment and upvote counts, the upvoter
     * list and an optional shared-item card. The first part is wrapped in a try. A failure there,
     * such as a null user id throwing on equals, skips the rest of that block, but the counters
     * and handlers below are still bound.
     */
    private void bindTopicItem(View view, final SingleTopic singleTopic) {

        try {
            String useId = LoginPrefs.getUserId(getContext());
            // Own topics show delete and hide report; topics by anyone else show report instead.
            // The check compares the logged-in user id with the topic's customerId.
            view.findViewById(R.id.delete).setVisibility(useId.equals(singleTopic.customerId) ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.report).setVisibility(useId.equals(singleTopic.customerId) ? View.GONE : View.VISIBLE);

            ImageView head_img = view.findViewById(R.id.head_img);
            ImageLoader.withContext(getContext()).asBitmap()
                    .error(R.mipmap.member_default)
                    .placeholder(R.mipmap.member_default)
                    .load(singleTopic.briefAvatar)
                    .into(head_img);
            ExpandableTextView detailContentTextView = view.findViewById(R.id.detail_content);
            // Empty content hides the expandable text entirely instead of leaving an empty block.
            if (StringUtils.isEmpty(singleTopic.content)) {
                detailContentTextView.setVisibility(View.GONE);
            } else {
                detailContentTextView.setContent(singleTopic.content);
            }
            ((TextView) view.findViewById(R.id.head_name)).setText(FallbackUtils.chooseFirstValid(singleTopic.realName,singleTopic.memberName,""));
            ((TextView) view.findViewById(R.id.cpy_name)).setText(StringUtils.isEmpty(singleTopic.corporationName) ? "" : singleTopic.corporationName);
            List<String> imageList = singleTopic.images;
            // The nine-grid appears as soon as there is at least one image. A null or empty list
            // hides it.
            if (imageList != null && imageList.size() >= 1) {
                view.findViewById(R.id.layout_nine_grid).setVisibility(View.VISIBLE);
                ((NineGridRecyclerView) view.findViewById(R.id.layout_nine_grid)).setImageList(singleTopic.images);
            } else {
                view.findViewById(R.id.layout_nine_grid).setVisibility(View.GONE);
            }
            ((TextView) view.findViewById(R.id.head_time)).setText(singleTopic.createdAt);
            view.findViewById(R.id.home_item_circle_detail).setOnClickListener(this);
            // Tapping the expandable body opens the topic details, the same action as tapping the
            // card root through onClick.
            detailContentTextView.setOnPerformClickListener(new ExpandableTextView.OnPerformClickListener() {
                @Override
                public void onPerformClick() {
                    openTopicDetails();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView commentTextView = view.findViewById(R.id.comment);
        // An empty or "0" count shows the fixed comment label instead of a number. For example,
        // "5" shows 5 and "0" shows the label.
        if (StringUtils.isEmpty(singleTopic.commentNum) || "0".equals(singleTopic.commentNum)) {
            commentTextView.setText("评论");
        } else {
            commentTextView.setText(singleTopic.commentNum);
        }
        final TextView praiseTextView = view.findViewById(R.id.praise);
        if (StringUtils.isEmpty(singleTopic.upvoteNum) || singleTopic.upvoteNum.equals("0")) {
            praiseTextView.setText("赞");
        } else {
            praiseTextView.setText(singleTopic.upvoteNum);
        }
        // myUpvote drives the first render. An empty value or "0" gives the grey not-upvoted icon;
        // anything else gives the upvoted icon and the skin's accent colour.
        if (StringUtils.isEmpty(singleTopic.myUpvote) || singleTopic.myUpvote.equals("0")) {
            praiseTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
            praiseTextView.setTextColor(Color.parseColor("#888888"));
        } else {
            praiseTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
            // The colour comes from SkinCompatResources, so it follows whichever skin is active.
            ColorStateList colorStateList = skin.support.content.res.SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
            praiseTextView.setTextColor(colorStateList);
        }
        final TextView praiseInfoTextView = view.findViewById(R.id.praise_text);
        List<UpvoteInfo> upvoteInfoList = singleTopic.upvoteInfo;
        // Builds a comma-joined list of upvoter names in which only the names are clickable. For
        // example, three upvoters A, B and C give "A,B,C".
        if (upvoteInfoList != null && upvoteInfoList.size() > 0) {
            praiseInfoTextView.setVisibility(View.VISIBLE);
            praiseInfoTextView.setText("");
            // The text is cleared first because views may be reused, so appending alone would
            // stack names from an earlier binding.
            for (int i = 0; i < singleTopic.upvoteInfo.size(); i++) {
                if (i != 0) {
                    praiseInfoTextView.append(",");
                }
                praiseInfoTextView.append(buildMemberLink(singleTopic.upvoteInfo.get(i).member_name, singleTopic.upvoteInfo.get(i).accid));
            }
            praiseInfoTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            praiseInfoTextView.setVisibility(View.GONE);
        }

        commentTextView.setOnClickListener(this);
        // A tap sends the upvote request. The label and list then refresh from the server's topic
        // details rather than being changed here.
        praiseTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshPraise(singleTopic, praiseTextView, praiseInfoTextView);
            }
        });
        view.findViewById(R.id.delete).setOnClickListener(this);
        view.findViewById(R.id.report).setOnClickListener(this);
        // Opens the friend page only when the author has a non-empty accid.
        view.findViewById(R.id.head_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(singleTopic.accid)) {
                    ARouter.getInstance().build("/friend/FriendParticularsActivity").withString("yun_xin_id", singleTopic.accid).navigation();
                }
            }
        });

        //分享文章
        if(!TextUtils.isEmpty(singleTopic.ftType)){
            view.findViewById(R.id.llShare).setVisibility(View.VISIBLE);
            String imgUrl = singleTopic.activityImg;
            // A value without "://" is treated as a relative path and run through ImageUrlUtils,
            // while a full URL is loaded as it is. A null value skips the conversion.
            if(imgUrl!=null && !imgUrl.contains("://")){
                imgUrl = ImageUrlUtils.getImageUrl(imgUrl);
            }
            Glide.with(getContext())
                    .load(imgUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small))
                    .into((ImageView)view.findViewById(R.id.ivImage));
            ((TextView)view.findViewById(R.id.tvTitle)).setText(singleTopic.activityTitle);
        }else{
            view.findViewById(R.id.llShare).setVisibility(View.GONE);
        }

        // The listener is set even when the card is hidden. RouteDispatcher receives ftType,
        // articleId, detaileUrl and a coordinate built from the topic's latitude and longitude.
        view.findViewById(R.id.llShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteDispatcher.Coordinate coordinate = new RouteDispatcher.Coordinate(singleTopic.latitude, singleTopic.longitude);
                RouteDispatcher.navigateByType(getContext(), singleTopic.ftType, singleTopic.articleId, singleTopic.detaileUrl, coordinate);
            }
        });
    }

    /**
     * Wraps the whole member name in a ClickableSpan drawn in a fixed colour without underline.
     * The text view needs LinkMovementMethod for the span to receive taps, which both callers set
     * after appending.
     */
    private SpannableString buildMemberLink(final String memberName, final String accid) {
        View.OnClickListener onInTribeCircleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An accid that is empty or "0" makes the name inert, so no friend page is opened.
                if (!TextUtils.isEmpty(accid) && !accid.equals("0")) {
                    ARouter.getInstance().build("/friend/FriendParticularsActivity").withString("yun_xin_id", accid).navigation();
                }
            }
        };
        SpannableString spannableString = new SpannableString(memberName);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#69719e"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                onInTribeCircleClickListener.onClick(widget);
            }
        }, 0, memberName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Asks the server to check the activity id. A non-empty URL in the reply opens it in
     * TribesDetailsActivity with the activity-details title; an empty URL does nothing, and an
     * error shows the server message as a toast.
     */
    private void openActivityDetails(String activityId) {
        RequestBuilderImpl.create(getContext()).bindNoLoading(
                RetrofitFactory.createService(TribeService.class).checkActivity(JsonUtil.toJson(new Id(activityId))),
                ActivityStack.getInstance().getTopActivity()
        ).execute(new BaseResultCallback<SimpleURL>() {
            @Override
            public void onSuccess(SimpleURL anObject) {
                if (!StringUtils.isEmpty(anObject.url)) {
                    Intent intent = new Intent(getContext(), TribesDetailsActivity.class);
                    intent.putExtra("title", getContext().getString(R.string.tribes_activity_details));
                    intent.putExtra("tribal_h5_url", anObject.url);
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    /**
     * Opens topic details using the ids from tribeHome.singleTopic and the logged-in user id. It
     * does not use the topic passed to bindTopicItem.
     */
    @NonNull
    private void openTopicDetails() {
        Intent intent = new Intent(getContext(), CircleTopicDetailsActivity.class);
        intent.putExtra("topic_id", tribeHome.singleTopic.id);
        intent.putExtra("tribe_id", tribeHome.singleTopic.tribeId);
        intent.putExtra("customer_id", LoginPrefs.getUserId(getContext()));
        getContext().startActivity(intent);
    }

    /**
     * Shared by the activity, announcement and message binders to draw the tribe logo and name. A
     * missing tribe id becomes an empty string before the comparison.
     */
    private void bindLogoAndTitle(ImageView logoView, TextView titleView, String img, String title, String tribeId) {
        String trId = StringUtils.isEmpty(tribeId)?"":tribeId;
        // tribe id "-1" shows the platform's own default logo and name
        if("-1".equals(trId)){
            Glide.with(getContext()).asBitmap()
                    .load(R.mipmap.activity_img_default)
                    .into(logoView);
            titleView.setText("示例商城");
        } else {
            ImageLoader.withContext(getContext()).asBitmap()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .load(ImageUrlUtils.getImageUrl(StringUtils.isEmpty(img) ? "" : img))
                    .into(logoView);
            titleView.setText(StringUtils.isEmpty(title) ? "" : title);
        }
    }

    /**
     * Called with a string resource id. A type outside the four handled cases gets no icon, adds
     * no content view, and leaves a "more" button that does nothing.
     */
    @Override
    @SuppressLint("LongLogTag")
    public void convert(final Integer type, int position) {
        infoTitle.setText(type);
        int resId = 0;
        switch (type) {
            case R.string.hot_activity:
                resId = R.mipmap.hot_icon;
                break;
            case R.string.tribes_announcement:
                resId = R.mipmap.notice_icon;
                break;
            case R.string.message_prompt:
                resId = R.mipmap.news_icon;
                break;
            case R.string.circle_dynamics:
                resId = R.mipmap.circle_dynamics_icon;
                break;
        }
        // A resId of 0 means no drawable, which clears any icon left from an earlier binding.
        infoTitle.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        View view = null;
        // With a null tribeHome the layout is still inflated and added, but stays unfilled.
        if (type == R.string.hot_activity) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.home_item_brief_activity, null, false);
            if (tribeHome != null) {
                bindActivityItem(view, tribeHome.singleActivity);
            }
        } else if (type == R.string.message_prompt) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.home_item_brief_message, null, false);
            if (tribeHome != null) {
                bindMessageItem(view, tribeHome.singleMessage);
            }
        } else if (type == R.string.tribes_announcement) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.home_item_brief_announcement, null, false);
            if (tribeHome != null) {
                bindAnnouncementItem(view, tribeHome.singleAnnouncement);
            }
        } else if (type == R.string.circle_dynamics) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.tribe_home_item_circle_detail, null, false);
            if (tribeHome != null) {
                bindTopicItem(view, tribeHome.singleTopic);
            }
        }
        // The loop starts at index 1, so the carrier's first child is never removed before the new
        // content view is added after it.
        if (view != null) {
            try {
                if (newsBriefCarrier.getChildCount() > 1) {
                    for (int i = 1; i < newsBriefCarrier.getChildCount(); i++) {
                        newsBriefCarrier.removeViewAt(i);
                    }
                }
                newsBriefCarrier.addView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //more
        moreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // The type is captured when convert runs, while tribeHome.tribe.id is read at tap
                // time. The circle section hands the tap to the listener, and the other three
                // start a list screen.
                switch (type) {
                    case R.string.hot_activity:
                        intent = new Intent(getContext(), ActivityListActivity.class);
                        intent.putExtra("tribe_id", tribeHome.tribe.id);
                        break;
                    case R.string.tribes_announcement:
                        intent = new Intent(getContext(), AnnouncementListActivity.class);
                        intent.putExtra("type", "tribal_id");
                        intent.putExtra("announcement_list_id", tribeHome.tribe.id);
                        intent.putExtra("user_type", userType);
                        break;
                    case R.string.message_prompt:
                        intent = new Intent(getContext(), MessageListActivity.class);
                        // The message list receives a MessageType built from "4" together with the
                        // tribe id.
                        intent.putExtra("message_type", new MessageType("4"));
                        intent.putExtra("tribe_id", tribeHome.tribe.id);
                        break;
                    case R.string.circle_dynamics:
                        if (listener != null) {
                            listener.onMore();
                        }
                        break;
                }
                if (intent != null) {
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Shared handler for the views registered with this. Report and the announcement case build an
     * intent that is started at the end; the other cases act directly or through the listener, and
     * any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.report:
                intent = new Intent(getContext(), ReportInfoActivity.class);
                intent.putExtra("tribe_id", tribeHome.singleTopic.tribeId);
                intent.putExtra("topic_id", tribeHome.singleTopic.id);
                break;
            case R.id.home_item_circle_detail:
                openTopicDetails();
                break;
            case R.id.home_item_brief_activity:
                openActivityDetails(tribeHome.singleActivity.id);
                break;
            case R.id.home_item_brief_announcement:
                intent = new Intent(getContext(), TribesDetailsActivity.class);
                intent.putExtra("title", getContext().getString(R.string.tribes_announcement_details));
                intent.putExtra("tribal_h5_url", tribeHome.singleAnnouncement.url);
                break;
            case R.id.delete:
                if (listener != null) {
                    listener.onDelete(tribeHome.singleTopic.tribeId, tribeHome.singleTopic.id);
                }
                break;
            case R.id.comment:
                if (listener != null) {
                    listener.onComment(tribeHome.singleTopic);
                }
                break;
        }
        if (intent != null) {
            getContext().startActivity(intent);
        }

    }

    /**
     * Opens a tribe after checking its join status with a loading indicator. An empty id or "-1"
     * returns without sending the request.
     */
    public void openTribe(final String tribeId) {
        if (!StringUtils.isEmpty(tribeId) && !tribeId.equals("-1")) {
            TribeId trId = new TribeId(tribeId);
            RequestBuilderImpl.create(ActivityStack.getInstance().getTopActivity()).bindWithLoading(
                    CommercePort.getCheckJoinStatus(JsonUtil.toJson(trId)),
                    ActivityStack.getInstance().getTopActivity()
            ).execute(new BaseResultCallback<CheckStatus>() {
                @Override
                public void onSuccess(CheckStatus anObject) {
                    Intent intent = null;
                    // A status of 2 opens DivisionTribeActivity. Any other status opens the
                    // tribe's detail page built from ApiEndpoints.
                    if (anObject.status == 2) {
                        intent = new Intent(getContext(), DivisionTribeActivity.class);
                        intent.putExtra("tribal_id", tribeId);
                    } else {
                        intent = new Intent(getContext(), TribesDetailsActivity.class);
                        intent.putExtra("tribe_id", tribeId);
                        intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(tribeId));
                    }
                    getContext().startActivity(intent);
                }

                @Override
                public void onError(RequestResultException e) {
                    ToastUtil.showText(e.getErrorMessage());
                }
            });

        }
    }

    /**
     * Stores the listener that handles delete, comment and the circle section's "more" tap.
     */
    public void setOnCircleDetailItemListener(CircleDetailListener listener) {
        this.listener = listener;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public void applySkin() {

    }

    /**
     * Callbacks through which the host handles topic actions. This class calls onComment, onDelete
     * and onMore.
     */
    public interface CircleDetailListener {
        void onComment(SingleTopic singleTopic);

        void onUpvote(String tribeId, String topicId);

        void onDelete(String tribeId, String topicId);

        void onMore();
    }

    /**
     * Sends the upvote with the topic's tribe and topic ids. On success it re-reads the topic, so
     * the displayed count and state are whatever the server now reports.
     */
    private void refreshPraise(final SingleTopic singleTopic, final TextView praiseTextView, final TextView praiseInfoTextView) {
        RequestBuilderImpl.create(getContext()).bindWithLoading(
                RetrofitFactory.createService(TribeCircleService.class).upvoteTopic(JsonUtil.toJson(new TribeTopicIds(singleTopic.tribeId, singleTopic.id))),
                fragment
        ).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String anObject) {
                updatePraiseViews(singleTopic.tribeId, singleTopic.id, praiseTextView, praiseInfoTextView);
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    /**
     * Re-fetches the topic details and redraws the upvote label, icon and upvoter list from them.
     * It decides the upvoted state by matching the user id against the upvoters, not from myUpvote
     * as bindTopicItem does, and a null response leaves the views unchanged.
     */
    public void updatePraiseViews(String tribeId, String topicId, final TextView praiseTextView, final TextView praiseInfoTextView) {
        RequestBuilderImpl.create(getContext()).bindWithLoading(RetrofitFactory.createService(TribeCircleService.class).getTopicDetail(JsonUtil.toJson(new TribeTopicIds(tribeId, topicId))), fragment).execute(new BaseResultCallback<TopicDetailsInfo>() {
            @Override
            public void onSuccess(TopicDetailsInfo anObject) {
                if (anObject != null) {
                    // whether the current user is among the upvoters
                    boolean isPraised = false;
                    TopicDetailsInfo topicDetailsInfo = anObject;
                    if (anObject.upvoteInfo != null) {
                        for (UpvoteInfo upvoteInfo : anObject.upvoteInfo) {
                            if (LoginPrefs.getUserId(getContext()).equals(upvoteInfo.customer_id)) {
                                isPraised = true;
                                break;
                            }
                        }
                    }
                    // Same rule as the first render: an empty value or "0" shows the fixed label.
                    // For example, "3" shows 3.
                    if (StringUtils.isEmpty(topicDetailsInfo.upvoteNum) || topicDetailsInfo.upvoteNum.equals("0")) {
                        praiseTextView.setText("赞");
                    } else {
                        praiseTextView.setText(topicDetailsInfo.upvoteNum);
                    }
                    if (isPraised) {
                        praiseTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
                        ColorStateList stateList = skin.support.content.res.SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
                        praiseTextView.setTextColor(stateList);
                    } else {
                        praiseTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
                        praiseTextView.setTextColor(Color.parseColor("#888888"));
                    }
                    // Rebuilds the comma-joined clickable name list the same way bindTopicItem
                    // does, and hides it when no upvoters remain.
                    List<UpvoteInfo> upvoteInfoList = topicDetailsInfo.upvoteInfo;
                    if (upvoteInfoList != null && upvoteInfoList.size() > 0) {
                        praiseInfoTextView.setVisibility(View.VISIBLE);
                        praiseInfoTextView.setText("");
                        for (int i = 0; i < topicDetailsInfo.upvoteInfo.size(); i++) {
                            if (i != 0) {
                                praiseInfoTextView.append(",");
                            }
                            praiseInfoTextView.append(buildMemberLink(topicDetailsInfo.upvoteInfo.get(i).member_name, topicDetailsInfo.upvoteInfo.get(i).accid));
                        }
                        praiseInfoTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        praiseInfoTextView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }
}
