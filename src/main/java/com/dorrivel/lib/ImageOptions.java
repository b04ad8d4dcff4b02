/*
 * A Glide RequestOptions subtype whose overrides only narrow the return type, so chained calls
 * keep returning ImageOptions instead of the base type. The static factories mostly start from a
 * fresh instance. Six of them instead hand out one shared instance each, created on first call and
 * marked with autoClone, so chaining on a shared instance works on a copy and leaves it unchanged
 * for later callers. The downcasts hold because the base methods return either this object or a
 * clone of it, and Object.clone keeps the runtime class.
 */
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
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ImageOptions extends RequestOptions implements Cloneable {
    /**
     * Lazily built shared instances, one for each parameterless factory; because each is
     * autoClone'd, changes made through it land on a copy.
     */
    private static ImageOptions centerCropOptions;
    private static ImageOptions centerInsideOptions;
    private static ImageOptions circleCropOptions;
    private static ImageOptions fitCenterOptions;
    private static ImageOptions noAnimationOptions;
    private static ImageOptions noTransformOptions;

    @CheckResult
    @NonNull
    public static ImageOptions bitmapTransformOf(@NonNull Transformation<Bitmap> transformation) {
        // Registers the transformation as required, unlike optionalTransform. A decoded resource
        // type with no matching transformation therefore makes the load fail instead of passing
        // through untransformed.
        return (new ImageOptions()).transform(transformation);
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerCropOf() {
        if (centerCropOptions == null) {
            // autoClone locks the instance and makes any later modifying call return a changed
            // clone. Without it, a caller chaining on this shared object would alter it for every
            // other user.
            centerCropOptions = (new ImageOptions()).centerCrop().autoClone();
        }

        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerInsideOf() {
        if (centerInsideOptions == null) {
            centerInsideOptions = (new ImageOptions()).centerInside().autoClone();
        }

        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions circleCropOf() {
        if (circleCropOptions == null) {
            circleCropOptions = (new ImageOptions()).circleCrop().autoClone();
        }

        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return (new ImageOptions()).decode(clazz);
    }

    @CheckResult
    @NonNull
    public static ImageOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (new ImageOptions()).diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return (new ImageOptions()).downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return (new ImageOptions()).encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static ImageOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
        // The quality is used when bitmaps are compressed with a lossy format such as JPEG or
        // WEBP; PNG compression ignores it.
        return (new ImageOptions()).encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static ImageOptions errorOf(@DrawableRes int errorDrawableId) {
        return (new ImageOptions()).error(errorDrawableId);
    }

    @CheckResult
    @NonNull
    public static ImageOptions errorOf(@Nullable Drawable errorDrawable) {
        return (new ImageOptions()).error(errorDrawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions fitCenterOf() {
        if (fitCenterOptions == null) {
            fitCenterOptions = (new ImageOptions()).fitCenter().autoClone();
        }

        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions formatOf(@NonNull DecodeFormat format) {
        return (new ImageOptions()).format(format);
    }

    @CheckResult
    @NonNull
    public static ImageOptions frameOf(@IntRange(from = 0L) long value) {
        // The value is a time in microseconds that picks a video frame, so frameOf(1_000_000) asks
        // for the frame at one second.
        return (new ImageOptions()).frame(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions noAnimationOf() {
        if (noAnimationOptions == null) {
            // dontAnimate disables decoders that yield animated results, so a GIF loads as a still
            // image.
            noAnimationOptions = (new ImageOptions()).dontAnimate().autoClone();
        }

        return noAnimationOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions noTransformOf() {
        if (noTransformOptions == null) {
            noTransformOptions = (new ImageOptions()).dontTransform().autoClone();
        }

        return noTransformOptions;
    }

    @CheckResult
    @NonNull
    public static <T> ImageOptions option(@NonNull Option<T> option, @NonNull T value) {
        // Sets any Glide Option by its key; a later set for the same option replaces the earlier
        // value.
        return (new ImageOptions()).set(option, value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions overrideOf(int width, int height) {
        // Sizes are in pixels and replace the target's own size when Glide decides how far to
        // downsample.
        return (new ImageOptions()).override(width, height);
    }

    @CheckResult
    @NonNull
    public static ImageOptions overrideOf(int size) {
        // overrideOf(200) is the same as overrideOf(200, 200).
        return (new ImageOptions()).override(size);
    }

    @CheckResult
    @NonNull
    public static ImageOptions placeholderOf(@DrawableRes int placeholderDrawableId) {
        return (new ImageOptions()).placeholder(placeholderDrawableId);
    }

    @CheckResult
    @NonNull
    public static ImageOptions placeholderOf(@Nullable Drawable placeholderDrawable) {
        return (new ImageOptions()).placeholder(placeholderDrawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions priorityOf(@NonNull Priority priority) {
        return (new ImageOptions()).priority(priority);
    }

    @CheckResult
    @NonNull
    public static ImageOptions signatureOf(@NonNull Key signature) {
        // The signature becomes part of the cache key, so changing it forces a fresh load for the
        // same model.
        return (new ImageOptions()).signature(signature);
    }

    @CheckResult
    @NonNull
    public static ImageOptions sizeMultiplierOf(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // With 0.5, a 400 by 300 target is loaded at 200 by 150; values outside 0 to 1 are
        // rejected by the base class with IllegalArgumentException.
        return (new ImageOptions()).sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static ImageOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        // true keeps the result out of the memory cache and skips reading from it; disk caching is
        // chosen separately through diskCacheStrategyOf.
        return (new ImageOptions()).skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static ImageOptions timeoutOf(@IntRange(from = 0L) int value) {
        // The timeout is in milliseconds and applies to the HTTP reads Glide makes when fetching
        // from the network.
        return (new ImageOptions()).timeout(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions dontTransform() {
        // Removes every transformation, including those set by centerCrop or fitCenter, so the
        // image is shown as decoded.
        return (ImageOptions)super.dontTransform();
    }

    @Override
    @CheckResult
    public ImageOptions clone() {
        // Gives an unlocked copy with auto-cloning turned off. This is the way to edit options
        // obtained from a shared factory instance in place.
        return (ImageOptions)super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions)super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions fitCenter() {
        return (ImageOptions)super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions priority(@NonNull Priority priority) {
        return (ImageOptions)super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions decode(@NonNull Class<?> clazz) {
        return (ImageOptions)super.decode(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageOptions)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions placeholder(@DrawableRes int resourceId) {
        return (ImageOptions)super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions placeholder(@Nullable Drawable drawable) {
        return (ImageOptions)super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions override(int size) {
        return (ImageOptions)super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions error(@DrawableRes int resourceId) {
        return (ImageOptions)super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions error(@Nullable Drawable drawable) {
        return (ImageOptions)super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions fallback(@DrawableRes int resourceId) {
        // A fallback drawable is shown when the model to load is null, while error covers failed
        // loads. With no fallback set, a null model shows the error drawable instead.
        return (ImageOptions)super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions fallback(@Nullable Drawable drawable) {
        return (ImageOptions)super.fallback(drawable);
    }

    @Override
    @NonNull
    public ImageOptions autoClone() {
        // Locks the instance like lock and, in addition, turns every later modifying call into one
        // on a clone; the shared factory instances rely on this.
        return (ImageOptions)super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions centerInside() {
        return (ImageOptions)super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions circleCrop() {
        return (ImageOptions)super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions disallowHardwareConfig() {
        // Keeps Glide from decoding into hardware bitmaps, whose pixels cannot be read back or
        // drawn on a software canvas.
        return (ImageOptions)super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (ImageOptions)super.encodeFormat(compressFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return (ImageOptions)super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions skipMemoryCache(boolean skipMemoryCache) {
        return (ImageOptions)super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @NonNull
    public ImageOptions lock() {
        // After locking, modifying calls throw IllegalStateException unless autoClone is also on;
        // clone returns an editable copy.
        return (ImageOptions)super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions onlyRetrieveFromCache(boolean force) {
        // With true, a load whose result is in neither the memory nor the disk cache fails instead
        // of fetching the source.
        return (ImageOptions)super.onlyRetrieveFromCache(force);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions override(int width, int height) {
        return (ImageOptions)super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions signature(@NonNull Key key) {
        return (ImageOptions)super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public <T> ImageOptions set(@NonNull Option<T> option, @NonNull T value) {
        return (ImageOptions)super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Copies only the settings the other options have set; values it leaves unset keep their
        // current value here.
        return (ImageOptions)super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions centerCrop() {
        return (ImageOptions)super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return (ImageOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions theme(@Nullable Resources.Theme theme) {
        // The theme is used when loading drawables from resource ids.
        return (ImageOptions)super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions timeout(@IntRange(from = 0L) int timeout) {
        return (ImageOptions)super.timeout(timeout);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ImageOptions)super.downsample(downsampleStrategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // @SafeVarargs cannot go on an overridable instance method, which is why this override and
        // the next are final.
        return (ImageOptions)super.transforms(transformations);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // More than one transformation is combined into a single one, a single element is applied
        // as with the one-argument transform, and an empty array leaves the options unchanged.
        return (ImageOptions)super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions useAnimationPool(boolean isTransformationRequired) {
        return (ImageOptions)super.useAnimationPool(isTransformationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions useUnlimitedSourceGeneratorsPool(boolean isTransformationAllowed) {
        return (ImageOptions)super.useUnlimitedSourceGeneratorsPool(isTransformationAllowed);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Applies only when the decoded resource is of the given class and is skipped for other
        // types, whereas transform with a class marks it as required.
        return (ImageOptions)super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (ImageOptions)super.transform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions format(@NonNull DecodeFormat decodeFormat) {
        // The decode format is a preference, so Glide can still use another bitmap config, for
        // example for images with alpha.
        return (ImageOptions)super.format(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions frame(@IntRange(from = 0L) long value) {
        return (ImageOptions)super.frame(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions optionalCenterCrop() {
        // The optional crops and fits below are skipped for resource types they cannot handle,
        // instead of being required like centerCrop and its siblings.
        return (ImageOptions)super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions optionalCenterInside() {
        return (ImageOptions)super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions optionalCircleCrop() {
        return (ImageOptions)super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions optionalFitCenter() {
        return (ImageOptions)super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions dontAnimate() {
        return (ImageOptions)super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions)super.optionalTransform(transformation);
    }
}
