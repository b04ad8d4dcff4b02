// Stand-in for rxdownload3 (zlc.season.rxdownload3.core.Status), which no registry serves: bytes downloaded so far
// and in total (-1 when the server does not say).
package zlc.season.rxdownload3.core;

import java.util.Locale;

public class Status {
    private final long downloadSize;
    private final long totalSize;

    public Status(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public Status(Status status) {
        this(status.downloadSize, status.totalSize);
    }

    /** "downloaded/total", e.g. "1.50 MB/3.00 MB". */
    public String formatString() {
        return format(downloadSize) + "/" + (totalSize < 0 ? "?" : format(totalSize));
    }

    private static String format(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.2f %s", size, units[unit]);
    }
}
