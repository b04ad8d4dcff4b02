// Stand-in for the NetEase IM SDK (nimlib) thumbnail URL helper: adds the size as a query to the image URL.
package com.netease.nimlib.sdk.nos.util;

import com.netease.nimlib.sdk.nos.model.NosThumbParam;

public class NosThumbImageUtil {
    public static String makeImageThumbUrl(String url, NosThumbParam.ThumbType type, int width, int height) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        String thumb = "thumbnail=" + width + (type == NosThumbParam.ThumbType.Crop ? "y" : "x") + height;
        return url + (url.contains("?") ? "&" : "?") + thumb;
    }
}
