/*
 * fetchRecordsByDate requests one page of records for a yyyy-MM-dd date string. Four paths call
 * it: initData with today's date, pull-to-refresh, the date picker callback and load-more. The
 * date for every request is read back from dateView, so the text in dateView decides which day is
 * shown, while listParams decides which page. A page-1 response also updates the count and total
 * labels and rebuilds the adapter, and later pages only append rows. The picker builder is created
 * once in init, and each tap on the date area builds a new dialog from it.
 */
package com.dorrivel.iacu.ui.fragment.verification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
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
import com.dorrivel.lib.util.DateUtil;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;

/**
 * Shows the verification records for a single chosen day, with that day's count and total amount
 * above the list. The picked time arrives in onDateSet.
 */
public class VerificationRecordByDateFragment extends BaseFragment implements OnDateSetListener {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;
  @BindView(R.id.date)
  TextView dateView;
  @BindView(R.id.verify_times)
  TextView verifyTimes;
  @BindView(R.id.total)
  TextView total;


  private BaseRvAdapter adapter;
  /**
   * Holds the most recently built dialog; each tap replaces it.
   */
  private TimePickerDialog datePickerDialog;
  /**
   * Kept so that every tap can build a dialog with the same settings.
   */
  private TimePickerDialog.Builder pickerBuilder;
  private ListParams listParams = new ListParams();
  /**
   * The same pattern formats the date shown on screen and, through dateView, the date sent in
   * requests.
   */
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

  /**
   * The date goes into VerifyTime and is sent as JSON together with the current paging state.
   */
  private void fetchRecordsByDate(String date) {
    RequestBuilderImpl.create(getContext())
                      .bindNoLoading(RetrofitFactory.createService(OrderService.class)
                                                           .getVerifyLog(JsonUtil.toJson(new VerifyTime(date)),
                                                            JsonUtil.toJson(listParams)), this)
                      .execute(new BaseResultCallback<ListData<VerifyLog>>() {
                        @Override
                        public void onSuccess(ListData<VerifyLog> data) {
                          if (listParams.currPage == 1) {
                            // An empty count or total is shown as "0" rather than left blank.
                            // These labels change only on page-1 responses, and appended pages
                            // leave them alone.
                            verifyTimes.setText(StringUtils.isEmpty(data.daysCount) ? "0" : data.daysCount);
                            total.setText(StringUtils.isEmpty(data.totalAmount) ? "0" : data.totalAmount);
                            // A new adapter for each page-1 response discards the rows of the
                            // previously shown date or refresh.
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
                                       listParams.nextPage();
                                       // Later pages re-read the date from dateView. Picking a
                                       // date resets to page 1 in onDateSet, so pages from different dates
                                       // do not mix.
                                       fetchRecordsByDate(dateView.getText()
                                                                  .toString());
                                     }
                                   });
                            recyclerView.setAdapter(adapter);
                          } else {
                            adapter.appendAll(data.list);
                          }
                          // Example: with totalCount 12 and 10 rows from page 1, 10 < 12 keeps
                          // load-more on. After page 2 adds 2 rows, 12 < 12 turns it off.
                          if (adapter != null) {
                            // empty page flag, and whether more records remain to load
                            adapter.getHelper()
                                   .loadComplete(data.list.size() == 0,
                                                                        adapter.getData().size()
                                                                        < data.totalCount);
                          }
                          if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                          }
                        }

                        @Override
                        public void onError(RequestResultException exception) {
                          // A failed load-more rolls the page back and shows the footer's retry
                          // state, so the same page is asked for again.
                          if (listParams.currPage > 1) {
                            listParams.currPage--;
                            // The adapter already exists here, because a page above 1 is only
                            // reached through its load-more listener.
                            adapter.getHelper().onLoadError(0, exception.getErrorMessage());
                          }
                          if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                          }
                          ToastUtil.showText(exception.getErrorMessage());
                        }
                      });
  }

  private void initPicker() {
    // Non-cyclic wheels stop at their ends instead of wrapping. The maximum is the current time,
    // so later days cannot be picked.
    pickerBuilder = new TimePickerDialog.Builder().setCallBack(this)
                                                              .setCyclic(false)
                                                              .setMinMillseconds(System.currentTimeMillis() / 1000)
                                                              .setMaxMillseconds(System.currentTimeMillis())
                                                              .setType(Type.YEAR_MONTH_DAY)
                                                              .setThemeColor(getResources().getColor(R.color.colorPrimary))
                                                              .setWheelItemTextNormalColor(getResources().getColor(R.color.viewfinder_mask))
                                                              .setWheelItemTextSelectorColor(getResources().getColor(R.color.gold))
                                                              .setWheelItemTextSize(14);
  }

  public static VerificationRecordByDateFragment newInstance() {
    Bundle args = new Bundle();
    VerificationRecordByDateFragment fragment = new VerificationRecordByDateFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * One handler serves both the date area and the "all" button, switching on the view id.
   */
  @OnClick({R.id.all, R.id.date_area })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.date_area:
        // A new dialog is built from the shared builder on every tap, so the picker's settings
        // stay the same between taps.
        datePickerDialog = pickerBuilder.setTitleStringId("")
                                              .build();
        datePickerDialog.show(getFragmentManager(), "");
        break;
      case R.id.all:
        // Swaps in the undated list in R.id.container, and that fragment sets its own title in its
        // init.
        FragmentUtils.replaceWithBackStack(R.id.container, getFragmentManager(), VerificationAllRecordFragment.newInstance(), "");
        break;
    }
  }

  @Override
  public void init(Bundle savedInstanceState) {
    ((VerificationRecordActivity) ActivityStack.getInstance().getTopActivity()).setTitle(R.string
                                                                                           .verification_record);
    // Today's date is put into dateView here, and initData later reads it as the first request
    // date.
    dateView.setText(DateUtil.formatMillis(System.currentTimeMillis(), dateFormat));
    recyclerView.addItemDecoration(new LinearDividerItemDecoration(getContext(),
                                                                   LinearLayoutManager.VERTICAL));
    // The builder must exist before the first tap on the date area, which uses it without a null
    // check.
    initPicker();
    setDataLoadable(false);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_verification_record;
  }

  @Override
  public void initData() {
    super.initData();
    // The first load asks for the date text that init set.
    fetchRecordsByDate(dateView.getText()
                               .toString());
  }

  @Override
  public void initEvent() {
    refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to page 1 makes the response refresh the labels and rebuild the list for the
        // date shown.
        listParams.currPage = 1;
        fetchRecordsByDate(dateView.getText()
                                   .toString()
                                   .trim());
      }
    });
  }

  @Override
  public void onDateSet(TimePickerDialog timePickerDialog, long millSeconds) {
    // The text is updated first, because this request and every later load-more read the date from
    // dateView.
    dateView.setText(DateUtil.formatMillis(millSeconds, dateFormat));
    // Going back to page 1 makes the new day's response replace the old rows and labels.
    listParams.currPage = 1;
    fetchRecordsByDate(dateView.getText()
                               .toString());
  }
}
