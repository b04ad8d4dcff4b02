/*
 * Shows a message-center list with one row per resource ID in a title array, and fetches the
 * message list from the server on every resume and on pull-to-refresh. setupAdapter gives each row
 * a MessageCenterItem that holds this fragment, so rows can read the latest response through
 * getMessageList. loadMessages stores that response in a field and redraws the whole adapter.
 * Because onSuccess calls adapter.notifyDataSetChanged, setupAdapter must have run before the
 * first response arrives.
 */
package com.dorrivel.iacu.ui.fragment.main;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.MessageCenterItem;
import com.dorrivel.iacu.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.response.message.MessageList;
import com.dorrivel.iacu.data.service.MessageService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心页
 */

public class MessageCenterFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Filled by the view binding class through obtainTypedArray; each entry is expected to hold a
     * resource ID.
     */
    @BindArray(R.array.message_center_title)
    TypedArray titles;

    private BaseRvAdapter adapter;

    private void setupAdapter() {
        List<Integer> list = new ArrayList<>();
        int length = titles.length();
        for (int i = 0; i < length; i++) {
            // An entry that is not a resource reference yields the default 0, and it still becomes
            // a row.
            int titleId = titles.getResourceId(i, 0);
            list.add(titleId);
        }
        // The list holds only title IDs, so the row count stays fixed; every view type gets the
        // same converter.
        adapter = new BaseRvAdapter<Integer>(list) {

            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new MessageCenterItem(MessageCenterFragment.this);
            }
        };

        // Rows come from a fixed local array, so the adapter's empty placeholder is kept hidden.
        adapter.getHelper().setEmptyViewVisible(false);
        recyclerView.setAdapter(adapter);
        //设置onActivityResult
        getActivity().setResult(Activity.RESULT_OK);
    }

    /**
     * The bundle is empty; the fragment reads no arguments.
     */
    public static MessageCenterFragment newInstance() {
        MessageCenterFragment fragment = new MessageCenterFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message_center;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        recyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), 1));
        setDataLoadable(true);
    }

    @Override
    public void initData() {
        setupAdapter();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMessages();
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means counts are current again after returning from any other
        // screen.
        loadMessages();
    }

    public void loadMessages() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(MessageService.class).getMessageList(), this)
                .execute(new BaseResultCallback<MessageList>() {
                    @Override
                    public void onSuccess(MessageList response) {
                        // The adapter's data is not replaced; rows pick up the new response
                        // through getMessageList when notifyDataSetChanged rebinds them.
                        messageList = response;
                        adapter.notifyDataSetChanged();
                        // Loads started from onResume run without the pull gesture, so the spinner
                        // is only stopped when one is actually showing.
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();
                    }

                });
    }

    /**
     * Stays null until the first successful load, so rows bound before then get null from
     * getMessageList.
     */
    private MessageList messageList;

    public MessageList getMessageList() {
        return messageList;
    }
}
