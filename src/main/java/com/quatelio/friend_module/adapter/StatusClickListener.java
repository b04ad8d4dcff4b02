/*
 * Holds one row's adapter, info, view, position and the status captured when the row was bound. A
 * tap on status "1" starts `addFriend` with a `ClickStatusCallback` wrapping this listener. A tap
 * on "3" starts the invite share. Any other status does nothing.
 */
package com.quatelio.friend_module.adapter;

import android.view.View;
import android.widget.TextView;

import com.quatelio.friend_module.data.PhoneAddressInfo;

/**
 * 类的功能描述:点击状态按钮之后所做的操作
 */
class StatusClickListener implements View.OnClickListener{
    final PhoneAddressAdapter adapter;
    final String status;
    final PhoneAddressInfo info;
    final TextView view;
    final int position;

    StatusClickListener(PhoneAddressAdapter adapter, String status, PhoneAddressInfo info, TextView view, int position) {
        this.adapter = adapter;
        this.status = status;
        this.info = info;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (status) {
            case "1":
                adapter.addFriend(info.accid,new ClickStatusCallback(this));
                break;
            case "3":
                adapter.shareInviteRegister(info.mobile);
                break;
        }
    }
}
