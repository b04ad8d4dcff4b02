/*
 * Shows the current user's own topics in one tribe as a paged, pull-to-refresh list and lets them
 * upvote, pin or delete each one. The tribe id and owner flag come from the host activity's
 * intent. loadTopics fetches the "my_topic" list for the page held in pageParams, replacing rows
 * on page 1 and appending them afterwards, and a load-more listener advances the page. Each
 * upvote, pin or delete broadcasts an intent whose action is this class's name, and pin and delete
 * then reload from page 1. A receiver registered in init reloads from page 1 when the topic
 * details or release screens broadcast a change, and onDestroy unregisters it.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeCircleService;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.TribeType;
import com.dorrivel.tribes_module.data.request.circle.SortTopicParam;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIds;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.item.circle.MyReleaseTopicItem;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布的话题列表
 */
public class MyReleaseTopicFragment extends BaseFragment {


    /**
     * Filled in by MyReleaseTopicFragment_ViewBinding from the layout and set back to null on
     * unbind, as is refresh below.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Read from the host activity's "tribe_id" extra in init rather than from fragment arguments,
     * and sent with every list request.
     */
    private String tribeId;

    /**
     * Its data list is indexed by the positions the item callbacks report, and load-more extends
     * it in place.
     */
    private BaseRvAdapter adapter;

    /**
     * Paging state shared by every request: reset to page 1 on refresh, pin, delete and
     * broadcasts, advanced by load-more, and stepped back when a later page fails.
     */
    private PageParams pageParams = new PageParams();

    /**
     * 是否是 部落主
     */
    private boolean isOwner;

    /**
     * 在对话框显示的时候点击影藏  在对话框上 选择取消的时候将此id 从pendingDeleteIds移除
     */
    List<String> pendingDeleteIds = new ArrayList<>();

    /**
     * Created and registered in init, then unregistered and nulled in onDestroy, so the null check
     * there keeps it from being unregistered twice.
     */
    private TopicChangeReceiver receiver;

    /**
     * 点赞
     */
    private void upvoteTopic(String tribeId, String topicId, int position) {
        TribeTopicIds tribeTopicIds = new TribeTopicIds(tribeId, topicId);
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class).upvoteTopic(JsonUtil.toJson(tribeTopicIds)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Tells other screens that a topic changed; this fragment's own receiver
                        // does not listen for this action, so it does not reload itself.
                        getActivity().sendBroadcast(new Intent(MyReleaseTopicFragment.class.getName()));
                        // The row is patched in place rather than reloaded, so the pages already
                        // loaded stay as they are.
                        TopicDetailsInfo topicDetailsInfo = (TopicDetailsInfo) adapter.getData().get(position);
                        // "1" marks the topic as upvoted by the current user. The toggle flips the
                        // flag and moves the count by one, e.g. "1"/"12" becomes "0"/"11".
                        // An empty upvoteNum counts as 0 on a like; otherwise it must parse as an
                        // integer or Integer.parseInt throws.
                        if (topicDetailsInfo.myUpvote.equals("1")) {
                            topicDetailsInfo.myUpvote = "0";
                            topicDetailsInfo.upvoteNum = String.valueOf(Integer.parseInt(topicDetailsInfo.upvoteNum) - 1);
                        } else {
                            topicDetailsInfo.myUpvote = "1";
                            topicDetailsInfo.upvoteNum = String.valueOf((TextUtils.isEmpty(topicDetailsInfo.upvoteNum) ? 0 : Integer.parseInt(topicDetailsInfo.upvoteNum)) + 1);
                        }
                        // Rebinds only this row so that the new flag and count show.
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // On failure the local flag and count are left untouched.
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }


