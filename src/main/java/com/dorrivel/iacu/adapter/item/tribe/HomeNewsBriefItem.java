/*
 * Renders one card of the home feed: a header with a title and icon, a "more" link, and a single
 * content view for one of four kinds of entry (hot activity, message, tribe announcement, circle
 * topic). convert receives a string resource id, and that same id picks the header icon, the
 * layout to inflate, the HomeBean field to bind and the list screen the more link opens. The bind
 * methods fill the inflated view and register this object as the click listener. onClick then
 * dispatches on view id and reads the same HomeBean to open detail screens, run network checks or
 * notify the registered CircleDetailItemListener.
 */
package com.dorrivel.iacu.adapter.item.tribe;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.message.MessageType;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.response.commerce.CheckStatus;
import com.dorrivel.iacu.data.model.response.tribe.SimpleURL;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.iacu.ui.activity.message.MessageListActivity;
import com.dorrivel.iacu.ui.activity.tribes.ActivityListActivity;
import com.dorrivel.iacu.ui.activity.tribes.AnnouncementListActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.HomeBean;
import com.dorrivel.lib.bean.Id;
import com.dorrivel.lib.bean.SingleActivity;
import com.dorrivel.lib.bean.SingleAnnouncement;
import com.dorrivel.lib.bean.SingleMessage;
import com.dorrivel.lib.bean.SingleTopic;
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
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.e.FallbackUtils;
import com.dorrivel.tribes_module.ui.activity.circle.CircleCommentActivity;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;
import com.dorrivel.tribes_module.ui.activity.circle.ReportInfoActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.AllFallCircleDynamicsActivity;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;

import skin.support.widget.SkinCompatSupportable;

/**
 * Item helper bound to its layout through the generated HomeNewsBriefItem_ViewBinding; it is also
 * the click handler for the content views it inflates.
 */
public class HomeNewsBriefItem extends BaseConvertHelper<Integer> implements View.OnClickListener, SkinCompatSupportable {

    @BindView(R.id.news_brief_carrier)
    LinearLayout newsBriefCarrier;

    @BindView(R.id.info_title)
    TextView infoTitle;

    @BindView(R.id.more_info)
    TextView moreInfo;

    /**
     * Each card reads only one of singleActivity, singleMessage, singleAnnouncement or
     * singleTopic, picked by the title passed to convert, and onClick reads that same field.
     */
    HomeBean homeBean;

    /**
     * Callbacks for topic actions the item does not perform itself; both receive the tribe id and
     * topic id of homeBean.singleTopic.
     */
    public interface CircleDetailItemListener {
        void onPraise(String tribeId, String topicId);

        void onDelete(String tribeId, String topicId);
    }

    /**
     * Optional; while null, praise and delete taps on a topic card do nothing.
     */
    private CircleDetailItemListener listener;


    public HomeNewsBriefItem(HomeBean homeBean) {
        this.homeBean = homeBean;
    }

    /**
     * Fills an inflated activity layout: tribe header through loadTribeLogo, an optional banner,
     * the update time and the activity name parsed as HTML, with empty text shown as blank.
     */
    private void bindActivityItem(View view, SingleActivity bean) {
        loadTribeLogo((ImageView) view.findViewById(R.id.tribes_activity_img),
                (TextView) view.findViewById(R.id.tribes_activity_title),
                bean.logo, bean.trName, bean.tribeId);
        // The banner view is made visible and loaded only when a banner path is present; otherwise
        // it keeps the visibility set by the layout.
        if (!StringUtils.isEmpty(bean.bannerImg)) {
            ImageView imageView = (ImageView) view.findViewById(R.id.tribes_activity_content_img);
            // Lifts any width cap so the banner can span the card.
            imageView.setMaxWidth(Integer.MAX_VALUE);
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.withContext(imageView.getContext())
                    .asBitmap()
                    .placeholder(R.mipmap.default_img_zuixian)
                    .error(R.mipmap.default_img_zuixian)
                    .load(ImageUrlUtils.getImageUrl(bean.bannerImg))
                    .into(imageView);
        }
        ((TextView) view.findViewById(R.id.tribes_activity_time)).setText(StringUtils.isEmpty(bean.updateAt) ? "" : bean.updateAt);
        ((TextView) view.findViewById(R.id.tribes_activity_content)).setText(Html.fromHtml(StringUtils.isEmpty(bean.name) ? "" : bean.name));

        // Two targets share this listener: the tribe header opens the tribe, and the whole item
        // opens the activity details (see onClick).
        view.findViewById(R.id.activity_linear_layout).setOnClickListener(this);
        view.findViewById(R.id.home_item_brief_activity).setOnClickListener(this);
    }

