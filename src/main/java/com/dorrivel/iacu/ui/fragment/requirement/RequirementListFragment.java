/*
 * Shows the requirement pool as a paged, pull-to-refresh list, filtered by keyword and category
 * and sorted by release time or countdown. Every load goes through loadRequirements(), which
 * serialises the current keyword, categoryTag and sortOrder with listParams and fills the adapter
 * in its callback. A first-page reply replaces the rows and restores the saved scroll spot, while
 * a later page is appended. Sort taps, filters, refresh and resume each start a fresh ListParams
 * before reloading. init() must run before any load, since it sets the layout manager and the
 * host's CategoryListener.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.RequirementItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.CategoryTag;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.demand.RequirementPool;
import com.dorrivel.iacu.data.model.response.demand.Requirement;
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

/**
 * 需求大厅-需求列表
 */

public class RequirementListFragment extends BaseFragment {

    @BindView(R.id.tag_area)
    LinearLayout tagArea;

    @BindView(R.id.clean)
    ImageView clean;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.fg_requirement_list_info)
    TextView fhRequirementListInfo;

    @BindView(R.id.list_empty_message)
    TextView listEmptyMessage;

    @BindView(R.id.requirement_release_time)
    LinearLayout requReleaseTime;

    @BindView(R.id.requirement_release_text)
    TextView requReleaseText;

    @BindView(R.id.requirement_release_time_up)
    ImageView requTimeUp;

    @BindView(R.id.requirement_release_time_down)
    ImageView requTimeDown;

    @BindView(R.id.requirement_countdown_sort)
    LinearLayout requCountDownSort;

    @BindView(R.id.requirement_countdown_sort_text)
    TextView requSortText;

    @BindView(R.id.requirement_countdown_sort_up)
    ImageView requSortUp;

    @BindView(R.id.requirement_countdown_sort_down)
    ImageView requSortDown;

    /**
     * Created by the first successful first-page load and reused afterwards; it stays null until
     * then.
     */
    private BaseRvAdapter adapter;
    private LinearLayoutManager layoutManager;
    private CategoryListener categoryListener;
    /**
     * Search text sent with each request; starts empty until applyFilter() sets it.
     */
    private String keyword = "";
    /**
     * One of "generate_up", "generate_down", "time_up" or "time_down", chosen by the two sort
     * headers; resetAndLoad() sets "generate_down".
     */
    private String sortOrder = "";
    /**
     * Paging state shared by every request; replacing it restarts paging, and load-more and
     * onResume change its fields in place.
     */
    private ListParams listParams = new ListParams();
    private CategoryTag categoryTag;
    /**
     * Pixel offset and adapter position of the top visible row, recorded when scrolling stops and
     * restored after each first-page load, so a refresh or resume keeps the user's place.
     */
    private int scrollOffset = 0;
    private int scrollPosition = 0;
    /**
     * Stays true until the adapter is first created, and onResume() skips its reload while it is
     * true.
     */
    private boolean firstLoad = true;

    /**
     * Default start: release time, newest first, with the release header and its down arrow shown
     * as selected.
     */
    private void resetAndLoad() {
        sortOrder = "generate_down";
        requReleaseText.setSelected(true);
        requTimeDown.setSelected(sortOrder.equals("generate_down"));
        listParams = new ListParams();
        loadRequirements();
    }

    /**
     * Requests the current filter and page. The callback runs after the request ends, so it reads
     * listParams as it is then, not as it was when the request was sent.
     */
    private void loadRequirements() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(DemandService.class)
                        .getRequirementList(JsonUtil.toJson(new RequirementPool(keyword, categoryTag, sortOrder)),
                                JsonUtil.toJson(listParams)), this )
                .execute(new BaseResultCallback<ListData<Requirement>>() {
                    @Override
                    public void onSuccess(ListData<Requirement> listData) {
                        // A null list becomes empty so the size() calls and addAll below never see
                        // null.
                        if (listData.list == null) {
                            listData.list = new ArrayList<>();
                        }
                        // Page 1 swaps in the new rows and toggles the empty message; any other
                        // page appends.
                        if (listParams.currPage == 1) {
                            if (listData.list == null || listData.list.size() == 0 ) {
                                listEmptyMessage.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else if (listEmptyMessage.getVisibility() == View.VISIBLE) {
                                listEmptyMessage.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            // The load-more listener is attached only once, when the adapter is
                            // built.
                            if (adapter == null) {
                                adapter = new BaseRvAdapter<Requirement>(listData.list) {
                                    @Override
                                    protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                        return new RequirementItem();
                                    }
                                };
                                adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        // Load-more always asks for 10 rows. After the larger
                                        // perPage set in onResume, the page number moves past
                                        // the rows already shown.
                                        if (listParams.perPage != 10) {
                                            listParams.currPage = listParams.perPage / 10;
                                            listParams.perPage = 10;
                                        }
                                        listParams.nextPage();
                                        loadRequirements();
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                                firstLoad = false;
                            } else {
                                adapter.setData(listData.list);
                                adapter.notifyDataSetChanged();
                            }
                            // Restores the remembered top row, e.g. position 12 at offset -40 puts
                            // row 12 forty pixels above the top edge.
                            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                        } else {
                            // Taken before addAll, so it comes from the row count before this
                            // page.
                            int startPosition = adapter.getItemCount() - 1;
                            adapter.getData().addAll(listData.list);
                            adapter.notifyItemRangeInserted(startPosition, listData.list.size());
                        }
                        // Reports whether this page was empty and whether more rows remain, e.g.
                        // 20 shown of a totalCount of 35 passes false, true.
                        if (adapter != null) {
                            adapter.getHelper().loadComplete(
                                    listData.list.size() == 0, adapter.getData().size() < listData.totalCount);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                    @Override
                    public void onError(RequestResultException exception) {
                        // A failed later page steps back the page number that load-more advanced,
                        // so the next load-more asks for that page again; page 1 failures only end
                        // the refresh.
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

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_requirement_list;
    }

    /**
     * Carries an empty argument bundle; the category is read from the host activity's intent
     * instead.
     */
    public static RequirementListFragment newInstance() {
        Bundle bundle = new Bundle();
        RequirementListFragment fragment = new RequirementListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isSearch true drops any category so the keyword alone filters; false re-reads the category
     * from the intent's "tag_data" extra. A non-empty category name is passed to the host, and no
     * category hides the info text.
     */
    public void applyFilter(String keyword, boolean isSearch) {
        this.keyword = keyword;
        if (!isSearch) {
            Intent intent = getActivity().getIntent();
            this.categoryTag = intent.getParcelableExtra("tag_data");
        } else {
            this.categoryTag = null;
        }
        if (categoryTag !=  null) {
            if(!categoryTag.cateName.isEmpty()) {
                categoryListener.onCategoryName(categoryTag.cateName);
            }
        } else {
            fhRequirementListInfo.setVisibility(View.GONE);
        }
        listParams = new ListParams();
        loadRequirements();
    }

    /**
     * The host activity must implement CategoryListener, or the cast throws ClassCastException.
     */
    @Override
    public void init(Bundle savedInstance) {
        Intent intent = getActivity().getIntent();
        this.categoryTag = intent.getParcelableExtra("tag_data");
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        categoryListener = (CategoryListener) getActivity();
        setDataLoadable(false);
    }

    @Override
    public void initData() {
        super.initData();
        resetAndLoad();
    }


    /**
     * Pull-to-refresh reloads from a fresh ListParams and keeps the current keyword, category and
     * sort.
     */
    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listParams = new ListParams();
                loadRequirements();
            }
        });
        tagArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
                    tagArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only an idle state is read, so the saved spot is where the list came to rest,
                // not each frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View topView = layoutManager.getChildAt(0);
                    if (topView != null) {
                        scrollOffset = topView.getTop();
                        scrollPosition = layoutManager.getPosition(topView);
                    }
                }
            }
        });
    }

    /**
     * Tapping the active header flips its direction and tapping the other header starts it at
     * "up": with "generate_down", a release-time tap gives "generate_up", and a countdown tap
     * gives "time_up". The clean icon matches neither case and just reloads. Every branch then
     * restarts paging.
     */
    @OnClick({R.id.clean, R.id.requirement_release_time, R.id.requirement_countdown_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.requirement_countdown_sort:
                if (requSortText.isSelected()) {
                    sortOrder = sortOrder.equals("time_up") ? "time_down" : "time_up";
                } else {
                    sortOrder = "time_up";
                }
                requSortText.setSelected(true);
                requReleaseText.setSelected(false);
                requTimeUp.setSelected(false);
                requTimeDown.setSelected(false);
                requSortUp.setSelected(sortOrder.equals("time_up"));
                requSortDown.setSelected(!sortOrder.equals("time_up"));
                break;
            case R.id.requirement_release_time:
                if (requReleaseText.isSelected()) {
                    sortOrder = sortOrder.equals("generate_up") ? "generate_down" : "generate_up";
                } else {
                    sortOrder = "generate_up";
                }
                requReleaseText.setSelected(true);
                requSortText.setSelected(false);
                requSortUp.setSelected(false);
                requSortDown.setSelected(false);
                requTimeUp.setSelected(sortOrder.equals("generate_up"));
                requTimeDown.setSelected(!sortOrder.equals("generate_up"));
                break;
        }
        listParams = new ListParams();
        loadRequirements();
    }

    /**
     * After the first load, resuming reloads from a fresh ListParams, with perPage set to the
     * number of rows shown, e.g. 30, so that one request brings back all of them and the saved
     * scroll spot still exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstLoad) {
            listParams = new ListParams();
            if (adapter.getData().size() > 0) {
                listParams.perPage = adapter.getData().size();
            }
            loadRequirements();
        }
    }

    /**
     * Implemented by the host activity, which receives the category name that applyFilter() finds.
     */
    public interface CategoryListener {
        void onCategoryName(String cateName);
    }
}
