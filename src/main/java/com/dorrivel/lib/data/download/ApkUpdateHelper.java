/*
 * Update settings are set through chained setters on one shared instance: URL, overwrite and
 * listener. download() streams the file to a ".part" file on a new thread and renames it to the
 * target. install() then opens that same file through a content URI. Both methods locate the file
 * through apkFile(). Every callback is posted to the main thread. The setters must run before
 * download(), and a listener must be set, because both paths call it without a null check.
 */
package com.dorrivel.lib.data.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dorrivel.lib.util.MyFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包并调起安装。安装包存于外部文件目录的 download/update.apk，
 * 不覆盖时已下载好的包直接视为成功。
 */
public class ApkUpdateHelper {

    private static ApkUpdateHelper instance;

    private final Context context;
    /**
     * Listener calls are posted through this handler so they run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays true after retryDownload, because nothing sets it back.
     */
    private boolean overwrite;
    private String updateUrl;
    private OnApkUpdateListener listener;

    public interface OnApkUpdateListener {
        void onError(String msg);

        void onSucceed();
    }

    private ApkUpdateHelper(Context context) {
        // Keeps the application context, so the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ApkUpdateHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ApkUpdateHelper(context);
        }
        return instance;
    }

    public ApkUpdateHelper setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
        return this;
    }

    public ApkUpdateHelper setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
        return this;
    }

    public ApkUpdateHelper setApkUpdateListener(OnApkUpdateListener listener) {
        this.listener = listener;
        return this;
    }

    private File apkFile() {
        // Falls back to internal storage when the external files directory is unavailable.
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "download");
        dir.mkdirs();
        return new File(dir, "update.apk");
    }

    public ApkUpdateHelper download() {
        final File file = apkFile();
        // A missing file has length 0, so the first download always runs. Bytes go to ".part"
        // first, so a non-empty update.apk was fully copied before the rename.
        if (!overwrite && file.length() > 0) {
            // Even this shortcut posts its callback, so onSucceed never runs inside download()
            // itself.
            mainHandler.post(() -> listener.onSucceed());
            return this;
        }
        // The URL is captured now, so a later setUpdateUrl does not affect this download.
        final String url = updateUrl;
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx status or a missing body is turned into an exception, so it reaches
                // the same onError path.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                File part = new File(file.getPath() + ".part");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // A failed rename is also reported as a download error.
                if (!part.renameTo(file)) {
                    throw new java.io.IOException("无法保存安装包");
                }
                mainHandler.post(() -> listener.onSucceed());
            } catch (Exception e) {
                // Every failure gives the same fixed message, and the cause is dropped.
                mainHandler.post(() -> listener.onError("下载失败，请重试"));
            }
        }).start();
        return this;
    }

    public void retryDownload() {
        // Forces a fresh fetch even when an update.apk is already present.
        overwrite = true;
        download();
    }

    public void install() {
        // The authority is the package name plus ".fileprovider", so it must match the provider
        // the app declares.
        Uri uri = MyFileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile());
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
