/*
 * Shows a store management screen: a pull-to-refresh list with a header showing pending income,
 * and rows that are titled sections, each holding its own nested list of entries. init reads the
 * store id from the host activity's intent and runs setupViews. setupViews builds the outer
 * adapter, the nested adapters and the header, and keeps a reference to the income TextView.
 * loadHome fetches the store home data on each onResume and on every pull-to-refresh, caches it in
 * easyShopHome, fills the income text and sets the host activity's toolbar title. getHome exposes
 * that cache, including to the result handler here.
 */
package com.dorrivel.shop_module.ui.fragment.management;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.params.TribeId;
import com.dorrivel.shop_module.data.response.shop.EasyShopHome;
import com.dorrivel.shop_module.data.service.EasyShopService;
import com.dorrivel.shop_module.item.managment.SimpleStoreItem;
import com.dorrivel.shop_module.ui.activity.earnings.EasyShopMyIncomeActivity;
import com.dorrivel.shop_module.ui.activity.management.SimpleStoreManagementActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 简易商店-店铺管理
 */
public class  EasyShopManagementFragment extends BaseFragment {
    /**
     * Bound together with refresh by the companion binding class, so the layout from getLayoutRes
     * must contain both ids or binding fails.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    //待收益
    TextView incomeText;

    /**
     * Holds string resource ids: each one becomes an outer row's title and also decides which of
     * the three following arrays fills that row.
     */
    @BindArray(R.array.shop_management_list)
    TypedArray shopManagementList;
    @BindArray(R.array.shop_my_show_list)
    TypedArray shopMyShowList;
    @BindArray(R.array.shop_my_simple_store_list)
    TypedArray shopMySimpleStoreList;
    @BindArray(R.array.shop_setting_list)
    TypedArray shopSettingList;

    private BaseRvAdapter<Integer> managementAdapter;
    /**
     * Last successful home response; null until one arrives, or when the server returns none.
     */
    private EasyShopHome easyShopHome;
    private String tribeId;

    /**
     * The arguments bundle stays empty; the store id is read from the host activity's intent in
     * init instead.
     */
    public static EasyShopManagementFragment newInstance() {
        EasyShopManagementFragment fragment = new EasyShopManagementFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // getStringExtra yields null when the extra is absent, and that null is then passed on to
        // every request and to each nested item.
        tribeId = getActivity().getIntent().getStringExtra("tribal_id");
        setupViews();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // A pull reloads the home data; loadHome's callbacks end the refresh animation on both
        // success and error.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadHome();

            }
        });
    }

    private void setupViews() {
        // Each entry is the resource id read at index i, with 0 as the fallback when the slot
        // holds no resource.
        List<Integer> datas = new ArrayList<>();
        //titles
        for (int i = 0; i < shopManagementList.length(); i++) {
            datas.add(shopManagementList.getResourceId(i, 0));
        }
        managementAdapter = new BaseRvAdapter<Integer>(datas) {

            @Override
            protected RvConvertViewHolder.Converter<Integer> createConverter(int viewType) {
                return new BaseConvertHelper<Integer>() {

                    @Override
                    protected int getLayoutRes() {
                        return R.layout.rv_item_simple_store_management;
                    }

                    @Override
                    public void convert(Integer item, int position) {
                        ((TextView) holder.itemView.findViewById(R.id.title)).setText(getString(item));

                        // Picks the nested list by comparing the row's title id: for example, a
                        // row titled R.string.shop_setting gets the entries of shopSettingList. A
                        // title matching none of the three ids leaves showList null, and that row
                        // gets no nested adapter.
                        List<Integer> items = new ArrayList<>();
                        TypedArray showList = null;
                        if (item == R.string.shop_my_show) {
                            showList = shopMyShowList;
                        } else if (item == R.string.shop_my_simple_shop) {
                            showList = shopMySimpleStoreList;
                        } else if (item == R.string.shop_setting) {
                            showList = shopSettingList;
                        }
                        if (showList != null) {
                            for (int i = 0; i < showList.length(); i++) {
                                items.add(showList.getResourceId(i, 0));
                            }
                            // A new nested adapter is built on every bind of the row; each nested
                            // item converter receives the row's title id, the store id and this
                            // fragment.
                            BaseCommonRvAdapter<Integer> adapter = new BaseRvAdapter<Integer>(items) {

                                @Override
                                protected RvConvertViewHolder.Converter<Integer> createConverter(int viewType) {
                                    return new SimpleStoreItem(item, tribeId,EasyShopManagementFragment.this);
                                }
                            };
                            ((RecyclerView) holder.itemView.findViewById(R.id.recyclerView)).setAdapter(adapter);
                            adapter.getHelper().setEmptyViewVisible(false);
                        }
                    }
                };
            }
        };

        recyclerView.setAdapter(managementAdapter);
        // The empty view is hidden because this list is filled only from local resource arrays,
        // not from a response.
        managementAdapter.getHelper().setEmptyViewVisible(false);

        //header
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.easy_shop_header_management_home, null);
        // A click anywhere in the header opens the income screen for the same store id.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的收益
                Intent intent = new Intent(getContext(), EasyShopMyIncomeActivity.class);
                intent.putExtra("tribal_id",tribeId);
                startActivity(intent);
            }
        });
        incomeText = headerView.findViewById(R.id.income_amount);
        // Added through the adapter helper, so the header sits ahead of the resource rows in the
        // outer list.
        managementAdapter.getHelper().addHeaderView(headerView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //个人认证成功
        if (resultCode == Activity.RESULT_OK) {
            // Request code 2 writes into the cached home data when a home response has arrived.
            // getHome() is null before that.
            switch (requestCode) {
                // Other request codes, and any result other than RESULT_OK, are ignored.
                case 2:
                    if (getHome() != null) {
                        getHome().idCard= "实名认证成功";
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // loadHome runs on every resume, so coming back from another screen refetches the data and
        // replaces easyShopHome, including any value set in onActivityResult.
        super.onResume();
        //刷新下数据
        loadHome();
    }

    private void loadHome() {
        // The store id is wrapped and passed to the service call as a JSON string.
        TribeId params = new TribeId(tribeId);
        RequestBuilderImpl.<EasyShopHome>create(getContext())
                .bindNoLoading(RetrofitFactory.createService(EasyShopService.class).easyShopHome(JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<EasyShopHome>() {
                    // The host activity must be SimpleStoreManagementActivity, because the title
                    // update casts getActivity() to it.
                    @Override
                    public void onSuccess(EasyShopHome response) {
                        easyShopHome = response;
                        if (easyShopHome != null) {
                            //易商店首页信息
                            incomeText.setText(!StringUtils.isEmpty(easyShopHome.myIncome) ? easyShopHome.myIncome : "0.00");
                        } else {
                            //防止空指针
                            incomeText.setText("0.00");
                        }
                        // Rebinds adapter position 2 after each response, so that row's nested
                        // items are rebuilt.
                        managementAdapter.notifyItemChanged(2);
                        //设置简易商店标题
                        if (getActivity() != null && easyShopHome != null) {
                            ((SimpleStoreManagementActivity) getActivity()).setToolbarTitle(easyShopHome.tribeName);
                        }
                        // The animation is ended only when one is running, because loadHome is
                        // also called from onResume without a pull.
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }

                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On error only the message is shown; the cached easyShopHome and the
                        // income text keep their previous values.
                        ToastUtil.showText(e.getErrorMessage());
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Returns the cached response, which callers such as onActivityResult must null-check.
     */
    public EasyShopHome getHome(){
        return this.easyShopHome;
    }
}
