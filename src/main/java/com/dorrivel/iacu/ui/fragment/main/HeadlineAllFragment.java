/*
 * Lists tribe activities page by page, with pull-to-refresh and load-more. initEvent builds an
 * adapter whose rows are TribesActivityItem, with a placeholder text shown when the list is empty.
 * initData resets paging to a new ListParams and calls loadArticles. The first page attaches the
 * adapter to the RecyclerView and turns on load-more; later pages are appended. params is the
 * paging state shared by the request, load-more and error handling. The adapter must exist before
 * a reply arrives, since onSuccess uses it.
 */
package com.dorrivel.iacu.ui.fragment.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.TribesActivityItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.Activities;
import com.dorrivel.lib.bean.Id;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HeadlineAllFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    // 分页时用到
    private ListParams params;
    /**
     * A raw BaseRvAdapter, typed for Activities in initEvent; it is set on the RecyclerView only
     * when the first page arrives.
     */
    private BaseRvAdapter adapter;

    /**
     * RecyclerView 无数据时显示的视图
     */
    private View createEmptyView() {
        TextView tv = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT
        );
        params.setMargins(0, DensityUtil.dp2px(getContext(), 50), 0, 0);
        tv.setLayoutParams(params);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextColor(getResources().getColor(R.color.gray_9));
        tv.setText("暂无数据");
        return tv;
    }

    /**
     * Sends the id and the current paging params as JSON strings, passing this fragment to
     * bindWithLoading along with the call.
     */
    private void loadArticles() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeService.class)
                        .getArticleList(JsonUtil.toJson(new Id("tribeId")), JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<List<Activities>>() {
                    @Override
                    public void onSuccess(List<Activities> data) {
                        // Page 1 (a first load or a refresh) replaces the data and re-attaches the
                        // adapter. It then installs the load-more listener, which advances params
                        // and calls this method again.
                        if (1 == params.currPage) {
                            adapter.setData(data);
                            recyclerView.setAdapter(adapter);
                            // 在有数据之后加载更多
                            adapter.getHelper()
                                    .setOnLoadMoreListener(new OnLoadMoreListener() {
                                        @Override
                                        public void onLoadMore() {
                                            params.nextPage();
                                            loadArticles();
                                        }
                                    });
                        } else {
                            adapter.appendAll(data);
                        }
                        // The second argument tells the helper whether this page returned any
                        // items; an empty page gives false.
                        if (adapter != null) {
                            // 根据本次是否返回数据更新加载更多状态
                            adapter.getHelper()
                                    .loadComplete(false, data.size() != 0);
                        }
                        // 如果 refreshLayout 还在刷新状态，停止刷新
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        // 加载更多失败时回到上一页，下次重新请求该页
                        if (params.currPage > 1) {
                            params.currPage--;
                        }
                        // 如果 refreshLayout 还在刷新状态，停止刷新
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    public static HeadlineAllFragment newInstance() {

        Bundle args = new Bundle();

        HeadlineAllFragment fragment = new HeadlineAllFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // 从第一页重新加载
        params = new ListParams();
        // Pull-to-refresh also comes through here, so refreshing throws away the paging state and
        // lets the first reply replace the list.
        loadArticles();

    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        // Every view type uses the same converter, built with 0 and R.string.normal_user.
        adapter = new BaseRvAdapter<Activities>() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new TribesActivityItem<Activities>(0, R.string.normal_user);
            }
        };
        // The adapter's helper shows this view whenever the list holds no items.
        adapter.getHelper()
                .setEmptyView(createEmptyView());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_headline_all;
    }
}
