/*
 * Binds one member row in the recipient picker: a check box that shows whether the fragment has
 * this member selected, a one-character head text and the full name. The check box is made inert
 * so that taps on the whole row do the toggling. A tap updates the fragment first and then flips
 * the box.
 */
package com.dorrivel.tribes_module.item.release;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.response.release.TribeMemberInfo;
import com.dorrivel.tribes_module.ui.fragment.release.ReceiveAnnouncementSelectListFragment;

/**
 * @desc 发布通知接收人
 */

public class SelectMemberNoticeItem extends BaseConvertHelper<TribeMemberInfo> {

    @BindView(R.id.member_box)
    CheckBox memberSelect;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.name)
    TextView name;

    private ReceiveAnnouncementSelectListFragment fragment;

    public SelectMemberNoticeItem(ReceiveAnnouncementSelectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_select_member;
    }


    @Override
    public void convert(TribeMemberInfo memberInfo, int position) {
        memberSelect.setVisibility(View.VISIBLE);
        memberSelect.setClickable(false);
        memberSelect.setFocusable(false);      //点击由整个条目处理
        // The state is read from the fragment on each bind, so a recycled row shows this member's
        // real selection and not the previous one's.
        boolean isSelected = fragment.isSelected(memberInfo.id);
        memberSelect.setChecked(isSelected);

        if (!StringUtils.isEmpty(memberInfo.name)) {
            // A name like "Alice" gives the head text "A"; a one-character name is used as it is.
            // An empty name clears both texts.
            headText.setText(memberInfo.name.length() > 1 ? TextUtils.substring(memberInfo.name, 0, 1) : memberInfo.name);
            name.setText(memberInfo.name);
        } else {
            headText.setText("");
            name.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch reads the box before it is flipped: unchecked means select the
                // member, checked means remove them.
                if (!memberSelect.isChecked()) {
                    fragment.selectMember(memberInfo);
                } else {
                    fragment.removeMember(memberInfo.id);
                }
                memberSelect.setChecked(!memberSelect.isChecked());
            }
        });

    }
}
