/*
 * Dynamic-proxy handler that forwards each call to a target whose methods return Flowable, and
 * resubscribes when an error occurs. The call is deferred behind a one-item stream, so each retry
 * invokes the target method again instead of replaying the first result. After maxRetryCount
 * retries, the next error reaches the subscriber.
 */
package com.dorrivel.iacu.base;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.reactivestreams.Publisher;

public abstract class RetryInvocationHandler implements InvocationHandler {

    /**
     * Counts retries, not total attempts: with 2, a target that always fails is invoked 3 times.
     */
    private static final int MAX_RETRY_COUNT = 2;

    private Object target;
    private int maxRetryCount = MAX_RETRY_COUNT;

    public RetryInvocationHandler(Object target) {
        this.target = target;
    }

    /**
     * The value is read as each error arrives, so a change also applies to subscriptions already
     * running.
     */
    public void setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {

        // Starting from just("") delays method.invoke until subscription, and retryWhen
        // resubscribes from here, so each retry repeats the target call.
        return Flowable.just("")
                .flatMap(new Function<Object, Publisher<?>>() {
                    @Override
                    public Publisher<?> apply(Object o) throws Exception {

                        try {
                            return (Flowable) method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                            // Unwrapping InvocationTargetException hands the target's own
                            // exception to the retry logic and to the subscriber.
                            return Flowable.error(e.getCause() != null ? e.getCause() : e);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .flatMap(new Function<Object, Publisher<?>>() {
                    @Override
                    public Publisher<?> apply(Object o) throws Exception {
                        return Flowable.just(o);
                    }
                })
                .retryWhen(new Function<Flowable<Throwable>, Publisher<?>>() {
                    @Override
                    public Publisher<?> apply(Flowable<Throwable> errors) throws Exception {
                        final int[] attempts = {0};

                        return errors.flatMap(new Function<Throwable, Publisher<?>>() {
                            @Override
                            public Publisher<?> apply(Throwable throwable) throws Exception {
                                // attempts is kept per subscription, so each call has its own
                                // count. Example: with max 2, errors 1 and 2 retry, and error 3
                                // resets the count and is passed on.
                                if (attempts[0] < maxRetryCount) {
                                    attempts[0]++;
                                    return Flowable.just(true);
                                } else {
                                    attempts[0] = 0;
                                    return Flowable.error(throwable);
                                }
                            }
                        });
                    }
                });
    }
}
