// Stand-in for PictureSelector 2.x (tools.PictureFileUtils), which no registry serves: clears the picker's cache folder.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** Deletes the files in the app's external Pictures folder (Movies for videos), where the picker keeps its copies. */
    public static void deleteCacheDirFile(Context context, int type) {
        File dir = context.getExternalFilesDir(type == 2 ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isFile()) f.delete();
        }
    }
}
