/*
 * Shows the user's own published topics in a paged list with pull-to-refresh, and lets them
 * upvote, cancel an upvote or delete each topic. init builds the adapter and its tap handler,
 * initData sets 20 rows per page and loads, and initEvent wires load-more and refresh. Every load
 * goes through loadMyTopics, which replaces the rows on page 1 and appends them on later pages.
 * Upvote and delete calls go to the server first, and on success they update the matching row,
 * found by id. Event-bus messages from other screens patch rows or trigger a reload.
 * pendingDeleteIds marks topics whose delete is in progress, so the same topic can't be asked for
 * twice.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.MinePublicshTopicAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.fragment.commerce.MyCommerceFragment;
import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.tribes_module.api.TribeCircleService;
import com.dorrivel.tribes_module.data.request.circle.DetailId;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MinePublicshTopicFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private MinePublicshTopicAdapter adapter;
    private ListParams listParams;

    /**
     * Ids of topics whose delete dialog is open or whose delete request is running. A delete tap
     * on a marked id does nothing. Marks are removed when the dialog is cancelled or a delete call
     * returns, and the whole list is cleared on every load.
     */
    List<String> pendingDeleteIds = new ArrayList<>();

    /**
     * Any message reloads from the first page; deleteTopic posts one after a failed delete so the
     * rows match the server again. If listParams was never built, a new ListParams is used without
     * setting perPage to 20 as initData does.
     */
    public Handler reloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listParams == null) {
                listParams = new ListParams();
            } else {
                listParams.resetPage();
            }
            loadMyTopics();
        }
    };

    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static MinePublicshTopicFragment newInstance() {
        MinePublicshTopicFragment fragment = new MinePublicshTopicFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mine_publicsh_topic;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The adapter reports taps through OnTopicActionListener with a type code: 1 toggles the
        // upvote and 2 starts the delete flow; any other code is ignored.
        adapter = new MinePublicshTopicAdapter(R.layout.rv_item_mine_publicsh_topic, getContext());
        adapter.setOnMyTopicItemClickListener(new MinePublicshTopicAdapter.OnTopicActionListener() {//点赞、删除
            @Override
            public void onTopicAction(TopicDetailsInfo info, int type, int position) {
                switch (type) {
                    case 1: {//点赞
                        toggleUpvote(info, position);
                        break;
                    }
                    case 2: {//删除
                        String id = info.id;
                        // A second delete tap on a topic that is already marked returns here, so
                        // at most one dialog or request is open for each id.
                        if (pendingDeleteIds != null && pendingDeleteIds.size() > 0) {
                            for (int i = 0; i < pendingDeleteIds.size(); i++) {
                                if (pendingDeleteIds.get(i).equals(id)) {
                                    return;
                                }
                            }
                        }
                        if (!pendingDeleteIds.contains(id)) {
                            pendingDeleteIds.add(id);
                        }
                        MessageDialog.Builder customDialogBuilder = new MessageDialog.Builder(getContext());
                        customDialogBuilder.setTitle("提示");
                        customDialogBuilder.setMessage("是否删除该话题?");
                        // cancel() runs the OnCancelListener below, which clears the id's mark.
                        customDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        // Confirm calls dismiss rather than cancel, so the OnCancelListener
                        // doesn't run and the mark stays until deleteTopic's request returns.
                        customDialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The tapped position is passed along, but deleteTopic finds the
                                // row by id instead.
                                deleteTopic(info, position);
                            }
                        });
                        Dialog customDialog = customDialogBuilder.create();
                        // 仅取消弹框时回调，移除该话题的待删除标记
                        customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                Log.i("moduleCustomDialog", "MinePublicshTopicFragment OnCancelListener");
                                if (pendingDeleteIds.contains(id)) {
                                    pendingDeleteIds.remove(id);
                                }
                            }
                        });
                        customDialog.show();
                        break;
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Load-more stays on until loadMyTopics calls loadMoreEnd once the adapter holds
        // totalCount rows.
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void initData() {
        // Each call, including each pull-to-refresh, builds a new ListParams with 20 rows per page
        // instead of reusing the old paging state.
        listParams = new ListParams();
        listParams.perPage = 20;
        loadMyTopics();
    }

    @Override
    public void initEvent() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance the page before requesting so the next page is appended, not the same
                // one. A failed load steps the page back, so that page is requested again.
                listParams.nextPage();
                loadMyTopics();
            }
        }, recyclerView);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reruns initData. loadMyTopics stops the refresh animation on both
                // success and error.
                initData();
            }
        });
    }

    /**
     * Patches rows, matched by id, when other screens report a change to a topic. Messages with
     * other keys are ignored, and an exception in any branch is logged so it doesn't reach the
     * caller.
     */
    @Override
    public void onMessage(EvenBusBean evenBusBean) {
        try {
            switch (evenBusBean.getBusMsg()) {
                // For this key the bus data is compared with the row id directly, so it has to be
                // the id itself. Only the first matching row is removed.
                case "delete_topic"://删除话题
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).id.equals(evenBusBean.getData())) {
                            adapter.getData().remove(i);
                            adapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                    break;
                // For this key the data is a whole TopicDetailsInfo, and only its commentNum is
                // copied onto the matching row.
                case "comment_on"://评论
                    try {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).id.equals(((TopicDetailsInfo) evenBusBean.getData()).id)) {
                                adapter.getData().get(i).commentNum = ((TopicDetailsInfo) evenBusBean.getData()).commentNum;
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // A busType of "add" adds one and sets upvoteId to "1"; any other type subtracts
                // one and sets it to "0". For example, upvoteNum "4" becomes "5" on add and "3"
                // otherwise.
                case "praise_topic"://点赞
                    try {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).id.equals(evenBusBean.getData())) {
                                // The count is stored as a string; an empty one counts as 0 on
                                // "add", and any other non-numeric value throws and is logged,
                                // leaving the row unchanged.
                                int upvoteNum = TextUtils.isEmpty(adapter.getData().get(i).upvoteNum) && evenBusBean.getBusType().equals("add") ? 0 : Integer.valueOf(adapter.getData().get(i).upvoteNum);
                                if (evenBusBean.getBusType().equals("add")) {
                                    upvoteNum = upvoteNum + 1;
                                    adapter.getData().get(i).upvoteId = "1";
                                } else {
                                    upvoteNum = upvoteNum - 1;
                                    adapter.getData().get(i).upvoteId = "0";
                                }
                                adapter.getData().get(i).upvoteNum = String.valueOf(upvoteNum);
                                adapter.notifyItemChanged(i);
                                break;
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // After a new topic is published, the list reloads from the first page, the same
                // way reloadHandler does.
                case "publishing_circle_successful"://发布
                    if (listParams == null) {
                        listParams = new ListParams();
                    } else {
                        listParams.resetPage();
                    }
                    loadMyTopics();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the page described by listParams, sent as JSON, with a loading indicator bound to
     * this fragment. Clearing pendingDeleteIds first means rows shown after the load start with no
     * delete marks.
     */
    private void loadMyTopics() {
        pendingDeleteIds.clear();
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeService.class).getMyPublishCircle(JsonUtil.toJson(listParams)), MinePublicshTopicFragment.this)
                .execute(new BaseResultCallback<ListData<TopicDetailsInfo>>() {
                    @Override
                    public void onSuccess(ListData<TopicDetailsInfo> data) {
                        if (data != null && data.list != null) {
                            // The adapter update runs 10 ms later on the RecyclerView's queue. The
                            // refresh finish and the empty view below run before it.
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Page 1 replaces all rows. Later pages are appended, then the
                                    // load-more spinner is stopped.
                                    if (data.currentPage == 1) {
                                        adapter.setNewData(data.list);
                                    } else {
                                        adapter.addData(data.list);
                                        adapter.loadMoreComplete();
                                    }
                                    // Load-more ends once the adapter holds at least totalCount
                                    // rows. Example: with totalCount 45 and 20 rows per page, page
                                    // 3 brings the count to 20 + 20 + 5 = 45, and loading ends.
                                    if (data.totalCount <= adapter.getData().size()) {
                                        adapter.loadMoreEnd();
                                    }
                                }
                            }, 10);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // The empty view is set on every result. The adapter shows it only while
                        // it holds no rows.
                        adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无数据"));
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                        // Only a failed load-more steps currPage back, undoing the nextPage call
                        // in initEvent, so the next scroll asks for the same page again. A failed
                        // first load or refresh leaves the page unchanged.
                        if (adapter.isLoading()) {
                            listParams.currPage--;
                            adapter.loadMoreFail();
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无数据"));
                    }
                });
    }


    /**
     * Sends the topic's id, topicId and TribeId as JSON. It adds an upvote when upvoteId is "0"
     * and cancels it for any other value.
     */
    private void toggleUpvote(TopicDetailsInfo info, int position) {
        String parmas = JsonUtil.toJson(new DetailId(info.id, info.topicId, info.TribeId));
        if (info.upvoteId.equals("0")) {//增加点赞
            RequestBuilderImpl.create(getContext())
                    .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class).addUpvote(parmas), MinePublicshTopicFragment.this)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // The row is looked up by id, since the position captured at tap
                            // time may be stale.
                            int index = indexOfTopic(info.id);
                            // If the row was removed while the request was running, nothing is
                            // updated.
                            if (index < 0) {
                                return;
                            }
                            TopicDetailsInfo row = adapter.getData().get(index);
                            row.upvoteId = "1";
                            // An empty count is taken as 0, so "" becomes "1" and "7" becomes "8".
                            // Only the one row at index is notified.
                            row.upvoteNum = String.valueOf((TextUtils.isEmpty(row.upvoteNum) ? 0 : Integer.parseInt(row.upvoteNum)) + 1);
                            adapter.notifyItemRangeChanged(index, 1, "upvoteTrue");
                        }

                        @Override
                        public void onError(RequestResultException error) {
                            ToastUtil.showText(error.getErrorMessage());
                        }
                    });
        } else {//取消点赞
            RequestBuilderImpl.create(getContext())
                    .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class).cancelUpvote(parmas), MinePublicshTopicFragment.this)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            int index = indexOfTopic(info.id);
                            if (index < 0) {
                                return;
                            }
                            // upvoteId is blanked first and set to "0" only after the count
                            // parses, so "5" becomes "4". If the count isn't a number, the error
                            // is logged, the row keeps the blank id and the old count, and it is
                            // still notified.
                            adapter.getData().get(index).upvoteId = "";
                            try {
                                int likesNumInt = Integer.valueOf(adapter.getData().get(index).upvoteNum);
                                likesNumInt = likesNumInt - 1;
                                adapter.getData().get(index).upvoteNum = String.valueOf(likesNumInt);
                                adapter.getData().get(index).upvoteId = "0";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            adapter.notifyItemRangeChanged(index, 1, "upvoteFalse");
                        }

                        @Override
                        public void onError(RequestResultException error) {
                            ToastUtil.showText(error.getErrorMessage());
                        }
                    });
        }
    }

    /**
     * Deletes on the server, then removes the row whose id matches the deleted topic.
     * The mark on the id is cleared on both outcomes.
     */
    private void deleteTopic(TopicDetailsInfo info, int position) {
        // The id is captured so both callbacks clear the same mark and find the row by id rather
        // than by the position that was tapped.
        String id = info.id;
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class).deleteTopic(JsonUtil.toJson(new DetailId(id))), MinePublicshTopicFragment.this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (pendingDeleteIds.contains(id)) {
                            pendingDeleteIds.remove(id);
                        }
                        int index = indexOfTopic(id);
                        if (index >= 0) {
                            adapter.getData().remove(index);
                            adapter.notifyItemRemoved(index);
                        }
                        ToastUtil.showText("删除成功");
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        if (pendingDeleteIds.contains(id)) {
                            pendingDeleteIds.remove(id);
                        }
                        ToastUtil.showText(error.getErrorMessage());
                        // After a failed delete, the list reloads from the first page so it shows
                        // what the server holds.
                        reloadHandler.sendEmptyMessage(0);
                    }
                });
    }


    /**
     * Linear search by id over the adapter's rows. It returns -1 when no row matches, and callers
     * then skip the row update.
     */
    private int indexOfTopic(String id) {
        List<TopicDetailsInfo> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Back closes the hosting activity. Publish opens ReleaseDynamicsActivity with the image-text
     * type, MyCommerceFragment's simple name as the source, and a flag to open a draft.
     */
    @OnClick({R.id.back, R.id.publish_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.publish_topic:
                Intent intent = new Intent(getContext(), ReleaseDynamicsActivity.class);
                intent.putExtra("type", R.string.dynamics_image_text);
                intent.putExtra("EXTRA_COME_FROM", MyCommerceFragment.class.getSimpleName());
                intent.putExtra("EXTRA_OPEN_DRAFT", true);
                getActivity().startActivity(intent);
                break;
        }
    }
}
