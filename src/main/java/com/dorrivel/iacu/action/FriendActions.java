/*
 * Unlinks a friend on the server and reports the outcome to a verification callback. The friend id
 * is wrapped as FriendId JSON and sent through ChatApi.delRelationship, with a loading indicator
 * bound to the activity. verify delegates to verifyMobile with no id.
 */
package com.dorrivel.iacu.action;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivel.iacu.data.model.response.user.FriendId;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.module.verification.Verification;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.quatelio.friend_module.api.ChatApi;

public class FriendActions implements Verification.VerificationModule {

    @Override
    public void verifyMobile(AppCompatActivity context,
                  String id,
                  final Verification.VerificationCallback callback) {
        // A null or empty id leaves params as the empty string, which is sent unchanged instead of
        // being JSON-encoded.
        String params = "";
        if (!TextUtils.isEmpty(id)) {
            params = JsonUtil.toJson(new FriendId(id));
        }
        // The response body is never read; only success or failure is forwarded to the
        // verification callback.
        RequestBuilderImpl.create(context)
                .bindWithLoading(RetrofitFactory.createService(ChatApi.class).delRelationship(params),
                        context)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // A null callback is allowed here, and in that case the result is dropped
                        // silently.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        if (callback != null) {
                            callback.onFail(error);
                        }
                    }
                });
    }

    @Override
    public void verify(AppCompatActivity context,
                  Verification.VerificationCallback callback) {
        // Passing null takes the empty-params path in verifyMobile.
        verifyMobile(context, null, callback);
    }
}
