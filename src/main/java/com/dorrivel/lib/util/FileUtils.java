package com.dorrivel.lib.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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

    /** The files in dir (with those of its sub folders when recursive); empty when dir is no folder. */
    public static List<File> listFiles(File dir, boolean recursive) {
        List<File> list = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    if (recursive) list.addAll(listFiles(f, true));
                } else {
                    list.add(f);
                }
            }
        }
        return list;
    }

    /** Bytes of all files under dir. */
    public static long getFolderSize(File dir) {
        long size = 0;
        for (File f : listFiles(dir, true)) {
            size += f.length();
        }
        return size;
    }

    /** Deletes dir with everything in it. */
    public static void deleteFolder(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFolder(f);
            }
        }
        if (dir != null) dir.delete();
    }
}
