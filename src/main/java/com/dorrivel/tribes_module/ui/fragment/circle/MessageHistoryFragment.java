/*
 * Lists tribe messages in one of two modes given by the "type" argument, a string resource id:
 * paged history, or one unpaged list of current messages. init reads the tribe id from the
 * activity intent and the mode from the arguments. initEvent builds the adapter and
 * pull-to-refresh, and initData triggers the first load through loadData. History mode also shows
 * a clear bar that asks for confirmation, deletes all history on the server and then reloads.
 * pageParams is state shared by the first load, the load-more listener, refresh and clearing.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.activity.bean.TopicMessage;
import com.dorrivel.tribes_module.api.TribeCircleService;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.data.request.TribeType;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.item.circle.MessageHistoryItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageHistoryFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.clear_layout)
    LinearLayout clearLayout;

    /**
     * Sent together with the tribe id to getMessageList to request history messages.
     */
    private static String historyMessageType = "history_message";

    private String tribeId = "";

    /**
     * The paging cursor, used in history mode only. It is replaced with a fresh instance on each
     * load through loadData and on each clear, so paging starts over.
     */
    private PageParams pageParams;

    private BaseRvAdapter adapter;

    private BaseRvAdapter secondaryAdapter;

    private int sourceType;

    /**
     * type - 历史消息
     * type - 实时消息
     */
    public static MessageHistoryFragment newInstance(int type) {
        MessageHistoryFragment fragment = new MessageHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 清空消息
     */
    private void deleteAllMessages() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(TribeCircleService.class).deleteHistoryMessage(
                        JsonUtil.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showText(getResultMessage());
                        pageParams = new PageParams();
                        loadHistoryPage();
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RequestResultException throwable) {
                        ToastUtil.showText(throwable.getErrorMessage());
                    }
                });
    }

    /**
     * 分页获取历史消息
     */
    private void loadHistoryPage() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(TribeCircleService.class).getMessageList(
                        JsonUtil.toJson(new TribeType(tribeId, historyMessageType)), JsonUtil.toJson(pageParams)), this)
                .execute(new BaseResultCallback<ListData<TopicMessage>>() {
                    @Override
                    public void onSuccess(ListData<TopicMessage> data) {
                        // A first page replaces the data and installs the load-more listener. The
                        // listener is set again on every first-page load.
                        if (pageParams.currPage == 1) {
                            adapter.setData(data.listDate);

                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // The cursor is advanced before the request, so a failed
                                    // request has to step it back, which onError does.
                                    pageParams.nextPage();
                                    loadHistoryPage();
                                }
                            });
                        } else {
                            adapter.getData().addAll(data.listDate);
                            adapter.notifyDataSetChanged();
                        }

                        if (adapter != null) {
                            // Passes whether this page came back empty and whether more rows
                            // remain. For example, with a totalCount of 25, 20 loaded rows give
                            // true for more and 25 give false.
                            adapter.getHelper().loadComplete(data.listDate.size() == 0,
                                    adapter.getData().size() >= data.totalCount ? false : true);
                        }

                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException throwable) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // Undoing nextPage makes the next load-more retry the same page. A failed
                        // first page leaves the cursor alone and keeps the list as it was.
                        if (pageParams.currPage > 1) {
                            pageParams.currPage--;
                            if (adapter != null) {
                                adapter.getHelper().loadComplete(false, true);
                            }
                        }
                    }
                });
    }

    /**
     * 实时消息
     */
    private void loadSpotNews() {
        // Fetches the whole current list in one call with no paging, so refresh is its only way to
        // reload.
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(TribeCircleService.class).getMessageListItems(JsonUtil.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<List<TopicMessage>>() {
                    @Override
                    public void onSuccess(List<TopicMessage> data) {
                        // A null or empty reply clears the rows shown.
                        adapter.setData(data != null ? data : new ArrayList<TopicMessage>());

                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException throwable) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Dispatches on the mode. History always restarts from a fresh cursor, which is why
     * pull-to-refresh replaces the loaded pages with page one's reply. Any other type loads
     * nothing.
     */
    private void loadData() {
        if (sourceType == R.string.historical_news) {
            pageParams = new PageParams();
            loadHistoryPage();
        } else if (sourceType == R.string.spot_news) {
            loadSpotNews();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message_history;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        // Requires the arguments set by newInstance; without them getArguments returns null.
        sourceType = getArguments().getInt("type");
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initEvent() {
        clearLayout.setVisibility(sourceType == R.string.historical_news ? View.VISIBLE : View.GONE);
        // Every view type gets a new MessageHistoryItem converter that carries the tribe id.
        adapter = new BaseRvAdapter() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int i) {
                return new MessageHistoryItem(tribeId);
            }
        };
        recyclerView.setAdapter(adapter);
        if (sourceType == R.string.historical_news) {
            clearLayout.setVisibility(View.VISIBLE);
        } else {
            // Spot news mode turns off the adapter's empty view and hides the clear bar, since
            // clearing deletes history only.
            adapter.getHelper().setEmptyViewVisible(false);
            clearLayout.setVisibility(View.GONE);
        }

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @OnClick(R.id.clear_layout)
    public void onViewClicked() {
        // The confirm dialog appears only while rows are shown. An empty list just shows a toast
        // and sends no request.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
            builder.setMessage("是否清空消息");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog is closed first, so it does not stay open while the delete
                    // request runs.
                    dialog.dismiss();
                    deleteAllMessages();
                }
            });
            builder.create().show();
        } else {
            ToastUtil.showText("数据已清空");
        }
    }
}
