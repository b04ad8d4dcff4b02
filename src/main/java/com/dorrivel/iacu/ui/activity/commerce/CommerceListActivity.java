/*
 * Shows a pull-to-refresh list of tribes in one of three modes, picked by the resource id in the
 * "type" extra: members by label tab, keyword search, or the common tribes of a customer or staff
 * member. init reads the extras, decides which of the tab strip, search bar and toolbar search
 * icon show, and makes the search field open a new instance in search mode. In member-list mode
 * the tabs load first, the first tab is selected after a delay, and each selection loads that
 * label's members. Search and common modes page through results with the shared listParams, which
 * refresh resets and load-more advances.
 */
package com.dorrivel.iacu.ui.activity.commerce;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.commerce.SimpleTribeInfoItem;
import com.dorrivel.iacu.data.KeyWord;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.commerce.SecId;
import com.dorrivel.iacu.data.model.params.commerce.TribeIds;
import com.dorrivel.iacu.data.model.params.commerce.TribeLableListParam;
import com.dorrivel.iacu.data.model.params.tribes.CustomerIdParams;
import com.dorrivel.iacu.data.model.response.commerce.CheckTribeLabelInfo;
import com.dorrivel.iacu.data.model.response.commerce.CommerceTwoLevelTab;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.ui.activity.search.HomeSearchActivity;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.CommonTribe;
import com.dorrivel.lib.bean.SimpleTribeInfo;
import com.dorrivel.lib.data.DataList;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.data.request.tribe.StaffId;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.util.List;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * 商协会列表Activity
 */
