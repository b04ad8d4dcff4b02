/*
 * Shows a tribe's message history as a single, non-paged list. init reads the tribe id from the
 * host activity's intent, and initData then turns off load-more and starts the request, so init
 * must have run before initData. On success the list items are turned into rows by
 * EnterpriseMessageItem. On failure the server's error message is shown as a toast.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.remote.api.request.TribeAlbumCalls;
import com.dorrivel.tribes_module.data.response.tribe.MessageItem2;
import com.dorrivel.tribes_module.data.response.tribe.MessageListResponse;
import com.dorrivel.tribes_module.item.tribe.EnterpriseMessageItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnterpriseMessageHistoryFragment extends BaseFragment {

  @BindView(3811)
  RecyclerView recyclerView;
  @BindView(3814)
  SmartRefreshLayout refreshLayout;

  private String tribeId;
  private BaseRvAdapter adapter;

  private void loadMessages() {
    TribeAlbumCalls.requestTribeSummary(tribeId, this, new BaseResultCallback<MessageListResponse>() {
      @Override
      public void onSuccess(MessageListResponse response) {
        // A fresh adapter is built over the returned list on each success and replaces whatever
        // the RecyclerView held before.
        BaseCommonRvAdapter<MessageItem2> adapter = new BaseRvAdapter<MessageItem2>(response.listData) {
          @Override
          protected RvConvertViewHolder.Converter<MessageItem2> createConverter(int layoutResId) {
            return new EnterpriseMessageItem();
          }
        };
        recyclerView.setAdapter(adapter);
        // The empty view stays hidden even when listData is empty, so an empty result leaves the
        // list blank.
        adapter.getHelper().setEmptyViewVisible(false);
      }

      @Override
      public void onError(RequestResultException exception) {
        // getActivity returns null once the fragment is detached, so a late error is dropped
        // rather than shown.
        if (getActivity() != null) {
          Toast.makeText(getActivity(), exception.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  private void configureRefresh() {
    // Only pull-to-refresh stays enabled because the whole history comes back in one response.
    refreshLayout.setEnableLoadMore(false);
  }


  public static EnterpriseMessageHistoryFragment newInstance() {
    EnterpriseMessageHistoryFragment fragment = new EnterpriseMessageHistoryFragment();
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
    // Yields null when the intent has no "tribe_id" extra; that null is then sent as the request's
    // tribe id.
    tribeId = getActivity().getIntent().getStringExtra("tribe_id");
  }

  @Override
  public void initData() {
    configureRefresh();
    loadMessages();
  }
}
