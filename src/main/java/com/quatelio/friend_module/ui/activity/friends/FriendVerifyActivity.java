/*
 * Sends a friend application to the user named by the "user_id" extra. initData pre-fills the
 * message with the signed-in user's name when there is one, and the clear icon empties the text.
 * Sending posts the user id and message to ChatApi.sendApplyMsg. The returned status decides
 * whether the IM SDK's addFriend adds the target account directly or sends a verify request. The
 * screen then shows a toast, returns the status as its result and finishes.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.constant.ChatKeys;
import com.quatelio.friend_module.data.chat.params.EaseStatusParam;
import com.quatelio.friend_module.data.chat.params.SendApplyMsgInfo;

public class FriendVerifyActivity extends BaseActivity {
    @BindView(R.id.empty_text)
    ImageView emptyText;
    @BindView(R.id.send_info)
    UnPasteFormatEditText sendInfo;
    @BindView(R.id.send)
    TextView send;

    private String userId;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_friend_verify;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("user_id");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        if(!StringUtils.isEmpty(LoginManager.getUserSimpleInfo().userName))
            sendInfo.setText("我是" + LoginManager.getUserSimpleInfo().userName);
    }

    @OnClick({R.id.send, R.id.empty_text})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Binding and the comparison both use R ids.
        if (id == R.id.send) {
            // The current text is sent as it is, and an empty message is not blocked here.
            sendVerifyRequest(sendInfo.getText().toString());
        } else if (id == R.id.empty_text) {
            sendInfo.setText("");
        }
    }

    public void sendVerifyRequest(String sendInfo) {
        RequestBuilderImpl builder = RequestBuilderImpl.create(this);
        builder.bindWithLoading(
                RetrofitFactory.createService(ChatApi.class).sendApplyMsg(JsonUtil.toJson
                        (new SendApplyMsgInfo(userId, sendInfo))),
                FriendVerifyActivity.this
        ).execute(new BaseResultCallback<EaseStatusParam>() {
            @Override
            public void onSuccess(EaseStatusParam intimacyParam) {
                if (intimacyParam != null) {
                    // An empty status counts as "0", which gives DIRECT_ADD. Any other number, for
                    // example "1", gives VERIFY_REQUEST. A non-numeric status makes
                    // Integer.parseInt throw.
                    VerifyType verifyType = Integer.parseInt((StringUtils.isEmpty(intimacyParam.status)?"0": intimacyParam.status))==0?VerifyType.DIRECT_ADD:VerifyType.VERIFY_REQUEST;
                    // The IM request goes to tarAccid from the response, not to userId. Its
                    // callbacks only log, so the toast and finish below do not wait for its
                    // outcome.
                    NIMClient.getService(FriendService.class).addFriend(new AddFriendData(intimacyParam.tarAccid, verifyType, sendInfo)).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.e("YUNXIN","发起添加好友成功");
                        }

                        @Override
                        public void onFailed(int i) {
                            Log.e("YUNXIN","发起添加好友失败"+i);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            Log.e("YUNXIN","发起添加好友异常");
                        }
                    });
                    ToastUtil.showText(getResultMessage());
                    if (intimacyParam != null) {
                        // Here an empty status becomes -1 rather than the 0 used above. The caller
                        // therefore sees -1 when the backend returned no status, even though a
                        // direct add was requested.
                        setResult(RESULT_OK, new Intent().putExtra(ChatKeys.EXTRA_FRIEND_VERIFY_STATUS, Integer.parseInt(StringUtils.isEmpty(intimacyParam.status)?"-1": intimacyParam.status)));
                    }
                    finish();
                }
            }

            @Override
            public void onError(RequestResultException exception) {
                // On a backend error the message is shown and the screen stays open, so the user
                // can try again.
                ToastUtil.showText(exception.getErrorMessage());
            }
        });
    }

}
