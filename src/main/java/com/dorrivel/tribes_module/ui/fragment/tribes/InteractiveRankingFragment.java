/*
 * Shows a tribe ranking board with a row of date-range filters, the current user's own entry and a
 * paged list of members. initParams picks the ranking type from the activity intent, then initData
 * builds the filter list and loads the first page. Tapping a filter or pulling to refresh reloads
 * from a new PageParams, while load-more reuses the pageParams field. showRankingData advances
 * that field after each successful page. rankingParams and pageParams are shared by every request
 * and are sent as JSON.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeApi;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.request.tribe.ListDataRankingList;
import com.dorrivel.tribes_module.data.request.tribe.RankingListParams;
import com.dorrivel.tribes_module.data.response.tribe.MemberInfo2;
import com.dorrivel.tribes_module.item.tribe.InteractiveRankingItem;
import com.dorrivel.tribes_module.item.tribe.SelectDateItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 交互模块   排行模块---fragment
 */
public class InteractiveRankingFragment extends BaseFragment {


  @BindView(3963)
  RecyclerView sortRecyclerView;
  @BindView(3547)
  RecyclerView lsRecyclerView;
  @BindView(4024)
  TextView target;
  @BindView(3802)
  TextView ranking;
  @BindView(3656)
  TextView name;
  @BindView(3323)
  TextView enterpriseName;
  @BindView(4025)
  TextView targetValue;
  @BindView(3675)
  TextView noData;
  @BindView(3654)
  LinearLayout myData;
  @BindView(3814)
  SmartRefreshLayout refresh;
  @BindArray(R.array.ranking_list_select_date_titles)
  TypedArray selectDateTitles;
  // 请求数据的参数
  private PageParams pageParams = new PageParams();// 页面的加载更多

  /**
   * type is chosen once in initParams, and time is changed by the date filters; both are read
   * again on every request.
   */
  private RankingListParams rankingParams = new RankingListParams();

  private BaseRvAdapter sortAdapter;
  private BaseRvAdapter adapter;

  public static InteractiveRankingFragment newInstance() {
    InteractiveRankingFragment fragment = new InteractiveRankingFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_interactive_ranking;
  }

  @Override
  public void init(Bundle savedInstanceState) {

  }

  @Override
  public void initData() {
    // Must run before the first load because it fills rankingParams.type and time and sets the
    // target label.
    initParams();

    List<Integer> selectDate = new ArrayList<>();
    for (int i = 0; i < selectDateTitles.length(); i++) {
      // getResourceId falls back to 0 for an entry that is not a resource reference.
      selectDate.add(selectDateTitles.getResourceId(i, 0));
    }
    sortAdapter = new BaseRvAdapter<Integer>(selectDate) {
      @Override
      protected RvConvertViewHolder.Converter<Integer> createConverter(int layoutResId) {
        return new SelectDateItem(InteractiveRankingFragment.this);
      }
    };
    // The filter list is fixed and never empty, so no empty view is needed.
    sortAdapter.getHelper().setEmptyViewVisible(false);
    sortRecyclerView.setAdapter(sortAdapter);

    loadRanking(pageParams);
  }

