/*
 * Shows the pool of requirements as a paged, pull-to-refresh list that can be filtered by a
 * keyword or a category tag and sorted by release time or by countdown. Each filter, sort or
 * refresh change replaces listParams with a fresh ListParams and calls loadRequirements, which
 * sends the keyword, tag and sortOrder plus the paging parameters as JSON. On success it either
 * appends a later page to the current adapter or builds a new adapter for the first page. The
 * search and tag screens are opened for a result and answer through onActivityResult, and the
 * chosen tag is also kept on the host activity's intent under "tag_data", where applyCategoryTag
 * reads it back.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dorrivel.iacu.ui.activity.requirement.RequirementSearchInfoActivity;
import com.dorrivel.iacu.ui.activity.requirement.RequirementTagActivity;
import com.dorrivel.iacu.util.StatusBarUtil;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：demand pool
 */
public class RequirementPoolFragment extends BaseFragment {


    @BindView(R.id.fp_search)
    UnPasteFormatEditText fpSearch;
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
    LinearLayout requirementReleaseTime;
    @BindView(R.id.requirement_release_text)
    TextView requirementReleaseText;
    @BindView(R.id.requirement_release_time_up)
    ImageView requirementTimeUp;
    @BindView(R.id.requirement_release_time_down)
    ImageView requirementTimeDown;
    @BindView(R.id.requirement_countdown_sort)
    LinearLayout requirementCountDownSort;
    @BindView(R.id.requirement_countdown_sort_text)
    TextView requirementSortText;
    @BindView(R.id.requirement_countdown_sort_up)
    ImageView requirementSortUp;
    @BindView(R.id.requirement_countdown_sort_down)
    ImageView requirementSortDown;

    /**
     * Keyword sent with every request; it is kept as an empty string rather than null when no
     * keyword is set, including when a null keyword comes back from the search screen.
     */
    private String searchKeyword = "";
    /**
     * Current category filter sent with every request; init starts it as an empty CategoryTag, but
     * applyCategoryTag can leave it null when the activity intent holds no tag.
     */
    private CategoryTag categoryTag;
    /**
     * Once a sort has run this is one of "time_up", "time_down", "generate_up" or "generate_down";
     * initData starts with "generate_down".
     */
    private String sortOrder = "";

    private List<String> selectedTags = new ArrayList<>();

    /**
     * Shared fragment handed out by getInstance; onDetach clears it only while it still points at
     * the detaching object.
     */
    private static volatile RequirementPoolFragment instance;
    /**
     * Paging state sent with each request; onSuccess treats currPage 1 as a first page that
     * rebuilds the adapter and any other page as one to append.
     */
    private ListParams listParams = new ListParams();
    /**
     * Pixel top and adapter position of the first visible row, saved when scrolling stops and
     * restored after each first-page load, so a refresh or re-sort keeps the user's place.
     */
    private int scrollOffset = 0;
    private int scrollPosition = 0;
    private boolean firstLoad = true;

    private BaseRvAdapter<Requirement> adapter;
    private LinearLayoutManager layoutManager;

    /**
     * clear
     */
    private void resetSearch() {
        // Clears the keyword, the search text and the tag filter and reloads from the first page;
        // the current sortOrder is kept.
        searchKeyword = "";
        fpSearch.setText("");
        fpSearch.setHint("按标题搜索需求");
        resetCategoryTag();
        listParams = new ListParams();
        loadRequirements();
    }

    public static RequirementPoolFragment getInstance() {
        // Double-checked creation under the class lock; the volatile field makes the new fragment
        // visible to other threads once it is assigned.
        if (instance == null) {
            synchronized (RequirementPoolFragment.class) {
                if (instance == null) {
                    instance = new RequirementPoolFragment();
                    Bundle args = new Bundle();
                    instance.setArguments(args);
                }
            }
        }
        return instance;
    }

    private void sortByCountdown() {
        // sort
        if (requirementSortText.isSelected()) {
            // A tap on the already selected countdown header flips direction; a first tap, or one
            // after release-time sorting, starts at "time_up". Example: "time_up" becomes
            // "time_down", and the next tap gives "time_up" again.
            sortOrder = sortOrder.equals("time_up") ? "time_down" : "time_up";
        } else {
            sortOrder = "time_up";
        }
        // Selection state drives the header and arrow styling: the countdown header and only the
        // arrow for the new direction are selected, and the release-time header and arrows are
        // cleared.
        requirementSortText.setSelected(true);
        requirementReleaseText.setSelected(false);
        requirementTimeUp.setSelected(false);
        requirementTimeDown.setSelected(false);
        requirementSortUp.setSelected(sortOrder.equals("time_up"));
        requirementSortDown.setSelected(!sortOrder.equals("time_up"));
        // Fresh paging parameters make the request ask for the first page, so the list is rebuilt
        // rather than appended.
        listParams = new ListParams();
        loadRequirements();
    }

