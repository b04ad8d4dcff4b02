/*
 * Shows a tribe's topics in a pull-to-refresh list that pages in more rows on scroll and lets each
 * row be deleted. The tribe id comes from the host activity's intent in init(), and initData()
 * makes the first call to loadTopics(). loadTopics() builds a new adapter when pageParams is on
 * page 1 and appends rows otherwise, while refresh and load-more change pageParams before calling
 * it again. selectedTopicIds is shared with each row item and with deleteTopic() to mark topics
 * whose delete request is pending.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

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
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeManageService;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.request.release.TribeIdsParams;
import com.dorrivel.tribes_module.item.management.TopicInfoItem;
import com.dorrivel.tribes_module.manage.bean.TopicInfo;
import com.dorrivel.tribes_module.manage.bean.TopicListResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 部落管理-部落动态
 */
public class CircleManagementFragment extends BaseFragment {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.refresh)
	SmartRefreshLayout refresh;
	/**
	 * Read from the activity intent extra "tribe_id" in init() and sent with both the list request
	 * and the delete request.
	 */
	private String tribeId;
	/**
	 * Paging state sent as JSON with each list request; its currPage decides whether a response
	 * replaces the list or extends it.
	 */
	private PageParams pageParams = new PageParams();

	/**
	 * Null until the first non-empty page arrives, and replaced by a new instance each time page 1
	 * loads, so it must be null-checked before use.
	 */
	private BaseRvAdapter adapter;

	/**
	 * The arguments Bundle is left empty; the tribe id is read from the activity intent instead.
	 */
	public static CircleManagementFragment newInstance() {
		CircleManagementFragment fragment = new CircleManagementFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.simple_refresh_list;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// getActivity() is dereferenced here, so this needs the fragment to be attached.
		tribeId = getActivity().getIntent().getStringExtra("tribe_id");
	}

	@Override
	public void initData() {
		loadTopics();
	}

	@Override
	public void initEvent() {
		refresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refresh) {
				// Replacing pageParams discards the page reached by load-more before the list is
				// fetched again.
				pageParams = new PageParams();
				loadTopics();
			}
		});
	}

	/**
	 * Ids of topics with a delete pending; it is handed to every TopicInfoItem, filled by
	 * onDelete, and emptied on delete success, on delete failure and at the start of each
	 * loadTopics() call.
	 */
	List<String> selectedTopicIds = new ArrayList<>();

	/**
	 * index is the row position when the user tapped. The row there is kept, and on success it is
	 * removed from wherever it then is.
	 */
	private void deleteTopic(String topicId, int index) {
		// The row object is captured now so the success callback removes it by identity, even if
		// rows moved while the request ran.
		Object topic = adapter.getData().get(index);
		TribeManageService service = RetrofitFactory.createService(TribeManageService.class);
		String requestJson = JsonUtil.toJson(new TribeIdsParams(tribeId, topicId));
		RequestBuilderImpl.create(getContext())
				.bindWithLoading(service.deleteTopic(requestJson), this)
				.execute(new BaseResultCallback<String>() {
					@Override
					public void onSuccess(String message) {
						//选择删除，列表数据也需要调整
						if (selectedTopicIds.contains(topicId)) {
							selectedTopicIds.remove(topicId);
						}
						ToastUtil.showText("删除成功");
						// The whole list is redrawn because every row after it shifts up by
						// one.
						adapter.getData().remove(topic);
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onError(RequestResultException e) {

						//删除失败
						if (selectedTopicIds.contains(topicId)) {
							selectedTopicIds.remove(topicId);
						}
						// On failure the list is not left as shown: resetPage() is applied and the
						// topics are fetched again.
						pageParams.resetPage();
						loadTopics();
						ToastUtil.showText(e.getErrorMessage());
					}
				});
	}

	/**
	 * @description ://加载主题列表
	 */
	private void loadTopics() {
		//选择删除，列表数据也需要调整
		selectedTopicIds.clear();
		TribeManageService service = RetrofitFactory.createService(TribeManageService.class);
		String requestJson = JsonUtil.toJson(new TribeId(tribeId));
		String paramsJson = JsonUtil.toJson(pageParams);
		RequestBuilderImpl.create(getContext())
				.bindWithLoading(service.getTribeTopicList(requestJson, paramsJson), this)
				.execute(new BaseResultCallback<TopicListResponse>() {
					@Override
					public void onSuccess(TopicListResponse response) {
						// The refresh spinner is stopped whether or not the page brought any rows.
						if (refresh.isRefreshing()) {
							refresh.finishRefresh();
						}
						List<TopicInfo> list = response.topicList;
						// An empty or null list goes to the else branch; if no adapter exists yet,
						// nothing on screen changes.
						if (list != null && list.size() > 0) {
							// Page 1 builds a new adapter, so a refresh replaces every row and the
							// load-more listener is attached once per adapter.
							if (pageParams.currPage == 1) {
								adapter = new BaseRvAdapter<TopicInfo>(list) {
									@Override
									protected RvConvertViewHolder.Converter createConverter(int index) {
										return new TopicInfoItem(new TopicInfoItem.TopicDeleteListener() {
											@Override
											public void onDelete(String topicId, int index) {
												// Returns early if this id is already pending, so
												// repeated taps before the response send only one
												// delete request.
												if (selectedTopicIds != null && selectedTopicIds.size() > 0) {
													for (int i = 0; i < selectedTopicIds.size(); i++) {
														if (selectedTopicIds.get(i).equals(topicId)) {
															return;
														}
													}
												}
												if (!selectedTopicIds.contains(topicId)) {
													selectedTopicIds.add(topicId);
												}
												deleteTopic(topicId, index);
											}
										}, selectedTopicIds);
									}
								};
								recyclerView.setAdapter(adapter);
								//上拉加载
								adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
									@Override
									public void onLoadMore() {
										pageParams.nextPage();
										loadTopics();
									}
								});
							} else {
								// Later pages are appended and only the new range is announced,
								// starting at the old size: 10 rows shown plus 10 new gives
								// notifyItemRangeInserted(10, 10).
								int insertStart = adapter.getData().size();
								CircleManagementFragment.this.adapter.getData().addAll(list);
								CircleManagementFragment.this.adapter.notifyItemRangeInserted(insertStart,
										list.size());
							}
							if (adapter != null) {
								// A full page means more may follow: if perPage were 10, a page of
								// 10 keeps load-more on and a page of 7 ends it.
								adapter.getHelper().loadComplete(false, list.size() == pageParams.perPage);
							}
						} else {
							//已经全部加载完毕
							if (adapter != null) {
								// An empty first page clears the rows, and any empty page ends
								// load-more.
								if (pageParams.currPage == 1) {
									adapter.getData().clear();
								}
								adapter.getHelper().setEmptyViewVisible(false);
								adapter.getHelper().loadComplete(false, false);
								adapter.notifyDataSetChanged();
							}
						}
					}

					@Override
					public void onError(RequestResultException e) {
						if (refresh.isRefreshing()) {
							refresh.finishRefresh();
						}
						// Load-more had already advanced currPage, so a failed later page steps it
						// back and re-enables load-more, letting the next scroll ask for the same
						// page again.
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
