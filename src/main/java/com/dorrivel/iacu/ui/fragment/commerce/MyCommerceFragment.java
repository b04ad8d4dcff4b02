/*
 * Shows the user's tribes in a pull-to-refresh list and decides what a tap does from the integer
 * "type" extra on the host activity's intent, which is read once in init and stored in pageType.
 * init builds the adapter, wires the row and sort-button taps, attaches the adapter and calls
 * loadData. loadData sets emptyMessage and then sends either the managed-tribes request or the
 * general tribe request. Each response replaces the adapter data and ends any running refresh. A
 * toolbar SearchView filters the loaded list in place, and EventBus messages either close the
 * screen after a publish or flip one tribe's hide flag.
 */
package com.dorrivel.iacu.ui.fragment.commerce;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.main.MyCommerceAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.InvitationActivity;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.api.TribeManageService;
import com.dorrivel.tribes_module.data.request.TypeParam;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyCommerceFragment extends BaseFragment {
    /**
     * Holds a string resource id, or 0 when the intent carries no "type" extra. It is compared
     * against R.string ids to choose the load request, the tap destination and the publish-close
     * behaviour. Any value matching none of them falls through to the general list and the tribe
     * home page.
     */
    private int pageType;
    private MyCommerceAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private SearchView searchView;
    /**
     * Text for the adapter's empty view. loadData overwrites it before every request. The search
     * listener puts it back when the query is cleared, after a query has swapped in its own empty
     * view.
     */
    private String emptyMessage = "您尚未加入任何商会";

    /**
     * Sets isHide only on the first row whose id equals tribe_id, changing the adapter's own list
     * in place. The same list is then passed back through setNewData so the rows redraw. Nothing
     * happens before init has built the adapter or when the id is empty. An id with no matching
     * row still triggers a redraw with unchanged data.
     */
    private void updateHideState(String state, String tribe_id) {
        if (adapter == null || TextUtils.isEmpty(tribe_id)) {
            return;
        }
        List<Tribe> items = adapter.getData();
        for (int i = 0; i < items.size(); i++) {
            if (tribe_id.equals(items.get(i).id)) {
                items.get(i).isHide = state;
                break;
            }
        }
        adapter.setNewData(items);
    }

    /**
     * Sends TypeParam("manager") as JSON and shows a loading state through bindWithLoading. On
     * success it ends the refresh, installs the empty view and replaces the rows. On error it only
     * ends the refresh, with no toast, so the previous rows stay visible.
     */
    private void loadManagedTribes() {
        TypeParam body = new TypeParam("manager");
        RequestBuilderImpl
                .create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeManageService.class).getManagingTribeFirst(JsonUtil.toJson(body)), this)
                .execute(new BaseResultCallback<List<Tribe>>() {
                    @Override
                    public void onSuccess(List<Tribe> result) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), emptyMessage));
                        adapter.getData().clear();
                        adapter.setNewData(result);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Chooses the request by pageType. In select_tribe mode tribe_id is not used and
     * getEasyProductTrueTribe is called. Every other mode sends tribe_id, wrapped in TribeId, to
     * sortTribes. loadData passes "" and the sort button passes the tapped tribe's id. Either way
     * the response replaces the whole list.
     */
    private void loadTribes(String tribe_id) {
        if (pageType == R.string.select_tribe) {
            RequestBuilderImpl
                    .create(getContext())
                    .bindWithLoading(RetrofitFactory.createService(TribeService.class).getEasyProductTrueTribe(""), this)
                    .execute(new BaseResultCallback<List<Tribe>>() {
                        @Override
                        public void onSuccess(List<Tribe> result) {
                            adapter.setNewData(result);
                            // refresh can be null by the time a response arrives, because the view
                            // binding's unbind sets the field to null.
                            if (refresh != null && refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtil.showText(e.getErrorMessage());
                            if (refresh != null && refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }
                    });
        } else {
            RequestBuilderImpl
                    .create(getContext())
                    .bindWithLoading(UserApiHolder.getUserApi().sortTribes(JsonUtil.toJson(new TribeId(tribe_id))), this)
                    .execute(new BaseResultCallback<List<Tribe>>() {
                        @Override
                        public void onSuccess(List<Tribe> result) {
                            // Only a call with a non-empty id broadcasts the returned order as
                            // "home_page"/"reload_tribes_data", so other subscribers can reload. A
                            // plain reload from loadData passes "" and posts nothing.
                            if (!TextUtils.isEmpty(tribe_id)) {
                                try {
                                    EvenBusBean<List<Tribe>> evenBusBean = new EvenBusBean<>("home_page", "reload_tribes_data", result);
                                    EventBusUtils.post(evenBusBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            adapter.setNewData(result);
                            adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), emptyMessage));

                            if (refresh != null && refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtil.showText(e.getErrorMessage());
                            if (refresh != null && refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }
                    });
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_refresh_list;
    }

    /**
     * Used for the first load and for every pull-to-refresh. emptyMessage is assigned before the
     * request because the success callbacks read the field when the response arrives, not when the
     * request is sent.
     */
    private void loadData() {
        if (pageType == R.string.release_announcement ||
                pageType == R.string.release_activities) {
            //  发布公告或者活动，先读取用户作为管理员的部落
            emptyMessage = "没有可以发布的部落";
            loadManagedTribes();
        } else {
            emptyMessage = "您尚未加入任何商会";
            loadTribes("");
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The Bundle stays empty. All configuration comes from the host activity's intent in init, not
     * from fragment arguments.
     */
    public static MyCommerceFragment newInstance() {

        Bundle args = new Bundle();

        MyCommerceFragment fragment = new MyCommerceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters here. pageType must be read before the adapter is built, because the adapter
     * takes it and the listeners compare it. setHasOptionsMenu lets onCreateOptionsMenu create the
     * SearchView. The adapter is attached before loadData so that the callbacks have rows to
     * replace.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        pageType = getActivity().getIntent().getIntExtra("type", 0);
        setHasOptionsMenu(true);

        adapter = new MyCommerceAdapter(pageType);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.sort_button) {    //  置顶按钮
                    try {
                        // Collapses the search before requesting the new order. searchView is set
                        // only once onCreateOptionsMenu has run; if it is still null, the
                        // exception lands in the catch and no reorder request is sent.
                        searchView.onActionViewCollapsed();

                        Tribe tribe = (Tribe) adapter.getItem(position);
                        loadTribes(tribe.id);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds one intent per pageType. Destinations read the tribe id under different
                // keys: "tribal_id" for the invitation and tribe screens, "tribe_id" for the
                // release screens. If anything here throws, for example a position with no item,
                // the error is printed and nothing opens.
                try {
                    Tribe tribe = (Tribe) adapter.getItem(position);
                    String tribe_id = tribe.id;
                    Intent intent;
                    if (pageType == R.string.invite_join_tribe) {
                        //  邀请加入部落
                        intent = new Intent(view.getContext(), InvitationActivity.class);
                        intent.putExtra("tribal_id", tribe_id);
                        intent.putExtra("invite", true);
                    } else if (pageType == R.string.tribe_member_list) {
                        //  部落成员列表
                        intent = new Intent(getContext(), DivisionTribeActivity.class);
                        intent.putExtra("page_tag", "tribe_family_member");
                        intent.putExtra("tribal_id", tribe_id);
                        // Closes the host activity, but the intent built here is still started
                        // below, using the fragment's context.
                        getActivity().finish();
                    } else if (pageType == R.string.release_announcement) {
                        //  发布公告
                        intent = new Intent(getContext(), ReleaseInfoActivity.class);
                        intent.putExtra("type", R.string.release_announcement);
                        intent.putExtra("tribe_id", tribe_id);
                    } else if (pageType == R.string.release_activities) {
                        //  发布活动
                        intent = new Intent(getContext(), ReleaseInfoActivity.class);
                        intent.putExtra("type", R.string.release_activities);
                        intent.putExtra("tribe_id", tribe_id);
                    } else if (pageType == R.string.release_dynamics) {
                        //  发布动态
                        intent = new Intent(getContext(), ReleaseDynamicsActivity.class);
                        intent.putExtra("type", R.string.dynamics_image_text);
                        intent.putExtra("tribe_id", tribe_id);
                        intent.putExtra("EXTRA_COME_FROM", MyCommerceFragment.class.getSimpleName());
                        intent.putExtra("EXTRA_OPEN_DRAFT", true);
                    } else if (pageType == R.string.select_tribe) {
                        //  选择商会
                        EvenBusBean<String> evenBusBean = new EvenBusBean<>(R.string.select_tribe, tribe_id);
                        EventBusUtils.post(evenBusBean);
                        getActivity().finish();
                        return;
                    } else {
                        //  商会首页
                        intent = new Intent(view.getContext(), DivisionTribeActivity.class);
                        intent.putExtra("tribal_id", tribe_id);
                    }
                    // Started through getContext(), so a detached fragment would throw into the
                    // catch below.
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh reruns loadData. Every callback path ends the refresh animation, so the
        // spinner never stays up after a response.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Inflates the search menu and tints the SearchView's text, hint and every icon white by
     * looking them up by id. The query listener filters on every change. Both handlers return
     * false, so the SearchView still does its default handling.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tribe_search_menu, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(item);

        SearchView.SearchAutoComplete tvSearch = searchView.findViewById(R.id.search_src_text);
        searchView.setQueryHint("请输入商会名称");
        tvSearch.setTextColor(Color.WHITE);
        tvSearch.setHintTextColor(Color.WHITE);

        ImageView ivSearch = searchView.findViewById(R.id.search_button);
        ivSearch.setColorFilter(Color.WHITE);
        ImageView ivGo = searchView.findViewById(R.id.search_go_btn);
        ivGo.setColorFilter(Color.WHITE);
        ImageView ivClose = searchView.findViewById(R.id.search_close_btn);
        ivClose.setColorFilter(Color.WHITE);
        ImageView ivVoice = searchView.findViewById(R.id.search_voice_btn);
        ivVoice.setColorFilter(Color.WHITE);
        ImageView ivMag = searchView.findViewById(R.id.search_mag_icon);
        ivMag.setColorFilter(Color.WHITE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                if (adapter != null) {
                    // refresh.setEnableRefresh gets true only when the query is empty. While a query is active,
                    // the empty view shows "no match" rather than "no tribes".
                    if (TextUtils.isEmpty(newText)) {
                        adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), emptyMessage));
                        refresh.setEnableRefresh(true);
                    } else {
                        refresh.setEnableRefresh(false);
                        adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "没有您想要的商会哦！"));
                    }
                    // Filtering runs after the empty view is swapped, so a query with zero matches
                    // shows the no-match text instead of emptyMessage.
                    adapter.getFilter().filter(newText);
                }
                return false;
            }

            public boolean onQueryTextSubmit(String query) {
                return false;
            }

        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Reacts to only two bus types and ignores the rest. "circle_dynamics" with
     * "publishing_circle_successful" closes the screen, but only in release_dynamics mode.
     * "tribe_mute" with message "1" or "0" passes that string as the new isHide value and the
     * payload, cast to String, as the tribe id. Any other message, or a bad cast, changes nothing.
     */
    @Override
    public void onMessage(EvenBusBean evenBusBean) {
        super.onMessage(evenBusBean);
        try {
            if ("circle_dynamics".equals(StringUtils.isEmpty(evenBusBean.getBusType()) ? "" : evenBusBean.getBusType())) {
                // A null message is mapped to "", because switching on a null String throws.
                String busMsg = StringUtils.isEmpty(evenBusBean.getBusMsg()) ? "" : evenBusBean.getBusMsg();
                switch (busMsg) {
                    case "publishing_circle_successful":
                        //   动态发布成功，页面关闭
                        if (pageType == R.string.release_dynamics) {
                            getActivity().finish();
                        }
                        break;
                    default:
                        break;
                }
            } else if ("tribe_mute".equals(evenBusBean.getBusType())) {
                if ("1".equals(evenBusBean.getBusMsg())) {
                    updateHideState(evenBusBean.getBusMsg(), (String) evenBusBean.getData());
                } else if ("0".equals(evenBusBean.getBusMsg())) {
                    updateHideState(evenBusBean.getBusMsg(), (String) evenBusBean.getData());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard, which the search field may have opened, whenever the fragment is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (KeyboardUtil.isSoftInputVisible(getActivity())) {
            KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
        }
    }
}
