/*
 * Pages the user's coupons from the server into a RecyclerView for one display status. newInstance
 * stores the status in the arguments, and init maps it to the request type that loadCoupons sends
 * with the paging parameters. When currPage is 1, the response builds a fresh adapter whose
 * load-more listener advances listParams and calls loadCoupons again. Responses for later pages
 * are appended to that adapter. Pull-to-refresh replaces listParams. A scroll listener records the
 * top item's position and pixel offset whenever scrolling stops, and a rebuilt first page scrolls
 * back to them.
 */
package com.dorrivel.iacu.ui.fragment.coupons;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.CouponsItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.CouponsInfo;
import com.dorrivel.iacu.data.MyCouponsList;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.demand.MyRequirementType;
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

import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponsFragment extends BaseFragment {

    /**
     * Null until the first first-page success; rebuilt on each first-page response and appended to
     * on later pages.
     */
    private BaseRvAdapter adapter;
    @BindView(R.id.coupons_recyclerView)
    RecyclerView couponsRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * 显示状态
     * */
    private int statusId;
    /**
     * 请求类型
     * */
    private int couponType;

    @BindView(R.id.none_coupons)
    LinearLayout noneCoupons;
    /**
     * RecyclerView 布局
     * */
    private LinearLayoutManager layoutManager;

    private boolean  firstLoad  = true;

    /**
     * Top offset of the first attached child in pixels; can be negative when that row is partly
     * scrolled off.
     */
    private int scrollOffset = 0;
    private int scrollPosition = 0;

    private static final String ARG_PARAM_STATUS_ID = "status_id";


    /**
     * Shared paging state: read when the request body is built, advanced by onLoadMore, stepped
     * back in onError, and replaced on refresh.
     */
    private ListParams listParams = new ListParams();


    public static MyCouponsFragment newInstance(int status_requirement) {

        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_STATUS_ID,status_requirement);
        MyCouponsFragment fragment = new MyCouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutRes() {
        return R.layout.fragment_coupons;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // getArguments is non-null when the fragment comes from newInstance, which always sets a
        // Bundle.
        statusId = getArguments().getInt(ARG_PARAM_STATUS_ID);
        // 将显示状态转换为请求类型
        if (statusId == 0) {
            couponType = 2;
        } else if (statusId == 1) {
            couponType = 1;
        }else if(statusId ==2){
            couponType = 3;
        }
        // The layout manager is kept in a field because the scroll listener and the position
        // restore both query it.
        layoutManager = new LinearLayoutManager(getContext());
        couponsRecyclerView.setLayoutManager(layoutManager);
        setDataLoadable(false);

    }

    @Override
    public void initData() {
        super.initData();
        loadCoupons();
    }

    @Override
    public void initEvent() {
        // The callback passed to setOnRefreshListener resets the paging state and reloads the list.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listParams = new ListParams();
                loadCoupons();
            }
        });
        couponsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records position only when scrolling comes to rest, not on every intermediate
                // frame.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    View topView = layoutManager.getChildAt(0);
                    if(topView != null){
                        //第一个子View顶部距离列表顶部的距离
                        scrollOffset = topView.getTop();
                        //列表顶部第一个可见Item的position
                        scrollPosition = layoutManager.getPosition(topView);
                    }
                }
            }
        });

    }

    private void loadCoupons() {
        // Both request arguments are JSON strings: one wraps couponType, the other is the current
        // listParams.
        RequestBuilderImpl.create(getContext()).bindNoLoading(
                RetrofitFactory.createService(CouponsService.class)
                        .getMyCouponsList(JsonUtil.toJson(new MyRequirementType(couponType)), JsonUtil.toJson(listParams)),
                this)
                .execute(new BaseResultCallback<MyCouponsList>() {
                    @Override public void onSuccess(MyCouponsList data) {
                        // The page number decides whether to rebuild the list or append to it;
                        // this is evaluated when the response arrives, using whatever listParams
                        // holds then.
                        if (listParams.currPage == 1) {
                            if(data.listdate != null && data.listdate.size() > 0){
                                noneCoupons.setVisibility(View.GONE);
                                couponsRecyclerView.setVisibility(View.VISIBLE);
                            }else{
                                noneCoupons.setVisibility(View.VISIBLE);
                                couponsRecyclerView.setVisibility(View.GONE);
                            }
                            adapter = new BaseRvAdapter<CouponsInfo>(data.listdate) {
                                @Override protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                    return new CouponsItem(couponType);
                                }
                            };
                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override public void onLoadMore() {
                                    // Every page after the first is requested with perPage set to
                                    // 10, whatever the first request used.
                                    if (listParams.perPage != 10) {
                                        listParams.perPage = 10;
                                    }
                                    listParams.nextPage();

                                    loadCoupons();
                                }
                            });
                            couponsRecyclerView.setAdapter(adapter);
                            firstLoad = false;
                            // Restores only if the remembered row lies before the new list's last
                            // item: with 15 items, scrollPosition 5 and offset -30 scrolls to row
                            // 5 shifted up 30 px, while scrollPosition 14 is skipped because 14 <
                            // 14 fails.
                            if (scrollPosition < adapter.getData().size() - 1 && layoutManager != null) {
                                layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                            }
                        } else {
                            if (data.listdate != null) {
                                // from is captured before the append, so with an item count of 10
                                // and 10 new rows the insertion is announced at index 9 for 10
                                // items.
                                int from = adapter.getItemCount() - 1;
                                adapter.getData().addAll(data.listdate);
                                adapter.notifyItemRangeInserted(from, data.listdate.size());
                            }
                        }

                        if (adapter != null) {
                            int size = data.listdate == null ? 0 : data.listdate.size();
                            // The first flag is true when the page came back empty; the second is
                            // true only for a full page, e.g. perPage 10 and 10 rows gives true, 7
                            // rows gives false.
                            adapter.getHelper().loadComplete(size == 0, size == listParams.perPage);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                    @Override public void onError(RequestResultException requestResultException) {
                        // Only a failed later page touches the adapter: currPage drops by one to
                        // undo the advance made before the request, and the load-more state is
                        // completed. A failed first page leaves the list as it was.
                        if (listParams.currPage > 1 && adapter != null) {
                            listParams.currPage--;
                            adapter.getHelper().loadComplete(false, true);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }
}
