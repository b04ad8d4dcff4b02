/*
 * Lists every verification record page by page, with no date filter, since each request sends a
 * VerifyTime built without arguments. fetchRecords is the only request path. initData calls it for
 * the first load, pull-to-refresh calls it after resetting to page 1, and the adapter's load-more
 * listener calls it after advancing the page. listParams is the paging state shared by these
 * calls: a page-1 response builds a new adapter, while later pages append to the existing one. The
 * refresh spinner is stopped after both success and error.
 */
package com.dorrivel.iacu.ui.fragment.verification;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.VerifyLogItem;
import com.dorrivel.iacu.adapter.itemdecoration.LinearDividerItemDecoration;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.order.VerifyTime;
import com.dorrivel.iacu.data.model.response.order.VerifyLog;
import com.dorrivel.iacu.data.service.OrderService;
import com.dorrivel.iacu.ui.activity.verification.VerificationRecordActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class VerificationAllRecordFragment extends BaseFragment {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;

  /**
   * Stays null until the first successful page-1 response, then is replaced on every later page-1
   * response, including refreshes.
   */
  private BaseRvAdapter adapter;

  /**
   * Serialized to JSON on each request, so whatever currPage holds at call time decides which page
   * is asked for.
   */
  private ListParams listParams = new ListParams();

  private void fetchRecords() {
    // Both the filter and the paging state are sent as JSON strings, and a new empty VerifyTime is
    // built on every call.
    RequestBuilderImpl.create(getContext())
                      .bindNoLoading(RetrofitFactory.createService(OrderService.class)
                                                           .getVerifyLog(JsonUtil.toJson(new VerifyTime()),
                                                            JsonUtil.toJson(listParams)), this)
                      .execute(new BaseResultCallback<ListData<VerifyLog>>() {
                        @Override
                        public void onSuccess(ListData<VerifyLog> data) {
                          // Page 1 builds a fresh adapter, so a refresh replaces the rows already
                          // shown instead of adding to them.
                          if (listParams.currPage == 1) {
                            adapter = new BaseRvAdapter<VerifyLog>(data.list) {
                              @Override
                              protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                return new VerifyLogItem();
                              }
                            };
                            adapter.getHelper()
                                   .setOnLoadMoreListener(new OnLoadMoreListener() {
                                     @Override
                                     public void onLoadMore() {
                                       // The page is advanced before the request is made, so the
                                       // request carries the next page number.
                                       listParams.nextPage();
                                       fetchRecords();
                                     }
                                   });
                            recyclerView.setAdapter(adapter);
                          } else {
                            adapter.appendAll(data.list);
                          }
                          // Example: with totalCount 25 and pages of 10 rows, the adapter holds 20
                          // after page 2 and 20 < 25 keeps load-more on. After page 3 it holds 25,
                          // so load-more stops.
                          if (adapter != null) {
                            // empty page flag, and whether more records remain to load
                            adapter.getHelper()
                                   .loadComplete(data.list.size() == 0,
                                                                        adapter.getData().size()
                                                                        < data.totalCount);
                          }
                          // The spinner is running only when the pull gesture started this load,
                          // so the check skips the other paths.
                          if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                          }
                        }

                        @Override
                        public void onError(RequestResultException exception) {
                          // A failed load-more rolls the page back and shows the footer's retry
                          // state, so the same page is asked for again.
                          if (listParams.currPage > 1) {
                            // Example: page 3 fails, so currPage goes back to 2. The next
                            // onLoadMore calls nextPage and asks for page 3 again.
                            listParams.currPage--;
                            adapter.getHelper().onLoadError(0, exception.getErrorMessage());
                          }
                          if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                          }
                          // A toast appears for every failure, including a page-1 failure that
                          // leaves the current list as it was.
                          ToastUtil.showText(exception.getErrorMessage());
                        }
                      });
  }

  /**
   * No arguments are placed in the bundle, and the fragment reads none.
   */
  public static VerificationAllRecordFragment newInstance() {
    Bundle args = new Bundle();
    VerificationAllRecordFragment fragment = new VerificationAllRecordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    ((VerificationRecordActivity) ActivityStack.getInstance().getTopActivity()).setTitle(R.string
                                                                                           .all_verification_record);
    recyclerView.addItemDecoration(new LinearDividerItemDecoration(getContext(),
                                                                   LinearLayoutManager.VERTICAL));
    setDataLoadable(false);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_all_verification_record;
  }

  @Override
  public void initData() {
    super.initData();
    // The first request sends listParams as it stands on a newly created fragment.
    fetchRecords();
  }

  @Override
  public void initEvent() {
    refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to page 1 sends the response down the branch that rebuilds the adapter.
        listParams.currPage = 1;
        fetchRecords();
      }
    });
  }
}
