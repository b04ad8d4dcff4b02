/*
 * Decides, for each upstream error, whether retryWhen resubscribes after a delay or lets the error
 * through. Only socket failures and socket timeouts are retried.
 */
package com.dorrivel.lib.data.flowable;

import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

/**
 * Function : only deal with specific exception
 * 只处理指定的异常
 */

public class RetryWhenProcess implements Function<Flowable<? extends Throwable>, Flowable<?>> {

    private boolean isRetry = true;
    private int mCount = 2;
    private long mDelay = 500;

    public RetryWhenProcess() {
    }

    public RetryWhenProcess(boolean isRetry) {
        this.isRetry = isRetry;
    }

    public RetryWhenProcess(int count) {
        mCount = count;
    }

    public RetryWhenProcess(int count, long delay) {
        this(count);
        this.mCount = count;
        this.mDelay = delay;
    }


    /**
     * 可以在重试之前处理重试时的事件,在这一步将异常进行过滤
     * 处理各种异常Throwable的分支，然后根据重试次数和延时，决定rx2的调用轨迹
     */
    private int counter = 0;

    /**
     * counter belongs to the instance and is never reset, so the retry budget covers every error
     * this instance sees. With the defaults of 2 retries and 500 ms, timeouts on the first and
     * second attempts are each retried after 500 ms, and a third timeout ends the flow, giving
     * three attempts in all. ConnectException, a SocketException subclass, is retried too.
     */
    @Override
    public Flowable<?> apply(Flowable<? extends Throwable> errorFlowable) throws Exception {
        return errorFlowable.flatMap(new Function<Throwable, Flowable<?>>() {

            @Override
            public Flowable<?> apply(Throwable throwable) throws Exception {
                Log.e("RetryWhenProcess", "isRetry:" + isRetry);
                if (isRetry && (counter < mCount)
                        && (throwable instanceof SocketTimeoutException
                        || throwable instanceof SocketException)) {
                    counter++;
                    Log.e("RetryWhenProcess", "isRetry:" + isRetry +"  counter:"+counter);
                    return Flowable.timer(mDelay, TimeUnit.MILLISECONDS);
                }
                // 重新抛出异常
                return Flowable.error(throwable);
            }

        });

    }


}
