package com.dorrivel.lib.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * 简单网络请求抽象
 */
interface SimpleRequestBuilder<T> {

    /**
     * 请求数据
     */
    SimpleRequestBuilder<T> setFlowable(Flowable<T> observable);

    /**
     * 绑定生命周期
     */
    SimpleRequestBuilder<T> setLifecycleOwner(LifecycleOwner lifecycleOwner);

    /**
     * 生命周期事件
     */
    SimpleRequestBuilder<T> setEvent(Lifecycle.Event event);

    /**
     * 绑定加载框
     */
    SimpleRequestBuilder<T> bindWithLoading(Flowable<T> flowable, LifecycleOwner lifecycleOwner);

    /**
     * 不需要开启加载框
     */
    SimpleRequestBuilder<T> bindWithoutLoading(Flowable<T> flowable, LifecycleOwner lifecycleOwner);

    /**
     * 执行请求
     */
    void execute(ResultCallback<T> resultCallback);

    /**
     * 订阅请求
     */
    Disposable subscribe(ResultCallback<T> resultCallback);

}
