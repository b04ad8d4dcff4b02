package com.dorrivel.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d;

import java.io.File;

public final class ImageLoader {
    private ImageLoader() {
    }

    @NonNull
    public static c_2 with(@NonNull Context context) {
        return c_2.d(context);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull d builder) {
        c_2.p(context, builder);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return c_2.k(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return c_2.l(context, cacheName);
    }

    @Deprecated
    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void setGlideInstance(c_2 glide) {
        c_2.q(glide);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void tearDown() {
        c_2.x();
    }

    @NonNull
    public static ImageRequests with(@NonNull Activity activity) {
        return (ImageRequests)c_2.B(activity);
    }

    @Deprecated
    @NonNull
    public static ImageRequests with(@NonNull Fragment fragment) {
        return (ImageRequests)c_2.C(fragment);
    }

    @NonNull
    public static ImageRequests withContext(@NonNull Context context) {
        return (ImageRequests)c_2.D(context);
    }

    @NonNull
    public static ImageRequests with(@NonNull View view) {
        return (ImageRequests)c_2.E(view);
    }

    @NonNull
    public static ImageRequests with2(@NonNull androidx.fragment.app.Fragment fragment) {
        return (ImageRequests)c_2.F(fragment);
    }

    @NonNull
    public static ImageRequests with(@NonNull FragmentActivity activity) {
        return (ImageRequests)c_2.G(activity);
    }
}
