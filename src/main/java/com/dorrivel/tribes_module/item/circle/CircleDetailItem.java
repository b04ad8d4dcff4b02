/*
 * Binds one topic post from a TopicDetailsInfo into a list row and handles taps on it, in one of
 * two modes picked at construction: tribe mode (itemType == TYPE_TRIBE) or the default circle
 * mode. convert fills the views and sets per-item click listeners, while ButterKnife routes the
 * remaining taps to onViewClicked. Likes are handled per mode: tribe mode flips the like locally
 * through togglePraise, and circle mode sends the like and then re-fetches the topic through
 * refreshPraise to redraw the like row. The owning screen must call setOnCircleDetailItemListener
 * before taps arrive, because deleting, opening a topic and commenting report back through that
 * listener.
 */
package com.dorrivel.tribes_module.item.circle;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.bean.UpvoteInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.RouteDispatcher;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeCircleService;
import com.dorrivel.tribes_module.data.request.circle.DetailId;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIds;
import com.dorrivel.tribes_module.e.FallbackUtils;
import com.dorrivel.tribes_module.ui.activity.circle.CircleCommentActivity;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;
import com.dorrivel.tribes_module.ui.activity.circle.ReportInfoActivity;
import com.dorrivel.tribes_module.ui.fragment.circle.community.TribeCircleFragment;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;

import java.util.List;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * 功能：圈子
 */
public class CircleDetailItem extends BaseConvertHelper<TopicDetailsInfo> implements SkinCompatSupportable {
    @BindView(3450)
    LinearLayout itemCircleDetail;
    @BindView(3380)
    ImageView headImg;
    @BindView(3382)
    TextView headName;
    @BindView(3225)
    TextView cpyName;
    @BindView(3256)
    ExpandableTextView detailContent;
    @BindView(3498)
    NineGridRecyclerView layoutNineGrid;
    @BindView(3385)
    TextView headTime;
    @BindView(3181)
    TextView comment;
    @BindView(3775)
    TextView praise;
    @BindView(3506)
    View line;
    @BindView(3776)
    TextView praiseText;
    @BindView(3244)
    TextView delete;
    @BindView(3834)
    TextView report;
    @BindView(4147)
    TextView tribeTag;
    @BindView(4000)
    ImageView storeImage;
    @BindView(3488)
    TextView label;
    @BindView(3491)
    TextView labelNum;
    @BindView(3489)
    TextView labelCount;

    @BindView(3521)
    LinearLayout llShare;
    @BindView(4173)
    TextView tvTitle;
    @BindView(3458)
    ImageView ivImage;


    @BindView(3962)
    TextView sort;
    /**
     * Receives delete, topic-open and comment events from this item; it is only assigned through
     * setOnCircleDetailItemListener.
     */
    private CircleDetailItemListener listener;
    /**
     * Current user's id, compared with each post's customerId to decide whether the delete or the
     * report action is shown.
     */
    private String customerId = "";
    /**
     * 0 selects circle mode and TYPE_TRIBE selects tribe mode; the mode decides which id fields
     * are read (TribeId/topicId versus tribeId/id) and how likes work.
     */
    private int itemType = 0;
    /**
     * Only read in circle mode, where it decides whether a pinned post offers the unpin action.
     */
    private boolean isManager = false;
    /**
     * Host fragment, used to tie loading dialogs to requests and, in circle mode, cast to
     * TribeCircleFragment to unpin a post.
     */
    private Fragment fragment;

    public static final int TYPE_TRIBE = 1;

    /**
     * Circle-mode constructor: itemType stays 0, so the pin, like-list and comment features of
     * circle mode apply.
     */
    public CircleDetailItem(String customerId, boolean isManager, Fragment fragment) {
        this.customerId = customerId;
        this.isManager = isManager;
        this.fragment = fragment;
    }

    /**
     * Mode-selecting constructor; isManager stays false here, so no unpin action is ever offered
     * through it.
     */
    public CircleDetailItem(String customerId, int itemType, Fragment fragment) {
        this.customerId = customerId;
        this.itemType = itemType;
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_cirle_detail;
    }

