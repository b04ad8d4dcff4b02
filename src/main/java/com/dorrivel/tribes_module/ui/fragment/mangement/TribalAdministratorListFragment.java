/*
 * Lists a tribe's administrators with pull-to-refresh and paging, lets each one be removed, and
 * opens a screen to add more. The tribe id comes from the host activity's intent, and
 * loadAdministrators() rebuilds the adapter when the server reports page 1 and appends rows
 * otherwise. A refresh, a successful removal and an OK result from the add screen each replace
 * pageParams and reload, while load-more advances it. Rows report delete taps back to
 * removeAdministrator() through a listener set on every item.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeManageService;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.TribeType;
import com.dorrivel.tribes_module.data.request.management.MemberRole;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.item.management.TribalAdministratorItem;
import com.dorrivel.tribes_module.manage.bean.ManagerInfo;
import com.dorrivel.tribes_module.ui.activity.management.AddAdministratorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 部落管理-管理员列表
 */
public class TribalAdministratorListFragment extends BaseFragment {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	@BindView(R.id.refresh)
	SmartRefreshLayout refresh;
	@BindView(R.id.add_administrators)
	Button addAdministrators;

	private BaseRvAdapter adapter;
	private String tribeId;
	/**
	 * Paging state sent as JSON with each list request; load-more advances currPage and errors
	 * step it back, but the rebuild decision follows the server's currentPage.
	 */
	private PageParams pageParams = new PageParams();

	public static TribalAdministratorListFragment newInstance() {
		TribalAdministratorListFragment fragment = new TribalAdministratorListFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_tribal_administrator_list;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		tribeId = getActivity().getIntent().getStringExtra("tribe_id");
	}

	@Override
	public void initData() {
		loadAdministrators();
	}

	@Override
	public void initEvent() {
		refresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refresh) {
				pageParams = new PageParams();
				loadAdministrators();
			}
		});
	}

	@OnClick(R.id.add_administrators)
	public void onViewClicked() {
		// ClickThrottle drops rapid repeat taps so that only one add screen opens.
		if (ClickThrottle.isFastClick()) {
			return;
		}
		Intent intent = new Intent(getContext(), AddAdministratorActivity.class);
		intent.putExtra("tribe_id", tribeId);
		// Request code 19 is what onActivityResult matches before reloading.
		startActivityForResult(intent, 19);
	}

	@Override
	public void onActivityResult(final int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request code 19 reloads; a cancelled add screen or any other
		// request leaves the list as it is.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 19) {
				pageParams = new PageParams();
				loadAdministrators();
			}
		}
	}

	/**
	 * @description :// 移除管理员
	 */
	private void removeAdministrator(int position, String customerId) {
		// The removal goes through setMemberRole with the role string shown; on success the whole
		// list is fetched again from a fresh PageParams instead of removing the row locally, so
		// rows and totals come from the server.
		String requestJson = JsonUtil.toJson(new MemberRole(tribeId, customerId, "0"));
		TribeManageService tribeManageService = RetrofitFactory.createService(TribeManageService.class);
		RequestBuilderImpl.create(getContext())
				.bindWithLoading(tribeManageService.setMemberRole(requestJson), this)
				.execute(new BaseResultCallback<String>() {
					@Override
					public void onSuccess(String message) {
						ToastUtil.showText(getResultMessage());
						pageParams = new PageParams();
						loadAdministrators();
					}

					@Override
					public void onError(RequestResultException e) {
						ToastUtil.showText(e.getErrorMessage());
					}
				});
	}

	private void loadAdministrators() {
		TribeManageService tribeManageService = RetrofitFactory.createService(TribeManageService.class);
		String requestJson = JsonUtil.toJson(new TribeType(tribeId, "manager"));
		String paramsJson = JsonUtil.toJson(pageParams);
		RequestBuilderImpl.create(getContext())
				.bindWithLoading(tribeManageService.getManagerList(requestJson, paramsJson), this)
				.execute(new BaseResultCallback<ListData<ManagerInfo>>() {
					@Override
					public void onSuccess(ListData<ManagerInfo> response) {

						if (refresh.isRefreshing()) {
							refresh.finishRefresh();
						}
						// The branch follows the page number in the response, not pageParams, so a
						// reply for page 1 always replaces the adapter and every row.
						if (response.currentPage == 1) {
							adapter = new BaseRvAdapter<ManagerInfo>(response.listDate) {
								@Override
								protected RvConvertViewHolder.Converter createConverter(int index) {
									// Each converter gets its own listener, and all of them route
									// to removeAdministrator().
									TribalAdministratorItem item = new TribalAdministratorItem();
									item.setOnDeleteAdministratorListener(new TribalAdministratorItem.AdministratorDeleteListener() {
										@Override
										public void onAdministratorDelete(int position, String customerId) {
											removeAdministrator(position, customerId);
										}
									});
									return item;
								}
							};
							//上拉加载
							adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
								@Override
								public void onLoadMore() {
									pageParams.nextPage();
									loadAdministrators();
								}
							});
							adapter.getHelper().setEmptyView(ViewHelper.createEmptyView(
									TribalAdministratorListFragment.this.getContext(), "还没有管理员哦"));
							recyclerView.setAdapter(adapter);
						} else {
							// Relies on a page-1 response having built the adapter before any
							// later page arrives.
							adapter.appendAll(response.listDate);
						}
						if (adapter != null) {
							// The first flag is whether this page was empty; more pages remain
							// while the rows held are fewer than totalCount. With totalCount 25,
							// two pages of 10 give 20 rows and keep load-more on, and the third
							// page brings 25 and ends it.
							adapter.getHelper().loadComplete(response.listDate.size() == 0,
									adapter.getData().size() < response.totalCount);
						}
					}

					@Override
					public void onError(RequestResultException e) {
						if (refresh.isRefreshing()) {
							refresh.finishRefresh();
						}
						// A failed later page undoes the nextPage() from load-more and re-enables
						// it, so the next scroll retries that page.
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
}
