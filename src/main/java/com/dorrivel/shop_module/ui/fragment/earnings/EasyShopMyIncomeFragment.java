/*
 * Shows a paged, pull-to-refresh list of shop income records for one tribe. init reads the tribe
 * id from the hosting activity's intent and builds the adapter. initData posts the tribe id and
 * the shared pageParams as JSON, then replaces the list for page 1 or appends for later pages.
 * Load-more advances pageParams before calling initData, and pull-to-refresh resets it first, so
 * pageParams is the single paging cursor both paths share. A failed later page steps the cursor
 * back, so the next load-more asks for that page again.
 */
package com.dorrivel.shop_module.ui.fragment.earnings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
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
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.params.TribeId;
import com.dorrivel.shop_module.data.response.shop.EasyShopEarnings;
import com.dorrivel.shop_module.data.service.EasyShopService;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class EasyShopMyIncomeFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * Tribe id taken from the activity intent extra "tribal_id" in init and sent with every
     * request; it stays null if the extra is absent.
     */
    private String tribalId;
    /**
     * Paging cursor shared by the load-more listener, the refresh listener and both callbacks,
     * which read currPage to choose between replacing and appending.
     */
    private PageParams pageParams = new PageParams();
    private BaseRvAdapter<EasyShopEarnings> adapter;

    public static EasyShopMyIncomeFragment newInstance() {
        EasyShopMyIncomeFragment fragment = new EasyShopMyIncomeFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the adapter whose converter copies the four brief strings of each record into the row
     * views, showing an empty string for any empty field. It then hides an empty view and hooks
     * load-more. Any exception during setup is printed and swallowed, so adapter can remain null
     * afterwards.
     */
    private void setupRecycler() {
        try {
            adapter = new BaseRvAdapter<EasyShopEarnings>() {
                @Override
                protected RvConvertViewHolder.Converter<EasyShopEarnings> createConverter(int viewType) {
                    return new BaseConvertHelper<EasyShopEarnings>() {
                        @Override
                        protected int getLayoutRes() {
                            return R.layout.rv_item_easy_shop_income;
                        }

                        @Override
                        public void convert(EasyShopEarnings easyShopEarnings, int position) {
                            ((TextView) holder.itemView.findViewById(R.id.order_num)).setText(StringUtils.isEmpty(easyShopEarnings.orderBrief) ? "" : easyShopEarnings.orderBrief);
                            ((TextView) holder.itemView.findViewById(R.id.time)).setText(StringUtils.isEmpty(easyShopEarnings.dateBrief) ? "": easyShopEarnings.dateBrief);
                            ((TextView) holder.itemView.findViewById(R.id.title)).setText(StringUtils.isEmpty(easyShopEarnings.customerBrief) ? "" : easyShopEarnings.customerBrief);
                            ((TextView) holder.itemView.findViewById(R.id.money)).setText(StringUtils.isEmpty(easyShopEarnings.priceBrief) ? "" : easyShopEarnings.priceBrief);
                        }

                    };
                }

            };
            // The empty view starts hidden so "暂无数据" does not show before the first response; both
            // callbacks make it visible once a request finishes.
            adapter.getHelper().setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无数据"));
            if (adapter.getHelper().getEmptyView() != null)
                adapter.getHelper().getEmptyView().setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);
            // Load-more moves the cursor forward first so that initData requests the new page;
            // onError undoes the step if that request fails.
            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    pageParams.nextPage();
                    initData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The tribe id comes from the activity's intent, not from the fragment arguments, which
        // newInstance leaves empty.
        this.tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        setupRecycler();

    }

    /**
     * Requests one page of earnings with a loading indicator bound to this fragment; the tribe id
     * and the paging params are each serialised to a JSON string before being handed to the
     * service.
     */
    @Override
    public void initData() {
        RequestBuilderImpl.<ListData<EasyShopEarnings>>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(EasyShopService.class)
                        .easyShopMyBenifit(
                                JsonUtil.toJson(new TribeId(tribalId)),
                                JsonUtil.toJson(pageParams)),this).execute(new BaseResultCallback<ListData<EasyShopEarnings>>() {
            @Override
            public void onSuccess(ListData<EasyShopEarnings> list) {
                if (adapter != null && adapter.getHelper().getEmptyView() != null)
                    adapter.getHelper().getEmptyView().setVisibility(View.VISIBLE);
                if (list != null) {
                    // Page 1 comes from the first load or a refresh, so its rows replace the list;
                    // an empty page 1 clears the old rows instead of keeping stale ones.
                    if (EasyShopMyIncomeFragment.this.pageParams.currPage == 1) {
                        if (list.listDate != null && list.listDate.size() > 0)
                            adapter.setData(list.listDate);
                        else if (adapter != null) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                    } else if (list.listDate != null) {
                        // Later pages are added to the existing rows, and only the inserted range
                        // is announced to the view.
                        int start = adapter.getItemCount() - 1;
                        adapter.getData().addAll(list.listDate);
                        adapter.notifyItemRangeInserted(start, list.listDate.size());
                    }
                    // For example, with totalCount 25 and 20 rows loaded, load-more stays enabled;
                    // once 25 rows are held it is switched off.
                    if (adapter != null) {
                        // more pages remain while fewer items than the total are loaded
                        adapter.getHelper().loadComplete(false, adapter.getData().size() < list.totalCount);
                    }
                } else {
                    // A null response clears the list whichever page was requested.
                    if (adapter != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                // This callback also serves the initial load and load-more, so the spinner is
                // stopped only when a pull-to-refresh is actually running.
                if (refresh != null) {
                    if (refresh.isRefreshing())
                        refresh.finishRefresh();
                }
            }

            @Override
            public void onError(RequestResultException error) {
                if (adapter != null && adapter.getHelper().getEmptyView() != null)
                    adapter.getHelper().getEmptyView().setVisibility(View.VISIBLE);
                // On a failed later page the cursor drops back to the last page that loaded, and
                // load-more is reported complete with more data still available, so scrolling
                // retries the same page.
                if (pageParams.currPage > 1) {
                    pageParams.currPage--;
                    if (adapter != null)
                        adapter.getHelper().loadComplete(false, true);
                }
                if (refresh != null) {
                    if (refresh.isRefreshing())
                        refresh.finishRefresh();
                }
                ToastUtil.showText(error.getErrorMessage());
            }
        });
    }

    /**
     * Pull-to-refresh resets the paging params, then reloads through the same initData path as
     * load-more.
     */
    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageParams.resetPage();
                initData();
            }
        });
    }
}
