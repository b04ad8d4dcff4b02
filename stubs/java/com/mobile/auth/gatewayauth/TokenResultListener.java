// Stand-in for Aliyun number-auth's com.mobile.auth.gatewayauth.TokenResultListener (SDK not served).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
