package com.dorrivel.lib;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.c_2;
import com.bumptech.glide.load.e;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.g;

public final class ImageOptions extends g implements Cloneable {
    private static ImageOptions centerCropOptions;
    private static ImageOptions centerInsideOptions;
    private static ImageOptions circleCropOptions;
    private static ImageOptions fitCenterOptions;
    private static ImageOptions noAnimationOptions;
    private static ImageOptions noTransformOptions;

    @CheckResult
    @NonNull
    public static ImageOptions bitmapTransformOf(@NonNull i<Bitmap> transformation) {
        return (new ImageOptions()).M0(transformation);
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerCropOf() {
        if (centerCropOptions == null) {
            centerCropOptions = (new ImageOptions()).B().d();
        }

        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerInsideOf() {
        if (centerInsideOptions == null) {
            centerInsideOptions = (new ImageOptions()).i().d();
        }

        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions circleCropOf() {
        if (circleCropOptions == null) {
            circleCropOptions = (new ImageOptions()).t().d();
        }

        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return (new ImageOptions()).k(clazz);
    }

    @CheckResult
    @NonNull
    public static ImageOptions diskCacheStrategyOf(@NonNull h diskCacheStrategy) {
        return (new ImageOptions()).r(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return (new ImageOptions()).u(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return (new ImageOptions()).v(format);
    }

    @CheckResult
    @NonNull
    public static ImageOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
        return (new ImageOptions()).w(quality);
    }

    @CheckResult
    @NonNull
    public static ImageOptions errorOf(@DrawableRes int errorDrawableId) {
        return (new ImageOptions()).z0(errorDrawableId);
    }

    @CheckResult
    @NonNull
    public static ImageOptions errorOf(@Nullable Drawable errorDrawable) {
        return (new ImageOptions()).A0(errorDrawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions fitCenterOf() {
        if (fitCenterOptions == null) {
            fitCenterOptions = (new ImageOptions()).f().d();
        }

        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions formatOf(@NonNull DecodeFormat format) {
        return (new ImageOptions()).D(format);
    }

    @CheckResult
    @NonNull
    public static ImageOptions frameOf(@IntRange(from = 0L) long value) {
        return (new ImageOptions()).E(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions noAnimationOf() {
        if (noAnimationOptions == null) {
            noAnimationOptions = (new ImageOptions()).g().d();
        }

        return noAnimationOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions noTransformOf() {
        if (noTransformOptions == null) {
            noTransformOptions = (new ImageOptions()).s().d();
        }

        return noTransformOptions;
    }

    @CheckResult
    @NonNull
    public static <T> ImageOptions option(@NonNull e<T> option, @NonNull T value) {
        return (new ImageOptions()).G0(option, value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions overrideOf(int width, int height) {
        return (new ImageOptions()).y0(width, height);
    }

    @CheckResult
    @NonNull
    public static ImageOptions overrideOf(int size) {
        return (new ImageOptions()).x0(size);
    }

    @CheckResult
    @NonNull
    public static ImageOptions placeholderOf(@DrawableRes int placeholderDrawableId) {
        return (new ImageOptions()).x(placeholderDrawableId);
    }

    @CheckResult
    @NonNull
    public static ImageOptions placeholderOf(@Nullable Drawable placeholderDrawable) {
        return (new ImageOptions()).y(placeholderDrawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions priorityOf(@NonNull Priority priority) {
        return (new ImageOptions()).B0(priority);
    }

    @CheckResult
    @NonNull
    public static ImageOptions signatureOf(@NonNull c_2 signature) {
        return (new ImageOptions()).H0(signature);
    }

    @CheckResult
    @NonNull
    public static ImageOptions sizeMultiplierOf(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return (new ImageOptions()).I0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static ImageOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return (new ImageOptions()).J0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static ImageOptions timeoutOf(@IntRange(from = 0L) int value) {
        return (new ImageOptions()).L0(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions t() {
        return (ImageOptions)super.t();
    }

    @Override
    @CheckResult
    public ImageOptions clone() {
        return (ImageOptions)super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions M0(@NonNull i<Bitmap> transformation) {
        return (ImageOptions)super.M0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions B() {
        return (ImageOptions)super.B();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions B0(@NonNull Priority priority) {
        return (ImageOptions)super.B0(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions k(@NonNull Class<?> clazz) {
        return (ImageOptions)super.k(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions r(@NonNull h diskCacheStrategy) {
        return (ImageOptions)super.r(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions z0(@DrawableRes int resourceId) {
        return (ImageOptions)super.z0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions A0(@Nullable Drawable drawable) {
        return (ImageOptions)super.A0(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions x0(int size) {
        return (ImageOptions)super.x0(size);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions x(@DrawableRes int resourceId) {
        return (ImageOptions)super.x(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions y(@Nullable Drawable drawable) {
        return (ImageOptions)super.y(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions z(@DrawableRes int resourceId) {
        return (ImageOptions)super.z(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions A(@Nullable Drawable drawable) {
        return (ImageOptions)super.A(drawable);
    }

    @Override
    @NonNull
    public ImageOptions d() {
        return (ImageOptions)super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions g() {
        return (ImageOptions)super.g();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions i() {
        return (ImageOptions)super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions n() {
        return (ImageOptions)super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions v(@NonNull Bitmap.CompressFormat compressFormat) {
        return (ImageOptions)super.v(compressFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions w(@IntRange(from = 0L, to = 100L) int quality) {
        return (ImageOptions)super.w(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions J0(boolean skipMemoryCache) {
        return (ImageOptions)super.J0(skipMemoryCache);
    }

    @Override
    @NonNull
    public ImageOptions m0() {
        return (ImageOptions)super.m0();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions n0(boolean force) {
        return (ImageOptions)super.n0(force);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions y0(int width, int height) {
        return (ImageOptions)super.y0(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions H0(@NonNull c_2 key) {
        return (ImageOptions)super.H0(key);
    }

    @Override
    @CheckResult
    @NonNull
    public <T> ImageOptions G0(@NonNull e<T> option, @NonNull T value) {
        return (ImageOptions)super.G0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions a(@NonNull com.bumptech.glide.request.a_2<?> options) {
        return (ImageOptions)super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions f() {
        return (ImageOptions)super.f();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions I0(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return (ImageOptions)super.I0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions K0(@Nullable Resources.Theme theme) {
        return (ImageOptions)super.K0(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions L0(@IntRange(from = 0L) int timeout) {
        return (ImageOptions)super.L0(timeout);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions u(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ImageOptions)super.u(downsampleStrategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageOptions S0(@NonNull i<Bitmap>... transformations) {
        return (ImageOptions)super.S0(transformations);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageOptions R0(@NonNull i<Bitmap>... transformations) {
        return (ImageOptions)super.R0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions T0(boolean isTransformationRequired) {
        return (ImageOptions)super.T0(isTransformationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions U0(boolean isTransformationAllowed) {
        return (ImageOptions)super.U0(isTransformationAllowed);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageOptions w0(@NonNull Class<Y> resourceClass, @NonNull i<Y> transformation) {
        return (ImageOptions)super.w0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageOptions P0(@NonNull Class<Y> resourceClass, @NonNull i<Y> transformation) {
        return (ImageOptions)super.P0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions D(@NonNull DecodeFormat decodeFormat) {
        return (ImageOptions)super.D(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions E(@IntRange(from = 0L) long value) {
        return (ImageOptions)super.E(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions o0() {
        return (ImageOptions)super.o0();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions p0() {
        return (ImageOptions)super.p0();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions q0() {
        return (ImageOptions)super.q0();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions r0() {
        return (ImageOptions)super.r0();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions s() {
        return (ImageOptions)super.s();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions t0(@NonNull i<Bitmap> transformation) {
        return (ImageOptions)super.t0(transformation);
    }
}
