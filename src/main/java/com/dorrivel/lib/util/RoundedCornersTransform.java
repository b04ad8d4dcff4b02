/*
 * A Glide bitmap transformation that can center-crop the image to the requested size and then
 * redraws it with rounded corners. The constructors fix the corner radius in pixels. transform
 * hands the bitmap, cropped or not, to roundBitmap, which paints it through a shader onto a pooled
 * or new ARGB_8888 bitmap.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * <br> ClassName:   {@link RoundedCornersTransform}
 * <br> Description: glide 自定义实现图片圆角
 */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels, not dp.
     */
    private float radius = 0f;
    private boolean centerCrop;

    public RoundedCornersTransform(Context context) {
        // Defaults to 4 dp with no crop.
        this(context, 4);
    }

    /**
     * 四个边的圆角大小
     *
     * @param context {@link Context}
     * @param dp      圆角大小
     */
    public RoundedCornersTransform(Context context, int dp) {
        // Density comes from the system resources, not from context; at density 3.0, 4 dp gives a
        // 12 px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    /**
     * 四个边的圆角大小
     *
     * @param context {@link Context}
     * @param dp      圆角大小
     */
    public RoundedCornersTransform(Context context, int dp, boolean cropType) {
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.centerCrop = cropType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap mBitmap;
        if (centerCrop) {
            mBitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        } else {
            // Without cropping, the output keeps the source size whatever outWidth and outHeight
            // ask for.
            mBitmap = toTransform;
        }

        return roundBitmap(pool, mBitmap);
    }

    /**
     * bitmap转换圆角bitmap
     */
    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config
                    .ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP repeats edge pixels should drawing run past the bitmap. The rounded rectangle
        // spans the whole bitmap, so only the corners are cut away.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader
                .TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public String getId() {
        // A radius of 12.0 yields the class name followed by 12.
        return getClass().getName() + Math.round(radius);
    }
}
