/*
 * Splits a flowable's events into success and error callbacks, and toggles an optional view by
 * outcome. Each item hides the view and then goes to success. An error shows the view only for
 * connection-level failures, then disposes the subscriber and hands error a
 * RequestResultException. Completion only disposes.
 */
package com.dorrivel.lib.data.flowable;

import android.content.Context;
import android.view.View;

import com.dorrivel.lib.data.exception.RequestResultException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseSubscriber<T> extends ResourceSubscriber<T> {
    private View view;
    private Context context;

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    public BaseSubscriber(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public abstract void success(T response);

    public abstract void error(RequestResultException exception);

    @Override
    protected void onStart() {
        super.onStart();
        add(this);

    }


    private void disposeSubscriber() {
        if (!isDisposed()) {
            dispose();
        }
    }

    @Override
    public void onComplete() {
        disposeSubscriber();


    }

    /**
     * Final, so subclasses react to items only through success. When a view was given, it is
     * hidden before each item is handed on.
     */
    @Override
    public final void onNext(T t) {
        if (this.view != null) {
            view.setVisibility(View.GONE);
        }
        success(t);
    }

    @Override
    public final void onError(Throwable throwable) {
        // network failures show the view, any other error hides it
        if (throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof SocketException
                || throwable instanceof UnknownHostException
                ) {
            if (this.view != null) {
                view.setVisibility(View.VISIBLE);
            }

        } else {
            if (this.view != null) {
                view.setVisibility(View.GONE);
            }
        }
        // Disposal happens before the callback, so the subscriber is already cancelled when error
        // runs. Error receives the wrapped cause, not the raw throwable.
        disposeSubscriber();
        error(new RequestResultException(throwable));
    }

}
