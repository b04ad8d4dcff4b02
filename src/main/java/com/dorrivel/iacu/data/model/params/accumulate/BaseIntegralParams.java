package com.dorrivel.iacu.data.model.params.accumulate;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.util.Md5Util;
import com.dorrivel.lib.util.JsonUtil;

/**
 * Base of the points-system request bodies: carries the _sign over the other fields. Subclasses
 * call computeSign last in their constructor; those with list or free-text values override it.
 */
public class BaseIntegralParams {

    @SerializedName("_sign")
    public String _sign;

    /**
     * Turns this body's JSON into key=value&... form and signs it.
     */
    public void computeSign() {
        _sign = null;
        String dEncrypt = JsonUtil.toJson(this);
        dEncrypt = dEncrypt.replaceAll("\\{", "");
        dEncrypt = dEncrypt.replaceAll("\\}", "");
        dEncrypt = dEncrypt.replaceAll("\\\"", "");
        dEncrypt = dEncrypt.replaceAll(":", "=");
        dEncrypt = dEncrypt.replaceAll(",", "&");
        _sign = Md5Util.sortAndSign(dEncrypt);
    }
}
