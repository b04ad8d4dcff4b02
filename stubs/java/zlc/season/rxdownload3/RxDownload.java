// Stand-in for rxdownload3 (zlc.season.rxdownload3.RxDownload), which no registry serves. create(mission, true)
// downloads the mission's url with OkHttp into savePath/saveName (through a ".download" file renamed at the end)
// when subscribed, emitting a Status as bytes arrive, then Succeed, or Failed with the cause (never onError).
// With autoStart false it only reports: Succeed if the file is already there, otherwise an empty Status.
package zlc.season.rxdownload3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

public final class RxDownload {
    public static final RxDownload INSTANCE = new RxDownload();
    private final OkHttpClient client = new OkHttpClient();

    private RxDownload() {
    }

    public Flowable<Status> create(Mission mission, boolean autoStart) {
        return Flowable.create(emitter -> {
            String name = mission.getSaveName();
            if (name == null || name.isEmpty()) name = mission.getUrl().replaceAll(".*/", "").replaceAll("[?#].*", "");
            File target = new File(mission.getSavePath(), name);
            Status status = new Status(0, -1);
            if (!autoStart) {
                emitter.onNext(target.isFile() ? new Succeed(new Status(target.length(), target.length())) : status);
                emitter.onComplete();
                return;
            }
            emitter.onNext(status);
            File part = new File(target.getPath() + ".download");
            try (Response response = client.newCall(new Request.Builder().url(mission.getUrl()).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                long total = body.contentLength(), done = 0, reported = 0;
                File dir = target.getAbsoluteFile().getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1 && !emitter.isCancelled(); ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (done - reported >= 64 * 1024) {
                            status = new Status(done, total);
                            // Progress goes out as a plain Status here, where rxdownload3 sends
                            // its Downloading status.
                            emitter.onNext(status);
                            reported = done;
                        }
                    }
                }
                // Disposing the subscription stops and discards the download in this stub. In
                // rxdownload3, disposing only stops the updates, and a download is stopped with
                // stop(mission).
                if (emitter.isCancelled()) {
                    part.delete();
                    return;
                }
                if (!part.renameTo(target)) throw new IOException("cannot save " + target);
                emitter.onNext(new Succeed(new Status(done, total < 0 ? done : total)));
            } catch (Exception e) {
                part.delete();
                emitter.onNext(new Failed(status, e));
            }
            emitter.onComplete();
        }, BackpressureStrategy.LATEST);
    }
}
