/*
 * Runs a Flowable of plain values through SimpleResultTransformer and reports each value, error
 * and completion to a ResultCallback, optionally with a LoadingDialog while the request runs.
 * Setters store the flowable, the lifecycle binding and the dialog choice, and subscribe reads
 * them as it builds the chain, so they must be set first. Unlike RequestBuilderImpl, this chain
 * adds no scheduler switching, error-response mapping, retry, slow-request check or result message
 * of its own.
 */
package com.dorrivel.lib.request;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.flowable.BaseSubscriber;
import com.dorrivel.lib.data.flowable.SimpleResultTransformer;
import com.dorrivel.lib.ui.view.LoadingDialog;
import com.dorrivel.lib.util.RxLifecycleUtils;

import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class SimpleRequestBuilderImpl<T> implements SimpleRequestBuilder<T> {

    private Lifecycle.Event event;
    private LifecycleOwner lifecycleOwner;
    private Context context;
    private LoadingDialog loadingDialog;
    /**
     * Starts true; bindWithLoading sets it to true and bindWithoutLoading to false, while
     * setFlowable leaves it unchanged.
     */
    private boolean showLoading = true;
    private Flowable<T> flowable;

    public <T> SimpleRequestBuilderImpl(Context context) {
        this.context = context;
    }

    /**
     * Acts only while the field is set, without checking isShowing. Because the field is cleared,
     * the four hooks that call this dismiss each dialog at most once.
     */
    private void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a raw SimpleRequestBuilderImpl, so the type argument comes from the variable it is
     * assigned to.
     */
    public static SimpleRequestBuilderImpl create(Context context) {
        return new SimpleRequestBuilderImpl(context);
    }

    @Override
    public Disposable subscribe(ResultCallback<T> resultCallback) {
        BaseSubscriber<T> subscriber = new BaseSubscriber<T>(context) {
            @Override
            public void success(T data) {
                // setResultMessage is never called here, so a BaseResultCallback's getters return
                // whatever was stored earlier, or "" if nothing was.
                resultCallback.onSuccess(data);
            }

            @Override
            public void error(@NotNull RequestResultException throwable) {
                resultCallback.onError(throwable);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                resultCallback.onComplete();
            }
        };

        // No subscribeOn or observeOn appears in this chain, so the threads the callbacks run on
        // come from the given flowable and SimpleResultTransformer.
        Flowable<T> responseStream = flowable
                .compose(new SimpleResultTransformer<T>())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        try {
                            if (showLoading && context != null) {
                                // The dialog is always created cancelable. A failure to show it is
                                // printed, and the request continues without it.
                                loadingDialog = LoadingDialog.newInstance(context, true);
                                loadingDialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoading();
                    }
                })
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                });

        // With no lifecycle owner, the request runs until it ends or the returned Disposable is
        // disposed. Otherwise scope binds it to the owner, or scopeUntil does when an event is
        // set.
        if (lifecycleOwner == null) {
            return responseStream.subscribeWith(subscriber);
        }
        if (event == null) {
            return responseStream
                    .as(RxLifecycleUtils.scope(lifecycleOwner))
                    .subscribeWith(subscriber);
        }
        return responseStream
                .as(RxLifecycleUtils.scopeUntil(lifecycleOwner, event))
                .subscribeWith(subscriber);
    }

    @Override
    public void execute(ResultCallback<T> resultCallback) {
        // Drops the Disposable, so the caller has no handle to stop the request early.
        subscribe(resultCallback);
    }

    @Override
    public SimpleRequestBuilderImpl<T> setFlowable(Flowable<T> flowable) {
        // Accepts null without a check, unlike the bind methods, and subscribe then fails with a
        // NullPointerException.
        this.flowable = flowable;
        return this;
    }

    @Override
    public SimpleRequestBuilderImpl<T> bindWithoutLoading(Flowable<T> flowable, LifecycleOwner lifecycleOwner) {
        // Rejects a null flowable here; a null lifecycle owner is allowed and leaves the request
        // unbound.
        Objects.requireNonNull(flowable, "Flowable == null");
        this.flowable = flowable;
        this.lifecycleOwner = lifecycleOwner;
        this.showLoading = false;
        return this;
    }

    @Override
    public SimpleRequestBuilderImpl<T> bindWithLoading(Flowable<T> flowable, LifecycleOwner lifecycleOwner) {
        Objects.requireNonNull(flowable, "Flowable == null");
        this.flowable = flowable;
        this.lifecycleOwner = lifecycleOwner;
        this.showLoading = true;
        return this;
    }

    @Override
    public SimpleRequestBuilderImpl<T> setEvent(Lifecycle.Event event) {
        this.event = event;
        return this;
    }

    @Override
    public SimpleRequestBuilderImpl<T> setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

}
