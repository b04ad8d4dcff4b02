/*
 * A Glide transformation that crops bitmaps to a circle through TransformationUtils.circleCrop.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * <br> ClassName:   {@link CircleTransform}
 * <br> Description: glide 自定义实现圆形图片
 */
public class CircleTransform extends BitmapTransformation {
    /**
     * This ID goes into the disk cache key, so circle crops are cached apart from other results of
     * the same source.
     */
    private static final String ID = "com.dorrivel.lib.util.CircleTransform";

    public CircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // CHARSET is the encoding constant inherited from Glide's Key interface.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
