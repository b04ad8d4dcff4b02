/*
 * Shows the home page of one tribe: a header with a banner, a scrolling announcement marquee and a
 * description image, followed by a list of content cards. The cards are built from a single home
 * request that is re-run after a refresh, a topic upvote or delete, or a successful return from
 * the comment screen. Card rows are integer string-resource ids that only say which card to show.
 * Each row's converter reads the shared homeData response, and a delete guard list blocks a second
 * delete of the same topic while one is still open.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.gongwen.marqueen.MarqueeView;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.tribe.TribeHomeContentItem;
import com.dorrivel.iacu.adapter.itemdecoration.UniversalDividerItemDecoration;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.TribeVisitor;
import com.dorrivel.iacu.data.model.response.tribe.JoinTribeHome;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.tribes.AnnouncementListActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.Announcement;
import com.dorrivel.lib.bean.SingleTopic;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.rollPagerView.RollPagerView;
import com.dorrivel.lib.widget.rollPagerView.adapter.LoopPagerAdapter;
import com.dorrivel.tribes_module.api.TribeCircleService;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIds;
import com.dorrivel.tribes_module.ui.activity.circle.CircleCommentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lifecycle order used here: init builds the header, initData runs the first full load, and
 * initEvent wires pull-to-refresh to that same full load.
 */
