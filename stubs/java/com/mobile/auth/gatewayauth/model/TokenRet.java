// Stand-in for Aliyun number-auth's com.mobile.auth.gatewayauth.model.TokenRet (SDK not served): the JSON
// answer ({"code","msg","token"}) the listener receives.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code, msg, token;

    public static TokenRet fromJson(String json) {
        TokenRet r = new TokenRet();
        try {
            JSONObject o = new JSONObject(json);
            r.code = o.optString("code", null);
            r.msg = o.optString("msg", null);
            r.token = o.optString("token", null);
        } catch (JSONException e) {
            return null;
        }
        return r;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "TokenRet{code='" + code + "', msg='" + msg + "', token='" + token + "'}";
    }
}
