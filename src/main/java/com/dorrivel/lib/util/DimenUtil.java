package com.dorrivel.lib.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DimenUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A byte count as B, KB, MB or GB text, e.g. "1.50MB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(java.util.Locale.US, "%.2f%s", size, units[i]);
    }
}
