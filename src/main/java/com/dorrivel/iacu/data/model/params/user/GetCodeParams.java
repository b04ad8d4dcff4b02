package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a mobile and a status, plus an optional message type.
 */
public class GetCodeParams {

    @SerializedName("mobile")
    public String mobile;
    @SerializedName("status")
    public String status;
    @SerializedName("msg_type")
    public String msgType;

    /**
     * Leaves msgType null; under Gson's default settings the msg_type key is then absent from the
     * output rather than null.
     */
    public GetCodeParams(String mobile, String status) {
        this.mobile = mobile;
        this.status = status;
    }

    public GetCodeParams(String mobile, String status, String msgType) {
        this.mobile = mobile;
        this.status = status;
        this.msgType = msgType;
    }
}
