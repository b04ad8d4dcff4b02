/*
 * Lists the coupons usable for an order, taken from a JSON string the host activity put in its
 * intent under "order_create_use_coupons", not from a network request. init stores the raw string,
 * and loadCouponList parses it. A non-empty result gets a new adapter; otherwise the empty view is
 * shown. Pull-to-refresh calls initData again, which parses the same stored string, so a refresh
 * shows the same list.
 */
package com.dorrivel.iacu.ui.fragment.coupons;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.google.gson.reflect.TypeToken;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.UseCouponsItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.UseCouponsList;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.util.JsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 下单可使用的优惠券列表
 */
public class CouponsUseListFragment extends BaseFragment {
    @BindView(R.id.coupons_use_list_recycler)
    RecyclerView couponsUseListRecycler;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.none_coupons)
    LinearLayout noneCoupons;
    /**
     * 选项优惠券信息
     * */
    private String couponsExtra;

    public static CouponsUseListFragment newInstance() {

        Bundle args = new Bundle();

        CouponsUseListFragment fragment = new CouponsUseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutRes() {
        return R.layout.fragment_coupons_use_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Reads from the host activity's intent rather than from this fragment's arguments, which
        // newInstance leaves empty; the field stays null when the extra is absent.
        couponsExtra = getActivity().getIntent().getStringExtra("order_create_use_coupons");
    }

    @Override
    public void initData() {
        super.initData();
        loadCouponList();
    }

    @Override
    public void initEvent() {
        // The callback passed to setOnRefreshListener just reruns initData, which parses the intent string again.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

    }

    /**
     * 加载列表
     * */
    private void loadCouponList(){
        // The anonymous TypeToken subclass keeps the generic List<UseCouponsList> type, so the
        // JSON array is parsed into typed list elements.
        List<UseCouponsList> lists = JsonUtil.fromJson(couponsExtra, new TypeToken<List<UseCouponsList>>() {
        });
        // A null result and an empty list both take the empty-view branch, so no adapter is
        // installed for them.
        if(lists != null && lists.size() > 0){
            BaseRvAdapter adapter = new BaseRvAdapter<UseCouponsList>(lists) {
                @Override protected RvConvertViewHolder.Converter createConverter(int viewType) {
                    // Every row converter is built with the host activity, whatever the view type.
                    return new UseCouponsItem(CouponsUseListFragment.this.getActivity());
                }
            };
            couponsUseListRecycler.setAdapter(adapter);
        }else{
            // Only made visible here; this class never hides it, and the list branch does not
            // touch it.
            noneCoupons.setVisibility(View.VISIBLE);
        }
        // refresh is checked for null because unbind clears it. finishRefresh runs after both the list branch
        // and the empty branch.
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }
}
