/*
 * Pages the user's offers from the demand service into a pull-to-refresh list. Every load goes
 * through loadOffers, which sends the current listParams as JSON. Its success callback uses
 * listParams.currPage to decide between replacing the list (page one) and appending to it (later
 * pages). Pull-to-refresh resets listParams, load-more advances it, and the scroll listener
 * records the first visible row so a page-one reload can scroll back to it. The adapter is built
 * on the first successful page and reused after that.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.MyOfferItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.MyDemandList;
import com.dorrivel.iacu.data.model.response.demand.MyOffer;
import com.dorrivel.iacu.data.service.DemandService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyOfferListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Shared paging state. Refresh and onResume replace it, load-more advances it, and the
     * callbacks read it after the request returns, so a callback sees whatever listParams holds at
     * that moment.
     */
    private ListParams listParams = new ListParams();
    private LinearLayoutManager layoutManager;

    /**
     * Null until the first successful page, so code that touches it must allow for that.
     */
    private BaseRvAdapter adapter;

    /**
     * Top of the first visible row in pixels and its adapter position, saved when scrolling stops.
     */
    private int scrollOffset = 0;
    private int scrollPosition = 0;

    @BindView(R.id.information_empty)
    RelativeLayout informationEmpty;
    @BindView(R.id.hint_reminder)
    TextView hintReminder;
    private boolean initialized = true;

    public static MyOfferListFragment newInstance() {
        Bundle args = new Bundle();
        MyOfferListFragment fragment = new MyOfferListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_offer_list;
    }

    @Override
    public void init(Bundle state) {
        setDataLoadable(false);
    }

    @Override
    public void initData() {
        super.initData();
        loadOffers();
    }

    @Override
    public void initEvent() {
        // The layout manager comes from the RecyclerView as set up by the layout; if none is set
        // it stays null, which is why its uses here are null-checked.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A new ListParams starts from page one, so the result replaces the list instead
                // of being appended.
                listParams = new ListParams();
                loadOffers();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // remember the first visible item so the list can be restored after a reload
                if (layoutManager != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = layoutManager.getChildAt(0);
                    if(view != null){
                        scrollOffset = view.getTop();
                        scrollPosition = layoutManager.getPosition(view);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads everything shown in one request by setting perPage to the current row count; it
        // reads the adapter, which must already exist whenever initialized is false.
        if(!initialized) {
            listParams = new ListParams();
            listParams.perPage = adapter.getData().size();
            loadOffers();
        }
    }

    private void loadOffers() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(DemandService.class)
                        .getMyOfferList(JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<MyDemandList<MyOffer>>() {
                    @Override
                    public void onSuccess(MyDemandList<MyOffer> data) {
                        // Page one covers the first load, refresh and the onResume reload.
                        if(listParams.currPage == 1) {
                            if(data.list == null || data.list.size() == 0){
                                informationEmpty.setVisibility(View.VISIBLE);
                                hintReminder.setText("暂无相关报价");
                            }else{
                                informationEmpty.setVisibility(View.GONE);
                            }
                            if(adapter == null) {
                                // Built once with the first page's list. Later page-one results
                                // swap the data in instead of building a new adapter, which keeps
                                // the load-more listener attached.
                                adapter = new BaseRvAdapter<MyOffer>(data.list) {
                                    @Override
                                    protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                        return new MyOfferItem();
                                    }
                                };
                                adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        // A perPage enlarged by the onResume reload is set back to
                                        // 10 before the page advances.
                                        if(listParams.perPage != 10) {
                                            listParams.perPage = 10;
                                        }
                                        listParams.nextPage();
                                        loadOffers();


                                    }
                                });
                                recyclerView.setAdapter(adapter);
                            }else{
                                adapter.setData(data.list);
                                adapter.notifyDataSetChanged();
                            }

                            // Restores the saved row only if it lies before the last row. For
                            // example, with 10 rows a saved position 5 is restored and position 9
                            // is not.
                            if(scrollPosition < adapter.getData().size()-1) {
                                if(layoutManager != null) {
                                    layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                                }
                            }
                        }else{
                            // Later pages are appended to the adapter's list in place and
                            // announced as an insertion of data.list.size() rows.
                            int positionStart = adapter.getItemCount()-1;
                            adapter.getData().addAll(data.list);
                            adapter.notifyItemRangeInserted(positionStart, data.list.size());
                        }
                        // The first argument says whether this page came back empty, and the
                        // second whether fewer rows are loaded than totalcount. For example, 20
                        // loaded of 35 reports more to come.
                        if(adapter != null) {
                            adapter.getHelper()
                                    .loadComplete((data.list == null || data.list.size() == 0),
                                            adapter.getData().size() < data.totalcount);
                        }

                        if(refresh.isRefreshing()){
                            refresh.finishRefresh();
                        }

                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        // Whatever failed, the refresh spinner is stopped.
                        if(refresh.isRefreshing()){
                            refresh.finishRefresh();
                        }
                        // A failed later page steps currPage back, so the next load-more asks for
                        // the same page. Load-more is then reported as finished, with more rows
                        // still available.
                        if(adapter != null && listParams.currPage != 1) {
                            listParams.currPage--;
                            adapter.getHelper().loadComplete(false, true);
                        }
                    }
                });
    }


}
