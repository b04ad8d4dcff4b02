/*
 * Lists join applications for one tribe page by page, with search, pull-to-refresh and load-more.
 * Each response page is split into status-1 entries and the rest, and status-1 entries come first
 * within that page. Page 1 builds a fresh adapter, adds an empty-state label when nothing came
 * back, and registers load-more; later pages append to the existing adapter's data. pageParams is
 * the shared paging cursor: refresh, search and a "tribe_unaudit" event reset it and reload,
 * load-more advances it, and a failed later page steps it back.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.management.ApplyForParam;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.item.management.ApplyForItem;
import com.dorrivel.tribes_module.api.TribeManageService;
import com.dorrivel.tribes_module.manage.bean.ApplyInfo;
import com.dorrivel.tribes_module.manage.bean.ApplyListResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyForJoinTribalFragment extends BaseFragment {
    @BindView(R.id.search)
    UnPasteFormatEditText search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Replaced on every page-1 load and null until the first successful response; while it is
     * null, later-page appends and the completion check are skipped.
     */
    private BaseRvAdapter adapter;
    /**
     * Paging cursor; callbacks read currPage when the response arrives to decide between
     * rebuilding and appending.
     */
    private PageParams pageParams = new PageParams();
    /**
     * Sent with every page; it changes only when the search action fires, so refresh and load-more
     * reuse the last searched term.
     */
    private String keyword = "";
    private String tribeId;


    /**
     * 存放状态为1的申请
     */
    private List<ApplyInfo> priorityItems;

    /**
     * 存放其他的
     */
    private List<ApplyInfo> otherItems;
    /**
     * Reset on page 1 and raised by each page's status-1 count in splitItems.
     */
    private int loadedCount = 0;

    public static ApplyForJoinTribalFragment newInstance() {
        ApplyForJoinTribalFragment fragment = new ApplyForJoinTribalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_apply_for_join_tribal;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        // Both split lists are created once here and reused for every response.
        priorityItems = new ArrayList<>();
        otherItems = new ArrayList<>();
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh keeps the current keyword and only rewinds to the first page.
                pageParams.resetPage();
                loadData();
            }
        });


        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // A throttled action returns false so the editor handles the key itself.
                if (ClickThrottle.isFastClick()) {
                    return false;
                }

                // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, which Enter-key presses
                // report, so a hardware Enter also searches.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                    keyword = search.getText().toString();
                    pageParams.resetPage();
                    loadData();

                    return true;
                }

                return false;
            }
        });


    }

    /**
     * 获取申请列表数据
     */
    private void loadData() {


        // Sends tribeId and keyword as one JSON string and the current page as another, through
        // bindWithLoading with this fragment.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeManageService.class)
                        .getApplyList(JsonUtil.toJson(new ApplyForParam(tribeId, keyword)), JsonUtil.toJson(pageParams)), this)
                .execute(new BaseResultCallback<ApplyListResponse>() {


                    @Override
                    public void onSuccess(ApplyListResponse data) {

                        List<ApplyInfo> resultList = data.applyList;

                        if (pageParams.currPage == 1) {

                            // A first-page response starts the status-1 count over.
                            loadedCount = 0;
                        }
                        // splitItems replaces both lists with this page alone, so status-1 entries
                        // are ordered first within a page, not across the whole list.
                        splitItems(resultList);


                        //如果是第一页，则刷新apapter
                        //分页手动刷新adapter
                        if (pageParams.currPage == 1) {

                            // A new list is built so the adapter gets its own copy rather than the
                            // two split lists, which the next splitItems call clears.
                            List<ApplyInfo> mdata = new ArrayList<>();

                            mdata.addAll(priorityItems);
                            mdata.addAll(otherItems);

                            adapter = new BaseRvAdapter<ApplyInfo>(mdata) {
                                @Override
                                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                    return new ApplyForItem();
                                }
                            };

                            recyclerView.setAdapter(adapter);

                            // The empty-state label is added only when page 1 returns nothing;
                            // later pages never add one.
                            if (mdata.size() == 0) {
                                TextView emptyTv = new TextView(getContext());
                                LinearLayout.LayoutParams layerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                layerParams.setMargins(0, 50, 0, 0);
                                emptyTv.setLayoutParams(layerParams);
                                emptyTv.setTextSize(15);
                                emptyTv.setGravity(Gravity.CENTER_HORIZONTAL);
                                emptyTv.setTextColor(getResources().getColor(R.color.gray_9));
                                emptyTv.setText("暂无数据");
                                adapter.getHelper().setEmptyView(emptyTv);
                            }

                            //加载更多
                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    pageParams.nextPage();
                                    loadData();
                                }
                            });
                        } else {

                            try {

                                // A later page that arrives when no adapter exists yet is dropped.
                                if (adapter != null) {

                                    if (priorityItems.size() != 0) {
                                        adapter.getData().addAll(priorityItems);
                                        adapter.notifyDataSetChanged();
                                    }

                                    adapter.getData().addAll(otherItems);

                                    adapter.notifyDataSetChanged();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        //判断是够已全部加载
                        if (adapter != null) {
                            // Checks whether the total item count is a multiple of perPage and
                            // passes that as loadComplete's second argument. With perPage 10, 20
                            // items give 20 % 10 == 0, so the result is true; 23 items give false.
                            boolean isComplete = adapter.getData().size() % pageParams.perPage == 0;

                            adapter.getHelper().loadComplete(false, isComplete);
                        }

                        // The spinner is finished on both success and error, so a refresh never
                        // stays stuck.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // A failed later page steps currPage back so the next load-more asks for
                        // the same page again. A page-1 failure leaves both the cursor and the
                        // current list as they are.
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
     * 对申请列表进行处理
     * @param list 返回的申请列表
     */
    private void splitItems(List<ApplyInfo> list) {

        // Each call keeps response order within each group; for example, statuses [2,1,3,1] give
        // priority [1,1] and other [2,3], and loadedCount rises by 2.
        priorityItems.clear();
        otherItems.clear();

        for (ApplyInfo bean : list) {
            if (bean.status == 1) {
                priorityItems.add(bean);
            } else {
                otherItems.add(bean);
            }

        }
        loadedCount += priorityItems.size();
    }

    /**
     * 接受通知更新
     */
    @Override
    public void onMessage(final EvenBusBean evenBusBean) {
        switch (evenBusBean.getBusType()) {
            // Posted by the details screen after an audit; it reloads from page 1 with the current
            // keyword so the audited entry's new state shows.
            case "tribe_unaudit":
                pageParams.resetPage();
                loadData();
                break;

        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

}
