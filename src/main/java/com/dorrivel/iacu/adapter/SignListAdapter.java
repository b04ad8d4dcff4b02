/*
 * Shows a numbered sign-in list with each entry's mobile, name and sign time, and opens a friend
 * details screen through ARouter when a row is tapped.
 */
package com.dorrivel.iacu.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.bean.SignListInfo;

public class SignListAdapter extends BaseQuickAdapter<SignListInfo.ListDateBean,BaseViewHolder>{
    public SignListAdapter() {
        super(R.layout.rv_item_sign_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignListInfo.ListDateBean item) {
        // The row number is the adapter position plus one, so the first row shows 1.
        helper.setText(R.id.num,String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.mobile,item.mobile);
        helper.setText(R.id.name,item.name);
        helper.setText(R.id.time,item.signAt);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击入云信ID
                if(!TextUtils.isEmpty(item.accid)){
                    // A row without an accid does nothing on tap; otherwise the accid is passed as
                    // yun_xin_id.
                    ARouter.getInstance().build("/friend/FriendParticularsActivity")
                            .withString("yun_xin_id",item.accid)
                            .navigation();
                }

            }
        });
    }
}
