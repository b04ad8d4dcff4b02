package com.dorrivel.lib.util;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /** Deletes the file at path; false when there is none or it cannot be deleted. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** True when a file is at path. */
    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }
}
