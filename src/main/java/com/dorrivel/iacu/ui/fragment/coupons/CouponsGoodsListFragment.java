/*
 * Lists the goods for one coupon, using the id from the activity intent's coupons_goods_id extra,
 * with pull-to-refresh, load-more and an empty-state view. init sets a linear layout manager and
 * reads the id. initData and the refresh listener both reset params and call loadGoods, while
 * load-more fixes the page size at 10, advances the page and calls loadGoods. First-page results
 * create the adapter once and later replace its data, and later pages add to it. A scroll listener
 * records the first visible item's position and top offset whenever scrolling stops.
 */
package com.dorrivel.iacu.ui.fragment.coupons;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.ProductItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.CouponsGoodsListInfo;
import com.dorrivel.iacu.data.CouponsId;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.response.product.ProductS;
import com.dorrivel.iacu.data.service.CouponsService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CouponsGoodsListFragment extends BaseFragment {
    @BindView(R.id.coupons_goods_list_recycler)
    RecyclerView goodsListRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.not_goods)
    LinearLayout notGoods;

    private boolean firstLoad = true; //判断是否第一次加载
    private int scrollTop = 0; //上一次滚动停止时第一个可见item的顶部位置
    private int scrollPosition = 0; //上一次滚动停止时第一个可见item的位置
    /**
     * Kept in a field so the scroll listener can read the first attached child and its adapter
     * position.
     */
    private LinearLayoutManager layoutManager;

    private ListParams params;
    private BaseRvAdapter adapter;

    private String goodsId;

    /**
     * Called on both success and error, so a pull-to-refresh never stays spinning after a request
     * ends.
     */
    private void finishRefresh() {
        if (refresh.isRefreshing())//代表正在刷新
            refresh.finishRefresh();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(getContext());
        goodsListRecycler.setLayoutManager(layoutManager);
        // The coupon id comes from the host activity's intent, not the fragment arguments.
        goodsId = getActivity().getIntent().getStringExtra("coupons_goods_id");
    }

    @Override
    public void initData() {
        super.initData();
        // Fresh params make the next result take the page-one branch.
        params = new ListParams();
        loadGoods();
    }

    private void loadGoods() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(CouponsService.class)
                        .getCouponsList(JsonUtil.toJson(new CouponsId(goodsId)), JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<CouponsGoodsListInfo>() {
            @Override
            public void onSuccess(CouponsGoodsListInfo result) {
                if (params.currPage == 1) {
                    // A null or empty first page falls through to the empty state below.
                    if (null != result.goodsList && result.goodsList.size() > 0) {
                        notGoods.setVisibility(View.GONE);
                        // The adapter is created only once; later page-one results, such as after
                        // a refresh, swap its data in place with setData and notifyDataSetChanged.
                        if (adapter == null) {
                            adapter = new BaseRvAdapter<ProductS>(result.goodsList) {
                                @Override
                                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                    return new ProductItem();
                                }
                            };
                            adapter.getHelper().setOnLoadMoreListener(new com.jallatro.adapter.convert.loadmore.OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {//加载下一页
                                    // Load-more always requests pages of 10; the first page uses
                                    // whatever size ListParams defaults to.
                                    if (params.perPage != 10) {
                                        params.perPage = 10;
                                    }
                                    params.nextPage();
                                    loadGoods();
                                }
                            });
                            goodsListRecycler.setAdapter(adapter);
                            firstLoad = false;
                        } else {
                            adapter.setData(result.goodsList);
                            adapter.notifyDataSetChanged();
                        }
                    } else { //的确为空啊啊啊啊
                        // An empty first page shows the empty view and clears any rows left from
                        // an earlier load.
                        notGoods.setVisibility(View.VISIBLE);
                        if (null != adapter) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (null != result.goodsList) {
                    // Later pages add their rows to the adapter's own list; a null list adds
                    // nothing.
                    adapter.getData().addAll(result.goodsList);
                }
                if (null != adapter) {
                    //是否显示空页面 是否显示上拉加载的指示器
                    int size = null == result.goodsList ? 0 : result.goodsList.size();
                    adapter.getHelper().loadComplete(size == 0, size == params.perPage);
                }
                finishRefresh();
            }

            @Override
            public void onError(RequestResultException ex) {
                // An error only stops the refresh indicator; params keeps the page it advanced to,
                // and no message is shown.
                finishRefresh();
            }
        });
    }

    public static CouponsGoodsListFragment newInstance() {
        Bundle args = new Bundle();
        CouponsGoodsListFragment fragment = new CouponsGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvent() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//加载第一页
                // A new ListParams sends the refresh result through the page-one branch, which
                // replaces the adapter's data.
                params = new ListParams();
                loadGoods();
            }
        });

        goodsListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On idle, the top and adapter position of the first attached child are saved;
                // getChildAt returns null when nothing is laid out, so nothing is saved then.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View childAt = layoutManager.getChildAt(0);
                    if (null != childAt) {
                        scrollTop = childAt.getTop();
                        scrollPosition = layoutManager.getPosition(childAt);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        // The layout must provide the coupons_goods_list_recycler, refresh and not_goods ids that
        // the binding requires.
        return R.layout.fragment_coupons_goods_list;
    }
}
