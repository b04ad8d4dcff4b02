/*
 * Static entry point over Glide. with(Context) returns the Glide singleton itself. The other with
 * overloads, with2 and withContext each return a request manager for the given scope, cast to
 * ImageRequests. init, setGlideInstance and tearDown replace or drop the singleton and are marked
 * for tests only.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class ImageLoader {
    /**
     * Private so the class is used only through its static methods.
     */
    private ImageLoader() {
    }

    @NonNull
    public static Glide with(@NonNull Context context) {
        return Glide.get(context);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Installs a builder-configured singleton, which has to happen before anything else has
        // created Glide through get or with.
        Glide.init(context, builder);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @Deprecated
    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void setGlideInstance(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void tearDown() {
        // Drops the current singleton so the next call builds a fresh one; meant for tests.
        Glide.tearDown();
    }

    @NonNull
    public static ImageRequests with(@NonNull Activity activity) {
        // The cast assumes the request manager Glide returns is an ImageRequests; any other type
        // throws ClassCastException. The same holds for each request-manager overload below.
        return (ImageRequests)Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static ImageRequests with(@NonNull Fragment fragment) {
        return (ImageRequests)Glide.with(fragment);
    }

    @NonNull
    public static ImageRequests withContext(@NonNull Context context) {
        // Has its own name because with(Context) already returns the Glide singleton, and Java
        // cannot have two with(Context) methods that differ only by return type.
        return (ImageRequests)Glide.with(context);
    }

    @NonNull
    public static ImageRequests with(@NonNull View view) {
        return (ImageRequests)Glide.with(view);
    }

    @NonNull
    public static ImageRequests with2(@NonNull androidx.fragment.app.Fragment fragment) {
        return (ImageRequests)Glide.with(fragment);
    }

    @NonNull
    public static ImageRequests with(@NonNull FragmentActivity activity) {
        return (ImageRequests)Glide.with(activity);
    }
}