    /**
     * Redraws every view from the item on each bind, setting visibility in both branches of each
     * check so no state from a previous item remains shown.
     */
    @Override
    public void convert(final TopicDetailsInfo item, int position) {
        line.setVisibility(View.VISIBLE);
        // The two visibility checks are mirrored, so exactly one of delete and report is visible:
        // the author sees delete and everyone else sees report, including when item.customerId is
        // null.
        delete.setVisibility(customerId.equals(item.customerId) ? View.VISIBLE : View.GONE);
        report.setVisibility(customerId.equals(item.customerId) ? View.GONE : View.VISIBLE);

        // Tribe mode shows the post's tribe label, while circle mode shows the pin state instead.
        if (itemType == TYPE_TRIBE) {
            String labelStr;
            if (StringUtils.isEmpty(item.TribeName)) {
                labelStr = "";
            } else {
                // Long names are cut to six characters plus an ellipsis, e.g. "ABCDEFGH" becomes
                // "ABCDEF...".
                if (item.TribeName.length() > 6) {
                    labelStr = item.TribeName.substring(0, 6) + "...";
                } else {
                    labelStr = item.TribeName;
                }
            }
            // A missing or non-numeric TribeNum makes valueOf throw; the exception is caught and
            // tribeNum stays 0, which sends the row to the single-tribe branch below.
            int tribeNum = 0;
            try {
                tribeNum = Integer.valueOf(item.TribeNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // More than one tribe shows the label with a counter that opens a tribe picker for
            // this post, e.g. TribeNum "3" shows "3".
            if (!TextUtils.isEmpty(item.TribeNum) && tribeNum > 1) {
                tribeTag.setVisibility(View.GONE);
                label.setVisibility(View.VISIBLE);
                label.setText(labelStr);

                labelNum.setVisibility(View.VISIBLE);
                labelCount.setVisibility(View.VISIBLE);
                // Any count of three or more digits is capped for display, so "120" shows "99+"
                // while "45" shows "45".
                labelCount.setText(item.TribeNum.length() > 2 ? "99+" : item.TribeNum);

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/iacu/SelectTribeActivity")
                                .withString("id", item.id)
                                .navigation();
                    }
                };
                label.setOnClickListener(listener);
                labelNum.setOnClickListener(listener);
                labelCount.setOnClickListener(listener);
            } else {
                labelNum.setVisibility(View.GONE);
                labelCount.setVisibility(View.GONE);

                label.setVisibility(View.GONE);
                tribeTag.setVisibility(View.VISIBLE);
                tribeTag.setText(labelStr);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/iacu/DivisionTribeActivity")
                                .withString("tribal_id", item.TribeId)
                                .navigation();
                    }
                };
                tribeTag.setOnClickListener(listener);
            }
        } else {
            // A sort value of "1" marks the post as pinned; other values hide the pin view.
            if (item.sort.equals("1")) {
                sort.setVisibility(View.VISIBLE);
                // Managers get a tappable unpin label, and other users see a plain pinned label.
                if (isManager) {
                    sort.setText("取消置顶");
                    sort.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends "0", the opposite of the "1" that marks a pinned post here; if
                            // the host fragment is not a TribeCircleFragment the cast throws and
                            // the exception is only printed.
                            try {
                                ((TribeCircleFragment) fragment).sortTopics(item.tribeId, item.id, "0");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    sort.setText("已置顶");
                    // Removes any click listener set on this view before, so the pinned label
                    // cannot trigger unpinning for a non-manager.
                    sort.setOnClickListener(null);
                }
            } else {
                sort.setVisibility(View.GONE);
            }
        }

        try {
            // An empty content string hides the expandable text view and sets it to an empty
            // string rather than null.
            detailContent.setVisibility(StringUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
            detailContent.setContent(StringUtils.isEmpty(item.content) ? "" : item.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String name = FallbackUtils.chooseFirstValid(item.realName, item.memberName, "");
        headName.setText(name);
        cpyName.setText(StringUtils.isEmpty(item.corporationName) ? "" : item.corporationName);
        List<String> images = item.images;
        // The nine-image grid is shown only for a non-null, non-empty image list, and is given the
        // matching thumbnail list alongside the full images.
        if (images != null && images.size() >= 1) {
            layoutNineGrid.setVisibility(View.VISIBLE);
            layoutNineGrid.setImagesWithThumbs(item.images, item.imagesThumb);
        } else {
            layoutNineGrid.setVisibility(View.GONE);
        }
        headTime.setText(item.createdAt);
        // A missing or "0" count shows the word label instead of a number; the like count below
        // follows the same rule.
        if (StringUtils.isEmpty(item.commentNum) || item.commentNum.equals("0")) {
            comment.setText("评论");
        } else {
            comment.setText(item.commentNum);
        }
        if (StringUtils.isEmpty(item.upvoteNum) || item.upvoteNum.equals("0")) {
            praise.setText("赞");
        } else {
            praise.setText(item.upvoteNum);
        }

        // flag means the current user has liked this post and picks the liked or not-liked icon
        // and color.
        boolean flag = false;
        // Tribe mode trusts upvoteId alone (non-empty and not "0" means liked), while circle mode
        // searches the liker list for the logged-in user's id.
        if (1 == itemType) {
            if (!TextUtils.isEmpty(item.upvoteId) && !item.upvoteId.equals("0")) {
                flag = true;
            }
        } else if (item.upvoteInfo != null) {
            for (UpvoteInfo info : item.upvoteInfo) {
                if (LoginPrefs.getUserId(getContext()).equals(info.customer_id)) {
                    flag = true;
                    break;
                }
            }
        }
        if (!flag) {
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
            praise.setTextColor(Color.parseColor("#888888"));
        } else {
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
            ColorStateList color = SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
            praise.setTextColor(color);
        }

        // Avatar falls back from logoAvatar to briefAvatar to wechatAvatar; the default member
        // image covers loading and failure.
        String avatar = "";
        if (!TextUtils.isEmpty(item.logoAvatar)) {
            avatar = item.logoAvatar;
        } else {
            if (!TextUtils.isEmpty(item.briefAvatar)) {
                avatar = item.briefAvatar;
            } else {
                avatar = item.wechatAvatar;
            }
        }
        ImageLoader.withContext(getContext())
                .asBitmap()
                .error(R.mipmap.member_default)
                .placeholder(R.mipmap.member_default)
                .load(avatar)
                .into(headImg);
        // Circle mode only: liker names are listed comma-separated, each as its own clickable
        // span, e.g. three likers give "A,B,C".
        if (itemType != TYPE_TRIBE && item.upvoteInfo != null && item.upvoteInfo.size() > 0) {
            praiseText.setVisibility(View.VISIBLE);
            praiseText.setText("");
            for (int i = 0; i < item.upvoteInfo.size(); i++) {
                if (i != 0) {
                    praiseText.append(",");
                }
                praiseText.append(createNameSpan(item.upvoteInfo.get(i).member_name, item.upvoteInfo.get(i).accid));
            }
            // LinkMovementMethod is what lets the ClickableSpans in this TextView receive taps;
            // without it the names would not respond.
            praiseText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            praiseText.setVisibility(View.GONE);
        }

        // The comment click is wired only in circle mode; in tribe mode the comment view gets no
        // listener from this method.
        if (itemType != TYPE_TRIBE) {
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Notifies the listener with the row's current layout position before opening
                    // the comment screen; the type extra is a string resource id, not text.
                    listener.onCommentClicked(holder.getLayoutPosition());
                    Intent intent = new Intent(getContext(), CircleCommentActivity.class);
                    intent.putExtra("type", R.string.circle_topic);
                    intent.putExtra("tribe_id", item.tribeId);
                    intent.putExtra("topic_id", item.id);
                    getContext().startActivity(intent);
                }
            });
        }
        // Tapping the post text opens the same detail screen as tapping the whole row.
        detailContent.setOnPerformClickListener(new ExpandableTextView.OnPerformClickListener() {
            @Override
            public void onPerformClick() {
                openTopicDetail(item);
            }
        });
        // A non-empty ftType marks a post that shares other content; the share card shows its
        // image and title and is hidden otherwise.
        if (!TextUtils.isEmpty(item.ftType)) {
            llShare.setVisibility(View.VISIBLE);
            String img = item.activityImg;
            // 图片链接拼接域名
            if (img != null && !img.contains("://")) {
                img = ImageUrlUtils.getImageUrl(img);
            }
            Glide.with(getContext())
                    .load(img)
                    .apply(new RequestOptions()
                            .placeholder(com.netease.nim.uikit.R.mipmap.default_img_small)
                            .error(com.netease.nim.uikit.R.mipmap.default_img_small))
                    .into(ivImage);
            tvTitle.setText(item.activityTitle);
        } else {
            llShare.setVisibility(View.GONE);
        }
    }

    /**
     * Tribe mode updates the like locally from the server reply, while circle mode sends the like
     * and then re-reads the whole topic to redraw the like row.
     */
    public void onPraiseClick(TopicDetailsInfo item) {
        if (itemType == TYPE_TRIBE) {
            togglePraise(item);
        } else {
            reloadTopic(item);
        }
    }

    /**
     * These are the same numeric ids as the praise, report, delete, storeImage, tribeTag,
     * itemCircleDetail, headImg and llShare fields bound above.
     */
    @OnClick({3775, 3834, 3244, 4000, 4147, 3450, 3380, 3521})
    public void onViewClicked(View view) {
        // The item is looked up from the adapter at the holder's current layout position when the
        // tap happens, not the item captured during convert.
        TopicDetailsInfo item = adapter.getItem(holder.getLayoutPosition());
        // Only the report branch sets the intent; every other branch acts directly, and the intent
        // is started once at the end if set.
        Intent intent = null;
        if (view.getId() == R.id.praise) {
            onPraiseClick(item);
        } else if (view.getId() == R.id.report) {
            // Report uses the tribe-mode id fields (TribeId, topicId) or the circle-mode ones
            // (tribeId, id), matching the mode.
            String tribeId = itemType == TYPE_TRIBE ? item.TribeId : item.tribeId;
            String topicId = itemType == TYPE_TRIBE ? item.topicId : item.id;
            intent = new Intent(getContext(), ReportInfoActivity.class);
            intent.putExtra("tribe_id", tribeId);
            intent.putExtra("topic_id", topicId);
        } else if (view.getId() == R.id.delete) {
            int adapterPosition = holder.getAdapterPosition();
            int layoutPosition = holder.getLayoutPosition();
            // Tribe mode reports an empty tribe id to the listener; both modes pass item.id as the
            // topic id.
            String tribeId = itemType == TYPE_TRIBE ? "" : item.tribeId;
            listener.onDeleteTopic(tribeId, item.id);
        } else if (view.getId() == R.id.store_image) {
            ARouter.getInstance().build("/iacu/ShopInfoActivity")
                    .withString("corporation_id", item.corpId)
                    .navigation();
        } else if (view.getId() == R.id.tribe_tag) {
            // nothing to do for the tribe tag here
        } else if (view.getId() == R.id.item_circle_detail) {
            openTopicDetail(item);
        } else if (view.getId() == R.id.head_img) {
            // The friend profile opens only when the author has a non-empty accid.
            if (!TextUtils.isEmpty(item.accid)) {
                ARouter.getInstance().build("/friend/FriendParticularsActivity")
                        .withString("yun_xin_id", item.accid).navigation();
            }
        } else if (view.getId() == R.id.llShare) {
            // Share cards dispatch on ftType, passing the article id, detail URL and the post's
            // coordinates for location-based targets.
            RouteDispatcher.Coordinate coordinate = new RouteDispatcher.Coordinate(item.latitude, item.longitude);
            RouteDispatcher.navigateByType(getContext(), item.ftType, item.articleId, item.detaileUrl, coordinate);
        }
        if (intent != null) {
            getContext().startActivity(intent);
        }
    }

    /**
     * Tribe mode keeps the liked state locally. An empty or "0" upvoteId means not yet liked, so
     * the tap adds a like; any other value cancels it. On success, upvoteId is flipped to "1" or
     * "0" so the next tap takes the other branch. An empty upvoteNum, the no-likes state, counts
     * as 0 when a like is added. If upvoteNum does not parse as an integer otherwise, the
     * exception skips both the stored state change and the view update.
     */
    private void togglePraise(TopicDetailsInfo item) {
        // Reads the tribe-mode ids; the request body is the JSON of a DetailId built from id,
        // topicId and tribeId.
        String tribeId = item.TribeId;
        String topicId = item.topicId;
        String id = item.id;
        String upvoteId = item.upvoteId;
        String json = JsonUtil.toJson(new DetailId(id, topicId, tribeId));
        if (TextUtils.isEmpty(upvoteId) || upvoteId.equals("0")) {
            //点赞操作
            RequestBuilderImpl.create(getContext())
                    .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class)
                            .addUpvote(json), fragment)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            try {
                                // Worked case: upvoteNum "4" becomes "5" and upvoteId becomes "1",
                                // then the liked icon and accent color are applied.
                                int upvoteNum = StringUtils.isEmpty(item.upvoteNum) ? 0 : Integer.valueOf(item.upvoteNum);
                                item.upvoteNum = String.valueOf(upvoteNum + 1);
                                item.upvoteId = "1";
                                praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
                                ColorStateList color = SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
                                praise.setTextColor(color);
                                if (StringUtils.isEmpty(item.upvoteNum) || item.upvoteNum.equals("0")) {
                                    praise.setText("赞");
                                } else {
                                    praise.setText(item.upvoteNum);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(RequestResultException cause) {
                            ToastUtil.showText(cause.getErrorMessage());
                        }
                    });
        } else {
            //取消点赞
            RequestBuilderImpl.create(getContext())
                    .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class)
                            .cancelUpvote(json), fragment)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            try {
                                // Worked case: upvoteNum "1" becomes "0", so the label falls back
                                // to the word label; upvoteId becomes "0" for the next tap.
                                int upvoteNum = Integer.valueOf(item.upvoteNum);
                                item.upvoteNum = String.valueOf(upvoteNum - 1);
                                item.upvoteId = "0";
                                praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
                                praise.setTextColor(Color.parseColor("#888888"));
                                if (StringUtils.isEmpty(item.upvoteNum) || item.upvoteNum.equals("0")) {
                                    praise.setText("赞");
                                } else {
                                    praise.setText(item.upvoteNum);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(RequestResultException cause) {
                            ToastUtil.showText(cause.getErrorMessage());
                        }
                    });
        }
    }

    /**
     * Sends the like request for the circle-mode topic (tribeId, id); the reply body is not read,
     * and on success the row is redrawn from a fresh topic fetch.
     */
    private void reloadTopic(TopicDetailsInfo info) {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class)
                        .upvoteTopic(JsonUtil.toJson(new TribeTopicIds(info.tribeId, info.id))), fragment)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        refreshPraise(info.tribeId, info.id);
                    }

                    @Override
                    public void onError(RequestResultException cause) {
                        ToastUtil.showText(cause.getErrorMessage());
                    }
                });
    }


    /**
     * Fetches the topic again and redraws only the like icon, count and liker names from the
     * server copy; the bound TopicDetailsInfo object is not changed here.
     */
    public void refreshPraise(String tribeId, String id) {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class)
                        .getTopicDetail(JsonUtil.toJson(new TribeTopicIds(tribeId, id))), fragment)
                .execute(new BaseResultCallback<TopicDetailsInfo>() {
                    @Override
                    public void onSuccess(TopicDetailsInfo data) {
                        // A null response body leaves the views as they were.
                        if (data != null) {
                            boolean flag = false;
                            if (data.upvoteInfo != null) {
                                // Liked state is decided the same way as in circle-mode convert:
                                // the logged-in user's id appears among the likers' customer_id
                                // values.
                                for (UpvoteInfo info : data.upvoteInfo) {
                                    if (LoginPrefs.getUserId(getContext()).equals(info.customer_id)) {
                                        flag = true;
                                        break;
                                    }
                                }
                            }
                            if (StringUtils.isEmpty(data.upvoteNum) || data.upvoteNum.equals("0")) {
                                praise.setText("赞");
                            } else {
                                praise.setText(data.upvoteNum);
                            }
                            if (!flag) {
                                praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
                                praise.setTextColor(Color.parseColor("#888888"));
                            } else {
                                praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
                                ColorStateList color = SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
                                praise.setTextColor(color);
                            }
                            // Rebuilds the liker list from scratch (setText("") then append) so
                            // names from the previous state do not accumulate.
                            if (data.upvoteInfo != null && data.upvoteInfo.size() > 0) {
                                praiseText.setVisibility(View.VISIBLE);
                                praiseText.setText("");
                                for (int i = 0; i < data.upvoteInfo.size(); i++) {
                                    if (i != 0) {
                                        praiseText.append(",");
                                    }
                                    praiseText.append(createNameSpan(data.upvoteInfo.get(i).member_name, data.upvoteInfo.get(i).accid));
                                }
                                praiseText.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                praiseText.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException cause) {
                        ToastUtil.showText(cause.getErrorMessage());
                    }
                });
    }

    /**
     * Makes the whole name one tappable span that opens that person's friend profile.
     */
    private SpannableString createNameSpan(String name, final String accid) {
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or "0" accid makes the tap do nothing.
                if (!TextUtils.isEmpty(accid) && !accid.equals("0")) {
                    ARouter.getInstance().build("/friend/FriendParticularsActivity").withString("yun_xin_id", accid).navigation();
                }
            }
        };
        SpannableString spannableString = new SpannableString(name);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the name in a fixed color and turns off the underline ClickableSpan
                // normally draws.
                ds.setColor(Color.parseColor("#69719e"));
                ds.setUnderlineText(false);//去除下划线
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended next to it, such as
        // the following comma and name.
        spannableString.setSpan(clickableSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @NonNull
    private void openTopicDetail(TopicDetailsInfo item) {
        // Picks ids by mode as elsewhere: tribe mode uses TribeId and topicId, circle mode uses
        // tribeId and id.
        String tribalId = itemType == TYPE_TRIBE ? item.TribeId : item.tribeId;
        String id = itemType == TYPE_TRIBE ? item.topicId : item.id;
        // The listener is told about the open before the detail screen starts.
        listener.onTopicClicked(tribalId, id, holder.getLayoutPosition());
        Intent intent = new Intent(getContext(), CircleTopicDetailsActivity.class);
        intent.putExtra("topic_id", id);
        intent.putExtra("tribe_id", tribalId);
        intent.putExtra("customer_id", customerId);
        // Tribe mode also passes the post's own id, the tribe type and the circle_dynamics flag to
        // the detail screen.
        if (itemType == TYPE_TRIBE) {
            intent.putExtra("id", item.id);
            intent.putExtra("type", TYPE_TRIBE);
            intent.putExtra("circle_dynamics", true);
        }
        getContext().startActivity(intent);
    }

    @Override
    public void applySkin() {

    }

    /**
     * onDeleteTopic, onTopicClicked and onCommentClicked are each invoked from this class; the
     * positions given are holder layout positions at tap time.
     */
    public interface CircleDetailItemListener {
        void onDeleteTopic(String tribalId, String id);

        void onTopicClicked(String tribalId, String id, int layoutPosition);

        void onCommentClicked(int layoutPosition);

        void onItemClicked(TopicDetailsInfo article, int layoutPosition);
    }

    public void setOnCircleDetailItemListener(CircleDetailItemListener listener) {
        this.listener = listener;
    }

}
