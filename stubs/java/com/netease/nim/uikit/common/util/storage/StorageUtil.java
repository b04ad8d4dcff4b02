// Stand-in for the NetEase IM UI kit's storage paths: one folder per StorageType under the app's files dir.
package com.netease.nim.uikit.common.util.storage;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.file.FileUtil;
import java.io.File;
import java.util.Arrays;
import java.util.List;

public class StorageUtil {
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mov", "mkv", "avi", "webm", "m4v");

    public static String getDirectoryByDirType(StorageType type) {
        File base = NimUIKit.getContext().getExternalFilesDir(null);
        if (base == null) {
            base = NimUIKit.getContext().getFilesDir();
        }
        File dir = new File(base, "nim/" + type.getStoragePath());
        dir.mkdirs();
        return dir.getPath() + "/";
    }

    public static String getWritePath(String fileName, StorageType type) {
        return getDirectoryByDirType(type) + fileName;
    }

    /** Despite its name (kept from the kit), true when the path names a video file the kit can send. */
    public static boolean isInvalidVideoFile(String filePath) {
        return VIDEO_EXTENSIONS.contains(FileUtil.getExtensionName(filePath).toLowerCase(java.util.Locale.ROOT));
    }
}
