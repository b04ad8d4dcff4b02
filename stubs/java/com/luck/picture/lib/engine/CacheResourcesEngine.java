// Stand-in for PictureSelector 2.x (engine.CacheResourcesEngine), which no registry serves: gives the local cache file of a URL.
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CacheResourcesEngine {
    String onCachePath(Context context, String url);
}
