/*
 * Shows a paged list of messages of one type, optionally limited to one tribe, with
 * pull-to-refresh and load-more. init reads the message type and tribe id from the hosting
 * activity's intent, initData fetches the first page, and both the refresh listener and the
 * adapter's load-more listener call loadMessages again after changing the shared listParams. The
 * success callback uses the current page to decide whether to build a new adapter or append to the
 * existing one, and it also toggles the empty-state text.
 */
package com.dorrivel.iacu.ui.fragment.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.MessageItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.message.MessageType;
import com.dorrivel.iacu.data.model.params.message.TribeMessageType;
import com.dorrivel.iacu.data.model.response.message.Message;
import com.dorrivel.iacu.data.service.MessageService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MessageListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_message)
    TextView noMessage;


    private BaseRvAdapter adapter;
    /**
     * 请求参数
     */
    private ListParams listParams = new ListParams();
    /**
     * Serialized to JSON as the first argument of the message request; it is taken from the
     * activity intent in init.
     */
    private MessageType messageType;
    private String tribeId;

    /**
     * 分页加载消息
     */
    private void loadMessages() {
        if (!TextUtils.isEmpty(tribeId)) {
            // With a non-empty tribe id, the type is wrapped in a TribeMessageType that carries
            // that id, and the wrapper replaces the field.
            messageType = new TribeMessageType(messageType, tribeId);
        }
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(MessageService.class).getMessageSectionList(JsonUtil.toJson(messageType),
                        JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<Message>>() {
                    @Override
                    public void onSuccess(ListData<Message> body) {

                        // Page 1 means a first load or a refresh, so the adapter is rebuilt from
                        // this page instead of appended to; an empty page shows noMessage and
                        // hides both the list and the refresh layout.
                        if (listParams.currPage == 1) {
                            noMessage.setVisibility(body.list.size()!=0?View.GONE:View.VISIBLE);
                            recyclerView.setVisibility(body.list.size()!=0?View.VISIBLE:View.GONE);
                            refresh.setVisibility(body.list.size()!=0?View.VISIBLE:View.GONE);
                            adapter = new BaseRvAdapter<Message>(body.list) {
                                @Override
                                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                    return new MessageItem();
                                }
                            };
                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // Advances listParams before the request, so the response
                                    // lands in the append branch below.
                                    listParams.nextPage();
                                    loadMessages();
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.appendAll(body.list);
                        }
                        if (adapter != null) {
                            // The second argument is true while the adapter holds fewer items than
                            // totalCount: with totalCount 25 and 20 items loaded it is true, and
                            // after the next 5 arrive it becomes false.
                            adapter.getHelper().loadComplete(body.list.size() == 0, adapter.getData().size() >= body.totalCount ?
                                    false : true);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // A failed later page undoes the page increment made by the load-more
                        // listener, so the next load-more asks for the same page again.
                        if (listParams.currPage > 1 && adapter != null) {
                            listParams.currPage--;
                            adapter.getHelper().loadComplete(false, true);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }

                    }
                });

    }


    /**
     * The Bundle stays empty; the fragment reads its inputs from the activity intent, not from its
     * arguments.
     */
    public static MessageListFragment newInstance() {
        Bundle args = new Bundle();
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void init(Bundle savedInstanceState) {
        messageType = getActivity().getIntent().getParcelableExtra("message_type");
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        setDataLoadable(false);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void initData() {
        super.initData();
        loadMessages();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Replacing listParams discards the page reached through load-more; the success
                // and error handlers both finish the refresh animation.
                listParams = new ListParams();
                loadMessages();
            }
        });
    }
}
