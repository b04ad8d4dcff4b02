package com.dorrivel.lib.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dorrivel.lib.ApiConfig;

import java.io.File;

public class ImageUrlUtils {

    /**
     * A server image path ("upload/…") as a full URL on the images host; full URLs stay as they are.
     */
    public static String getImageUrl(String path) {
        if (TextUtils.isEmpty(path) || URLUtil.isNetworkUrl(path)) {
            return path;
        }
        return ApiConfig.getImagesUrl() + path;
    }

    /**
     * The full URL of a thumbnail path.
     */
    public static String toThumbnailUrl(String path) {
        return getImageUrl(path);
    }

    public static Drawable bitmapToDrawable(Resources resources, Bitmap bitmap) {
        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * Downloads the image off the main thread and adds it to the gallery, then toasts the result.
     */
    public static void saveImage(final Context context, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    File file = GlideFileLoader.downloadFile(context, getImageUrl(url));
                    saved = file != null && MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            file.getAbsolutePath(), file.getName(), null) != null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean ok = saved;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showText(ok ? "保存成功" : "保存失败");
                    }
                });
            }
        }).start();
    }

    /**
     * JPEG bytes of the bitmap, lowering the quality in steps of 10 until they fit in maxLength
     * bytes or quality 10 is reached.
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap, long maxLength) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxLength && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * The bitmap scaled to newWidth x newHeight.
     */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A width x height QR code bitmap of the content; null when it cannot be encoded.
     */
    public static Bitmap createQrCode(String content, int width, int height) {
        try {
            return new com.journeyapps.barcodescanner.BarcodeEncoder()
                    .encodeBitmap(content, com.google.zxing.BarcodeFormat.QR_CODE, width, height);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The bitmap cut to a circle (the shorter side as its diameter).
     */
    public static Bitmap getRoundedBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new android.graphics.BitmapShader(bitmap, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
