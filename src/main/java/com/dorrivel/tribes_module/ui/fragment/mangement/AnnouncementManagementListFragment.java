/*
 * Shows a tribe's announcements as a paged list with pull-to-refresh, and opens the release screen
 * to post a new one. loadAnnouncements sends the tribe id and the current pageParams. A non-empty
 * page 1 builds a new adapter with a load-more listener, and a non-empty later page is appended.
 * Refresh resets pageParams, load-more advances it, and a failed load-more steps currPage back.
 * The add button reuses the add_activities view id.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.item.management.AnnouncementItem;
import com.dorrivel.tribes_module.api.TribeManageService;
import com.dorrivel.tribes_module.manage.bean.AnnouncementInfo;
import com.dorrivel.tribes_module.manage.bean.AnnouncementListResponse;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AnnouncementManagementListFragment extends BaseFragment {
    @BindView(R.id.add_activities)
    ImageView addActivities;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Shared paging state. It is replaced on refresh, advanced by load-more, and read by the
     * callback to choose between rebuilding and appending.
     */
    private PageParams pageParams = new PageParams();
    /**
     * Read from the host activity's intent, because newInstance leaves the arguments empty.
     */
    private String tribeId;
    /**
     * Stays null until a non-empty first page arrives. An empty first result on the initial load
     * therefore shows nothing and sets up no load-more.
     */
    private BaseRvAdapter adapter;

    public static AnnouncementManagementListFragment newInstance() {
        AnnouncementManagementListFragment fragment = new AnnouncementManagementListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_announcement_management;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void initData() {
        loadAnnouncements();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A new PageParams restarts paging from its defaults, so the reload is treated as
                // page 1 when those defaults give currPage 1.
                pageParams = new PageParams();
                loadAnnouncements();
            }
        });
    }


    private void loadAnnouncements() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeManageService.class)
                        .getAnnouncements(JsonUtil.toJson(new TribeId(tribeId)),
                                JsonUtil.toJson(pageParams)), this)
                .execute(new BaseResultCallback<AnnouncementListResponse>() {
                    @Override
                    public void onSuccess(AnnouncementListResponse response) {
                        List<AnnouncementInfo> result = response.announcementList;
                        // A null or empty first page clears the rows, and any null or empty page
                        // ends load-more.
                        if (result != null && result.size() > 0) {
                            if (pageParams.currPage == 1) {
                                adapter = new BaseRvAdapter<AnnouncementInfo>(result) {
                                    @Override
                                    protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                        return new AnnouncementItem();
                                    }
                                };
                                recyclerView.setAdapter(adapter);
                                adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        pageParams.nextPage();
                                        loadAnnouncements();
                                    }
                                });
                            } else {
                                // Inserts after the current rows: with 10 shown and 10 returned,
                                // it notifies positions 10 to 19.
                                int insertStart = adapter.getData().size();
                                adapter.getData().addAll(result);
                                adapter.notifyItemRangeInserted(insertStart, result.size());
                            }
                            if (adapter != null) {
                                // True only for a full page: with perPage 10, 10 rows keeps
                                // load-more on and 4 rows turns it off.
                                adapter.getHelper().loadComplete(false, result.size() != pageParams.perPage ? false : true);
                            }
                        } else if (adapter != null) {
                            // A later empty page keeps the rows already shown and only stops
                            // load-more.
                            if (pageParams.currPage == 1) {
                                adapter.getData().clear();
                            }
                            adapter.getHelper().setEmptyViewVisible(false);
                            adapter.getHelper().loadComplete(false, false);
                            // A full refresh notification is used because the clear can remove any
                            // number of rows.
                            adapter.notifyDataSetChanged();
                        }
                        // Runs after both branches, so an empty refresh result still stops the
                        // spinner.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        // A failed first page keeps the old rows and paging state. A failed later
                        // page goes back to the previous page number, so the next try asks for
                        // that page again.
                        if (pageParams.currPage > 1) {
                            pageParams.currPage--;
                            if (adapter != null) {
                                adapter.getHelper().loadComplete(false, true);
                            }
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }


    @OnClick(R.id.add_activities)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), ReleaseInfoActivity.class);
        // Same release screen as the activities list; only this string resource id, sent as the
        // "type" extra, differs.
        intent.putExtra("type", R.string.release_announcement);
        intent.putExtra("tribe_id", tribeId);
        startActivity(intent);
    }
}
