/*
 * Configures Glide's in-memory and disk caches when Glide builds its singleton, through
 * applyOptions; registerComponents adds nothing. The memory cache and bitmap pool are sized 10%
 * above the device defaults. Images decode as RGB_565 by default. A disk cache under the app's
 * external cache directory is set only when that directory exists.
 */
package com.dorrivel.iacu.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class CacheGlideModule implements GlideModule {

    public static final String CACHE_DIR_NAME = "iacu_glide";
    /**
     * 600 × 1024 × 1024 = 629,145,600 bytes, which still fits in an int.
     */
    public static final int DISK_CACHE_SIZE = 600 * 1024 * 1024;

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The calculator derives its default sizes from the device's memory class and screen size.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();

        int memoryCacheSize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();

        // Default sizes enlarged by 10%
        int customMemoryCacheSize = (int) (1.1 * memoryCacheSize);
        // The cast truncates, so a default of 20,000,001 bytes becomes 22,000,001 (from
        // 22,000,001.1).
        int customBitmapPoolSize = (int) (1.1 * bitmapPoolSize);

        File appExternalDir = context.getExternalCacheDir();
        // RGB_565 stores 2 bytes per pixel, against 4 for ARGB_8888, and keeps no alpha channel.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .setMemoryCache(new LruResourceCache(customMemoryCacheSize))
                .setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
        // getExternalCacheDir returns null when external storage is unavailable, and then the
        // builder's disk cache setting is left unchanged.
        if (null != appExternalDir) {
            builder.setDiskCache(new DiskLruCacheFactory(appExternalDir.getPath(), CACHE_DIR_NAME, DISK_CACHE_SIZE));
        }
    }
}
