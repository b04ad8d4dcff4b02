/*
 * Shows a pull-to-refresh, load-more list of records with a fixed total. The activity itself is
 * both the refresh listener and the load-more listener. Every load, whether initial, refresh or
 * load-more, feeds the adapter five empty-string items, so the list resets to five on refresh and
 * grows by five on each load-more.
 */
package com.dorrivel.iacu.ui.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.WaitRecordAdapter;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.ui.view.ItemDecorationList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;

public class WaitRecordActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created along with the activity, so init can configure it before it is attached to the list.
     */
    private WaitRecordAdapter adapter = new WaitRecordAdapter();
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar_title.setText("待入账");
        // The total is fixed text and is not recalculated when items load.
        tvTotal.setText("9999");

        refresh.setOnRefreshListener(this);
        adapter.openLoadAnimation(2);
        adapter.setNewData(new ArrayList<>(Arrays.asList("", "", "", "", "")));
        // Passing recyclerView lets the adapter call onLoadMoreRequested when the list nears its
        // end.
        adapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDecorationList(this, R.drawable.item_decoration_gray));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_wait_record;
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.addData(new ArrayList(Arrays.asList("", "", "", "", "")));
        // Marks the load as finished so the adapter can request the next page; without this call,
        // no further load-more would fire.
        adapter.loadMoreComplete();
    }

    // Refresh callback: reloads the list and ends the refresh animation
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        adapter.setNewData(new ArrayList(Arrays.asList("", "", "", "", "")));
        // finishRefresh is called only while the layout is still in its refreshing state.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
}