    /**
     * Same pattern as bindActivityItem for an announcement; the title image is center-cropped and
     * shown only when its path is non-empty, and both time views get lastUpdatedTime.
     */
    private void bindAnnouncementItem(View view, SingleAnnouncement bean) {
        loadTribeLogo((ImageView) view.findViewById(R.id.tribes_announcement_logo),
                (TextView) view.findViewById(R.id.tribes_announcement_title),
                bean.logo, bean.tribeName, bean.tribeId);
        if (!StringUtils.isEmpty(bean.titleImg)) {
            ImageView imageView = (ImageView) view.findViewById(R.id.tribes_announcement_content_img);
            ImageLoader.withContext(imageView.getContext())
                    .asBitmap()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .centerCrop()
                    .load(ImageUrlUtils.getImageUrl(bean.titleImg))
                    .into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }
        ((TextView) view.findViewById(R.id.tribes_announcement_info_time)).setText(StringUtils.isEmpty(bean.lastUpdatedTime) ? "" : bean.lastUpdatedTime);
        ((TextView) view.findViewById(R.id.tribes_announcement_time)).setText(StringUtils.isEmpty(bean.lastUpdatedTime) ? "" : bean.lastUpdatedTime);
        ((TextView) view.findViewById(R.id.tribes_announcement_name)).setText(!StringUtils.isEmpty(bean.title) ? bean.title : "");

        // A header tap opens the tribe; a body tap opens the announcement's H5 page.
        view.findViewById(R.id.announcement_linear_layout).setOnClickListener(this);
        view.findViewById(R.id.home_item_brief_announcement).setOnClickListener(this);
    }

