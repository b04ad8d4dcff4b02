package com.dorrivel.iacu.data.model.params.accumulate;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.util.Md5Util;
import com.dorrivel.lib.util.JsonUtil;

public class IntegralWechatPayParams extends BaseIntegralParams {

    @SerializedName("integral_system")
    private String integralSystem;

    @SerializedName("param")
    private String param;

    /**
     * computeSign runs last so the signature covers both fields; call it again after changing either.
     */
    public IntegralWechatPayParams(String integralSystem, String param) {
        this.integralSystem = integralSystem;
        this.param = param;
        computeSign();
    }

    @Override
    public void computeSign() {
        // serialize with a placeholder so the raw param value is not altered by the replacements
        String s = param;
        param = "paramTemp";
        String dEncrypt = JsonUtil.toJson(this);
        // The real value is restored before signing, so the param that is sent matches the signed
        // text.
        param = s;
        dEncrypt = dEncrypt.replaceAll("\\{", "");
        dEncrypt = dEncrypt.replaceAll("\\}", "");
        dEncrypt = dEncrypt.replaceAll("\\\"", "");
        dEncrypt = dEncrypt.replaceAll(":", "=");
        dEncrypt = dEncrypt.replaceAll(",", "&");
        // e.g. integral_system=1&param=paramTemp gets the raw value put back; literal replace
        // keeps any special characters in it.
        dEncrypt = dEncrypt.replace("paramTemp", param);
        _sign = Md5Util.sortAndSign(dEncrypt);
    }

}
