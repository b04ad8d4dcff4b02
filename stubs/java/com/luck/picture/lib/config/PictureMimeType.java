// Stand-in for PictureSelector 2.x (config.PictureMimeType), which no registry serves: which kinds of media may be chosen,
// and the MIME type of a file from its name.
package com.luck.picture.lib.config;

import java.util.Locale;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    /** "image/…" or "video/…" from the file's extension; unknown extensions count as JPEG images. */
    public static String getMimeType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": case "gif": case "webp": case "bmp":
                return "image/" + ext;
            case "mp4": case "3gp": case "webm": case "mkv": case "avi":
                return "video/" + ext;
            case "mov":
                return "video/quicktime";
            default:
                return "image/jpeg";
        }
    }
}
