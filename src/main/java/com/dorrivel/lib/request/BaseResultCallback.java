/*
 * Gives ResultCallback implementations a do-nothing onComplete and keeps the last ResponseMessage
 * passed to setResultMessage, so the error-type and message getters can read it back later.
 */
package com.dorrivel.lib.request;

import android.text.TextUtils;

import com.dorrivel.lib.data.response.ResponseMessage;

public abstract class BaseResultCallback<T> implements ResultCallback<T> {

    private ResponseMessage resultMassage;

    @Override
    public void onComplete() {

    }

    @Override
    public String getResultErrorType() {
        // Returns "" rather than null when no message was stored or its field is null or empty;
        // getResultMessage below applies the same rule.
        return resultMassage != null && !TextUtils.isEmpty(resultMassage.errorType) ? resultMassage.errorType : "";
    }

    @Override
    public String getResultMessage() {
        return resultMassage != null && !TextUtils.isEmpty(resultMassage.errorMessage) ? resultMassage.errorMessage : "";
    }

    @Override
    public void setResultMessage(ResponseMessage resultMassage) {
        this.resultMassage = resultMassage;
    }
}
