// Stand-in for PictureSelector 2.x (PictureSelectionModel), which no registry serves: the picker's options and forResult.
// Only the options that change the result are kept: the kind of media, the selection mode and maximum, and whether
// the result is compressed or cropped (both hand back the chosen file itself). Display options are accepted and unused.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Collects the picker options through chained calls, then forResult picks files and hands them
 * back through onActivityResult. Unlike the library, which opens its own picker screen and lets
 * Android return that screen's result, this stub picks from the configured paths on the calling
 * thread and posts the result to the main thread itself.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private int maxVideoSelectNum = 1;
    private boolean compress;
    private boolean crop;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        this.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    public PictureSelectionModel isCompress(boolean isCompress) {
        this.compress = isCompress;
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        this.crop = enableCrop;
        return this;
    }

    public PictureSelectionModel setTitle(String title) { return this; }

    public PictureSelectionModel theme(int themeStyleId) { return this; }

    public PictureSelectionModel isWeChatStyle(boolean isWeChatStyle) { return this; }

    public PictureSelectionModel isWithVideoImage(boolean isWithVideoImage) { return this; }

    public PictureSelectionModel imageEngine(ImageEngine engine) { return this; }

    public PictureSelectionModel isOriginalImageControl(boolean isOriginalControl) { return this; }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) { return this; }

    public PictureSelectionModel isPreviewImage(boolean isPreviewImage) { return this; }

    public PictureSelectionModel isCamera(boolean isCamera) { return this; }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) { return this; }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) { return this; }

    public PictureSelectionModel isPreviewEggs(boolean previewEggs) { return this; }

    public PictureSelectionModel cutOutQuality(int cutOutQuality) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) { return this; }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) { return this; }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) { return this; }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) { return this; }

    /** Picks the set file(s) and delivers them, on the main thread, to the caller's onActivityResult(requestCode, …). */
    public void forResult(final int requestCode) {
        final ArrayList<LocalMedia> chosen = pick();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = null;
                int resultCode = Activity.RESULT_CANCELED;
                if (!chosen.isEmpty()) {
                    data = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen);
                    resultCode = Activity.RESULT_OK;
                }
                deliver(requestCode, resultCode, data);
            }
        });
    }

    private ArrayList<LocalMedia> pick() {
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        String setting = System.getProperty(PictureSelector.FILE_PROPERTY, "");
        int max = camera || selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        int videos = 0;
        for (String path : setting.split(File.pathSeparator)) {
            if (path.trim().isEmpty() || !new File(path.trim()).isFile()) continue;
            String abs = new File(path.trim()).getAbsolutePath();
            String mime = PictureMimeType.getMimeType(abs);
            boolean video = mime.startsWith("video");
            if (video && chooseMode == PictureMimeType.ofImage()) continue;
            if (chosen.size() >= max || (video && videos >= maxVideoSelectNum)) continue;
            if (video) videos++;
            LocalMedia media = new LocalMedia();
            media.setPath(abs);
            media.setRealPath(abs);
            media.setMimeType(mime);
            if (compress && !video) {
                media.setCompressed(true);
                media.setCompressPath(abs);
            }
            if (crop && !video) media.setCutPath(abs);
            chosen.add(media);
        }
        return chosen;
    }

    private void deliver(int requestCode, int resultCode, Intent data) {
        if (selector.fragment != null) {
            selector.fragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        try {
            // Activity.onActivityResult is protected, so the stub reaches it by reflection. A
            // RuntimeException or Error thrown by the callback is rethrown as it is; any other
            // cause is wrapped in IllegalStateException.
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(selector.activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the picker result", e);
        }
    }
}
