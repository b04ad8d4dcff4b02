// Stand-in for the NetEase IM UI kit's user-card provider, read from the SDK's UserService.
package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import java.util.Collections;
import java.util.List;

public class UserInfoProvider {
    public UserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    @SuppressWarnings("unchecked")
    public <T extends UserInfo> void getUserInfoAsync(String account, final SimpleCallback<T> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account))
                .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                        boolean ok = result != null && !result.isEmpty();
                        callback.onResult(ok, ok ? (T) result.get(0) : null, code);
                    }
                });
    }
}
