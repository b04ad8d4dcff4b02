/*
 * Lets the user pick the members who will receive an announcement and returns the pick to the
 * calling activity. loadMembers fetches role groups for the tribe, flattens them into one member
 * list, and drops earlier picks that are no longer present. The schema check box chooses between a
 * grouped view and a flat member view on the shared RecyclerView. The row items call back into
 * isSelected, selectMember, removeMember and refreshSelectionView, so selectedMembers is the one
 * shared state behind the checkboxes, the all-select box and the confirm label.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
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
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeTopicPublishService;
import com.dorrivel.tribes_module.data.request.TribeType;
import com.dorrivel.tribes_module.data.response.release.RoleMembers;
import com.dorrivel.tribes_module.data.response.release.TribeMemberInfo;
import com.dorrivel.tribes_module.item.release.OrganizationBigItem;
import com.dorrivel.tribes_module.item.release.SelectMemberNoticeItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReceiveAnnouncementSelectListFragment extends BaseFragment {

    @BindView(R.id.all_select)
    CheckBox allSelect;
    @BindView(R.id.schema_select)
    CheckBox schemaSelect;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.all_layout)
    LinearLayout allLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.confirm)
    Button confirmBtn;
    /**
     * Adapter for the grouped view; it is rebuilt from organizations every time showOrganizations
     * runs.
     */
    private BaseRvAdapter organizationAdapter;
    private List<RoleMembers> organizations;
    private BaseRvAdapter memberAdapter;
    private final String typeOne = "1";
    private final String typeTwo = "2";
    private List<TribeMemberInfo> members = new ArrayList<>();
    /**
     * Current pick, matched by member id; init replaces this list with the one carried in the
     * activity intent.
     */
    private List<TribeMemberInfo> selectedMembers = new ArrayList<>();
    private String tribeId;
    @BindString(R.string.confirm_member_select_hint)
    String confirmMemberSelectHint;


    /**
     * The bundle stays empty, because init reads tribe_id and the prior selection from the host
     * activity's intent instead.
     */
    public static ReceiveAnnouncementSelectListFragment newInstance() {
        ReceiveAnnouncementSelectListFragment fragment = new ReceiveAnnouncementSelectListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showOrganizations() {
        organizationAdapter = new BaseRvAdapter<RoleMembers>(organizations) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new OrganizationBigItem(ReceiveAnnouncementSelectListFragment.this);
            }
        };
        recyclerView.setAdapter(organizationAdapter);
        // Hides the adapter's empty placeholder, so a tribe with no roles shows an empty list.
        organizationAdapter.getHelper().setEmptyViewVisible(false);
    }

    private void showMembers() {
        memberAdapter = new BaseRvAdapter<TribeMemberInfo>(members) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new SelectMemberNoticeItem(ReceiveAnnouncementSelectListFragment.this);
            }
        };
        recyclerView.setAdapter(memberAdapter);
        memberAdapter.getHelper().setEmptyViewVisible(false);
    }

    private void loadMembers() {
        // Sends the tribe id with typeTwo as a JSON TribeType body and shows a loading indicator
        // tied to this fragment.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeTopicPublishService.class)
                        .getAnnouncementSendList(JsonUtil.toJson(new TribeType(tribeId, typeTwo))), this)
                .execute(new BaseResultCallback<List<RoleMembers>>() {
            @Override
            public void onSuccess(List<RoleMembers> result) {
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                // Builds a fresh flat list from every group's memberList, so a member listed under
                // two roles appears twice here.
                members = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    members.addAll(result.get(i).memberList);
                }
                organizations = result;
                //筛选掉已经移除的人员
                List<TribeMemberInfo> temp = new ArrayList<>();
                for (int i = 0; i < selectedMembers.size(); i++) {
                    for (int j = 0; j < members.size(); j++) {
                        if (selectedMembers.get(i).id.equals(members.get(j).id)) {
                            temp.add(selectedMembers.get(i));
                            break;
                        }
                    }
                }
                selectedMembers.clear();
                selectedMembers.addAll(temp);
                // Creates a new adapter for whichever view is active, so the list redraws from the
                // data just loaded.
                if (schemaSelect.isChecked()) {
                    showOrganizations();
                } else {
                    showMembers();
                }
            }

            @Override
            public void onError(RequestResultException e) {
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }
        });
    }


    /**
     * Linear scan by id; the argument must not be null because equals is called on it.
     */
    public boolean isSelected(String id) {
        for (int i = 0; i < selectedMembers.size(); i++) {
            if (id.equals(selectedMembers.get(i).id)) {
                return true;
            }
        }
        return false;
    }

    public void refreshSelectionView() {
        // The all-select box is checked when every member id in the list is picked.
        allSelect.setChecked(allMembersSelected());
        confirmBtn.setText(String.format(confirmMemberSelectHint, selectedMembers.size()));
    }

    private boolean allMembersSelected() {
        for (int i = 0; i < members.size(); i++) {
            if (!isSelected(members.get(i).id)) {
                return false;
            }
        }
        // After the loop, this handles the empty list: no members and no picks gives true, while
        // no members but leftover picks gives false.
        return !members.isEmpty() || selectedMembers.isEmpty();
    }

    public void removeMember(String id) {
        // Removes every entry with this id; the decrement rechecks the index that the next element
        // shifts into.
        for (int i = 0; i < selectedMembers.size(); i++) {
            if (id.equals(selectedMembers.get(i).id)) {
                selectedMembers.remove(i);
                i--;
            }
        }
        refreshSelectionView();

    }

    @OnClick({R.id.all_layout, R.id.confirm})
    public void OnClick(View view) {

        int i = view.getId();
        if (i == R.id.all_layout) {
            // Acts on the box's current state: when it is unchecked, each member is added through
            // selectMember, which skips ids already picked, so duplicate rows are added once.
            if (!allSelect.isChecked()) {
                for (int j = 0; j < members.size(); j++) {
                    selectMember(members.get(j));
                }
            } else {
                // Empties the selection, and the refresh then unchecks the all-select box and
                // resets the count.
                selectedMembers.removeAll(selectedMembers);
                refreshSelectionView();
            }
            // Only the adapter of the visible view is notified, so its row checkboxes re-read
            // isSelected.
            if (schemaSelect.isChecked()) {
                if (organizationAdapter != null) {
                    organizationAdapter.notifyDataSetChanged();
                }
            } else {
                if (memberAdapter != null) {
                    memberAdapter.notifyDataSetChanged();
                }
            }

        } else if (i == R.id.confirm) {
            // Returns the updated selection under the same key that init read, on the activity's
            // own intent, and then closes the activity.
            Intent intent = getActivity().getIntent();
            intent.putParcelableArrayListExtra("receive_announcement_select", (ArrayList<? extends Parcelable>) selectedMembers);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_announcement_select_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        selectedMembers = getActivity().getIntent().getParcelableArrayListExtra("receive_announcement_select");
    }

    @Override
    public void initData() {
        loadMembers();
    }

    @Override
    public void initEvent() {
        // When nothing was picked beforehand, the button keeps its layout text until the first
        // change to the selection.
        if (selectedMembers.size() > 0) {
            confirmBtn.setText(String.format(confirmMemberSelectHint, selectedMembers.size()));
        }
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMembers();
            }
        });
        // Switching views reuses the lists already loaded; a new request is sent only if no load
        // has finished yet.
        schemaSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (organizations == null) {
                        loadMembers();
                    } else {
                        showOrganizations();
                    }
                } else {
                    if (members == null) {
                        loadMembers();
                    } else {
                        showMembers();
                    }
                }
            }
        });
    }

    /**
     * Ignores an id that is already picked, so repeated taps or duplicate rows never add it twice.
     */
    public void selectMember(TribeMemberInfo info) {
        for (int i = 0; i < selectedMembers.size(); i++) {
            if (info.id.equals(selectedMembers.get(i).id)) {
                return;
            }
        }
        selectedMembers.add(info);
        refreshSelectionView();
    }
}
