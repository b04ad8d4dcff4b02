/*
 * Applies the shared threading and retry setup to a request flow. Work is subscribed on the IO
 * scheduler and socket failures are retried. Results and errors arrive on the Android main thread.
 */
package com.dorrivel.lib.data.flowable;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SimpleResultTransformer<T> implements FlowableTransformer<T, T> {

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream
                .subscribeOn(
                        Schedulers.io()
                )
                .retryWhen(
                        new RetryWhenProcess()
                )
                .observeOn(
                        AndroidSchedulers.mainThread());
    }
}