public class TribesHomeFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.my_activities_list)
    RecyclerView myActivitiesList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * These five header views are inflated in initHeaderView, not bound by ButterKnife, so they
     * stay null until init has run.
     */
    ImageView tribeDescView;
    LinearLayout announcementLayout;
    RollPagerView bannerPager;
    MarqueeView noticeMarquee;
    View headerView;

    /**
     * Recreated on every full load; its data list holds card ids in fixed order, and the position
     * of R.string.circle_dynamics in it locates the topic card.
     */
    private BaseRvAdapter contentAdapter;

    /**
     * Last full home response; the topic-only path writes the new singleTopic into this object and
     * rebinds one row instead of replacing it.
     */
    private JoinTribeHome homeData;
    /**
     * Read from the "user_type" argument; it is compared with R.string.caller to build the visitor
     * flag and is also passed to each card and to the announcement list.
     */
    private int userType;
    /**
     * Replaced in init by the host activity's "tribal_id" extra, so it is null when that extra is
     * absent.
     */
    private String tribalId = "";
    private TitleChangeListener titleListener;
    private LoopPagerAdapter bannerAdapter = null;

    /**
     * Topic ids that have a delete dialog open or a delete request running. An id is dropped on
     * dialog cancel, on either delete result, and at the start of every loadHome.
     */
    List<String> pendingDeleteTopicIds = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_home;
    }

    /**
     * isBatch is "1" when the user picked removal from all tribes and "0" for the current tribe
     * only. Success and error both drop the id and then reload with content=true, so the topic
     * card is redrawn either way.
     */
    private void deleteTopic(boolean isAllDelete, String tribalId, String topicId) {
        TribeTopicIds status = new TribeTopicIds(tribalId, topicId);
        status.isBatch = isAllDelete ? "1" : "0";
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class)
                        .deleteTopic(JsonUtil.toJson(status)), TribesHomeFragment.this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        if (pendingDeleteTopicIds.contains(topicId)) {
                            pendingDeleteTopicIds.remove(topicId);
                        }
                        loadHome(true);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (pendingDeleteTopicIds.contains(topicId)) {
                            pendingDeleteTopicIds.remove(topicId);
                        }
                        ToastUtil.showText(e.getErrorMessage());
                        loadHome(true);
                    }
                });
    }


    /**
     * An empty or null list only sets the fallback background and returns, so any earlier adapter
     * stays on the pager. Otherwise a looping adapter is built over the URLs; with 3 URLs
     * getRealCount returns 3.
     */
    private void setupBanner(List<String> imageUrls) {
        if (imageUrls == null || imageUrls.size() == 0) {
            bannerPager.setBackgroundResource(R.mipmap.tribes_home_head);
            return;
        }
        bannerAdapter = new LoopPagerAdapter(bannerPager) {
            @Override
            public int getRealCount() {
                return imageUrls.size();
            }

            @Override
            public View createView(ViewGroup container, int position) {
                // Each page gets a new full-size ImageView loaded through Glide; a failed load
                // falls back to the same header image used when there are no URLs.
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(getContext()).asBitmap()
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.default_img_zuixian)
                                .error(R.mipmap.tribes_home_head)
                        )
                        .load(ImageUrlUtils.getImageUrl(imageUrls.get(position)))
                        .into(imageView);
                return imageView;
            }
        };
        bannerPager.setAdapter(bannerAdapter);
        // With exactly one image, auto-play is paused and the page hint is hidden, since there is
        // nothing to rotate to.
        if (imageUrls.size() == 1) {
            bannerPager.pause();
            bannerPager.setIsShowHint(false);
        }
    }

    /**
     * An empty or null list hides the whole announcement row. Otherwise each announcement becomes
     * a one-line marquee item, and flipping starts at the end of the method.
     */
    private void setupAnnouncements(List<Announcement> announces) {
        if (announces == null || announces.size() == 0) {
            announcementLayout.setVisibility(View.GONE);
            return;
        }
        announcementLayout.setVisibility(View.VISIBLE);
        com.gongwen.marqueen.MarqueeFactory<TextView, Announcement> marqueeFactory =
                new com.gongwen.marqueen.MarqueeFactory<TextView, Announcement>(getContext()) {
                    @Override
                    protected TextView generateMarqueeItemView(Announcement data) {
                        TextView mf = new TextView(getContext());
                        mf.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                        mf.setTextColor(getResources().getColor(R.color.gray_3));
                        // TextView.setTextSize with one argument uses sp units, while the drawable
                        // padding on the next lines is in raw pixels.
                        mf.setTextSize(14);
                        mf.setSingleLine(true);
                        mf.setEllipsize(TextUtils.TruncateAt.END);
                        mf.setCompoundDrawablePadding(8);
                        mf.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tribe_home_new, 0, 0, 0);
                        mf.setText(data.title);
                        return mf;
                    }
                };
        marqueeFactory.setData(announces);
        noticeMarquee.setMarqueeFactory(marqueeFactory);
        // Marquee items hold the Announcement objects given to the factory, so the cast is safe
        // for this factory; a tap opens the announcement's url in TribesDetailsActivity.
        noticeMarquee.setOnItemClickListener(new com.gongwen.marqueen.util.OnItemClickListener() {
            @Override
            public void onItemClickListener(View mv, Object dataObject, int position) {
                Announcement data = (Announcement) dataObject;
                Intent intent = new Intent(getContext(), TribesDetailsActivity.class);
                intent.putExtra("title", getString(R.string.tribes_announcement_details));
                intent.putExtra("tribal_h5_url", data.url);
                startActivity(intent);
            }
        });
        noticeMarquee.startFlipping();
    }

    /**
     * content=true with data already loaded, a topic card present and a topic returned swaps in the
     * new singleTopic and rebinds that one row.
     * Otherwise, including the first load, the header and adapter are rebuilt. Pending delete ids
     * are cleared first, so any topic can be deleted again after a reload.
     */
    private void loadHome(boolean content) {
        pendingDeleteTopicIds.clear();
        // The visitor flag is true only when userType equals R.string.caller; bindWithLoading
        // shows a loading state tied to this fragment while the request runs.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeService.class)
                        .getJoinTribeHome(JsonUtil.toJson(new TribeVisitor(tribalId, userType == R.string.caller))), this)
                .execute(new BaseResultCallback<JoinTribeHome>() {
                    @Override
                    public void onSuccess(JoinTribeHome data) {
                        // A null body leaves the screen as it is and does not finish a running
                        // refresh.
                        if (data == null) return;
                        // The topic-only path needs an earlier full load, a returned topic, and a
                        // topic card already in the list. Pull-to-refresh always calls with
                        // content=false, so it never reaches the early return that skips
                        // finishRefresh.
                        if (homeData != null && content && data.singleTopic != null
                                && contentAdapter.getData().indexOf(R.string.circle_dynamics) >= 0) {
                            homeData.singleTopic = data.singleTopic;
                            // The adapter position counts the header rows first. For example, with
                            // cards [hot_activity, circle_dynamics] and one header view, index 1
                            // plus 1 header gives position 2.
                            int size = contentAdapter.getData().indexOf(R.string.circle_dynamics) + contentAdapter.getHelper().getHeaderViewCount();
                            contentAdapter.notifyItemRangeChanged(size, 1);
                            return;
                        }
                        // Full path: the title and banner are updated only when tribe info is
                        // present; announcements are always re-applied, which hides the row if
                        // there are none.
                        homeData = data;
                        if (homeData.tribe != null) {
                            if (titleListener != null)
                                titleListener.onTitleChanged(homeData.tribe.name);
                            setupBanner(homeData.tribe.bgImg);
                        }
                        setupAnnouncements(homeData.announcement);
                        //center content
                        List<Integer> contentData = new ArrayList<>();
                        if (homeData.singleActivity != null) contentData.add(R.string.hot_activity);
                        if (homeData.singleMessage != null) contentData.add(R.string.message_prompt);
                        if (homeData.singleAnnouncement != null)
                            contentData.add(R.string.tribes_announcement);
                        if (homeData.singleTopic != null)
                            contentData.add(R.string.circle_dynamics);
                        contentAdapter = new BaseRvAdapter<Integer>(contentData) {
                            @Override
                            protected RvConvertViewHolder.Converter<Integer> createConverter(int viewType) {
                                // Every converter gets a new content item bound to the homeData in
                                // place at the time the converter is created, plus the listener
                                // below.
                                TribeHomeContentItem item = new TribeHomeContentItem(homeData, TribesHomeFragment.this);
                                item.setUserType(userType);
                                item.setOnCircleDetailItemListener(new TribeHomeContentItem.CircleDetailListener() {
                                    @Override
                                    public void onUpvote(String tribalId, String topicId) {
                                        // An upvote goes through removeTopic, which posts the
                                        // upvoteTopic request and reloads the topic card on
                                        // success.
                                        removeTopic(tribalId, topicId);
                                    }

                                    @Override
                                    public void onDelete(String tribalId, String topicId) {
                                        // Returns early if this topic id is already pending, so a
                                        // repeated tap while the dialog or its request is open
                                        // does nothing.
                                        if (pendingDeleteTopicIds != null && pendingDeleteTopicIds.size() > 0) {
                                            for (int i = 0; i < pendingDeleteTopicIds.size(); i++) {
                                                String topicIdT = pendingDeleteTopicIds.get(i);
                                                if (topicIdT.equals(topicId)) {
                                                    return;
                                                }
                                            }
                                        }
                                        if (!pendingDeleteTopicIds.contains(topicId)) {
                                            pendingDeleteTopicIds.add(topicId);
                                        }
                                        MessageDialog.Builder builder = new MessageDialog.Builder(TribesHomeFragment.this.getContext());
                                        // The dialog asks whether to delete the topic from this
                                        // tribe only or from all tribes.
                                        builder.setMessage("删除当前部落的该话题,还是从全部部落中删除?");
                                        // The negative button deletes from all tribes (batch); the
                                        // positive button deletes from the current tribe only.
                                        builder.setNegativeButton("删除全部", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                deleteTopic(true, tribalId, topicId);
                                            }
                                        });
                                        builder.setPositiveButton("只删除当前", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                deleteTopic(false, tribalId, topicId);
                                            }
                                        });
                                        Dialog moduleCustomDialog = builder.create();
                                        // Cancel fires on back press or an outside tap, but not on
                                        // the button dismiss() calls, so only a true cancel frees
                                        // the id here; after a button press the id stays pending
                                        // until deleteTopic's result arrives.
                                        moduleCustomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                Log.i("moduleCustomDialog", "TribesHomeFragment OnCancelListener");
                                                if (pendingDeleteTopicIds.contains(topicId)) {
                                                    pendingDeleteTopicIds.remove(topicId);
                                                }
                                            }
                                        });
                                        moduleCustomDialog.show();
                                    }

                                    @Override
                                    public void onComment(SingleTopic singleTopic) {
                                        // Rapid repeat taps are ignored so the comment screen is
                                        // not opened twice.
                                        if (ClickThrottle.isFastClick()) return;
                                        Intent intent = new Intent(TribesHomeFragment.this.getContext(), CircleCommentActivity.class);
                                        intent.putExtra("type", R.string.circle_topic);
                                        intent.putExtra("tribe_id", singleTopic.tribeId);
                                        intent.putExtra("topic_id", singleTopic.id);
                                        // Request code 0 is matched in onActivityResult, where
                                        // RESULT_OK reloads the topic card.
                                        TribesHomeFragment.this.startActivityForResult(intent, 0);
                                    }

                                    @Override
                                    public void onMore() {
                                        // Switches tab only when the host is a
                                        // DivisionTribeActivity; any other host ignores "more".
                                        if (TribesHomeFragment.this.getActivity() instanceof DivisionTribeActivity)
                                            ((DivisionTribeActivity) TribesHomeFragment.this.getActivity()).selectTabByPageTag("Tribe_Home");
                                    }
                                });
                                return item;
                            }
                        };
                        // The same headerView is reused by each new adapter. It is detached from
                        // its old parent first because an Android View can have only one parent.
                        if (headerView.getParent() != null) {
                            ((ViewGroup) headerView.getParent()).removeView(headerView);
                        }
                        myActivitiesList.setAdapter(contentAdapter);
                        contentAdapter.getHelper().addHeaderView(headerView);
                        contentAdapter.getHelper().setEmptyViewVisible(false);
                        // Stops the pull-to-refresh spinner if this load came from a refresh;
                        // onError below does the same so a failed refresh does not spin forever.
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On error the current cards and homeData are kept, and only the message
                        // is shown.
                        ToastUtil.showText(e.getErrorMessage());
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Must run before any loadHome, because loadHome uses headerView, bannerPager,
     * announcementLayout and noticeMarquee.
     */
    private void initHeaderView() {
        // Inflated with no parent; it gets one when loadHome adds it as the adapter's header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.tribes_home_head, null);
        bannerPager = headerView.findViewById(R.id.ad_view_pager);
        announcementLayout = headerView.findViewById(R.id.announcement);
        noticeMarquee = headerView.findViewById(R.id.tribes_notice_dynamic);
        tribeDescView = headerView.findViewById(R.id.tribe_desc);
        announcementLayout.setOnClickListener(this);
        tribeDescView.setOnClickListener(this);

        // Turning off nested scrolling and focus lets the list scroll inside the refresh layout
        // without jumping to a focused child; cards are spaced by a 5dp divider.
        myActivitiesList.setNestedScrollingEnabled(false);
        myActivitiesList.setFocusable(false);
        myActivitiesList.addItemDecoration(new UniversalDividerItemDecoration(getContext(), 0, DensityUtil.dp2px(getContext(), 5.0F), 0));
    }

    /**
     * Opens the full announcement list for this tribe, passing the user type along.
     */
    private void openAnnouncementList() {
        Intent intent = new Intent(getContext(), AnnouncementListActivity.class);
        intent.putExtra("type", "tribal_id");
        intent.putExtra("announcement_list_id", tribalId);
        intent.putExtra("user_type", userType);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the announcement row is handled; clicks from any other registered view fall through
        // with no action.
        if (viewId == R.id.announcement) {
            openAnnouncementList();
        }
    }

    /**
     * The user type travels in the arguments under "user_type", which init reads back.
     */
    public static TribesHomeFragment newInstance(int userType) {
        TribesHomeFragment fragment = new TribesHomeFragment();
        Bundle args = new Bundle();
        args.putInt("user_type", userType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the upvoteTopic request with no loading overlay. Success reloads the topic card;
     * failure only shows the message.
     */
    private void removeTopic(String tribalId, String topicId) {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(TribeCircleService.class)
                        .upvoteTopic(JsonUtil.toJson(new TribeTopicIds(tribalId, topicId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String wrapper) {
                        loadHome(true);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Missing arguments would make bundle null here; newInstance always sets them.
        userType = bundle.getInt("user_type", 0);
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        initHeaderView();
        // Enables data loading in the base fragment before initData is called.
        setDataLoadable(true);
    }

    @Override
    public void initData() {
        // content=false forces the full rebuild of header data and adapter.
        loadHome(false);
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh re-runs the full load, not the topic-only path.
                initData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            loadHome(true);
        }
    }

    /*切换恢复轮播*/
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show/hide fragment transactions do not pause the fragment, so the marquee is stopped and
        // restarted here.
        super.onHiddenChanged(hidden);
        if (noticeMarquee != null) {
            if (hidden) noticeMarquee.stopFlipping();
            else noticeMarquee.startFlipping();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The isVisible check keeps a hidden fragment's marquee from being touched by pause and
        // resume; onHiddenChanged handles that case.
        if (noticeMarquee != null && isVisible()) {
            noticeMarquee.stopFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (noticeMarquee != null && isVisible()) {
            noticeMarquee.startFlipping();
        }
    }

    /**
     * May be set at any time; loadHome checks for null before reporting a title.
     */
    public void setOnChangeTitleListener(TitleChangeListener listener) {
        this.titleListener = listener;
    }

    /**
     * Receives the tribe name after each full load that contains tribe info.
     */
    public interface TitleChangeListener {
        void onTitleChanged(String title);
    }
}
