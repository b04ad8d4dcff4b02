/*
 * Renders one role group in the announcement recipient picker: a large check box labelled with the
 * role name, and a nested RecyclerView of SmallMemberItem rows for the role's members. The real
 * selection lives in the fragment through selectMember, removeMember and isSelected.
 * selectedMemberIds only mirrors which of this group's members are selected, so the large box can
 * be checked exactly when all of them are. Each small row reports its state both when bound and
 * when tapped. Tapping the group's check layout selects or removes every member at once, then
 * rebinds the nested rows.
 */
package com.dorrivel.tribes_module.item.release;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.response.release.TribeMemberInfo;
import com.dorrivel.tribes_module.data.response.release.RoleMembers;
import com.dorrivel.tribes_module.ui.fragment.release.ReceiveAnnouncementSelectListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 发布通知接收人
 */

public class OrganizationBigItem extends BaseConvertHelper<RoleMembers> {

    @BindView(R.id.organization_big_check_box)
    CheckBox organizationBigCheckBox;
    @BindView(R.id.organization_recycler_view)
    RecyclerView organizationRecyclerView;
    @BindView(R.id.organization_check_layout)
    FrameLayout organizationCheckLayout;

    /**
     * Replaced on every convert, so it always belongs to the role currently shown.
     */
    private BaseRvAdapter adapter;
    private ReceiveAnnouncementSelectListFragment fragment;

    public OrganizationBigItem(ReceiveAnnouncementSelectListFragment fragment) {
        this.fragment = fragment;
    }

    // 保存已选中的成员id, 用于判断是否全部选中
    private List<String> selectedMemberIds = new ArrayList<>();

    /**
     * Keeps the mirror free of duplicates: adding an id already present and removing an absent id
     * both do nothing. Its size therefore counts distinct selected ids.
     */
    private void setMemberSelected(boolean selected, String id) {
        if (selected) {
            if (!selectedMemberIds.contains(id)) {
                selectedMemberIds.add(id);
            }
        } else {
            if (selectedMemberIds.contains(id)) {
                selectedMemberIds.remove(id);
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_big_select_member;
    }

    @Override
    public void convert(RoleMembers roleMembers, int position) {
        // The helper is reused across roles, so the large box and the mirror are reset first. The
        // mirror then refills as the nested rows bind and report their state.
        organizationBigCheckBox.setChecked(false);
        selectedMemberIds.clear();
        organizationBigCheckBox.setFocusable(false);
        organizationBigCheckBox.setText(StringUtils.isEmpty(roleMembers.roleName) ? "" : roleMembers.roleName);
        // A fresh adapter is built over this role's memberList. Each row converter gets the
        // fragment and the list size, so the last row can draw a shorter connector line.
        adapter = new BaseRvAdapter<TribeMemberInfo>(roleMembers.memberList) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                SmallMemberItem smallMemberItem = new SmallMemberItem(fragment, roleMembers.memberList.size());
                smallMemberItem.setOnMemberCheckedListener(new SmallMemberItem.OnMemberCheckedListener() {
                    @Override
                    public void onMemberChecked(boolean resultSelected, String id) {
                        setMemberSelected(resultSelected, id);
                        // For example, with 3 members, once all three report true the mirror size
                        // is 3 and the large box is checked. One later false drops the size to 2
                        // and unchecks it.
                        organizationBigCheckBox.setChecked(selectedMemberIds.size() == roleMembers.memberList.size());
                    }
                });
                return smallMemberItem;
            }
        };
        organizationRecyclerView.setAdapter(adapter);
        organizationRecyclerView.setNestedScrollingEnabled(false);
        // The empty view is hidden, so a role with no members shows an empty nested list.
        adapter.getHelper().setEmptyViewVisible(false);

        organizationCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<TribeMemberInfo> memberList = roleMembers.memberList;
                for (int i = 0; i < memberList.size(); i++) {
                    // The large box's state does not change inside the loop, so every member goes
                    // the same way: all selected, or all removed.
                    if (!organizationBigCheckBox.isChecked()) {
                        //未选中状态,选中全部成员
                        fragment.selectMember(memberList.get(i));
                        setMemberSelected(true, memberList.get(i).id);
                    } else {
                        //选中状态,取消选中全部成员
                        fragment.removeMember(memberList.get(i).id);
                        setMemberSelected(false, memberList.get(i).id);
                    }
                }
                // The toggle happens only after the loop, so the loop acts on the state from
                // before the click.
                organizationBigCheckBox.setChecked(!organizationBigCheckBox.isChecked());//反选
                // Rebinding makes each small row re-read fragment.isSelected and report again
                // through the listener.
                adapter.notifyDataSetChanged();//刷新成员列表的选中状态
            }
        });
    }
}
