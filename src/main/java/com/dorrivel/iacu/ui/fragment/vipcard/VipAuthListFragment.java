/*
 * Lists VIP card applications for one tribe, with pull-to-refresh and keyword search. init reads
 * the "tribe_id" extra and sets up the adapter and empty view, initData loads the first page, and
 * initEvent hooks up refresh and the search box's editor action. Two request paths feed the same
 * adapter: loadAuthList appends paged results using pageParams, while searchVipCards replaces the
 * whole list with the matches. Pull-to-refresh and the event-bus message
 * "remove_tribes_manage_count" both go through reloadList, which resets paging and clears the list
 * before reloading.
 */
package com.dorrivel.iacu.ui.fragment.vipcard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.AuthVipCardAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.params.vipcard.VipCardAuthSearchParams;
import com.dorrivel.iacu.data.model.response.vipcard.VipCardAuth;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VipAuthListFragment extends BaseFragment {
    @BindView(R.id.search)
    UnPasteFormatEditText search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private AuthVipCardAdapter adapter;
    private String tribeId;
    /**
     * Paging state that is sent with every loadAuthList request; reloadList resets it.
     */
    private PageParams pageParams = new PageParams();
    /**
     * The last text submitted from the search box; only searchVipCards reads it.
     */
    private String searchKeyword = "";

    /**
     * Posts the tribe id and the current page params as two separate JSON strings. On success the
     * page is appended and load-more is marked complete. When the server's totalCount equals
     * adapter.getItemCount(), for example 12 and 12, load-more is ended. A null body or list skips
     * the adapter updates but still stops the refresh indicator.
     */
    private void loadAuthList() {
        RequestBuilderImpl
                .create(getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(TribeUserService.class)
                        .authVipCardList(JsonUtil.toJson(new TribeId(tribeId)),JsonUtil.toJson(pageParams)),this)
                .execute(new BaseResultCallback<ListData<VipCardAuth>>() {
                    @Override
                    public void onSuccess(ListData<VipCardAuth> listData) {
                        if (listData != null && listData.list != null){
                            adapter.addData(listData.list);
                            adapter.loadMoreComplete();
                            //如果总数等于列表数，显示加载完毕
                            if (listData.totalCount == adapter.getItemCount()){
                                adapter.loadMoreEnd();
                            }
                        }
                        // The same isRefreshing()/finishRefresh() pair runs in onError, so the refresh layout is handled
                        // the same way whichever way the request finishes.
                        if (refresh.isRefreshing()){
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                        if (refresh.isRefreshing()){
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    public static VipAuthListFragment newInstance() {
        VipAuthListFragment fragment = new VipAuthListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_vip_auth_list;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");

        adapter = new AuthVipCardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        adapter.setEmptyView(ViewHelper.createEmptyView(getContext(),"暂无申请"));
    }

    /**
     * The page is reset and the list emptied before the request; otherwise the first page would be
     * appended after the old rows.
     */
    private void reloadList(){
        pageParams.resetPage();
        adapter.setNewData(new ArrayList<>());
        loadAuthList();
    }

    @Override
    public void initData() {
        loadAuthList();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadList();
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A call within the throttle window returns false, so the editor action is not
                // consumed and no search is sent.
                if (ClickThrottle.isFastClick()){
                    return false;
                }
                // The keyword is stored in the field before searchVipCards runs, because that
                // method reads the field rather than taking a parameter. An empty keyword is still
                // sent.
                searchKeyword = search.getText().toString();
                searchVipCards();
                return true;
            }
        });
    }

    /**
     * Unlike loadAuthList, this sends no page params and always replaces the adapter data. A null
     * or empty result installs an empty list and clears the earlier rows. An error leaves the
     * current rows in place and only shows a toast. This method never touches the refresh layout.
     */
    private void searchVipCards() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class)
                        .vipCardAuthSearch(JsonUtil
                                .toJson(new VipCardAuthSearchParams(tribeId,searchKeyword))),this)
                .execute(new BaseResultCallback<List<VipCardAuth>>() {
                    @Override
                    public void onSuccess(List<VipCardAuth> cardAuths) {
                        if (cardAuths != null && !cardAuths.isEmpty()){
                            adapter.setNewData(cardAuths);
                        }else {
                            adapter.setNewData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onMessage(EvenBusBean bean) {
        // Only the "remove_tribes_manage_count" type triggers a reload; other bus types are
        // ignored.
        switch (bean.getBusType()){
            case "remove_tribes_manage_count":
                reloadList();
        }
    }
}