    /**
     * 置顶
     */
    private void sortTopics(String tribeId, String topicId, String top) {
        SortTopicParam param = new SortTopicParam(tribeId, topicId, top);
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class).sortTopic(JsonUtil.toJson(param)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The server may reorder topics after pinning, so the list is reloaded
                        // from page 1 rather than patched.
                        ToastUtil.showText(getResultMessage());
                        getActivity().sendBroadcast(new Intent(MyReleaseTopicFragment.class.getName()));
                        pageParams.resetPage();
                        loadTopics();
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                        // Reloads even after a failure, so the list shows whatever order the
                        // server now holds.
                        pageParams.resetPage();
                        loadTopics();
                    }
                });
    }

    /**
     * 删除话题
     */
    private void deleteTopic(boolean isBatch, String tribeId, final String topicId) {
        TribeTopicIds tribeTopicIds = new TribeTopicIds(tribeId, topicId);
        // "1" deletes the topic from every tribe and "0" deletes it only from this one, matching
        // the two dialog buttons.
        tribeTopicIds.isBatch = isBatch ? "1" : "0";
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class).deleteTopic(JsonUtil.toJson(tribeTopicIds)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Releases the duplicate-tap guard so the topic can be acted on again,
                        // although the loadTopics call below clears the whole set anyway.
                        if (pendingDeleteIds.contains(topicId)) {
                            pendingDeleteIds.remove(topicId);
                        }

                        ToastUtil.showText(getResultMessage());
                        getActivity().sendBroadcast(new Intent(MyReleaseTopicFragment.class.getName()));
                        pageParams.resetPage();
                        loadTopics();
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        if (pendingDeleteIds.contains(topicId)) {
                            pendingDeleteIds.remove(topicId);
                        }
                        // Reloads after a failed delete too, so the list reflects what the server
                        // still holds.
                        pageParams.resetPage();
                        loadTopics();

                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    private void loadTopics() {
        // Every pending-delete guard is dropped whenever a reload starts, because the rows they
        // were set for are about to be replaced.
        pendingDeleteIds.clear();
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class).getCircleTopicList(JsonUtil.toJson(new TribeType(tribeId, "my_topic")), JsonUtil.toJson(pageParams)), this)
                .execute(new BaseResultCallback<ListData<TopicDetailsInfo>>() {
                    @Override
                    public void onSuccess(ListData<TopicDetailsInfo> data) {
                        List<TopicDetailsInfo> listDate = data.listDate;
                        // Page 1 replaces all rows and installs the load-more listener again; each
                        // load-more moves to the next page and calls back into this method.
                        if (pageParams.currPage == 1) {
                            adapter.setData(listDate);
                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    pageParams.nextPage();
                                    loadTopics();
                                }
                            });
                        } else {
                            // The start index is taken before appending, e.g. an item count of 21
                            // gives curSize 20, and a page of 10 then notifies inserts 20 to 29.
                            int curSize = adapter.getItemCount() - 1;
                            adapter.getData().addAll(listDate);
                            adapter.notifyItemRangeInserted(curSize, listDate.size());
                        }
                        if (adapter != null) {
                            // The first flag is true when this page came back empty. The second is
                            // true while fewer rows are held than totalCount, e.g. 20 of 35 gives
                            // true and 35 of 35 gives false.
                            adapter.getHelper().loadComplete(listDate.size() == 0, adapter.getData().size() < data.totalCount);
                        }
                        // Stops the pull-to-refresh spinner when this load was started by a pull.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // A failed later page steps currPage back, e.g. from 3 to 2, so the
                        // counter matches the last page shown, and more data is still reported as
                        // available. A failure on page 1 leaves the rows as they were.
                        if (pageParams.currPage > 1) {
                            pageParams.currPage--;
                            if (adapter != null) {
                                adapter.getHelper().loadComplete(false, true);
                            }
                        }
                    }
                });
    }

    private void initAdapter() {
        adapter = new BaseRvAdapter<TopicDetailsInfo>() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                // A new converter is made for each call and is given isOwner as it stands at that
                // moment, so the flag must be set before rows are created.
                final MyReleaseTopicItem convertHelper = new MyReleaseTopicItem(isOwner);
                // 对item内部的事件做处理
                convertHelper.setOnMyTopicItemClickListener(new MyReleaseTopicItem.MyTopicItemListener() {
                    @Override
                    public void setTop(String tribeId, String topicId, String top) {
                        //置顶话题
                        sortTopics(tribeId, topicId, top);
                    }

                    @Override
                    public void onItemAction(final String tribeId, final String topicId, int type, int position) {
                        // Type 1 upvotes and type 2 deletes; any other type is ignored.
                        switch (type) {
                            case 1: {//点赞
                                upvoteTopic(tribeId, topicId, position);
                            }
                            break;
                            case 2: {//删除当前列表中的可删除的话题
                                // 该话题已在等待删除时不再处理
                                if (pendingDeleteIds != null && pendingDeleteIds.size() > 0) {
                                    for (int i = 0; i < pendingDeleteIds.size(); i++) {
                                        if (pendingDeleteIds.get(i).equals(topicId)) {
                                            return;
                                        }
                                    }
                                }

                                if (!pendingDeleteIds.contains(topicId)) {
                                    pendingDeleteIds.add(topicId);
                                }

                                MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
                                builder.setTitle("提示");
                                builder.setMessage("删除当前部落的该话题,还是从全部部落中删除?");

                                // The negative button deletes the topic from every tribe and the
                                // positive one only from the current tribe; both dismiss the
                                // dialog first.
                                builder.setNegativeButton("删除全部", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        deleteTopic(true, tribeId, topicId);
                                    }
                                });
                                builder.setPositiveButton("只删除当前", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        deleteTopic(false, tribeId, topicId);
                                    }
                                });

                                Dialog dialog = builder.create();

                                // Cancelling the dialog (back key or a tap outside) releases the
                                // guard; after a button press the guard is released when the
                                // delete request finishes.
                                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        Log.i("moduleCustomDialog", "MinePublicshTopicFragment OnCancelListener");
                                        if (pendingDeleteIds.contains(topicId)) {
                                            pendingDeleteIds.remove(topicId);
                                        }
                                    }
                                });
                                dialog.show();
                            }
                            break;
                        }
                    }
                });
                return convertHelper;
            }
        };


        // The empty view with its no-data text shows when the list has no rows.
        adapter.getHelper().setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无数据"));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The arguments bundle is empty because the fragment reads its inputs from the host activity's
     * intent.
     */
    public static MyReleaseTopicFragment newInstance() {

        Bundle args = new Bundle();
        MyReleaseTopicFragment fragment = new MyReleaseTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Listens for changes from the topic details fragment and the release activity, keyed by
        // their class names.
        receiver = new TopicChangeReceiver();
        IntentFilter inte = new IntentFilter();
        inte.addAction(CircleTopicDetailsFragment.class.getName());
        inte.addAction(ReleaseDynamicsActivity.class.getName());
        getContext().registerReceiver(receiver, inte);

        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        // "owner" defaults to false when the extra is absent; the value is handed to each item
        // converter.
        isOwner = getActivity().getIntent().getBooleanExtra("owner", false);
    }

    @Override
    public void initData() {
        // The adapter must exist before loadTopics runs, since its callbacks write into it.
        initAdapter();
        loadTopics();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull starts again from page 1, which replaces every row and re-arms load-more.
                pageParams.resetPage();
                loadTopics();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            // Balances the registerReceiver call in init on the same context.
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Reacts only to the two actions registered in init, and ignores its own class's broadcasts.
     */
    class TopicChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ReleaseDynamicsActivity.class.getName())
                    || intent.getAction().equals(CircleTopicDetailsFragment.class.getName())
                    ) {
                pageParams.resetPage();
                // Rows are cleared at once so that stale topics vanish before the page-1 reload
                // returns.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                loadTopics();
            }
        }
    }
}