  @Override
  public void initEvent() {
    // 点击排序的列表
    sortRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(View view) {
        // The listener is attached each time a child is attached, so recycled views get a listener
        // bound to their current position.
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The chosen position is stored on the activity intent, and notifyDataSetChanged then
            // rebinds every filter item.
            getActivity().getIntent().putExtra("select_date_position", sortRecyclerView.getChildLayoutPosition(v));
            if (sortAdapter != null) {
              sortAdapter.notifyDataSetChanged();
            }

            // Maps the tapped title's string resource to the server's time keyword, e.g.
            // R.string.this_week gives "week". A position with no resource falls back to
            // R.string.all. A resource that matches none of the branches leaves time unchanged.
            int value = selectDateTitles.getResourceId(sortRecyclerView.getChildLayoutPosition(v),
                R.string.all);
            if (value == R.string.all) {
              rankingParams.time = "all";
            } else if (value == R.string.today) {
              rankingParams.time = "today";
            } else if (value == R.string.yesterday) {
              rankingParams.time = "yesterday";
            } else if (value == R.string.this_week) {
              rankingParams.time = "week";
            } else if (value == R.string.last_week) {
              rankingParams.time = "lastweek";
            } else if (value == R.string.this_month) {
              rankingParams.time = "month";
            } else if (value == R.string.last_month) {
              rankingParams.time = "lastmonth";
            } else if (value == R.string.this_year) {
              rankingParams.time = "year";
            }
            // 刷新
            loadRanking(new PageParams());
          }
        });
      }

      @Override
      public void onChildViewDetachedFromWindow(View view) {

      }
    });


    refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        loadRanking(new PageParams());
      }
    });


  }

  /**
   * 初始化数据
   */
  private void initParams() {
    rankingParams.tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    // Falls back to the mutual-funds list when the extra is absent. An unmatched value leaves type
    // at its default and the target label untouched.
    int rankingType = getActivity().getIntent().getIntExtra("ranking_type", R.string.mutual_funds_list);
    // 根据所传值来设定接口请求数据需要传入的参数
    if (rankingType == R.string.mutual_funds_list) {
      rankingParams.type = "Help";
      target.setText(R.string.expenditure_m_ticket);
    } else if (rankingType == R.string.contributing_list) {
      rankingParams.type = "Contribute";
      target.setText(R.string.contribution_m_ticket);
    } else if (rankingType == R.string.guaranteed_list) {
      rankingParams.type = "Guarantee";
      target.setText(R.string.guaranteed_m_ticket);
    } else if (rankingType == R.string.credit_list) {
      rankingParams.type = "Credit";
      target.setText(R.string.credit_m_ticket);
    } else if (rankingType == R.string.earnings_list) {
      rankingParams.type = "Profit";
      target.setText(R.string.all_earnings_money);
    }
    // Every board opens on the whole-period range until a filter is tapped.
    rankingParams.time = "all";
  }

  /**
   * 获取排行榜数据请求
   */
  private void loadRanking(PageParams pageParams) {
    // The pageParams parameter shadows the field, so the caller decides which page is requested.
    RequestBuilderImpl.create(getContext())
        .bindNoLoading(RetrofitFactory.createService(TribeApi.class)
            .getRankingList(JsonUtil.toJson(rankingParams), JsonUtil.toJson(pageParams)),
            this)
        .execute(new BaseResultCallback<ListDataRankingList<MemberInfo2>>() {
          @Override
          public void onSuccess(ListDataRankingList<MemberInfo2> listBean) {
            // Ends the pull-to-refresh spinner on success and on failure alike, so it never stays
            // spinning.
            if (refresh.isRefreshing())
              refresh.finishRefresh();
            showRankingData(listBean);
          }

          @Override
          public void onError(RequestResultException e) {
            if (refresh.isRefreshing())
              refresh.finishRefresh();
            // "No data" appears on failure only when no rows are already shown; an existing list
            // is kept.
            if (adapter == null || adapter.getData().size() == 0) {
              noData.setVisibility(View.VISIBLE);
            }
            if (adapter != null)
              adapter.getHelper().loadComplete(false, true);
          }
        });
  }

  private void showRankingData(ListDataRankingList<MemberInfo2> listBean) {
    // 显示列表中的我的数据
    if (listBean.userInfo != null) {
      ranking.setText(listBean.userInfo.position);
      name.setText(listBean.userInfo.memberName);
      enterpriseName.setText(listBean.userInfo.corporationName);
      // Fills the pinned "my data" row with the user's position, name, corporation and total.
      this.targetValue.setText(listBean.userInfo.total);
      myData.setVisibility(View.VISIBLE);
    } else {
      myData.setVisibility(View.GONE);
    }

    // Page 1, or no adapter yet, means a new list: a new adapter replaces the old one. Any later
    // page is appended to the current adapter.
    if (listBean.currentPage == 1 || adapter == null) {
      // 显示排行榜列表
      if (listBean.listDate != null && listBean.listDate.size() > 0) {
        noData.setVisibility(View.GONE);
      } else {
        noData.setVisibility(View.VISIBLE);
      }

      adapter = new BaseRvAdapter<MemberInfo2>(listBean.listDate) {
        @Override
        protected RvConvertViewHolder.Converter<MemberInfo2> createConverter(int layoutResId) {
          return new InteractiveRankingItem();
        }
      };
      // Load-more sends the pageParams field, which by then points one page past the last page
      // shown.
      adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
          loadRanking(pageParams);
        }
      });

      lsRecyclerView.setAdapter(adapter);
    } else {
      // A null listDate on a later page adds nothing but still updates the paging state below.
      if (listBean.listDate != null)
        adapter.appendAll(listBean.listDate);
    }

    if (adapter != null)
      adapter.getHelper().loadComplete(false, adapter.getData().size() < listBean.totalCount);

    // e.g. currentPage 2 sets currPage to 3 for the next load-more. A refresh that returns page 1
    // resets the counter to 2.
    pageParams.currPage = listBean.currentPage + 1;
  }
}
