/*
 * Shows one member as a head text holding the first character of the name, with the full name
 * beside it. The name is realName when that is non-empty, then memberName when that is non-empty,
 * and otherwise empty.
 */
package com.dorrivel.iacu.adapter.item.commerce;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.commerce.MemberInfo;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.StringUtils;

public class MemberReadStatusItem extends BaseConvertHelper<MemberInfo> {

	@BindView(R.id.head_text)
	TextView headText;
	@BindView(R.id.name)
	TextView name;

	@Override
	protected int getLayoutRes() {
		return R.layout.rv_item_select_member;
	}

	@Override
	public void convert(MemberInfo info, int position) {
		String memberName = "";
		// memberName is consulted only when realName is empty, so a non-empty realName always
		// wins.
		if (!StringUtils.isEmpty(info.realName)) {
			memberName = info.realName;
		} else if (!StringUtils.isEmpty(info.memberName)) {
			memberName = info.memberName;
		}

		// When both names are empty, both views are cleared. For
		// "Alice", the head text shows "A".
		if (!StringUtils.isEmpty(memberName)) {
			headText.setText(memberName.length() > 1 ? TextUtils.substring(memberName, 0, 1) : memberName);
			name.setText(memberName);
		} else {
			headText.setText("");
			name.setText("");
		}
	}
}
