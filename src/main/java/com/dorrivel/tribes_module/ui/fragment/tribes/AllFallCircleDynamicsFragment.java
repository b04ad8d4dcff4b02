/*
 * Shows a paged, pull-to-refresh list of circle topics and lets the user upvote, delete and follow
 * changes to them. loadTopics picks one of two list endpoints depending on whether the host
 * activity's intent carries a "tribe_id" extra, and pageParams tracks the page being requested:
 * refresh and deletion reset it to page 1, while load-more advances it. Item callbacks from
 * CircleDetailItem record selectedPosition, which the upvote, detail-refresh and event handlers
 * later use to patch that one row in place. listType, read from the intent's "type" extra, chooses
 * between direct TribeCircleService requests and the TopicApi-backed variants. Event-bus messages
 * either patch single rows or trigger a full reload.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeApi;
import com.dorrivel.tribes_module.api.TribeCircleService;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.data.request.circle.DetailId;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.item.circle.CircleDetailItem;
import com.dorrivel.tribes_module.ui.fragment.circle.community.model.TopicApi;
import com.dorrivel.tribes_module.ui.fragment.circle.community.model.TopicApiImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class AllFallCircleDynamicsFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * Created in init from this fragment; handles the requests used when listType is not 1 (batch
     * delete, removeTopic, topic details).
     */
    private TopicApi dynamicsService;

    private BaseRvAdapter<TopicDetailsInfo> adapter;

    /**
     * Taken from the intent's "type" extra, defaulting to 1. The value 1 selects the intent's
     * tribe id, the single confirm dialog and direct upvote requests; any other value uses each
     * topic's own tribe id and the TopicApi calls.
     */
    private int listType;

    /**
     * Adapter index of the row the user last touched, or -1 before any touch. Callbacks that
     * arrive later read it to update that row, so it must still point at the same item when the
     * response comes back.
     */
    private int selectedPosition = -1;

    private String selectedCircleId = "";

    private String selectedTopicId = "";

    /**
     * Paging state shared by every load. currPage is 1 after resetPage, grows by one on each
     * load-more, and drops back by one when a later page fails.
     */
    private PageParams pageParams = new PageParams();

    /**
     * Topic ids whose delete dialog or request is still open. A second delete tap on the same id
     * is ignored while it is listed. The id is removed on cancel, success or error, and loadTopics
     * empties the whole list.
     */
    List<String> pendingDeleteIds = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private void initAdapter() {
        try {
            adapter = new BaseRvAdapter<TopicDetailsInfo>() {

                @Override
                protected RvConvertViewHolder.Converter<TopicDetailsInfo> createConverter(int viewType) {
                    // A new CircleDetailItem is made for each view type with the logged-in user
                    // id, listType and this fragment. Its listener is the only path by which row
                    // taps reach this class.
                    final CircleDetailItem circleDetailItem = new CircleDetailItem(LoginPrefs.getUserId(AllFallCircleDynamicsFragment.this.getContext()), listType, AllFallCircleDynamicsFragment.this);
                    circleDetailItem.setOnCircleDetailItemListener(new CircleDetailItem.CircleDetailItemListener() {
                        @Override
                        public void onItemClicked(TopicDetailsInfo topic, int position) {
                            // Recorded before the request so the upvote success handler knows
                            // which row to update.
                            selectedPosition = position;
                            String tribeId = "";
                            // With listType 1, every row belongs to the tribe named in the intent;
                            // otherwise each topic carries its own tribeId.
                            if (listType == 1) {
                                tribeId = getActivity().getIntent().getStringExtra("tribe_id");
                            } else {
                                tribeId = topic.tribeId;
                            }
                            // topic.topicId travels as the community id and topic.id as the circle
                            // id, matching the order of toggleUpvote's parameters.
                            String communityId = topic.topicId;
                            String circleId = topic.id;
                            toggleUpvote(circleId, tribeId, communityId);
                        }

                        @Override
                        public void onDeleteTopic(final String tribeId, final String topicId) {
                            // Returning here keeps a second dialog from opening for a topic that
                            // is already being deleted.
                            if (pendingDeleteIds != null && pendingDeleteIds.size() > 0) {
                                for (int i = 0; i < pendingDeleteIds.size(); i++) {
                                    String deleteTopic = pendingDeleteIds.get(i);
                                    if (deleteTopic.equals(topicId)) {
                                        return;
                                    }
                                }
                            }
                            if (!pendingDeleteIds.contains(topicId)) {
                                pendingDeleteIds.add(topicId);
                            }
                            if (listType == 1) {
                                MessageDialog.Builder builder = new MessageDialog.Builder(AllFallCircleDynamicsFragment.this.getContext());
                                builder.setTitle("提示");
                                builder.setMessage("是否删除该话题?");
                                builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancelling drops the mark so the user can try deleting
                                        // the same topic again.
                                        if (pendingDeleteIds.contains(topicId)) {
                                            pendingDeleteIds.remove(topicId);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        deleteTopic(topicId);
                                    }
                                });
                                builder.create().show();
                            } else {
                                // The negative button deletes the topic from all tribes (all =
                                // true); the positive one deletes it only from the current tribe.
                                new MessageDialog.Builder(getActivity()).setTitle("提示").setMessage("删除当前部落的该话题,还是从全部部落中删除?")
                                        .setNegativeButton("删除全部", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                deleteTribeTopic(true, tribeId, topicId);
                                            }
                                        }).setPositiveButton("只删除当前", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        deleteTribeTopic(false, tribeId, topicId);
                                    }
                                }).create().show();
                            }
                        }

                        @Override
                        public void onCommentClicked(int position) {
                            selectedPosition = position;
                        }

                        @Override
                        public void onTopicClicked(String s, String s1, int position) {
                            selectedPosition = position;
                            selectedTopicId = s1;
                            selectedCircleId = s;
                        }
                    });

                    return circleDetailItem;
                }
            };

            //添加空布局
            adapter.getHelper().setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无数据"));
            if (adapter.getHelper().getEmptyView() != null) {
                adapter.getHelper().getEmptyView().setVisibility(View.GONE);
            }

            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            //关闭item变更动画
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }

            recyclerView.setAdapter(adapter);
            // Load-more moves to the next page before loading; if that page fails, loadTopics
            // steps currPage back so the next load-more asks for the same page again.
            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    pageParams.nextPage();
                    loadTopics();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Arguments are an empty Bundle. All settings come from the host activity's intent, not from
     * fragment arguments.
     */
    public static AllFallCircleDynamicsFragment newInstance() {

        Bundle args = new Bundle();
        AllFallCircleDynamicsFragment fragment = new AllFallCircleDynamicsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 删除话题
     *
     * @param topicId 话题id
     */
    private void deleteTopic(final String topicId) {
        // bindWithLoading ties the request to this fragment and shows a loading indicator while it
        // runs.
        RequestBuilderImpl.create(getContext()).bindWithLoading(
                RetrofitFactory.createService(TribeCircleService.class).deleteCircleTopic(JsonUtil.toJson(new DetailId(topicId))),
                AllFallCircleDynamicsFragment.this
        ).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                //修改数据集合
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).id.equals(topicId)) {
                        adapter.getData().remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
                if (pendingDeleteIds.contains(topicId)) {
                    pendingDeleteIds.remove(topicId);
                }
                ToastUtil.showText("删除成功");
            }

            @Override
            public void onError(RequestResultException e) {
                if (pendingDeleteIds.contains(topicId)) {
                    pendingDeleteIds.remove(topicId);
                }
                ToastUtil.showText(e.getErrorMessage());
                // On failure, the list is reloaded from page 1 so it matches the server again.
                pageParams.resetPage();
                loadTopics();
            }
        });
    }


    /**
     * 删除部落里的话题，all 为 true 时从全部部落中删除
     */
    private void deleteTribeTopic(boolean all, final String tribeId, final String topicId) {
        // Success and error both clear the pending mark and reload page 1. Only success posts a
        // "circle_dynamics"/"delete_topic" event carrying the topic id.
        dynamicsService.setBatchFlag(all, tribeId, topicId, new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (pendingDeleteIds.contains(topicId)) {
                    pendingDeleteIds.remove(topicId);
                }
                pageParams.resetPage();
                loadTopics();
                EvenBusBean<String> evenBusBean = new EvenBusBean<>("circle_dynamics", "delete_topic", topicId);
                EventBusUtils.post(evenBusBean);
            }

            @Override
            public void onError(RequestResultException e) {
                if (pendingDeleteIds.contains(topicId)) {
                    pendingDeleteIds.remove(topicId);
                }
                ToastUtil.showText(e.getErrorMessage());
                pageParams.resetPage();
                loadTopics();
            }
        });

    }

    /***
     * 获取话题列表
     */

    public void loadTopics() {
        // Clearing here means any dialog still open for a topic no longer blocks a later delete
        // tap on it.
        pendingDeleteIds.clear();
        String tribesId = getActivity().getIntent().getStringExtra("tribe_id");
        Flowable<HttpResult<ListData<TopicDetailsInfo>>> responseStream;
        // A non-empty "tribe_id" extra lists that tribe's circle topics; a missing or empty one
        // falls back to the dynamic topics list, both paged by pageParams.
        if (!TextUtils.isEmpty(tribesId)) {
            responseStream = RetrofitFactory.createService(TribeCircleService.class).getCircleTopicList(JsonUtil.toJson(new TribeId(tribesId)), JsonUtil.toJson(pageParams));
        } else {
            responseStream = RetrofitFactory.createService(TribeApi.class).listDynamicTopics(JsonUtil.toJson(pageParams));
        }
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(responseStream, this)
                .execute(new BaseResultCallback<ListData<TopicDetailsInfo>>() {

                    @Override
                    public void onSuccess(ListData<TopicDetailsInfo> data) {
                        // Once any response arrives, the empty view may show; the adapter displays
                        // it only when it has no rows.
                        if (adapter != null && adapter.getHelper().getEmptyView() != null) {
                            adapter.getHelper().getEmptyView().setVisibility(View.VISIBLE);
                        }
                        List<TopicDetailsInfo> list = data.listDate;

                        if (list != null && list.size() > 0) {
                            // Page 1 replaces the data, as after a refresh or delete. Later pages
                            // are appended and only the new range is notified; for example, 20
                            // existing rows plus 20 new ones inserts 20 rows starting at index 20.
                            if (pageParams.currPage == 1) {
                                adapter.setData(data.listDate);
                            } else {
                                if (adapter != null) {
                                    int insertStart = adapter.getData().size();
                                    adapter.getData().addAll(data.listDate);
                                    adapter.notifyItemRangeInserted(insertStart, data.listDate.size());
                                }
                            }
                            if (adapter != null) {
                                // The second flag means more pages exist. With 40 rows loaded and
                                // totalCount 45 it is true; with 45 of 45 it is false and
                                // load-more stops.
                                adapter.getHelper().loadComplete(false, adapter.getData().size() < data.totalCount);
                            }
                        } else {
                            if (adapter != null) {
                                // An empty page ends paging, even on page 1.
                                adapter.getHelper().loadComplete(false, false);
                            }
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (adapter != null && adapter.getHelper().getEmptyView() != null) {
                            adapter.getHelper().getEmptyView().setVisibility(View.VISIBLE);
                        }
                        // Only later pages are stepped back. A failed first page keeps currPage at
                        // 1 and leaves the existing rows as they are.
                        if (pageParams.currPage > 1) {
                            pageParams.currPage--;
                            if (adapter != null) {
                                adapter.getHelper().loadComplete(false, true);
                            }
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });

    }

    //点赞或取消点赞话题
    public void toggleUpvote(String circleId, String tribeId, String topicId) {
        // With listType 1, a row counts as upvoted when its upvoteId is non-empty and not "0".
        // That choice decides between cancelUpvote and addUpvote.
        if (listType == 1) {
            // selectedPosition must already hold the tapped row, since it is read without a -1
            // check.
            String upvoteId = adapter.getData().get(selectedPosition).upvoteId;
            String topicDetailInfo = JsonUtil.toJson(new DetailId(circleId, topicId, tribeId));
            if (!TextUtils.isEmpty(upvoteId) && !upvoteId.equals("0")) {
                RequestBuilderImpl.create(getContext()).bindWithLoading(RetrofitFactory.createService(TribeCircleService.class).cancelUpvote(topicDetailInfo), this)
                        .execute(new BaseResultCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                if (selectedPosition != -1) {
                                    try {
                                        // Cancelling with upvoteNum "5" gives "4" and sets
                                        // upvoteId to "0"; a count that is not a number throws and
                                        // is only printed, leaving the row unchanged.
                                        int upvoteNum = Integer.valueOf(adapter.getData().get(selectedPosition).upvoteNum);
                                        adapter.getData().get(selectedPosition).upvoteNum = String.valueOf(upvoteNum - 1);
                                        adapter.getData().get(selectedPosition).upvoteId = "0";
                                        adapter.notifyItemRangeChanged(selectedPosition, 1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                ToastUtil.showText(e.getErrorMessage());
                            }
                        });
            } else {
                RequestBuilderImpl.create(getContext()).bindWithLoading(RetrofitFactory.createService(TribeCircleService.class).addUpvote(topicDetailInfo), this)
                        .execute(new BaseResultCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                if (selectedPosition != -1) {
                                    try {
                                        // An empty count counts as 0, so the first upvote gives
                                        // "1"; upvoteId "1" then marks the row as upvoted for the
                                        // next tap.
                                        int upvoteNum = StringUtils.isEmpty(adapter.getData().get(selectedPosition).upvoteNum) ? 0 : Integer.valueOf(adapter.getData().get(selectedPosition).upvoteNum);
                                        adapter.getData().get(selectedPosition).upvoteNum = String.valueOf(upvoteNum + 1);
                                        adapter.getData().get(selectedPosition).upvoteId = "1";
                                        adapter.notifyItemRangeChanged(selectedPosition, 1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                ToastUtil.showText(e.getErrorMessage());
                            }
                        });
            }
        } else {
            // When listType is not 1, the row is not changed locally. On success, refreshTopic
            // fetches the topic's details and copies them into the selected row.
            dynamicsService.removeTopic(tribeId, topicId, new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    refreshTopic(tribeId, topicId);
                }

                @Override
                public void onError(RequestResultException e) {
                    ToastUtil.showText(e.getErrorMessage());
                }
            });
        }
    }

    /**
     * 局部刷新item
     */
    public void refreshTopic(String tribeId, String topicId) {
        dynamicsService.getTopicDetails(tribeId, topicId, new BaseResultCallback<TopicDetailsInfo>() {
            @Override
            public void onSuccess(TopicDetailsInfo data) {
                // With listType 1, the count is raised by one locally; otherwise the server's
                // upvote and comment counts are copied. The upvote flag and upvote info are copied
                // in both cases, and myUpvote is written into upvoteId too.
                if (selectedPosition != -1) {
                    TopicDetailsInfo topic = adapter.getData().get(selectedPosition);
                    try {
                        if (listType == 1) {
                            topic.upvoteNum = String.valueOf(Integer.valueOf(topic.upvoteNum) + 1);
                        } else {
                            topic.upvoteNum = data.upvoteNum;
                            topic.commentNum = data.commentNum;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    topic.myUpvote = data.myUpvote;
                    topic.upvoteId = data.myUpvote;
                    topic.upvoteInfo = data.upvoteInfo;
                    adapter.notifyItemRangeChanged(selectedPosition, 1);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void init(Bundle bundle) {
        // These values must be set before initData runs, because the adapter's converters and
        // loadTopics read listType and dynamicsService.
        listType = getActivity().getIntent().getIntExtra("type", 1);
        dynamicsService = new TopicApiImpl(this);
    }

    @Override
    public void initData() {

        // The adapter must exist before loadTopics, because a page-1 success calls adapter.setData
        // without a null check.
        initAdapter();
        loadTopics();
    }

    @Override
    public void initEvent() {
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts at page 1; the load callbacks end the refresh
                // animation.
                pageParams.resetPage();
                loadTopics();
            }
        });
    }

    @Override
    public void onMessage(EvenBusBean evenBusBean) {
        super.onMessage(evenBusBean);
        try {
            String busMsg = "";
            // Only "circle_dynamics" events are mapped to a code here. Codes 0 to 2 copy counts
            // into the selected row, and codes 3 and 4 reload from page 1; any other message
            // leaves the code at -1 and does nothing.
            if ("circle_dynamics".equals(StringUtils.isEmpty(evenBusBean.getBusType()) ? "" : evenBusBean.getBusType())) {
                busMsg = StringUtils.isEmpty(evenBusBean.getBusMsg()) ? "" : evenBusBean.getBusMsg();
                int resultCode = -1;
                switch (busMsg) {
                    case "praise":
                        resultCode = 2;
                        break;
                    case "comment_on":
                        resultCode = 0;
                        break;
                    case "update_topic":
                        resultCode = 1;
                        break;
                    case "publishing_circle_successful":
                        resultCode = 3;
                        break;
                    case "delete":
                        resultCode = 4;
                        break;
                }
                switch (resultCode) {
                    case 2:
                    case 1:
                    case 0:
                        //点赞，评论,修改 替换
                        TopicDetailsInfo info = (TopicDetailsInfo) evenBusBean.getData();
                        // The fields are copied into whichever row selectedPosition holds, so the
                        // event must describe the topic last tapped.
                        if (selectedPosition != -1 && info != null) {
                            TopicDetailsInfo topicDetailsInfo = adapter.getData().get(selectedPosition);
                            topicDetailsInfo.upvoteNum = info.upvoteNum;
                            topicDetailsInfo.myUpvote = info.myUpvote;
                            topicDetailsInfo.upvoteInfo = info.upvoteInfo;
                            topicDetailsInfo.commentNum = info.commentNum;
                            adapter.notifyItemChanged(selectedPosition);
                        }
                        break;
                    case 4:
                        //发布成功 与 删除
                    case 3:
                        pageParams.resetPage();
                        loadTopics();
                        break;
                }

            }
            // The second switch runs for every bus type. "praise_topic" uses the bus type as the
            // direction: "add" adds one, anything else subtracts one, for the row whose id equals
            // the event data.
            switch (evenBusBean.getBusMsg()) {
                case "praise_topic":
                    if (listType == 1) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).id.equals(evenBusBean.getData())) {
                                int upvoteNum = 0;
                                try {
                                    // An empty count counts as 0 only when adding; subtracting
                                    // from an empty count fails to parse and is caught below
                                    // without changing the row.
                                    upvoteNum = StringUtils.isEmpty(adapter.getData().get(i).upvoteNum) && evenBusBean.getBusType().equals("add") ? 0 : Integer.valueOf(adapter.getData().get(i).upvoteNum);
                                    if (evenBusBean.getBusType().equals("add")) {
                                        upvoteNum += 1;
                                        adapter.getData().get(i).upvoteId = "1";
                                    } else {
                                        upvoteNum -= 1;
                                        adapter.getData().get(i).upvoteId = "0";
                                    }
                                    adapter.getData().get(i).upvoteNum = String.valueOf(upvoteNum);
                                    adapter.notifyItemChanged(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                    break;
                // Removes the first row whose id equals the event data. deleteTribeTopic posts
                // this message after a successful delete.
                case "delete_topic":
                    //删除局部刷新
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).id.equals(evenBusBean.getData())) {
                            adapter.getData().remove(i);
                            adapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


}
