// Stand-in for the NetEase IM UI kit's file helpers.
package com.netease.nim.uikit.common.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AttachmentStore {
    /** Copies src to dest (making its folder); the number of bytes copied, or -1 on failure. */
    public static long copy(String src, String dest) {
        if (src == null || dest == null || !new File(src).isFile()) {
            return -1;
        }
        File out = new File(dest);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        long total = 0;
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; total += n) {
                os.write(buf, 0, n);
            }
            return total;
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isFileExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
