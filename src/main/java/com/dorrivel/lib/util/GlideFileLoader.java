/*
 * Fetches an image URL through Glide's download path and returns the cached file. Both methods
 * block the calling thread on get(), so call them off the main thread. Any failure is printed and
 * turns into null.
 */
package com.dorrivel.lib.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideFileLoader {
    public static File downloadCachedFile(Context context, String imgUrl) {
        try {
            // Integer.MIN_VALUE 表示原始尺寸
            return Glide.with(context).load(imgUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File downloadFile(Context context, String imgUrl) {
        try {
            // submit() without a size requests the original dimensions, matching the explicit size
            // used by downloadCachedFile.
            return Glide.with(context).downloadOnly().load(imgUrl).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
