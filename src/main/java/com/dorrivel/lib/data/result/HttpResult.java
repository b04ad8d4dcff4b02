/*
 * Gson model of the common response envelope. The responseMessage key holds the status and data
 * holds the typed payload; each field is left null when its key is absent.
 */
package com.dorrivel.lib.data.result;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.lib.data.response.ResponseMessage;

public class HttpResult<T> {
    @SerializedName(value = "responseMessage")
    public ResponseMessage responseMessage;
    @SerializedName(value = "data")
    public T data;

    public T getData() {
        return data;
    }

    public ResponseMessage getResponseMessage() {
        return responseMessage;
    }
}
