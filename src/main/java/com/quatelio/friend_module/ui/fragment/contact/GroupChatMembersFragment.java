/*
 * Shows the members of one group in a five-column grid. init reads the group id from the host
 * activity's intent extra "id" and builds the grid, and initData then requests the member list
 * with a loading indicator. On success the whole list is kept in members, but at most 20 entries
 * go to the adapter, and the more_member row is shown only when there are more. Tapping that row
 * swaps in the full list and hides the row. Request errors only show a toast with the error
 * message.
 */
package com.quatelio.friend_module.ui.fragment.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.adapter.item.GroupChatMembersItem;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.data.TribeId;
import com.quatelio.friend_module.data.chat.GroupMemberInfo;

import java.util.List;

public class GroupChatMembersFragment extends BaseFragment {
    /**
     * Created in setupRecycler, so loadMembers and onViewClicked need init to have run first.
     */
    private BaseRvAdapter adapter;
    /**
     * Read from the activity intent in init and sent in the request as a TribeId serialized to
     * JSON; a missing extra leaves it null.
     */
    private String tribeId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.more_member)
    RelativeLayout moreMember;
    /**
     * Full list from the last successful response, null until one arrives; onViewClicked hands it
     * to the adapter as is.
     */
    private List<GroupMemberInfo> members;

    private void setupRecycler() {
        // Five columns per row, so the first 20 members fill exactly four rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRvAdapter<GroupMemberInfo>() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new GroupChatMembersItem();
            }
        };
        // Turns off the adapter helper's empty view before any data is loaded.
        adapter.getHelper().setEmptyViewVisible(false);
        recyclerView.setAdapter(adapter);
    }

    public static GroupChatMembersFragment newInstance() {
        Bundle args = new Bundle();
        GroupChatMembersFragment fragment = new GroupChatMembersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_group_chat_members;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("id");
        setupRecycler();
    }

    @Override
    public void initData() {
        loadMembers();
    }

    @Override
    public void initEvent() {

    }

    public void loadMembers() {
        // The group id is wrapped in a TribeId and sent as JSON to getGroupMembers, and the call
        // is bound to this fragment with a loading indicator.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(
                        RetrofitFactory.createService(ChatApi.class)
                                .getGroupMembers(
                                        JsonUtil.toJson(new TribeId(tribeId))
                                )
                        , this
                ).execute(new BaseResultCallback<List<GroupMemberInfo>>() {

            @Override
            public void onSuccess(List<GroupMemberInfo> result) {
                // A null result leaves the grid and the more row as they were.
                if (result == null) return;
                members=result;
                // only the first 20 members are shown until "more" is clicked
                if(result.size()>20){
                    // Example: 27 members show entries 0 to 19, and the row stays visible until it
                    // is tapped.
                    moreMember.setVisibility(View.VISIBLE);
                    adapter.setData(result.subList(0,20));
                }else{
                    moreMember.setVisibility(View.GONE);
                    adapter.setData(result);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });

    }

    @OnClick(R.id.more_member)
    public void onViewClicked() {
        // Replaces the first-20 view with every member from the last load, then hides the row so
        // it cannot be tapped again.
        adapter.setData(members);
        adapter.notifyDataSetChanged();
        moreMember.setVisibility(View.GONE);
    }
}
