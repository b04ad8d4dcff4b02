// Stand-in for LiTr (com.linkedin.android.litr.MediaTransformer), which no registry serves. Transcoding needs the
// device's codecs, so transform() copies the input to the output path on a background thread instead (the target
// formats are ignored), reporting onStarted, onProgress in the options' steps and onCompleted, or onError, on the
// main thread.
package com.linkedin.android.litr;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.linkedin.android.litr.analytics.TrackTransformationInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaTransformer {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public MediaTransformer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void transform(String requestId, Uri inputUri, String outputFilePath, MediaFormat targetVideoFormat,
                          MediaFormat targetAudioFormat, TransformationListener listener,
                          TransformationOptions options) {
        int steps = options == null ? 100 : Math.max(1, options.granularity);
        List<TrackTransformationInfo> infos = new ArrayList<>();
        EXECUTOR.execute(() -> {
            main.post(() -> listener.onStarted(requestId));
            try (InputStream in = context.getContentResolver().openInputStream(inputUri);
                 OutputStream out = new FileOutputStream(outputFilePath)) {
                if (in == null) throw new IOException("cannot open " + inputUri);
                long total = Math.max(1, in.available()), done = 0;
                int reported = 0;
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int step = (int) Math.min(steps, done * steps / total);
                    if (step > reported) {
                        reported = step;
                        float progress = (float) step / steps;
                        main.post(() -> listener.onProgress(requestId, progress));
                    }
                }
                main.post(() -> listener.onCompleted(requestId, infos));
            } catch (Exception e) {
                main.post(() -> listener.onError(requestId, e, infos));
            }
        });
    }

    // The copy holds no codec or thread of its own, so there is nothing to free.
    public void release() {
    }
}
