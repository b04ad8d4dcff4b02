/*
 * Pages the user's requirements for one status from the demand service into a pull-to-refresh
 * list. The status id comes from the fragment arguments and is sent with every request beside the
 * JSON paging parameters. loadRequirements is the only request path; its success callback replaces
 * the list for page one and appends for later pages. Pull-to-refresh starts over and load-more
 * advances the page. Returning to the screen reloads every row already shown in one enlarged
 * request, after which load-more resumes at the matching page.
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
import com.dorrivel.iacu.adapter.item.MyRequirementItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.MyDemandList;
import com.dorrivel.iacu.data.model.params.demand.MyRequirementType;
import com.dorrivel.iacu.data.model.response.demand.MyRequqirment;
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

public class MyRequirementListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private ListParams listParams = new ListParams();
    private LinearLayoutManager layoutManager;

    private BaseRvAdapter adapter;

    private int scrollOffset = 0;
    private int scrollPosition = 0;

    @BindView(R.id.information_empty)
    RelativeLayout informationEmpty;
    @BindView(R.id.hint_reminder)
    TextView hintReminder;
    /**
     * init reads this with getArguments(), so the fragment must be created with arguments, as
     * newInstanceWithStatus does; if the key is missing the value is 0.
     */
    private int statusId;
    /**
     * Starts true so that onResume does nothing until the adapter exists; it is set to false once
     * the first page has built the adapter.
     */
    private boolean initialized = true;

    public static MyRequirementListFragment newInstanceWithStatus(int statusId) {
        Bundle args = new Bundle();
        args.putInt("status_id", statusId);
        MyRequirementListFragment fragment = new MyRequirementListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_requirement_list;
    }

    @Override
    public void init(Bundle state) {
        statusId = getArguments().getInt("status_id");
        // The layout manager is created here, before initEvent adds the scroll listener that uses
        // it without a null check.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        setDataLoadable(false);
    }

    @Override
    public void initData() {
        super.initData();
        loadRequirements();
    }

    @Override
    public void initEvent() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting from a fresh ListParams makes the result replace the list as page one.
                listParams = new ListParams();
                loadRequirements();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // remember the first visible item so the list can be restored after a reload
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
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
        if(!initialized) {
            listParams = new ListParams();
            // This asks for all loaded rows, rounded up to whole pages of 10, in one page. For
            // example, 25 rows become one request with perPage 30.
            int loaded = adapter.getData().size();
            // With no rows loaded, perPage keeps the default from ListParams.
            if(loaded > 0) {
                listParams.perPage = (loaded + 9) / 10 * 10;
            }
            loadRequirements();
        }
    }

    private void loadRequirements() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(DemandService.class)
                        .getMyRequirementList(JsonUtil.toJson(new MyRequirementType(statusId)),
                                JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<MyDemandList<MyRequqirment>>() {
                    @Override
                    public void onSuccess(MyDemandList<MyRequqirment> data) {
                        // Page one covers the first load, refresh and the onResume reload.
                        if(listParams.currPage == 1) {
                            if(data.list == null || data.list.size() == 0){
                                informationEmpty.setVisibility(View.VISIBLE);
                                hintReminder.setText("暂无相关需求");
                            }else{
                                informationEmpty.setVisibility(View.GONE);
                            }
                            // Built once. Later page-one results swap the data in, so the
                            // load-more listener stays attached.
                            if(adapter == null) {
                                adapter = new BaseRvAdapter<MyRequqirment>(data.list) {
                                    @Override
                                    protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                        return new MyRequirementItem();
                                    }
                                };
                                adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        // Pages after the first always request 10 items. After an
                                        // enlarged reload the page number continues past the rows
                                        // already loaded.
                                        if(listParams.perPage != 10) {
                                            // For example, after an onResume reload with perPage
                                            // 30, currPage becomes 3 before nextPage runs, so the
                                            // request goes to the page after the 30 rows already
                                            // shown.
                                            listParams.currPage = listParams.perPage / 10;
                                            listParams.perPage = 10;
                                        }
                                        listParams.nextPage();
                                        loadRequirements();


                                    }
                                });
                                recyclerView.setAdapter(adapter);
                                // From here on, onResume reloads the list each time the fragment
                                // resumes.
                                initialized = false;
                            }else{
                                adapter.setData(data.list);
                                adapter.notifyDataSetChanged();
                            }

                            // Restores the saved row only when it lies before the last row. For
                            // example, with 12 rows position 4 is restored and position 11 is not.
                            if(scrollPosition < adapter.getData().size()-1) {
                                if(layoutManager != null) {
                                    layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                                }
                            }
                        }else{
                            // Later pages are appended in place and announced as an insertion of
                            // data.list.size() rows.
                            int positionStart = adapter.getItemCount()-1;
                            adapter.getData().addAll(data.list);
                            adapter.notifyItemRangeInserted(positionStart, data.list.size());
                        }
                        // Reports whether this page was empty and whether rows remain; for
                        // example, 30 loaded of 42 means more to come.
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
                        // A failed request still stops the pull-to-refresh spinner so it does not
                        // keep spinning, and a failed later page is asked for again by load-more.
                        if(refresh.isRefreshing()){
                            refresh.finishRefresh();
                        }
                        // The adapter check keeps a failed first load from touching a list that
                        // does not exist yet.
                        if(adapter != null && listParams.currPage != 1) {
                            listParams.currPage--;
                            adapter.getHelper().loadComplete(false, true);
                        }
                    }
                });
    }

}
