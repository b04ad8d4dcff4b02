/*
 * Lists the user's tribes like MyCommerceFragment, but with a search field, a clear icon and back,
 * create and manage buttons in its own layout instead of a toolbar SearchView. init still reads
 * pageType from the intent, yet loadData always resets the default empty message and calls
 * loadTribes(""). A row tap always opens the tribe home page. Typing and the search key both go
 * through filterTribes, and onTextChanged also keeps the clear icon in step with the text. The
 * sort button, hide-state updates and EventBus handling follow the same paths as
 * MyCommerceFragment.
 */
package com.dorrivel.iacu.ui.fragment.commerce;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.main.MyCommerceAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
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
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeActivity;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Acts as its own TextWatcher and editor-action listener. initEvent registers both on the search
 * field.
 */
public class MyTribeFragment extends BaseFragment implements TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.search)
    UnPasteFormatEditText search;
    @BindView(R.id.clear)
    ImageView clear;
    private MyCommerceAdapter adapter;

    /**
     * Taken from the intent's "type" extra. Here it only picks the loadTribes branch and the
     * publish-close check in onMessage. Row taps ignore it.
     */
    private int pageType;
    private String emptyMessage = "您尚未加入任何商会";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_commerce;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    public static MyTribeFragment newInstance() {

        Bundle args = new Bundle();

        MyTribeFragment fragment = new MyTribeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        pageType = getActivity().getIntent().getIntExtra("type", 0);

        adapter = new MyCommerceAdapter(pageType, true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike MyCommerceFragment, the search text is left as it is. The response then
                // replaces the list through setNewData.
                if (view.getId() == R.id.sort_button) {    //  置顶按钮
                    try {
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
        // Every row opens the tribe home page, whatever pageType is. Errors are printed and
        // nothing opens.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    //  跳转到部落首页
                    Tribe tribe = (Tribe) adapter.getItem(position);
                    String tribe_id = tribe.id;
                    Intent intent;
                    //  商会首页
                    intent = new Intent(view.getContext(), DivisionTribeActivity.class);
                    intent.putExtra("tribal_id", tribe_id);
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

    /**
     * The text watcher is added after ButterKnife has bound search. From then on every edit,
     * including setText("") from the clear button, reaches onTextChanged.
     */
    @Override
    public void initEvent() {
        search.addTextChangedListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        search.setOnEditorActionListener(this);
    }

    /**
     * Clearing sets the text to "", which fires onTextChanged. That hides the clear icon,
     * re-enables refresh and restores the default empty view.
     */
    @OnClick({R.id.back, R.id.clear, R.id.create_tribe, R.id.manager})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.clear:
                //  搜索框
                search.setText("");
                break;
            case R.id.create_tribe:
                //  创建商会
                Intent intent = new Intent(getContext(), CreateTribeActivity.class);
                startActivity(intent);
                break;
            case R.id.manager:
                //  商会管理
                intent = new Intent(getContext(), TribalManagementListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            filterTribes(search.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Shared by typing and the search key. refresh.setEnableRefresh gets true only for empty text. The empty view
     * shows "no tribes" without text and "no match" with text.
     */
    private void filterTribes(CharSequence newText) {
        if (adapter != null) {
            if (TextUtils.isEmpty(newText)) {
                adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), emptyMessage));
                refresh.setEnableRefresh(true);
            } else {
                refresh.setEnableRefresh(false);
                adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "没有您想要的商会哦！"));
            }
            // Runs after the empty view is chosen, so a zero-match filter shows the no-match text.
            adapter.getFilter().filter(newText);
        }
    }

    /**
     * Sets isHide on the first row with this id, then re-sets the same list to redraw. It does
     * nothing while the adapter is null or the id is empty.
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
     * In select_tribe mode tribe_id is not used and getEasyProductTrueTribe is called. Otherwise
     * tribe_id goes to sortTribes. Only a non-empty id, which comes from the sort button,
     * broadcasts "reload_tribes_data" with the new order.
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
                            // refresh is nulled by unbind, and a response may arrive after that.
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

    /**
     * Resets the empty message before each request, because the success callback reads it when the
     * response arrives.
     */
    private void loadData() {
        emptyMessage = "您尚未加入任何商会";
        loadTribes("");
    }

    /**
     * "tribe_mute" with "1" or "0" updates one row's hide flag, using the payload cast to String
     * as the id. A publish-success message closes the screen only in release_dynamics mode.
     * Everything else is ignored, and exceptions are printed.
     */
    @Override
    public void onMessage(EvenBusBean evenBusBean) {
        super.onMessage(evenBusBean);
        try {
            if ("circle_dynamics".equals(StringUtils.isEmpty(evenBusBean.getBusType()) ? "" : evenBusBean.getBusType())) {
                // A null message becomes "", because a switch on a null String throws.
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

    @Override
    public void onPause() {
        // Hides the keyboard the search field may have opened once the fragment is paused.
        super.onPause();
        if (KeyboardUtil.isSoftInputVisible(getActivity())) {
            KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every edit. Typing "a" shows the clear icon, disables pull-to-refresh and filters.
     * Deleting back to "" hides the icon, re-enables refresh and restores the default empty view.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            clear.setVisibility(View.GONE);
        } else {
            clear.setVisibility(View.VISIBLE);
        }
        filterTribes(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
