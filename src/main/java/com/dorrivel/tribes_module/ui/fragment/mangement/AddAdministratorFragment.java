/*
 * Lets a tribe manager pick ordinary members from a paged list and make them administrators.
 * loadMembers fetches one page of the tribe's members of type "general". A first page rebuilds the
 * adapter and empties selectedMembers, and later pages are appended. Each row's item reports ticks
 * and unticks through a listener that adds to or removes from selectedMembers. The confirm button
 * asks for confirmation in a dialog, then submitMembers sends the selected customer ids and, on
 * success, finishes the activity with RESULT_OK.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.TribeType;
import com.dorrivel.tribes_module.data.request.management.MemberRoleList;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.item.management.AddTribalRoleItem;
import com.dorrivel.tribes_module.api.TribeManageService;
import com.dorrivel.tribes_module.manage.bean.ManagerInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddAdministratorFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.cancel_add)
    Button cancelAdd;
    @BindView(R.id.confirm_add)
    Button confirmAdd;
    /**
     * Paging state shared by refresh, load-more and both callbacks. Refresh replaces it, load-more
     * advances it, and a failed load-more steps it back.
     */
    private PageParams pageParams = new PageParams();
    /**
     * Taken from the host activity's intent, since newInstance passes no arguments.
     */
    private String tribeId;
    /**
     * Null until the first page-1 result arrives.
     */
    private BaseRvAdapter<ManagerInfo> adapter;
    /**
     * The rows ticked in the list. Items update it through their select callback, and a first-page
     * load result empties it.
     */
    private List<ManagerInfo> selectedMembers = new ArrayList<>();

    public static AddAdministratorFragment newInstance() {
        AddAdministratorFragment fragment = new AddAdministratorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_add_administrator;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void initData() {
        loadMembers();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Swapping in a new PageParams restarts paging; the reload takes the rebuild
                // branch once the server reports currentPage 1.
                pageParams = new PageParams();
                loadMembers();
            }
        });
    }


    /**
     * Both buttons share this handler and are told apart by view id. Cancel closes the host
     * activity without setting a result.
     */
    @OnClick({R.id.cancel_add, R.id.confirm_add})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cancel_add) {
            getActivity().finish();
        } else if (view.getId() == R.id.confirm_add) {
            // The dialog asks the user to confirm adding the chosen members as administrators.
            // Only the positive button submits; both buttons dismiss it.
            MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
            builder.setTitle("提示");
            builder.setMessage("是否确定添加为管理员")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            submitMembers();
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * With nothing selected, it shows a toast and sends no request.
     */
    private void submitMembers() {
        if (selectedMembers.size() > 0) {
            // The request carries only customer ids, in selection order, together with the tribe
            // id and the role value "1".
            List<String> list = new ArrayList<>();
            for (int i = 0; i < selectedMembers.size(); i++) {
                list.add(selectedMembers.get(i).customerId);
            }
            RequestBuilderImpl.create(getContext())
                    .bindWithLoading(RetrofitFactory.createService(TribeManageService.class)
                            .setMemberRole(JsonUtil.toJson(new MemberRoleList(tribeId, list, "1"))), this)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String response) {
                            ToastUtil.showText(getResultMessage());
                            // Returns RESULT_OK with the activity's own intent and then closes it.
                            // The dialog was already dismissed when the request started.
                            getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                            getActivity().finish();
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtil.showText(e.getErrorMessage());
                        }
                    });
        } else {
            ToastUtil.showText("请选择成员");
        }
    }


    private void loadMembers() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeManageService.class)
                        .getManagerList(JsonUtil.toJson(new TribeType(tribeId, "general")),
                                JsonUtil.toJson(pageParams)), this)
                .execute(new BaseResultCallback<ListData<ManagerInfo>>() {
                    @Override
                    public void onSuccess(ListData<ManagerInfo> response) {
                        // The spinner is stopped before the null check, so a null response still
                        // ends a refresh.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        ListData<ManagerInfo> result = response;
                        if (result == null) {
                            return;
                        }
                        // The first-page test reads the page number from the response, not from
                        // pageParams, unlike the test in onError below.
                        if (result.currentPage == 1) {
                            // Only a first page replaces the rows, so only it resets the
                            // selection; load-more pages keep it.
                            selectedMembers.clear();
                            adapter = new BaseRvAdapter<ManagerInfo>(result.listDate) {
                                @Override
                                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                    AddTribalRoleItem addTribalRoleItem = new AddTribalRoleItem(AddAdministratorFragment.this);
                                    // Each converter gets its own listener, and all of them write
                                    // into the same selectedMembers list. "remove" uses
                                    // List.remove(Object), so it drops the first entry equal to
                                    // the given manager.
                                    addTribalRoleItem.OnSelectClickListener(new AddTribalRoleItem.OnSelectListener() {
                                        @Override
                                        public void onSelect(ManagerInfo manager, String type) {
                                            if (type.equals("add")) {
                                                selectedMembers.add(manager);
                                            } else if (type.equals("remove")) {
                                                selectedMembers.remove(manager);
                                            }
                                        }
                                    });
                                    return addTribalRoleItem;
                                }
                            };
                            recyclerView.setAdapter(adapter);
                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    pageParams.nextPage();
                                    loadMembers();
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.appendAll(result.listDate);
                        }
                        if (adapter != null) {
                            // The first argument is true when this page came back empty. The
                            // second stays true while fewer rows are shown than totalCount: 20
                            // shown of 25 gives true, and 25 of 25 gives false.
                            adapter.getHelper().loadComplete(
                                    result.listDate.size() == 0 ? true : false,
                                    adapter.getData().size() >= result.totalCount ? false : true);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // A failed load-more keeps the rows, so it keeps their selection too.
                        if (pageParams.currPage == 1) {
                            selectedMembers.clear();
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // Stepping currPage back after a failed load-more makes the next attempt
                        // request the same page.
                        if (pageParams.currPage > 1) {
                            pageParams.currPage--;
                            if (adapter != null) {
                                adapter.getHelper().loadComplete(false, true);
                            }
                        }
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Returns the field itself, not a copy. A caller therefore sees later selection changes, and
     * any change it makes alters what submitMembers sends.
     */
    public List<ManagerInfo> getSelectedMembers(){
        return selectedMembers;
    }
}
