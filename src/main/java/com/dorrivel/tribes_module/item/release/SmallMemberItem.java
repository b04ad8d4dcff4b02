/*
 * Binds one member check box inside a role group's nested list, along with a vertical connector
 * line. It reports the member's selection to OnMemberCheckedListener both at bind time and after
 * each tap, which is how the enclosing group keeps its all-selected mirror current. The listener
 * is called without a null check, so it must be set before the first convert, as
 * OrganizationBigItem does in createConverter. totalCount marks which position is the last row.
 */
package com.dorrivel.tribes_module.item.release;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.response.release.TribeMemberInfo;
import com.dorrivel.tribes_module.ui.fragment.release.ReceiveAnnouncementSelectListFragment;

/**
 * @desc 发布通知接收人
 */

public class SmallMemberItem extends BaseConvertHelper<TribeMemberInfo> {

    @BindView(R.id.organization_member_check_box)
    CheckBox organizationMemberCheckBox;
    @BindView(R.id.vertical_line)
    View verticalLine;

    private ReceiveAnnouncementSelectListFragment fragment;
    private OnMemberCheckedListener listener;
    /**
     * Number of members in the enclosing group, used only to spot the last row.
     */
    private int totalCount = 0;

    public SmallMemberItem(ReceiveAnnouncementSelectListFragment fragment, int totalCount) {
        this.fragment = fragment;
        this.totalCount = totalCount;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.organization_check_box;
    }

    @Override
    public void convert(TribeMemberInfo member, int position) {
        organizationMemberCheckBox.setClickable(false);
        organizationMemberCheckBox.setFocusable(false);      //点击由整个条目处理

        organizationMemberCheckBox.setChecked(fragment.isSelected(member.id));
        // Reporting at bind time lets the parent rebuild its mirror after it resets on each
        // convert or after notifyDataSetChanged.
        listener.onMemberChecked(organizationMemberCheckBox.isChecked() , member.id);
        organizationMemberCheckBox.setText(StringUtils.isEmpty(member.name) ? "" : member.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects the member in the fragment if the box is unchecked and removes them
                // otherwise, then flips the box and reports the new state.
                if (!organizationMemberCheckBox.isChecked()) {
                    fragment.selectMember(member);
                } else {
                    fragment.removeMember(member.id);
                }
                organizationMemberCheckBox.setChecked(!organizationMemberCheckBox.isChecked());
                listener.onMemberChecked(organizationMemberCheckBox.isChecked() , member.id);
            }
        });

        // 最后一项的竖线只画一半
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) verticalLine.getLayoutParams();
        // With totalCount 3, position 2 gives 3 == 3, so the line is 20dp, half height; every
        // other row gets 40dp. The cast assumes the line's parent is a FrameLayout.
        linearParams.height = DensityUtil.dp2px(getContext(), totalCount == (position + 1) ? 20.0F : 40.0F);
        verticalLine.setLayoutParams(linearParams);
    }

    public void setOnMemberCheckedListener(OnMemberCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the member's new selected state and id after each bind or tap.
     */
    public interface OnMemberCheckedListener {
        void onMemberChecked(boolean selected, String id);
    }
}
