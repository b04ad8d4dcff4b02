/*
 * Shows a pull-to-refresh list of announcements fetched from one of three sources picked by the
 * fragment arguments: a keyword search, a paged tribe announcement list keyed by a JSON visit
 * filter, or the general paged announcement list. init reads the arguments and starts the first
 * load, initData builds the adapter and its empty view, and initEvent makes each pull-to-refresh
 * rerun the same selection. The paged results are handled by the separate callback classes in this
 * package. Those callbacks read and change this fragment's package-visible listParams, adapter,
 * recyclerView and refresh fields, so the adapter must exist before any response arrives.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.AnnouncementItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.tribes.TribeVisit;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.Announcement;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AnnouncementListFragment extends BaseFragment{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Package-visible so the page callbacks can fill it and attach load-more listeners to it; it
     * is built in initData.
     */
    BaseRvAdapter adapter;
    private int userType;
    /**
     * Set by the item click listener; the empty string and -1 mean no announcement has been
     * clicked yet.
     */
    private String selectedAnnouncementId = "";
    private int selectedPosition = -1;
    /***** 通知列表入参 */
    ListParams listParams;
    private String type;
    private String keyword;
    private String announcementListId;


    //查询公告列表
    private void loadAnnouncements(){
        // Only a type of "keyword" or "tribal_id" picks a special source; any other value,
        // including an empty one, loads the general list.
        String filter = StringUtils.isEmpty(type) ? "" : type;

        switch (filter) {
            // The keyword search is not paged, so listParams is left as it is.
            case "keyword":
                searchAnnouncements(keyword);
                break;
            case "tribal_id":
                // A fresh ListParams discards any page reached through load-more, so both the
                // first load and a refresh start from its initial page.
                listParams = new ListParams();
                // The filter is never empty here, which routes loadAnnouncementList to the tribe
                // service; the second field is "2" when userType equals the R.string.caller
                // resource id and "1" otherwise.
                loadAnnouncementList(JsonUtil.toJson(new TribeVisit(announcementListId, userType == R.string.caller ? "2" : "1")));
                break;
            default:
                listParams = new ListParams();
                // The empty filter selects the general-list branch in loadAnnouncementList.
                loadAnnouncementList("");
                break;
        }
    }


    /**
     * The keys written here must match the ones init reads back.
     */
    public static AnnouncementListFragment newInstance(
            int userType,
            String type,
            String keyword,
            String announcementListId
    ){
        AnnouncementListFragment fragment = new AnnouncementListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("user_type", userType);
        bundle.putString("type", type);
        bundle.putString("keyword", keyword);
        bundle.putString("announcement_list_id", announcementListId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Built once in initData and handed to the adapter helper, which shows it when the list has
     * nothing to display; the 50dp top margin is converted to pixels for the current screen
     * density.
     */
    private View createEmptyView() {
        TextView empty = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, DensityUtil.dp2px(getContext(), 50.0F), 0, 0);
        empty.setLayoutParams(params);
        empty.setTextSize(15);
        empty.setGravity(Gravity.CENTER_HORIZONTAL);
        empty.setTextColor(getResources().getColor(R.color.gray_9));
        empty.setText("暂无公告");
        return empty;
    }

    private void searchAnnouncements(String keyword) {
        // Unlike the paged loads, the search uses the loading-indicator binding and replaces the
        // whole list with a single response.
        RequestBuilderImpl.create(getContext()).bindWithLoading(
                CommercePort.getSearchAnnouncement(keyword)
                , this)
                .subscribe(new BaseResultCallback<List<Announcement>>() {
                    @Override
                    public void onSuccess(List<Announcement> result) {
                        adapter.setData(result);
                        recyclerView.setAdapter(adapter);

                        // The empty view is hidden after every successful search, including one
                        // that returns no items.
                        adapter.getHelper().setEmptyViewVisible(false);

                        // Both outcomes end a running pull-to-refresh so its indicator does not
                        // keep spinning.
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if(refresh.isRefreshing()) refresh.finishRefresh();
                    }
                });
    }

    /**
     * Package-visible and final because both load-more listeners call it again with the filter
     * they were created with; a non-empty filter goes to the tribe service, an empty one to the
     * general list.
     */
    final void loadAnnouncementList(String filter) {
        if (!TextUtils.isEmpty(filter)){
            loadTribeAnnouncements(filter);
        }else {
            RequestBuilderImpl.create(getContext()).bindNoLoading(
                    CommercePort.getAnnouncementList(filter, JsonUtil.toJson(listParams))
                    , this)
                    .subscribe(new AnnouncementPageCallback(this, filter));
            // Each general-list request, first page or load-more, also fires the unread-count
            // update; its result and its errors are ignored.
            RequestBuilderImpl.create(getContext()).bindNoLoading(
                    CommercePort.updateAnnouncementUnreadNum()
                    , this)
                    .subscribe(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                        }

                        @Override
                        public void onError(RequestResultException e) {
                        }
                    });
        }
    }

    /**
     * Both the visit filter and the current paging state travel as JSON strings.
     */
    private void loadTribeAnnouncements(String filter) {
        RequestBuilderImpl.create(getContext()).bindNoLoading(
                RetrofitFactory.createService(TribeService.class)
                        .getAnnouncementList(filter, JsonUtil.toJson(listParams))
                , this)
                .subscribe(new TribeAnnouncementPageCallback(this, filter));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // A missing user type reads as 0.
        userType = bundle.getInt("user_type", 0);
        type = bundle.getString("type");
        keyword = bundle.getString("keyword");
        announcementListId = bundle.getString("announcement_list_id");
        loadAnnouncements();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void initData() {
        adapter = new BaseRvAdapter<Announcement>() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int itemType) {
                return new AnnouncementItem(new AnnouncementItem.AnnouncementClickListener() {
                    @Override
                    public void onAnnouncementClick(String announcementId, int position) {
                        selectedAnnouncementId = announcementId;
                        selectedPosition = position;
                    }
                });
            }

        };
        adapter.getHelper().setEmptyView(createEmptyView());
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reruns the argument-based selection, which also resets paging for the two list
                // sources.
                loadAnnouncements();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
