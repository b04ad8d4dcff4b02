/*
 * Paged list of one category of the user's records, in a RecyclerView inside a pull-to-refresh
 * layout. The tab name from newInstance is matched against the transaction_record_tab_name array
 * to get a tab index. Each request sends index plus one as the record type, along with the paging
 * parameters. A first page builds a new adapter whose load-more listener advances the page and
 * reloads; later pages are appended. Pull-to-refresh returns to page 1, and a failed later page
 * steps the page back so the next load-more asks for it again.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.RecordLogItem;
import com.dorrivel.iacu.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.TypeParams;
import com.dorrivel.iacu.data.model.response.user.ConsumptionRecordLog;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RecordFragment extends BaseFragment {
    private static final String TAG = "RecordFragment";
    public static final String ARG_TAB_NAME = "tab_name";
    /**
     * Position of the argument's name in tabNames. It stays 0 when no name matches, so that case
     * requests type 1 like the first tab.
     */
    private int tabIndex;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindArray(R.array.transaction_record_tab_name)
    String[] tabNames;

    /**
     * Shared paging state. currPage is advanced by load-more, set back to 1 by refresh, and
     * lowered on a failed later page. showData reads it to choose between a new adapter and
     * appending.
     */
    private ListParams listParams;
    /**
     * Null until the first page arrives; replaced on every page-1 response.
     */
    private BaseRvAdapter adapter;

    public static RecordFragment newInstance(String tabName) {
        Bundle args = new Bundle();
        args.putString(ARG_TAB_NAME, tabName);

        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        listParams = new ListParams();
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        String tabName = getArguments().getString(ARG_TAB_NAME);
        // There is no break, so if a name occurs twice in the array the last matching index wins.
        for (int i = 0; i < tabNames.length; i++) {
            if (tabNames[i].equals(tabName)) {
                tabIndex = i;
            }
        }

    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loading so showData builds a fresh adapter instead of appending to
                // the old rows.
                listParams.currPage = 1;
                loadData();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_record;
    }

    private void loadData() {
        UserService userService = RetrofitFactory.createService(UserService.class);
        String params = JsonUtil.toJson(listParams);
        // The type is one-based: tab 0 is sent as "1", tab 2 as "3".
        String data = JsonUtil.toJson(new TypeParams(String.valueOf(tabIndex + 1)));
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(userService.getUserPropertyLogById(data, params), this)
                .execute(new BaseResultCallback<ListData<ConsumptionRecordLog>>() {
                    @Override
                    public void onSuccess(ListData<ConsumptionRecordLog> response) {
                        showData(response);
                        // The refresh indicator is stopped on success and on error alike.
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                        // Only a load-more failure steps back. If page 3 fails, currPage returns
                        // to 2, so the next load-more requests 3 again and the helper is told the
                        // load ended. A failed first page leaves any rows already shown.
                        if (listParams.currPage > 1 && adapter != null) {
                            listParams.currPage--;
                            adapter.getHelper().loadComplete(false, true);
                        }
                    }
                });
    }

    private void showData(ListData<ConsumptionRecordLog> response) {
        // Page 1, whether the first load or a refresh, replaces the adapter and so discards
        // earlier rows and their load-more state.
        if (listParams.currPage == 1) {
            adapter = new BaseRvAdapter<ConsumptionRecordLog>(response.list) {
                @Override
                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                    // Every row converter gets the tab index, so row display can vary by record
                    // type.
                    return new RecordLogItem(tabIndex);
                }
            };

            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    listParams.nextPage();
                    loadData();
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            // Later pages rely on the adapter made by page 1, since currPage only rises above 1
            // through its load-more listener.
            adapter.appendAll(response.list);
        }

        // The second argument compares rows held against the server's totalCount: 20 held of 45
        // gives true, 45 of 45 gives false. The first is true when this page came back empty.
        if (adapter != null)
            adapter.getHelper().loadComplete(response.list.size() == 0, adapter.getData().size() < response.totalCount);
    }
}
