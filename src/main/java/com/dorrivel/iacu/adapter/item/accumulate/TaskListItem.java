/*
 * Shows one task group as a header with a collapsible nested list of its tasks. Each bind builds a
 * fresh inner adapter whose rows are TaskItemListItem instances that all share this item's click
 * listener. It fills that adapter with the group's task list and wires the arrow to toggle the
 * list.
 */
package com.dorrivel.iacu.adapter.item.accumulate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.MyTaskBean;

public class TaskListItem extends BaseConvertHelper<MyTaskBean.TaskBean> {

	@BindView(R.id.task_item_name)
	TextView taskItemName;
	@BindView(R.id.task_item_list)
	RecyclerView taskItemList;
	@BindView(R.id.task_control)
	ImageView taskControl;
	/**
	 * Replaced on every convert, so it only holds the adapter of the group bound last.
	 */
	private BaseRvAdapter<MyTaskBean.TaskBean.TaskItemBean> taskAdapter;

	private TaskItemListItem.TaskItemClickListener itemListener;

	public TaskListItem(TaskItemListItem.TaskItemClickListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.rv_item_task_list_jifen;
	}

	@Override
	public void convert(MyTaskBean.TaskBean taskBean, int position) {
		taskItemName.setText(taskBean.name);

		taskAdapter = new BaseRvAdapter<MyTaskBean.TaskBean.TaskItemBean>() {
			@Override
			protected RvConvertViewHolder.Converter<MyTaskBean.TaskBean.TaskItemBean> createConverter(int viewType) {
				return new TaskItemListItem(itemListener);
			}
		};
		taskAdapter.getHelper().setEmptyViewVisible(false);

		// A new layout manager and a new adapter are set on each bind, replacing whatever a
		// recycled row held.
		taskItemList.setLayoutManager(new LinearLayoutManager(getContext()));
		taskItemList.setAdapter(taskAdapter);
		taskAdapter.setData(taskBean.taskList);

		// Every bind starts the group expanded, so a recycled row does not keep the collapsed
		// state of the group it showed before.
		taskItemList.setVisibility(View.VISIBLE);
		taskControl.setImageResource(R.mipmap.icon_down_normal);
		taskControl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A collapsed list is expanded and gets the down icon, and an expanded list is
				// collapsed and gets the up icon. This state lives only in the view's visibility.
				if (taskItemList.getVisibility() == View.GONE) {
					taskItemList.setVisibility(View.VISIBLE);
					taskControl.setImageResource(R.mipmap.icon_down_normal);
				} else {
					taskItemList.setVisibility(View.GONE);
					taskControl.setImageResource(R.mipmap.icon_task_up);
				}

			}
		});
	}
}
