/*
 * Lists the tribes the current user manages and offers a button to create a new one. initData and
 * pull-to-refresh both call loadTribes, which fetches the tribes as a list of groups, flags the
 * last tribe of each group with addTheBoundary, and flattens them into one list. The adapter draws
 * each row with TribalManagementItem. The empty view stays hidden until the first response
 * arrives.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeManageService;
import com.dorrivel.tribes_module.item.management.TribalManagementItem;
import com.dorrivel.tribes_module.manage.bean.TribeInfo2;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理部落列表Fragment
 */
public class TribalManagementListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Set while a request is running and cleared in both callbacks.
     */
    private boolean loading = false;

    private BaseRvAdapter<TribeInfo2> adapter;

    public static TribalManagementListFragment newInstance() {
        TribalManagementListFragment fragment = new TribalManagementListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribal_management_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Runs in init because initEvent and initData use the adapter later.
        initAdapter();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadTribes();
            }
        });
    }

    @Override
    public void initData() {
        loadTribes();
    }

    /**
     * Used for both the first load and pull-to-refresh, and shows a loading indicator bound to
     * this fragment.
     */
    private void loadTribes() {
        loading = true;
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeManageService.class).getManagingTribeMatrix(), this)
                .execute(new BaseResultCallback<List<List<TribeInfo2>>>() {
                    @Override
                    public void onSuccess(List<List<TribeInfo2>> data) {
                        loading = false;
                        // Groups [A, B] and [C] flatten to A, B, C, with B and C flagged so the
                        // row converter can mark where each group ends. An empty group adds
                        // nothing and flags nothing. A null data throws inside the try, so the
                        // list stays empty.
                        List<TribeInfo2> list = new ArrayList<TribeInfo2>();
                        try {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).size() > 0) {
                                    data.get(i).get(data.get(i).size() - 1).addTheBoundary = true;
                                }
                                list.addAll(data.get(i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.setData(list);
                        // The empty view is enabled only after a response arrives, so it doesn't
                        // flash before the first load.
                        adapter.getHelper().setEmptyView(ViewHelper.createEmptyView(getContext(), "未创建部落"));
                        // finishRefresh is called only when a pull started the request, not for
                        // the first load from initData.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        loading = false;

                        // On error the list keeps its old rows, and the same empty view covers the
                        // case where there are none.
                        adapter.getHelper().setEmptyView(ViewHelper.createEmptyView(getContext(), "未创建部落"));
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    private void initAdapter() {
        adapter = new BaseRvAdapter<TribeInfo2>() {
            @Override
            protected RvConvertViewHolder.Converter<TribeInfo2> createConverter(int viewType) {
                return new TribalManagementItem();
            }
        };
        recyclerView.setAdapter(adapter);
        // Hidden until loadTribes gets a response.
        adapter.getHelper()
                .setEmptyViewVisible(false);
    }

    @OnClick(R.id.found_tribal)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), CreateTribeActivity.class));
    }

}