    /**
     * Binds a message: header via loadTribeLogo, then time, title and the HTML body with clickable
     * links; the body gets its own click handler instead of this item's onClick.
     */
    private void bindMessageItem(View view, SingleMessage bean) {

        loadTribeLogo((ImageView) view.findViewById(R.id.message_logo),
                (TextView) view.findViewById(R.id.message_title),
                bean.logo, bean.tribeName, bean.tribeId);
        ((TextView) view.findViewById(R.id.message_time)).setText(bean.createdAt);
        ((TextView) view.findViewById(R.id.title)).setText(bean.title);
        ((TextView) view.findViewById(R.id.desc)).setText(Html.fromHtml(bean.message));
        ((TextView) view.findViewById(R.id.desc)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) view.findViewById(R.id.desc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the body opens a one-item dialog; choosing the item copies the body
                // text to the clipboard and dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setItems(new String[]{"复制"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // v is the tapped body TextView, so getText gives the rendered text rather
                        // than the raw HTML.
                        ClipboardUtils.copyText(getContext(), ((TextView) v).getText().toString());
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

    }

    /**
     * Binds a circle topic card: author, content, images, tribe tag, comment and praise counts,
     * praise state and the names of praising members.
     */
    private void bindTopicItem(View view, SingleTopic bean) {
        // Setup up to the content click callback is wrapped, so an exception there is printed and
        // binding goes on with the counters below.
        try {
            view.findViewById(R.id.func_layout).setVisibility(View.VISIBLE);
            // Ownership decides the action: the delete button shows only when the signed-in user
            // id equals the topic's customerId, and report shows otherwise.
            String userId = LoginPrefs.getUserId(getContext());
            view.findViewById(R.id.delete).setVisibility(userId.equals(bean.customerId) ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.report).setVisibility(userId.equals(bean.customerId) ? View.GONE : View.VISIBLE);

            ImageLoader.withContext(getContext()).asBitmap().error(R.mipmap.member_default).placeholder(R.mipmap.member_default).load(bean.briefAvatar)
                    .into(((ImageView) view.findViewById(R.id.head_img)));
            ExpandableTextView contentTexView = ((ExpandableTextView) view.findViewById(R.id.detail_content));
            // Empty content hides the expandable text view entirely.
            if (StringUtils.isEmpty(bean.content)) {
                contentTexView.setVisibility(View.GONE);
            } else {
                contentTexView.setContent(bean.content);
            }
            ((TextView) view.findViewById(R.id.head_name)).setText(FallbackUtils.chooseFirstValid(bean.realName, bean.memberName, ""));
            ((TextView) view.findViewById(R.id.cpy_name)).setText(StringUtils.isEmpty(bean.corporationName) ? "" : bean.corporationName);
            NineGridRecyclerView nineGridRecyclerView = ((NineGridRecyclerView) view.findViewById(R.id.layout_nine_grid));
            nineGridRecyclerView.setImageList(bean.images);
            ((TextView) view.findViewById(R.id.head_time)).setText(bean.createdAt);
            ((TextView) view.findViewById(R.id.tribe_tag)).setText(StringUtils.isEmpty(bean.tribeName) ? "" : bean.tribeName);
            // The tribe tag and the whole card both route to onClick; the content view routes its
            // own taps to openTopicDetails below.
            view.findViewById(R.id.tribe_tag).setOnClickListener(this);
            view.findViewById(R.id.home_item_circle_detail).setOnClickListener(this);

            // A tap reported by the expandable content opens the same details screen as a tap on
            // the card.
            contentTexView.setOnPerformClickListener(new ExpandableTextView.OnPerformClickListener() {
                @Override
                public void onPerformClick() {
                    openTopicDetails();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView commentText = ((TextView) view.findViewById(R.id.comment));
        // Counts arrive as strings; an empty count or "0" shows the label instead, e.g. commentNum
        // "12" shows 12 while "0" shows the comment label.
        if (StringUtils.isEmpty(bean.commentNum) || bean.commentNum.equals("0")) {
            commentText.setText("评论");
        } else {
            commentText.setText(bean.commentNum);
        }

        TextView praiseText = ((TextView) view.findViewById(R.id.praise));
        if (StringUtils.isEmpty(bean.upvoteNum) || bean.upvoteNum.equals("0")) {
            praiseText.setText("赞");
        } else {
            praiseText.setText(bean.upvoteNum);
        }
        // Only myUpvote exactly "1" counts as already praised, giving the filled icon and accent
        // color; any other value, including empty, gives the grey unpraised state.
        if (StringUtils.isEmpty(bean.myUpvote) || !bean.myUpvote.equals("1")) {
            praiseText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
            praiseText.setTextColor(Color.parseColor("#888888"));
        } else {
            praiseText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
            // The accent color comes from the skin library so it follows the active skin.
            praiseText.setTextColor(skin.support.content.res.SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent));
        }
        TextView praiseTv = (TextView) view.findViewById(R.id.praise_text);
        // Names of praising members are joined with commas, e.g. entries A and B give "A,B"; the
        // text is cleared first so a re-bound view keeps no old names, and the line is hidden when
        // the list is null or empty.
        if (bean.upvoteInfo != null && bean.upvoteInfo.size() > 0) {
            praiseTv.setVisibility(View.VISIBLE);
            praiseTv.setText("");
            for (int i = 0; i < bean.upvoteInfo.size(); i++) {
                if (i != 0) {
                    praiseTv.append(",");
                }
                praiseTv.append(bean.upvoteInfo.get(i).member_name);
            }
        } else {
            praiseTv.setVisibility(View.GONE);
        }
        // Registered after the try block, so comment, praise, delete and report stay clickable
        // even if earlier setup threw.
        commentText.setOnClickListener(this);
        praiseText.setOnClickListener(this);
        view.findViewById(R.id.delete).setOnClickListener(this);
        view.findViewById(R.id.report).setOnClickListener(this);
    }

    /**
     * title is a string resource id; it is shown as the header text and compared against four
     * known ids to pick icon, layout and bean. An unknown id leaves no icon, inflates nothing and
     * gives the more link no target.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void convert(Integer title, final int position) {
        infoTitle.setText(title);

        // 0 clears the left drawable when no id matches.
        int iconRes = 0;
        if (title == R.string.hot_activity) {
            iconRes = R.mipmap.hot_icon;
        } else if (title == R.string.message_prompt) {
            iconRes = R.mipmap.news_icon;
        } else if (title == R.string.tribes_announcement) {
            iconRes = R.mipmap.notice_icon;
        } else if (title == R.string.circle_dynamics) {
            iconRes = R.mipmap.circle_dynamics_icon;
        }
        infoTitle.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);

        // Layouts are inflated without a parent and attached to the carrier below.
        View view = null;
        if (title == R.string.hot_activity) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.home_item_brief_activity, null, false);
            bindActivityItem(view, homeBean.singleActivity);
        } else if (title == R.string.message_prompt) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.home_item_brief_message, null, false);
            bindMessageItem(view, homeBean.singleMessage);
        } else if (title == R.string.tribes_announcement) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.home_item_brief_announcement, null, false);
            bindAnnouncementItem(view, homeBean.singleAnnouncement);
        } else if (title == R.string.circle_dynamics) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.home_item_circle_detail, null, false);
            bindTopicItem(view, homeBean.singleTopic);
        }

        try {
            // With more than one child already present, the child at index 2 is removed before the
            // new content view is appended; any exception in this block is printed and binding
            // goes on to the more link.
            if (view != null && newsBriefCarrier != null) {
                if (newsBriefCarrier.getChildCount() > 1) {
                    newsBriefCarrier.removeViewAt(2);
                }
                newsBriefCarrier.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The more link opens the list screen for the same title, with a MessageType extra for
        // messages; an unknown title starts nothing.
        moreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                if (title == R.string.hot_activity) {
                    intent = new Intent(getContext(), ActivityListActivity.class);
                } else if (title == R.string.message_prompt) {
                    intent = new Intent(getContext(), MessageListActivity.class);
                    intent.putExtra("message_type", new MessageType("4"));
                } else if (title == R.string.tribes_announcement) {
                    intent = new Intent(getContext(), AnnouncementListActivity.class);
                } else if (title == R.string.circle_dynamics) {
                    intent = new Intent(getContext(), AllFallCircleDynamicsActivity.class);
                }
                if (intent != null) {
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows a tribe's logo and name in a card header. Only the literal id "-1" takes the platform
     * branch, with a bundled image and a fixed title; an empty id becomes "" and falls to the
     * normal branch, which loads the remote logo with a small placeholder and shows the name or
     * blank.
     */
    private void loadTribeLogo(ImageView logo, TextView title, String url, String tribeName, String tribeId) {
        //-1 代表平台
        if ("-1".equals(StringUtils.isEmpty(tribeId) ? "" : tribeId)) {
            Glide.with(getContext()).asBitmap().load(R.mipmap.activity_img_default).into(logo);
            title.setText("示例平台");
        } else {
            ImageLoader.withContext(getContext())
                    .asBitmap()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .load(ImageUrlUtils.getImageUrl(StringUtils.isEmpty(url) ? "" : url))
                    .into(logo);
            title.setText(StringUtils.isEmpty(tribeName) ? "" : tribeName);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops praise and delete callbacks.
     */
    public void setOnCircleDetailItemListener(CircleDetailItemListener listener) {
        this.listener = listener;
    }

    /**
     * Opens details for homeBean.singleTopic, passing its id, its tribe id and the signed-in user
     * id as customer_id.
     */
    @NonNull
    private void openTopicDetails() {
        Intent intent = new Intent(getContext(), CircleTopicDetailsActivity.class);
        intent.putExtra("topic_id", homeBean.singleTopic.id);
        intent.putExtra("tribe_id", homeBean.singleTopic.tribeId);
        intent.putExtra("customer_id", LoginPrefs.getUserId(getContext()));
        getContext().startActivity(intent);
    }

    /**
     * Asks the server, without a loading indicator and bound to the top activity of the stack, for
     * the activity's page URL by sending the id as JSON. A non-empty URL opens in
     * TribesDetailsActivity with the activity-details title, an empty one does nothing, and an
     * error shows its message as a toast.
     */
    private void openActivityDetails(String activityId) {
        RequestBuilderImpl.create(getContext()).bindNoLoading(RetrofitFactory.createService(TribeService.class).checkActivity(JsonUtil.toJson(new Id(activityId))), ActivityStack.getInstance().getTopActivity())
                .execute(new BaseResultCallback<SimpleURL>() {
                    @Override
                    public void onSuccess(SimpleURL bean) {
                        if (!StringUtils.isEmpty(bean.url)) {
                            Intent intent = new Intent(getContext(), TribesDetailsActivity.class);
                            intent.putExtra("title", getContext().getString(R.string.tribes_activity_details));
                            intent.putExtra("tribal_h5_url", bean.url);
                            getContext().startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Opens a tribe after a join-status request shown with a loading indicator; an empty id or
     * "-1" makes no request. Status 2 opens DivisionTribeActivity; any other status opens the
     * tribe's H5 detail page built from the id.
     */
    public void openTribe(final String tribeId) {
        if (!StringUtils.isEmpty(tribeId) && !tribeId.equals("-1")) {
            RequestBuilderImpl.create(ActivityStack.getInstance().getTopActivity()).bindWithLoading(CommercePort.getCheckJoinStatus(JsonUtil.toJson(new TribeId(tribeId))), ActivityStack.getInstance().getTopActivity())
                    .execute(new BaseResultCallback<CheckStatus>() {
                        @Override
                        public void onSuccess(CheckStatus bean) {
                            Intent intent = null;
                            if (bean.status == 2) {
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
                        public void onError(RequestResultException exception) {
                            ToastUtil.showText(exception.getErrorMessage());
                        }
                    });
        }
    }

    /**
     * Dispatches taps by view id. Cases that only build an Intent reach the shared start at the
     * end; cases that call a helper or the listener leave intent null. All topic cases read
     * homeBean.singleTopic, so they assume this card was bound as a topic.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.announcement_linear_layout:
                openTribe(homeBean.singleAnnouncement.tribeId);
                break;
            case R.id.activity_linear_layout:
                openTribe(homeBean.singleActivity.tribeId);
                break;
            //详情
            case R.id.home_item_circle_detail:
                openTopicDetails();
                break;
            //点赞
            case R.id.praise:
                if (listener != null) {
                    listener.onPraise(homeBean.singleTopic.tribeId, homeBean.singleTopic.id);
                }
                break;
            // Report and comment open their screens with the topic's tribe id and topic id.
            case R.id.report:
                intent = new Intent(getContext(), ReportInfoActivity.class);
                intent.putExtra("tribe_id", homeBean.singleTopic.tribeId);
                intent.putExtra("topic_id", homeBean.singleTopic.id);
                break;
            case R.id.delete:
                if (listener != null) {
                    listener.onDelete(homeBean.singleTopic.tribeId, homeBean.singleTopic.id);
                }
                break;
            // Unlike openTribe, the tribe tag goes straight to DivisionTribeActivity without a
            // join-status request.
            case R.id.tribe_tag:
                intent = new Intent(getContext(), DivisionTribeActivity.class);
                intent.putExtra("tribal_id", homeBean.singleTopic.tribeId);
                break;
            //评论
            case R.id.comment:
                intent = new Intent(getContext(), CircleCommentActivity.class);
                intent.putExtra("type", R.string.circle_topic);
                intent.putExtra("tribe_id", homeBean.singleTopic.tribeId);
                intent.putExtra("topic_id", homeBean.singleTopic.id);
                break;
            // For an activity body the page URL is fetched first, so the screen opens only after
            // that request succeeds.
            case R.id.home_item_brief_activity:
                openActivityDetails(homeBean.singleActivity.id);
                break;
            // Announcement bodies already carry their URL, so the details page opens directly.
            case R.id.home_item_brief_announcement:
                intent = new Intent(getContext(), TribesDetailsActivity.class);
                intent.putExtra("title", getContext().getString(R.string.tribes_announcement_details));
                intent.putExtra("tribal_h5_url", homeBean.singleAnnouncement.url);
                break;

        }
        if (intent != null) {
            getContext().startActivity(intent);
        }
    }

    /**
     * Layout holding the header title, more link and content carrier that
     * HomeNewsBriefItem_ViewBinding looks up.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.item_home_news_brief;
    }

    @Override
    public void applySkin() {

    }

}
