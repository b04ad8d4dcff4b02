/*
 * Lazily created single instance that the picture library asks for a local path: onCachePath
 * fetches the URL through GlideFileLoader.downloadFile and returns the resulting file's absolute
 * path.
 */
package com.dorrivel.lib.util;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class ResourceCacheEngine implements CacheResourcesEngine {
    private static final int CACHE_VERSION = 4;

    private static ResourceCacheEngine instance;

    private ResourceCacheEngine() {}

    public static ResourceCacheEngine getInstance() {
        if (instance == null) {
            synchronized (ResourceCacheEngine.class) {
                if (instance == null) {
                    instance = new ResourceCacheEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public String onCachePath(Context context, String url) {
        File downloadFile = GlideFileLoader.downloadFile(context, url);
        // An empty string, not null, signals that no file was obtained.
        return downloadFile != null ? downloadFile.getAbsolutePath() : "";
    }
}
