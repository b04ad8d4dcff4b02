/*
 * Lists the members who have or have not read one announcement. Two tab buttons switch between the
 * groups, and each group pages with pull-to-refresh and load-more. currentStatus and listParams
 * together make up the request sent by loadReadStatus. Tab clicks, refresh and load-more each
 * change one of them and then call it. Every response rewrites both tab captions with the unread
 * and read totals, builds a fresh adapter on page one and appends on later pages. The announcement
 * id comes from the host activity's intent, not from the fragment arguments.
 */
package com.dorrivel.iacu.ui.fragment.commerce;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.commerce.MemberReadStatusItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.commerce.AnnouncementStateParam;
import com.dorrivel.iacu.data.model.response.commerce.AnnouncementListData;
import com.dorrivel.iacu.data.model.response.commerce.MemberInfo;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 查看阅读情况
 */
public class LookReadStatusFragment extends BaseFragment {

    @BindView(R.id.no_reading)
    Button noReading;
    @BindView(R.id.have_read)
    Button haveRead;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindString(R.string.no_reading)
    String noReadingHint;
    @BindString(R.string.have_read)
    String haveReadHint;

    private String noReadTag = "not_read";
    private String readTag = "read";
    /**
     * Only ever holds noReadTag or readTag, and starts on the unread group.
     */
    private String currentStatus = "not_read";

    /**
     * Page state shared by every load. Refresh replaces it, tab clicks reset its page, and
     * load-more advances it.
     */
    private ListParams listParams = new ListParams();

    private String announcementId;
    /**
     * Rebuilt on each page-one response, so it stays null until the first page-one success.
     */
    private BaseRvAdapter memberAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_look_read_status;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Read from the activity's intent, so this fragment depends on the host activity passing
        // "announcement_id".
        announcementId = getActivity().getIntent().getStringExtra("announcement_id");
        // 初始化tab选中状态
        refreshTabSelection();
    }

    @Override
    public void initData() {
        // 加载阅读情况数据
        loadReadStatus();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新时重置参数并重新加载数据
                listParams = new ListParams();
                // A new ListParams starts again at page one, so onSuccess rebuilds the adapter
                // instead of appending.
                loadReadStatus();
            }
        });
    }

    @OnClick({R.id.have_read, R.id.no_reading, })
    public void onViewClicked(View view) {
        // Stops any running pull-to-refresh before switching tabs so its indicator does not
        // linger.
        if (refresh.isRefreshing())
            refresh.finishRefresh();
        // The page is reset even when the current tab is clicked again, though nothing reloads in
        // that case.
        listParams.resetPage();
        switch (view.getId()){
            case R.id.no_reading:
                if (!currentStatus.equals(noReadTag)){
                    currentStatus = noReadTag;
                    refreshTabSelection();

                    loadReadStatus();
                }
                break;
            case R.id.have_read:
                if (!currentStatus.equals(readTag)){
                    currentStatus = readTag;
                    refreshTabSelection();

                    loadReadStatus();
                }
                break;
        }
    }

    /**
     * 刷新tab选中状态
     */
    private void refreshTabSelection() {
        // 设置按钮的选中状态
        noReading.setSelected(currentStatus.equals(noReadTag));
        // haveRead is selected whenever the status is not unread, so exactly one button is
        // selected at a time.
        haveRead.setSelected(!currentStatus.equals(noReadTag));

        // 设置按钮的文字颜色
        noReading.setTextColor(getResources().getColor(currentStatus.equals(noReadTag) ? R.color.white : R.color.colorAccent));
        // Colors mirror the selection: the selected button gets white text and the other gets
        // colorAccent.
        haveRead.setTextColor(getResources().getColor(currentStatus.equals(noReadTag) ? R.color.colorAccent : R.color.white));
    }

    private void loadReadStatus() {
        // The status filter and the paging state are sent as two separate JSON strings, with a
        // loading indicator bound to this fragment.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(CommercePort.announcementState(JsonUtil.toJson(new AnnouncementStateParam(announcementId, currentStatus)),
                            JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<AnnouncementListData>() {
                    @Override
                    public void onSuccess(AnnouncementListData result) {
                        // 更新标签文字
                        noReading.setText(String.format(noReadingHint, result.unreadTotal));
                        // The bound strings are used as format patterns filled with this
                        // response's totals, so the captions follow the latest counts.
                        haveRead.setText(String.format(haveReadHint, result.readTotal));
                        // Page one swaps in a new adapter holding only this page, which drops rows
                        // left over from the other tab or from earlier pages.
                        if (listParams.currPage == 1) {
                            memberAdapter = new BaseRvAdapter<MemberInfo>(result.list) {
                                @Override
                                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                    return new MemberReadStatusItem();
                                }
                            };
                            // Load-more moves to the next page before requesting. If that request
                            // fails, onError steps back.
                            memberAdapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // 加载更多时增加页码并加载数据
                                    listParams.nextPage();
                                    loadReadStatus();
                                }
                            });
                            recyclerView.setAdapter(memberAdapter);
                        }else{
                            // Later pages are appended to the adapter built for page one.
                            memberAdapter.appendAll(result.list);
                        }
                        // More loading stays on while fewer rows are shown than totalCount. With
                        // 20 rows and totalCount 45 it remains on, and at 45 rows it stops.
                        if (memberAdapter != null) {
                            // 通知加载结束，根据是否还有更多数据决定是否启用加载更多
                            memberAdapter.getHelper().loadComplete(false, memberAdapter.getData().size() < result.totalCount);
                        }
                        if (refresh.isRefreshing()) {
                            // 如果是下拉刷新，通知刷新组件完成状态
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // 请求失败时显示错误信息
                        ToastUtil.showText(e.getErrorMessage());
                        // A page-one failure leaves the page number and adapter unchanged.
                        if (listParams.currPage > 1) {
                            // 加载更多失败时回退页码，并结束加载状态以便重试
                            listParams.currPage--;
                            if (memberAdapter != null) {
                                // Re-enables load-more so the same page can be retried. A failure
                                // on page 3 goes back to 2, and the next load-more asks for 3
                                // again.
                                memberAdapter.getHelper().loadComplete(false, true);
                            }
                        }
                        // Ends a pull-to-refresh on error as well, so the indicator never stays
                        // spinning.
                        if (refresh.isRefreshing()) {
                            // 如果是下拉刷新，通知刷新组件完成状态
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 实例化阅读情况Fragment
     * @return 阅读情况Fragment实例
     */
    public static LookReadStatusFragment newInstance() {
        
        // Empty bundle: this fragment reads nothing from its arguments.
        Bundle args = new Bundle();
        
        LookReadStatusFragment fragment = new LookReadStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
