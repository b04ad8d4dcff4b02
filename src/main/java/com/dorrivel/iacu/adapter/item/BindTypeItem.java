/*
 * Renders one third-party account row in a binding list. The title comes from the row's string
 * resource, the icon from R.array.third_bind_icon at the same position, and the WeChat row shows
 * checkBind.wechatAccount as its state. Tapping any row opens BindActivity, and only the WeChat
 * row adds extras built from the CheckBind passed to the constructor.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.user.CheckBind;
import com.dorrivel.iacu.ui.activity.users.BindActivity;
import com.dorrivel.lib.base.BaseConvertHelper;

public class BindTypeItem extends BaseConvertHelper<Integer> {

    /**
     * Shared by every row and read by both convert and the click handler, so it must not be null
     * when a WeChat row is bound or tapped.
     */
    private CheckBind checkBind;

    public BindTypeItem(CheckBind checkBind) {
        this.checkBind = checkBind;
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bind_state)
    TextView bindState;
    @BindArray(R.array.third_bind_icon)
    TypedArray iconArray;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_bind_type;
    }

    @Override
    public void convert(final Integer titleRes, int position) {
        title.setText(titleRes);
        // The icon is picked by list position, so the array must follow the same order as the
        // titles and be at least as long.
        title.setCompoundDrawablesWithIntrinsicBounds(
                iconArray.getDrawable(position), null, null, null);

        switch (titleRes) {
            case R.string.wechat:
                bindState.setText(checkBind.wechatAccount);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), BindActivity.class);
                Bundle extras = new Bundle();
                switch (titleRes) {
                    case R.string.wechat:
                        extras.putString("mobile", checkBind.mobile);
                        extras.putString("wechat_nick_name", checkBind.wechatNickName);

                        // is_bind is false only when wechatAccount equals the exact literal
                        // compared here; any other text counts as bound.
                        if (checkBind.wechatAccount.equals("未绑定")) {
                            extras.putBoolean("is_bind", false);
                        } else {
                            extras.putBoolean("is_bind", true);
                        }
                        intent.putExtras(extras);
                        break;
                }
                // Rows other than WeChat still start BindActivity, with no extras.
                view.getContext().startActivity(intent);
            }
        });
    }



}