public class CommerceListActivity extends BaseActivity implements SkinCompatSupportable {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tab_layout_select)
    TabLayout tabLayoutSelect;
    @BindView(R.id.search)
    UnPasteFormatEditText search;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.toolbar_search)
    ImageView toolbarSearch;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    /**
     * Built once in init and attached to the adapter by the load callbacks after a response; a tab
     * switch detaches it so the cleared list stays blank while the next label loads.
     */
    private View emptyView;
    private BaseRvAdapter adapter;
    /**
     * Parent label id from the intent, sent to the tab-list requests; loadLabelMembers takes a
     * child tab's id through a parameter of the same name instead.
     */
    private String tribeLabelId;
    private String topNavTag;
    /**
     * Sum of the tab title lengths from the last new-style tab load; 20 or more makes the strip
     * scrollable.
     */
    private int totalTabTextLength = 0;

    /**
     * Holds a string resource id used as the mode switch: commerce_member_list,
     * commerce_member_search or common_tribe. Any other value matches no case in loadByType or the
     * refresh listener, so nothing loads.
     */
    private int listType;
    private Boolean isHotSearch;
    private String searchTag;
    /**
     * Paging state shared by the search and common-tribe loads; replaced on the first load and on
     * refresh, advanced by load-more, and stepped back when a later page fails.
     */
    private ListParams listParams;
    /**
     * A non-empty user_id other than "0" selects the customer endpoint in loadCommonTribes;
     * otherwise tribalFamilyId is sent as a staff id.
     */
    private String userId;
    private String tribalFamilyId;
    /**
     * Read once in init; a selected tab's title takes its default color.
     */
    private ColorStateList selectedTabColor;
    /**
     * Disposable of the latest label-member request, the only load that keeps one, so a tab switch
     * can dispose a request that is still running.
     */
    private Disposable pendingRequest;

    /**
     * From the old_api extra: picks which tab-list endpoint and request body member-list mode
     * uses.
     */
    private boolean oldApi;

    @Override
    public void applySkin() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        listType = getIntent().getIntExtra("type", R.string.commerce_member_list);
        boolean isCommonType = listType == R.string.common_tribe;
        String title = getIntent().getStringExtra("title");
        // An explicit title extra wins; otherwise common-tribe mode uses the common_tribe string
        // and every other mode, search included, uses the member-list string. A search opened from
        // the field below passes no title, so it shows the member-list title.
        setTitle(title == null ? getString(isCommonType ? R.string.common_tribe : R.string.commerce_member_list) : title);
        // is_hot_search and search_tag together choose the search endpoint in loadSearchTribes
        // and, with tribe_label_id, the layout branch below.
        isHotSearch = getIntent().getBooleanExtra("is_hot_search", false);
        oldApi = getIntent().getBooleanExtra("old_api", false);
        tribeLabelId = getIntent().getStringExtra("tribe_label_id");
        topNavTag = getIntent().getStringExtra("top_nav_tag");
        // "type" is read a second time with the same default, and this value drives everything
        // below: with no "type" extra the screen is the member list its title names.
        listType = getIntent().getIntExtra("type", R.string.commerce_member_list);
        searchTag = getIntent().getStringExtra("search_tag");
        userId = getIntent().getStringExtra("user_id");
        tribalFamilyId = getIntent().getStringExtra("tribal_family_id");
        selectedTabColor = SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
        // Each row is bound through SimpleTribeInfoItem; every load callback feeds this one
        // adapter.
        adapter = new BaseRvAdapter<SimpleTribeInfo>() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new SimpleTribeInfoItem();
            }
        };
        recyclerView.setAdapter(adapter);
        emptyView = ViewHelper.createEmptyView(this, "没有相关商会");
        // With a top_nav_tag, only member-list mode can show the tab strip and search bar.
        // Example: tag "0" hides both, "1" shows tabs but hides the search bar, any other tag
        // shows both; in the other modes both are hidden.
        if(topNavTag != null){
            int shareVisibility = (listType == R.string.commerce_member_list && !topNavTag.equals("0")) ? View.VISIBLE : View.GONE;
            tabLayoutSelect.setVisibility(shareVisibility);
            //显示或隐藏搜索栏
            shareVisibility = (listType == R.string.commerce_member_list && !topNavTag.equals("0") && !topNavTag.equals("1")) ? View.VISIBLE : View.GONE;
            searchLayout.setVisibility(shareVisibility);
        }else{
            // Hot search on label id "17" keeps the tab strip and hides both search entry points;
            // hot search with either of the two fixed search tags hides all three; otherwise
            // member-list mode shows tabs and search bar and other modes hide them. The toolbar
            // search icon is changed only in the two hot-search branches.
            if (isHotSearch && (tribeLabelId != null && tribeLabelId.equals("17"))){
                int shareVisibility = View.VISIBLE;
                tabLayoutSelect.setVisibility(shareVisibility);

                shareVisibility = View.GONE;
                searchLayout.setVisibility(shareVisibility);
                toolbarSearch.setVisibility(shareVisibility);
            }else if(isHotSearch && (searchTag.equals("异地商会") || searchTag.equals("行业协会"))){
                int shareVisibility = View.GONE;
                tabLayoutSelect.setVisibility(shareVisibility);
                searchLayout.setVisibility(shareVisibility);
                toolbarSearch.setVisibility(shareVisibility);
            }else{
                int shareVisibility = (listType == R.string.commerce_member_list) ? View.VISIBLE : View.GONE;
                tabLayoutSelect.setVisibility(shareVisibility);

                shareVisibility = (listType == R.string.commerce_member_list) ? View.VISIBLE : View.GONE;
                searchLayout.setVisibility(shareVisibility);
            }
        }
        // Submitting a non-empty query opens another instance of this screen in search mode
        // instead of filtering this list, then clears the field so it is empty when the user comes
        // back here.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A fast repeat is ignored and returns false, so the editor keeps its default
                // handling for that event.
                if (ClickThrottle.isFastClick()) {
                    return false;
                }
                // IME_NULL is what a hardware Enter key reports, so both the keyboard's search
                // action and Enter submit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String searchText = search.getText().toString();
                    if (!StringUtils.isEmpty(searchText)) {
                        // The new instance gets no is_hot_search, top_nav_tag or title, so it
                        // hides the tabs and search bar and queries getSearchTribe with
                        // KeyWord(searchTag).
                        Intent intent = new Intent(CommerceListActivity.this, CommerceListActivity.class);
                        intent.putExtra("type", R.string.commerce_member_search);
                        intent.putExtra("search_tag", searchText);
                        startActivity(intent);
                        search.setText("");
                    } else {
                        ToastUtil.showText("请输入搜索内容");
                    }
                    // Returning true consumes the action, the empty-text case included, so the
                    // keyboard does not also run its default action.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        loadByType();
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh reruns the load for the current mode; each load callback ends with
        // finishRefresh on success or error so the spinner stops.
        refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                switch (listType) {
                    case R.string.commerce_member_list:
                        //加载商会
                        try {
                            // Reloads whichever tab is selected; with no selection the list is
                            // cleared and the empty view shown.
                            TabLayout.Tab tab = tabLayoutSelect.getTabAt(tabLayoutSelect.getSelectedTabPosition());

                            if (tab != null) {
                                // The tag is the label id set when the tab was built. A null tag
                                // throws here and lands in the catch, which still calls finishRefresh when isRefreshing()
                                // is true.
                                loadLabelMembers(tab.getTag().toString());
                            } else {
                                //没有子标签, 视为没有数据
                                adapter.getHelper().setEmptyView(emptyView);
                                adapter.setData(null);
                                adapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (refresh != null && refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }
                        break;
                    case R.string.commerce_member_search:
                        // A fresh ListParams restarts paging, so the first-page branch of the
                        // callback replaces the rows when the response has any.
                        listParams = new ListParams();
                        loadSearchTribes();
                        break;
                    case R.string.common_tribe:
                        // Same paging restart as the search case.
                        listParams = new ListParams();
                        loadCommonTribes();
                        break;
                }
            }
        });
        // Selecting a tab clears the list at once and loads after a delay; tab colors switch
        // immediately.
        tabLayoutSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Detaching the empty view while the rows are cleared keeps the list blank rather
                // than showing "no results" before the new label's response.
                adapter.getHelper().setEmptyView(null);
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                // The 1000 ms interval is longer than the 350 ms total, so no tick fires and this
                // works as a one-shot delay. Timers are not cancelled: if tab A then B are chosen
                // within 350 ms, A's timer starts A's request, B's timer disposes it and starts
                // B's, so the last selection wins.
                new CountDownTimer(350, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        try {
                            // Disposing the running request drops an earlier tab's response so it
                            // cannot overwrite this tab's rows.
                            if (pendingRequest != null && !pendingRequest.isDisposed()){
                                pendingRequest.dispose();
                            }
                            // The tag is the entry id set when the tab was built; a null tag
                            // throws, is only logged, and the list stays empty.
                            loadLabelMembers(tab.getTag().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                // Custom views are the TextViews built in the two tab loaders, which is what this
                // cast and the one in onTabUnselected rely on.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(selectedTabColor.getDefaultColor());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                // Unselected tabs go back to opaque black.
                textView.setTextColor(Color.BLACK);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_commerce_list;
    }


    /**
     * Fetches one label's members as a plain list with no paging. Unlike the other loads it uses
     * subscribe and keeps the Disposable, so onTabSelected can cancel it.
     */
    private void loadLabelMembers(String tribeLabelId) {
        pendingRequest = RequestBuilderImpl.create(this)
                .bindWithLoading(CommercePort.getLabelMembers(JsonUtil.toJson(new TribeIds(tribeLabelId))), this)
                .subscribe(new BaseResultCallback<List<SimpleTribeInfo>>() {
                    @Override
                    public void onSuccess(List<SimpleTribeInfo> data) {
                        // The empty view is reattached here because a tab switch detached it.
                        adapter.getHelper().setEmptyView(emptyView);
                        adapter.setData(data);
                        adapter.notifyDataSetChanged();
                        adapter.getHelper().setEmptyViewVisible(false);
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On error the list keeps whatever rows it had; only the empty view is
                        // reattached and the message shown.
                        adapter.getHelper().setEmptyView(emptyView);
                        ToastUtil.showText(e.getErrorMessage());
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    private void checkTribeLabel(String tribeId) {
        RequestBuilderImpl.create(this).bindWithLoading(CommercePort.checkTribeLabel(JsonUtil.toJson(new TribeIds(tribeId))), this)
                .execute(new BaseResultCallback<CheckTribeLabelInfo>() {
                    @Override
                    public void onSuccess(CheckTribeLabelInfo data) {

                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
    }

    private void loadCommonTribes() {
        // Picks the endpoint by who the list is for. Example: user_id "42" sends
        // CustomerIdParams("42") to searchCustomerTribes; a null, empty or "0" user_id sends
        // StaffId(tribalFamilyId) to searchStaffTribes. listParams goes along as the paging body.
        Flowable<HttpResult<CommonTribe>> commonTribesResponseStream;
        if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
            commonTribesResponseStream = UserApiHolder.getUserApi().searchCustomerTribes(JsonUtil.toJson(new CustomerIdParams(userId)), JsonUtil.toJson(listParams));
        } else {
            commonTribesResponseStream = UserApiHolder.getUserApi().searchStaffTribes(JsonUtil.toJson(new StaffId(tribalFamilyId)), JsonUtil.toJson(listParams));
        }

        RequestBuilderImpl.create(this).bindWithLoading(commonTribesResponseStream, this).execute(new BaseResultCallback<CommonTribe>() {
            @Override
            public void onSuccess(CommonTribe data) {
                List<SimpleTribeInfo> tribeInfos = data.tribeInfoList;
                // Page 1 replaces the rows and installs the load-more listener, but only when it
                // has items; an empty first page leaves the current rows as they were. Later pages
                // append.
                if (listParams.currPage == 1) {
                    if (tribeInfos != null && tribeInfos.size() > 0) {
                        adapter.setData(tribeInfos);

                        adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                // Load-more advances listParams and reruns this method, which then
                                // appends because currPage is above 1.
                                listParams.nextPage();
                                loadCommonTribes();
                            }
                        });
                    }
                } else {
                    adapter.appendAll(tribeInfos);
                }
                if (adapter != null) {
                    // First flag: this response was empty. Second: a full page came back, so more
                    // may follow. With perPage 20, a page of 20 keeps load-more on and a page of
                    // 13 ends it.
                    adapter.getHelper().loadComplete((tribeInfos == null || tribeInfos.size() == 0),
                            tribeInfos != null && tribeInfos.size() == listParams.perPage);
                }
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                // Attached only after a response, so no empty view shows during the first load.
                adapter.getHelper().setEmptyView(emptyView);
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
                // A failed load-more steps the page back and ends load-more, so the same page is
                // asked for again.
                if (listParams.currPage > 1) {
                    listParams.currPage--;
                    adapter.getHelper().onLoadError(0, e.getErrorMessage());
                }
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }
        });
    }

    private void loadSearchTribes() {
        // Hot search sends the tag as the second KeyWord argument, with an empty first one, to
        // getSearchLabelTribe; otherwise the tag goes to getSearchTribe as a one-argument KeyWord.
        // Both branches share the same paging logic.
        if (isHotSearch) {
            RequestBuilderImpl.create(this).bindWithLoading(CommercePort.getSearchLabelTribe(JsonUtil.toJson(new KeyWord("", searchTag)), JsonUtil.toJson(listParams)), this)
                    .execute(new BaseResultCallback<ListData<SimpleTribeInfo>>() {
                        @Override
                        public void onSuccess(ListData<SimpleTribeInfo> data) {
                            // Same page-1 rule as loadCommonTribes: replace the rows and install
                            // load-more only for a non-empty page.
                            if (listParams.currPage == 1) {
                                if (data.list != null && data.list.size() > 0) {
                                    adapter.setData(data.list);

                                    adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                        @Override
                                        public void onLoadMore() {
                                            listParams.nextPage();
                                            loadSearchTribes();
                                        }
                                    });
                                }
                            } else if (data.list != null) {
                                adapter.appendAll(data.list);
                            }
                            if (adapter != null) {
                                // More pages exist while the adapter holds fewer rows than
                                // totalCount. Example: totalCount 45 with 20-row pages gives 20
                                // then 40 rows, both below 45, and a third page of 5 reaches 45
                                // and ends load-more.
                                adapter.getHelper().loadComplete((data.list == null || data.list.size() == 0),
                                        adapter.getData().size() < data.totalCount);
                            }
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                            adapter.getHelper().setEmptyView(emptyView);
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtil.showText(e.getErrorMessage());
                            adapter.getHelper().setEmptyView(emptyView);
                            // Only load-more failures step the counter back; a failed first page
                            // leaves currPage at 1 and the rows unchanged.
                            if (listParams.currPage > 1) {
                                listParams.currPage--;
                                adapter.getHelper().onLoadError(0, e.getErrorMessage());
                            }
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }
                    });

        } else {
            RequestBuilderImpl.create(this).bindWithLoading(CommercePort.getSearchTribe(JsonUtil.toJson(new KeyWord(searchTag)), JsonUtil.toJson(listParams)), this)
                    .execute(new BaseResultCallback<ListData<SimpleTribeInfo>>() {
                        @Override
                        public void onSuccess(ListData<SimpleTribeInfo> data) {
                            if (listParams.currPage == 1) {
                                if (data.list != null && data.list.size() > 0) {
                                    adapter.setData(data.list);

                                    adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                        @Override
                                        public void onLoadMore() {
                                            listParams.nextPage();
                                            loadSearchTribes();
                                        }
                                    });
                                }
                            } else if (data.list != null) {
                                adapter.appendAll(data.list);
                            }
                            if (adapter != null) {
                                // Same totalCount comparison as the hot-search branch.
                                adapter.getHelper().loadComplete((data.list == null || data.list.size() == 0),
                                        adapter.getData().size() < data.totalCount);
                            }
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                            adapter.getHelper().setEmptyView(emptyView);
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtil.showText(e.getErrorMessage());
                            adapter.getHelper().setEmptyView(emptyView);
                            if (listParams.currPage > 1) {
                                listParams.currPage--;
                                adapter.getHelper().onLoadError(0, e.getErrorMessage());
                            }
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }
                    });
        }

    }

    /**
     * First load for the mode: search and common modes start a new ListParams here, while
     * member-list mode loads tabs whose selection then starts the member load.
     */
    private void loadByType() {
        switch (listType) {
            case R.string.commerce_member_list:
                // old_api chooses tribeTwoLabelList with a SecId body; otherwise
                // newTribeTwoLabelList also sends topNavTag.
                if (oldApi){
                    //加载老的商会
                    loadOldTwoLevelTabs(tribeLabelId);
                } else {
                    //加载标签
                    loadNewTwoLevelTabs(tribeLabelId);
                }
                break;
            case R.string.commerce_member_search:
                listParams = new ListParams();
                loadSearchTribes();
                break;
            case R.string.common_tribe:
                listParams = new ListParams();
                loadCommonTribes();
                break;
        }
    }


    private void loadNewTwoLevelTabs(String secId) {
        // Builds one tab per returned entry, tagged with the entry's id for loadLabelMembers. Tabs
        // are added unselected, so no member load starts while building; onComplete selects the
        // first.
        RequestBuilderImpl.create(this).bindWithLoading(CommercePort.newTribeTwoLabelList(JsonUtil.toJson(new TribeLableListParam(secId, topNavTag))), this)
                .execute(new BaseResultCallback<DataList<CommerceTwoLevelTab>>() {
                    @Override
                    public void onSuccess(DataList<CommerceTwoLevelTab> data) {
                        // Clearing the old tabs and the length sum first keeps a refetch from
                        // duplicating tabs or inflating the mode decision.
                        tabLayoutSelect.removeAllTabs();

                        totalTabTextLength = 0;

                        int childTagCount = data.dataList == null ? 0 : data.dataList.size();

                        if (data.dataList != null) {
                            for (int i = 0; i < childTagCount; i++) {

                                //自定义textView
                                TextView textView = new TextView(CommerceListActivity.this);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                textView.setLayoutParams(layoutParams);
                                textView.setTextSize(16);
                                textView.setSingleLine();
                                textView.setEllipsize(TextUtils.TruncateAt.END);
                                textView.setTypeface(Typeface.DEFAULT_BOLD);
                                // A null or empty name becomes an empty title and adds 0 to the
                                // length sum.
                                String secName = StringUtils.isEmpty(data.dataList.get(i).secName) ? "" : data.dataList.get(i).secName;
                                textView.setText(secName);
                                tabLayoutSelect.addTab(tabLayoutSelect.newTab().setCustomView(textView).setTag(data.dataList.get(i).id), false);

                                totalTabTextLength += secName.length();

                            }
                        }

                        // Example: names of 4, 4 and 6 characters total 14 over three tabs, so
                        // MODE_FIXED; one more 6-character name brings the total to 20 and
                        // MODE_SCROLLABLE. A single tab under 20 characters is also scrollable.
                        if (totalTabTextLength >= 20) {
                            tabLayoutSelect.setTabMode(TabLayout.MODE_SCROLLABLE);
                        } else {
                            if (childTagCount == 1) {
                                tabLayoutSelect.setTabMode(TabLayout.MODE_SCROLLABLE);
                            } else {
                                tabLayoutSelect.setTabMode(TabLayout.MODE_FIXED);
                            }
                        }


                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // After 350 ms the first tab is selected, which fires onTabSelected and
                        // its own 350 ms delay, so the first member request starts about 700 ms
                        // after the tabs load.
                        new CountDownTimer(350, 1000) {
                            @Override
                            public void onTick(long l) {
                            }

                            @Override
                            public void onFinish() {
                                try {
                                    if (tabLayoutSelect.getTabCount() >= 0) {
                                        TabLayout.Tab tab = tabLayoutSelect.getTabAt(0);
                                        // With no tabs getTabAt(0) returns null, so the list is
                                        // cleared and the empty view shown.
                                        if (tab != null) {
                                            tab.select();
                                        } else {
                                            adapter.getHelper().setEmptyView(emptyView);
                                            adapter.setData(null);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }


                    @Override
                    public void onError(RequestResultException e) {
                        // A tab-list failure is shown as a toast; tabs and rows are not touched
                        // here.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Same flow as loadNewTwoLevelTabs but with a SecId body and no text-length check, so the tab
     * mode stays as it was before.
     */
    private void loadOldTwoLevelTabs(String secId) {

        RequestBuilderImpl.create(this).bindWithLoading(CommercePort.tribeTwoLabelList(JsonUtil.toJson(new SecId(secId))), this)
                .execute(new BaseResultCallback<DataList<CommerceTwoLevelTab>>() {
                    @Override
                    public void onSuccess(DataList<CommerceTwoLevelTab> data) {
                        tabLayoutSelect.removeAllTabs();
                        if (data.dataList != null) {
                            for (int i = 0; i < data.dataList.size(); i++) {
                                //自定义textView
                                TextView textView = new TextView(CommerceListActivity.this);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                textView.setLayoutParams(layoutParams);
                                textView.setTextSize(16);
                                textView.setSingleLine();
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                textView.setEllipsize(TextUtils.TruncateAt.END);
                                String secName = StringUtils.isEmpty(data.dataList.get(i).secName) ? "" : data.dataList.get(i).secName;
                                textView.setText(secName);
                                textView.invalidate();
                                tabLayoutSelect.addTab(tabLayoutSelect.newTab().setCustomView(textView).setTag(data.dataList.get(i).id), false);
                            }
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Same delayed first-tab selection as the new-style loader.
                        new CountDownTimer(350, 1000) {
                            @Override
                            public void onTick(long l) {
                            }

                            @Override
                            public void onFinish() {
                                try {
                                    if (tabLayoutSelect.getTabCount() >= 0) {
                                        TabLayout.Tab tab = tabLayoutSelect.getTabAt(0);
                                        if (tab != null) {
                                            tab.select();
                                        } else {
                                            adapter.getHelper().setEmptyView(emptyView);
                                            adapter.setData(null);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }


                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Tapping the search field forces the keyboard open; the toolbar icon leaves this list and
     * opens HomeSearchActivity.
     */
    @OnClick({R.id.search, R.id.toolbar_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                KeyboardUtil.showKeyboard(this, search);
                break;
            case R.id.toolbar_search:
                //开启搜索页
                HomeSearchActivity.start(this);
                break;
        }
    }

}
