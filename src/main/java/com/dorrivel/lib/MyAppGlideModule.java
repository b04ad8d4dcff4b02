/*
 * Tunes the Glide singleton as it is built. Every request decodes to RGB_565 by default. The
 * memory cache, bitmap pool and array pool each get half the size that MemorySizeCalculator
 * suggests for this device.
 */
package com.dorrivel.lib;

import android.content.Context;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

/**
 * 全局GlideAppModule配置
 */
@GlideModule
public class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        super.applyOptions(context, builder);
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        // Integer division below rounds down, so a suggested 10,000,001 bytes becomes 5,000,000.
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        int defaultArrayPoolSize = calculator.getArrayPoolSizeInBytes();
        // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888 and has no alpha channel.
        builder.setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565));
        builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache(defaultMemoryCacheSize / 2));
        builder.setBitmapPool(new LruBitmapPool(defaultBitmapPoolSize / 2));
        builder.setArrayPool(new LruArrayPool(defaultArrayPoolSize / 2));
    }
}
