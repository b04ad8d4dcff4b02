package com.dorrivel.lib.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Ties an Rx stream to a lifecycle: used as flowable.as(RxLifecycleUtils.scope(owner)).
 */
public class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * Disposes at the event that matches the one the owner is in now (onCreate → onDestroy …).
     */
    public static <T> AutoDisposeConverter<T> scope(LifecycleOwner lifecycleOwner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner));
    }

    /**
     * Disposes when the owner reaches the given event.
     */
    public static <T> AutoDisposeConverter<T> scopeUntil(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, event));
    }
}
