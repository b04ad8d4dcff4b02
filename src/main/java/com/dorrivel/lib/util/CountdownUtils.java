package com.dorrivel.lib.util;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Countdown streams delivered on the main thread.
 */
public class CountdownUtils {

    /**
     * Emits the seconds left, from seconds down to 1, one a second, then completes.
     */
    public static Flowable<Integer> countdownSeconds(final int seconds) {
        return Flowable.intervalRange(0, seconds, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return (int) (seconds - tick);
                    }
                })
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits 0 once after the delay, then completes.
     */
    public static Flowable<Long> countdownMillis(long millis) {
        return Flowable.timer(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the millis left, from millis down in steps of a second, once a second, then completes.
     */
    public static Flowable<Long> countdownMillisTicks(final long millis) {
        return Flowable.intervalRange(0, Math.max(0, millis / 1000 + 1), 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) {
                        return millis - tick * 1000;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