    private void sortByReleaseTime() {
        // sort
        sortOrder = "generate_down";
        requirementReleaseText.setSelected(true);
        requirementTimeDown.setSelected(sortOrder.equals("generate_down"));

        listParams = new ListParams();
        loadRequirements();
    }

    private void toggleReleaseTimeSort() {
        // sort
        if (requirementReleaseText.isSelected()) {
            sortOrder = sortOrder.equals("generate_up") ? "generate_down" : "generate_up";
        } else {
            sortOrder = "generate_up";
        }
        requirementReleaseText.setSelected(true);
        requirementSortText.setSelected(false);
        requirementSortUp.setSelected(false);
        requirementSortDown.setSelected(false);
        requirementTimeUp.setSelected(sortOrder.equals("generate_up"));
        requirementTimeDown.setSelected(!sortOrder.equals("generate_up"));
        listParams = new ListParams();
        loadRequirements();
    }

    private void loadRequirements() {
        // Fields are read when the call is made, so callers must set searchKeyword, categoryTag,
        // sortOrder and listParams before calling; the request is bound to this fragment through
        // bindNoLoading and its result goes to the callback below.
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(
                        RetrofitFactory.createService(DemandService.class).getRequirementList(
                                JsonUtil.toJson(new RequirementPool(searchKeyword, categoryTag, sortOrder)),
                                JsonUtil.toJson(listParams)
                        ), this)
                .execute(new BaseResultCallback<ListData<Requirement>>() {
                    @Override
                    public void onSuccess(ListData<Requirement> data) {
                        // A later page arriving while an adapter is set is appended: its rows are
                        // added to the end of the adapter's data and only the inserted range is
                        // announced.
                        if (recyclerView.getAdapter() != null && adapter != null && listParams.currPage != 1) {
                            int positionStart = adapter.getItemCount() - 1;
                            adapter.getData().addAll(data.list);
                            adapter.notifyItemRangeInserted(positionStart, data.list.size());
                        } else {
                            // First page or no adapter yet: an empty result hides the RecyclerView
                            // and shows the empty message, and a non-empty result swaps them back
                            // only if the empty message was showing.
                            if (data.list == null || data.list.size() == 0) {
                                listEmptyMessage.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                if (listEmptyMessage.getVisibility() == View.VISIBLE) {
                                    listEmptyMessage.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (recyclerView.getAdapter() != null && adapter != null && listParams.currPage != 1) {
                                adapter.setData(data.list);
                                adapter.notifyDataSetChanged();
                            } else {
                                // Before the adapter holding the old rows is replaced, each row's
                                // disposable is disposed, the same cleanup onDetach does.
                                if (adapter != null) {
                                    for (Requirement requirement : adapter.getData()) {
                                        if (requirement.disposable != null) {
                                            requirement.disposable.dispose();
                                        }
                                    }
                                }
                                adapter = new BaseRvAdapter<Requirement>(data.list) {
                                    @Override
                                    protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                        return new RequirementItem();
                                    }
                                };
                                // Load-more sets the page size to 10, moves listParams to the next
                                // page and repeats the same query; onSuccess then appends because
                                // currPage is not 1.
                                adapter.getHelper().setOnLoadMoreListener(() -> {
                                    if (listParams.perPage != 10) listParams.perPage = 10;
                                    listParams.nextPage();
                                    loadRequirements();
                                });
                                recyclerView.setAdapter(adapter);
                                firstLoad = false;
                            }
                            // Restores the first visible row and pixel offset saved by the scroll
                            // listener, so a refresh or re-sort returns to the same place instead
                            // of the top.
                            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                        }
                        if (adapter != null) {
                            // Tells the load-more helper whether this page was empty and whether
                            // more rows remain, which is while the adapter holds fewer rows than
                            // totalCount. Example: 20 rows of a totalCount of 25 means more, and
                            // 25 of 25 means none.
                            adapter.getHelper().loadComplete(data.list == null || data.list.size() == 0,
                                    adapter.getData().size() >= data.totalCount ? false : true);
                        }
                        // The refresh indicator is finished on both success and error, so a failed
                        // pull-to-refresh does not keep spinning.
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                    }
                });
    }

    public void resetCategoryTag() {
        // Writes the empty tag onto the host activity's intent as well, because applyCategoryTag
        // reads the filter from there rather than from this field.
        categoryTag = new CategoryTag();
        getActivity().getIntent().putExtra("tag_data", categoryTag);
    }

    public void applyCategoryTag(String word) {
        // The keyword passed in replaces the old one; the callers here pass "", so picking a tag
        // drops any keyword search.
        searchKeyword = word;
        // Callers must store the tag on the activity intent first, as onActivityResult does. A tag
        // with a non-empty name clears the search text and shows the name as the hint, and a
        // missing tag hides the list info line.
        categoryTag = getActivity().getIntent().getParcelableExtra("tag_data");
        if (categoryTag != null) {
            if (!categoryTag.cateName.isEmpty()) {
                fpSearch.setText("");
                fpSearch.setHint(categoryTag.cateName);
            }
        } else {
            fhRequirementListInfo.setVisibility(View.GONE);
        }
        listParams = new ListParams();
        loadRequirements();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_requirement_pool;
    }

    @Override
    public void init(Bundle savedState) {
        // adapt status bar
        View toolbar = rootView.findViewById(R.id.toolbar);
        // The toolbar is padded by the status bar height so that its content sits below the status
        // bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        toolbar.setPadding(0, statusBarHeight, 0, 0);

        categoryTag = new CategoryTag();
        // Kept in a field because the scroll listener saves the position from it and onSuccess
        // restores the position through it.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        setDataLoadable(false);
    }

    @Override
    public void initData() {
        super.initData();
        // default to sort by time
        sortByReleaseTime();
    }

    @Override
    public void initEvent() {
        // With focus disabled, a tap on the search field reaches onClick, which opens the search
        // screen, instead of raising the keyboard.
        fpSearch.setFocusable(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page with the current filters and sort.
                listParams = new ListParams();
                loadRequirements();
            }
        });
        tagArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16, hence the version check; on
                // those versions the listener removes itself after the first layout pass.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tagArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling stops. The first child's top is negative when the
                // row is partly scrolled off.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // get the first visible item
                    View v = layoutManager.getChildAt(0);
                    // No child is laid out when the list is empty, and then the saved position and
                    // offset keep their previous values.
                    if (v != null) {
                        scrollOffset = v.getTop();
                        scrollPosition = layoutManager.getPosition(v);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; code 400 comes from the tag screen and 200 from the
        // search screen, both started in onClick.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 400:
                    // A returned tag is put on the activity intent before applyCategoryTag, which
                    // reads it from there; a missing tag clears every filter through resetSearch.
                    categoryTag = data.getParcelableExtra("tag_data");
                    if (categoryTag != null) {
                        getActivity().getIntent().putExtra("tag_data", categoryTag);
                        applyCategoryTag("");
                    } else {
                        resetSearch();
                    }
                    break;
                case 200:
                    // The search screen says in "search_tag" whether it returned a keyword; any
                    // other value is handled as a tag result, as for code 400.
                    if (data.getStringExtra("search_tag").equals("keyword")) {
                        String word = data.getStringExtra("search_data");
                        fpSearch.setText(word == null ? "" : word);
                        // A null keyword becomes "", and the current tag filter stays in place
                        // alongside the keyword.
                        searchKeyword = word == null ? "" : word;
                        listParams = new ListParams();
                        loadRequirements();
                    }else{
                        categoryTag = data.getParcelableExtra("tag_data");
                        if (categoryTag != null) {
                            getActivity().getIntent().putExtra("tag_data", categoryTag);
                            applyCategoryTag("");
                        } else {
                            resetSearch();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.clear, R.id.clean, R.id.fp_search, R.id.fp_search_screening,
            R.id.requirement_release_time, R.id.requirement_countdown_sort})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fp_search:
                // ClickThrottle.isFastClick keeps a quick repeat tap from opening a second screen;
                // both screens receive an empty CategoryTag under "tag_data".
                if (ClickThrottle.isFastClick()) return;
                intent = new Intent(getContext(), RequirementSearchInfoActivity.class);
                intent.putExtra("tag_data", new CategoryTag());
                startActivityForResult(intent, 200);
                break;
            case R.id.fp_search_screening:
                if (ClickThrottle.isFastClick()) return;
                intent = new Intent(getContext(), RequirementTagActivity.class);
                intent.putExtra("tag_data", new CategoryTag());
                startActivityForResult(intent, 400);
                break;
            case R.id.clear:
                resetSearch();
                break;
            case R.id.requirement_release_time:
                toggleReleaseTimeSort();
                break;
            case R.id.requirement_countdown_sort:
                sortByCountdown();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only clears the shared instance if it is this fragment, so a newer instance created by
        // getInstance stays in place.
        if (instance == this) instance = null;
        // Each row's disposable is disposed, as is done before an adapter is replaced in
        // onSuccess.
        if (adapter != null) {
            for (Requirement requirement : adapter.getData()) {
                if (requirement.disposable != null) {
                    requirement.disposable.dispose();
                }
            }
        }
    }
}
