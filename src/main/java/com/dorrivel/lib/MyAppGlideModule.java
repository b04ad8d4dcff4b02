package com.dorrivel.lib;

import android.content.Context;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.j;
import com.bumptech.glide.load.engine.bitmap_recycle.k;
import com.bumptech.glide.load.engine.x.l;

/**
 * 全局GlideAppModule配置
 */
@GlideModule
public class MyAppGlideModule extends com.bumptech.glide.l.a_2 {
    @Override
    public void applyOptions(Context context, com.bumptech.glide.d builder) {
        super.applyOptions(context, builder);
        l calculator = new l.a_2(context).a();
        int defaultMemoryCacheSize = calculator.d();
        int defaultBitmapPoolSize = calculator.b();
        int defaultArrayPoolSize = calculator.a();
        builder.h(new com.bumptech.glide.request.g()
                .D(DecodeFormat.PREFER_RGB_565));
        builder.q(new com.bumptech.glide.load.engine.x.i(defaultMemoryCacheSize / 2));
        builder.e(new k(defaultBitmapPoolSize / 2));
        builder.d(new j(defaultArrayPoolSize / 2));
    }
}
