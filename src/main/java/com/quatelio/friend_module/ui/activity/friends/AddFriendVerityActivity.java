/*
 * Lets the user write a verification message and send a friend request to the account given by the
 * "yun_xin_id" intent extra. The message is kept as a draft under the "verity_msg" preference key.
 * init restores it, and it is saved again on stop, on back and before each send. A text watcher
 * shows the clear icon only while the field has text. A send checks the network and the user's own
 * account, then calls FriendService.addFriend behind a progress dialog; success returns RESULT_OK
 * with the account id and finishes, and any failure only shows a toast.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.utils.YunXinErrorCodeUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class AddFriendVerityActivity extends BaseActivity implements TextWatcher {
    @BindView(com.quatelio.friend_module.R.id.verity_msg)
    UnPasteFormatEditText verityMsg;
    @BindView(com.quatelio.friend_module.R.id.clear)
    ImageView clear;
    /**
     * Account id of the request target, read once in init. It is null when the extra is missing,
     * and is then passed as is to AddFriendData.
     */
    private String yunXinId;

    @Override
    public int getLayoutRes() {
        return com.quatelio.friend_module.R.layout.activity_add_friend_verity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        yunXinId = getIntent().getStringExtra("yun_xin_id");
        // The listener is added before the saved draft is restored, so the setText below already
        // triggers onTextChanged and shows the clear icon.
        verityMsg.addTextChangedListener(this);
        // The draft key is the same for every target, so a message written for one account is
        // offered again for the next.
        String msg = SharedPrefs.getDefault(getApplicationContext()).getString("verity_msg", "");
        if (!TextUtils.isEmpty(msg)) {
            verityMsg.setText(msg);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving here keeps the draft however the screen is left, including the finish after a
        // successful send.
        saveVerityMsg();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including the programmatic clear, so the icon hides as soon as the
        // field becomes empty.
        clear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @OnClick({com.quatelio.friend_module.R.id.send, com.quatelio.friend_module.R.id.clear, com.quatelio.friend_module.R.id.back})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == com.quatelio.friend_module.R.id.send) {
            sendFriendRequest();
        } else if (i == com.quatelio.friend_module.R.id.clear) {
            // The draft is not saved here; the emptied text is stored at the next back, send or
            // stop.
            verityMsg.setText("");
        } else if (i == com.quatelio.friend_module.R.id.back) {
            saveVerityMsg();
            AddFriendVerityActivity.this.finish();
        }
    }

    /**
     * 发送前判断
     */
    private void sendFriendRequest() {
        // The message is read before the checks and is not validated, so an empty text is sent as
        // the verification message.
        String msg = verityMsg.getText().toString();
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastUtil.showResource(R.string.network_is_not_available);
            return;
        }
        // Only a non-empty id is compared with the logged-in account from NimUIKit; a null or
        // empty id skips this check and reaches the request.
        if (!TextUtils.isEmpty(yunXinId) && yunXinId.equals(NimUIKit.getAccount())) {
            ToastUtil.showText("不能自己和自己互换名片");
            return;
        }
        // Saved before the request so the draft survives a failed send.
        saveVerityMsg();
        DialogMaker.showProgressDialog(this, "", true);
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(yunXinId, VerifyType.VERIFY_REQUEST, msg)).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showText("请求通过");
                // The result echoes the target id so the calling screen can tell which request
                // succeeded.
                setResult(Activity.RESULT_OK,new Intent().putExtra("yun_xin_id",yunXinId));
                finish();
            }

            @Override
            public void onFailed(int code) {
                DialogMaker.dismissProgressDialog();
                // Timeouts mean no network, RES_ENONEXIST a missing target. Any other code is
                // turned into text by YunXinErrorCodeUtils.
                if (code == ResponseCode.RES_ETIMEOUT) {
                    ToastUtil.showResource(R.string.network_is_not_available);
                } else if (code == ResponseCode.RES_ENONEXIST) {
                    ToastUtil.showText("该对象不存在");
                } else {
                    ToastUtil.showText(YunXinErrorCodeUtils.getErrorCodeString(code));
                }
            }

            @Override
            public void onException(Throwable exception) {
                // The dialog is dismissed and a failure message is shown. The screen stays open.
                DialogMaker.dismissProgressDialog();
                ToastUtil.showText("请求失败");
            }
        });
    }

    private void saveVerityMsg() {
        String msg = verityMsg.getText().toString();
        SharedPrefs.getDefault(getApplicationContext()).putString("verity_msg", msg);
    }

}
