/*
 * Lists the products of the user whose id comes in the user_id intent extra, as seen by the
 * logged-in user. init checks both ids, fills clientParams, registers this fragment as the
 * refresh, load-more and item-click listener, and loads the first page. Refresh and load-more each
 * move the shared pageParams before calling loadProducts. The callback tells a refresh, a
 * load-more and the first load apart by the refresh layout's and the adapter's state, and a tapped
 * row opens a web detail page.
 */
package com.dorrivel.shop_module.ui.fragment.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.ItemDecorationGrid;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.adapter.PersonalProductTribeAdapter;
import com.dorrivel.shop_module.data.params.UserProductListClientParam;
import com.dorrivel.shop_module.data.response.shop.UserProductListClient;
import com.dorrivel.shop_module.data.service.EasyShopService;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PersonalProductTribeFragment extends BaseFragment
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * pageParams is serialised with each request; clientParams is filled once in init and then
     * sent unchanged.
     */
    private PageParams pageParams = new PageParams();
    private UserProductListClientParam clientParams = new UserProductListClientParam();
    private PersonalProductTribeAdapter adapter = new PersonalProductTribeAdapter();

    /**
     * The arguments bundle stays empty; the ids come from the activity intent instead.
     */
    public static PersonalProductTribeFragment newInstance() {
        Bundle args = new Bundle();

        PersonalProductTribeFragment fragment = new PersonalProductTribeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_personal_product_tribe;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageParams.resetPage();
        loadProducts();
    }

    @Override
    public void initData() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String userId = getActivity().getIntent().getStringExtra("user_id");
        // With no merchant id nothing can be requested, so the host activity is closed and setup
        // stops before any listener is registered or request sent.
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showText("商家Id异常");
            getActivity().finish();
            return;
        }

        String loginUserId = LoginPrefs.getUserId(getContext());
        // Same guard for the logged-in user, whose id is sent as loginUserId.
        if (TextUtils.isEmpty(loginUserId)) {
            ToastUtil.showText("用户Id异常");
            getActivity().finish();
            return;
        }

        clientParams.corUserId = userId;
        clientParams.loginUserId = loginUserId;
        refresh.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        // Passing recyclerView lets the adapter attach its load-more handling to this list.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.addItemDecoration(new ItemDecorationGrid(getActivity(), R.drawable.item_decoration_transparent_10));
        recyclerView.setAdapter(adapter);

        loadProducts();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserProductListClient.ListdateBean data = (UserProductListClient.ListdateBean) adapter.getItem(position);
        // Builds the web detail URL from the base URL and the row id; a shop-sale row ("1") also
        // gets the shop id as the fx query, so id 42 with shopId 7 gives .../goods/detail/42?fx=7.
        String link = ApiConfig.getBaseUrl() + "index.php/_CLIENT/goods/detail/" + data.id;
        if ("1".equals(data.isShopSale)) {
            link += "?fx=" + data.shopId;
        }

        ARouter.getInstance().build("/iacu/ShanHuoH5Activity")
                .withString("extra_link", link)
                .navigation();
    }

    private void loadProducts() {
        // Both bodies are serialised at call time, so the current page and ids are what get sent.
        String data = JsonUtil.toJson(clientParams);
        String page = JsonUtil.toJson(pageParams);
        RequestBuilderImpl.<UserProductListClient>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(EasyShopService.class).getUserProductListClient(data, page), this)
                .execute(new BaseResultCallback<UserProductListClient>() {
                    @Override
                    public void onSuccess(UserProductListClient data) {
                        // A pull-to-refresh is checked first and replaces the list; a pending
                        // load-more appends and reports completion; anything else is the first
                        // load from init and also replaces.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                            if (data != null && data.listdate != null) {
                                adapter.setNewData(data.listdate);
                            }
                        } else if (adapter.isLoading()) {
                            if (data != null && data.listdate != null) {
                                adapter.addData(data.listdate);
                            }
                            adapter.loadMoreComplete();
                        } else {
                            if (data != null && data.listdate != null) {
                                adapter.setNewData(data.listdate);
                            }
                        }

                        // Once the requested page reaches totalpage, load-more is switched off:
                        // page 3 with totalpage 3 ends it, page 2 does not.
                        if (data != null && pageParams.currPage >= data.totalpage) {
                            adapter.loadMoreEnd();
                        }

                        // Set after any success that leaves no rows, including an empty first
                        // page.
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂时没有商品"));
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // A failed refresh only stops the spinner; a failed load-more steps
                        // currPage back by one and marks the load as failed so the same page can
                        // be requested again.
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        } else if (adapter.isLoading()) {
                            pageParams.currPage--;
                            adapter.loadMoreFail();
                        }
                        // The error message is shown in every failure case.
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before loading so the request asks for the following page.
        pageParams.nextPage();
        loadProducts();
    }
}
