/*
 * Declares how a request builder reports back: success data, a RequestResultException on failure,
 * and completion. It also stores a ResponseMessage whose error type and text can be read back.
 */
package com.dorrivel.lib.request;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.response.ResponseMessage;

/**
 * 网络请求回调接口
 */
public interface ResultCallback<T> {

    /**
     * 网络请求成功，返回数据
     */
    void onSuccess(T result);

    /**
     * 网络请求失败处理
     *
     * @param throwable 请求错误信息
     */
    void onError(RequestResultException throwable);

    /**
     * 网络请求结束
     */
    void onComplete();

    String getResultMessage();

    void setResultMessage(ResponseMessage resultMassage);

    String getResultErrorType();
}
