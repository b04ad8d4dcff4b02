package com.dorrivel.iacu.data.model.params.accumulate;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.util.Md5Util;
import com.dorrivel.lib.util.JsonUtil;

public class SendIntegralRedPacket extends BaseIntegralParams {

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("envelope")
    public String envelope;

    @SerializedName("integral_system")
    public String integralSystem;

    /**
     * Fields are set before computeSign so the signature covers them; changing any later needs another
     * computeSign call.
     */
    public SendIntegralRedPacket(String customerId, String envelope, String integralSystem) {
        this.customerId = customerId;
        this.envelope = envelope;
        this.integralSystem = integralSystem;
        computeSign();
    }

    @Override
    public void computeSign() {
        // serialize with a placeholder so the raw envelope value is not altered by the replacements
        String s = envelope;
        envelope = "envelopeTemp";
        String dEncrypt = JsonUtil.toJson(this);
        envelope = s;
        dEncrypt = dEncrypt.replaceAll("\\{", "");
        dEncrypt = dEncrypt.replaceAll("\\}", "");
        dEncrypt = dEncrypt.replaceAll("\\\"", "");
        dEncrypt = dEncrypt.replaceAll(":", "=");
        dEncrypt = dEncrypt.replaceAll(",", "&");
        // e.g. customer_id=5&envelope=envelopeTemp gets the raw envelope put back; literal replace
        // keeps its braces, quotes or commas as they are.
        dEncrypt = dEncrypt.replace("envelopeTemp", envelope);
        _sign = Md5Util.sortAndSign(dEncrypt);
    }
}
