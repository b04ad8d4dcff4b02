/*
 * Declares a fluent builder for one HttpResult request. Setters store the Flowable, the lifecycle
 * binding, retry and dialog options and return the builder so calls chain. execute or subscribe
 * then starts the request and reports to a ResultCallback.
 */
package com.dorrivel.lib.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

interface RequestBuilder<T> {

    /**
     * 请求数据
     */
    RequestBuilder<T> setFlowable(Flowable<HttpResult<T>> flowable);

    /**
     * In RequestBuilderImpl this stores the request like setFlowable but turns the loading dialog
     * off.
     */
    RequestBuilder<T> setFlowableWithoutLoading(Flowable<HttpResult<T>> flowable);

    /**
     * 获取请求数据
     */
    Flowable<HttpResult<T>> getFlowable();

    /**
     * 绑定生命周期
     */
    RequestBuilder<T> setLifecycleOwner(LifecycleOwner lifecycleOwner);

    /**
     * 生命周期事件
     */
    RequestBuilder<T> setEvent(Lifecycle.Event event);

    /**
     * 重试
     */
    RequestBuilder<T> setRetryEnabled(boolean isRetry);

    /**
     * 展示加载框
     */
    RequestBuilder<T> setShowLoading(boolean showLoading);

    /**
     * 弹窗是否可以点击取消
     */
    RequestBuilder<T> setCancelable(boolean cancelable);

    /**
     * 绑定加载框
     */
    RequestBuilder<T> bindWithLoading(Flowable<HttpResult<T>> flowable, LifecycleOwner lifecycleOwner);

    /**
     * 不显示加载框
     */
    RequestBuilder<T> bindNoLoading(Flowable<HttpResult<T>> flowable, LifecycleOwner lifecycleOwner);

    /**
     * 执行请求
     */
    void execute(ResultCallback<T> resultCallback);

    /**
     * 订阅请求
     */
    Disposable subscribe(ResultCallback<T> resultCallback);
}
