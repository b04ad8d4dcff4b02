/*
 * Supplies ShapeHintView's dot images from two drawable resources, scaled to a square whose side
 * is given in pixels. Each getter loads its resource afresh. When size is positive, the drawable
 * is drawn to a bitmap at its intrinsic size and rescaled to size by size; otherwise it is
 * returned as loaded. The shorter constructor uses a 32dp side.
 */
package com.dorrivel.lib.widget.rollPagerView.hintview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.dorrivel.lib.util.DensityUtil;

/**
 * Icon轮播指示
 */

public class IconHintView extends ShapeHintView {

    private int normalResId;
    private int selectedResId;
    private int size;

    public IconHintView(Context context, @DrawableRes int normalResId, @DrawableRes int selectedResId) {
        this(context, normalResId, selectedResId, DensityUtil.dp2px(context, 32.0F));
    }

    /**
     * @param size 图标缩放后的边长(像素),不大于0时不缩放
     */
    public IconHintView(Context context, @DrawableRes int normalResId, @DrawableRes int selectedResId, int size) {
        super(context);
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
        this.size = size;
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Only a fully opaque drawable can drop the alpha channel and use the smaller RGB_565
        // format. Anything with transparency needs ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        //把drawable绘制到bitmap上
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing so the drawable paints over the whole bitmap rather
        // than into whatever bounds it had before.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private Drawable scaleDrawable(Drawable drawable,int w,int h){
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = drawableToBitmap(drawable);
        Matrix matrix = new Matrix();
        // The two axes are scaled independently, so the aspect ratio is not kept. For example, a
        // 64x48 icon with size 32 gets factors of 0.5 and about 0.667, giving a 32x32 bitmap.
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,matrix, true);
        return new BitmapDrawable(null,newbmp);
    }

    @Override
    public Drawable getNormalDrawable() {
        Drawable drawable = getContext().getResources().getDrawable(normalResId);
        if(size > 0){
            return scaleDrawable(drawable, size, size);
        }
        return drawable;
    }

    @Override
    public Drawable getSelectedDrawable() {
        Drawable drawable = getContext().getResources().getDrawable(selectedResId);
        if(size > 0){
            return scaleDrawable(drawable, size, size);
        }
        return drawable;
    }
}
