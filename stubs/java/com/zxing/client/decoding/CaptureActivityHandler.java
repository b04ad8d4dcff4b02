// Stand-in for the in-house ZXing capture module (com.zxing.client.decoding.CaptureActivityHandler). It starts the
// camera preview and asks the CameraManager for a frame; a frame (the scanned text, see CameraManager) becomes a
// zxing Result (the first of the decode formats given, else QR_CODE), which goes back through this handler to the
// activity's public handleDecode(Result, Bitmap) (no barcode image: null). restartPreviewAndDecode asks for the
// next frame and redraws the activity's viewfinder (drawViewfinder()); quitSynchronously stops it all.
package com.zxing.client.decoding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.nio.charset.Charset;
import java.util.Vector;

import scan.camera.core.driver.CameraManager;

public final class CaptureActivityHandler extends Handler {
    private static final int DECODE = 1, DECODE_SUCCEEDED = 2;
    private final Activity activity;
    private final BarcodeFormat format;
    private final Charset charset;
    private boolean previewing, done;

    public CaptureActivityHandler(Activity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        format = decodeFormats == null || decodeFormats.isEmpty() ? BarcodeFormat.QR_CODE : decodeFormats.get(0);
        charset = characterSet == null ? Charset.forName("UTF-8") : Charset.forName(characterSet);
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (done) return;
        if (message.what == DECODE && previewing) {
            String text = (String) message.obj;
            obtainMessage(DECODE_SUCCEEDED, new Result(text, text.getBytes(charset), null, format)).sendToTarget();
        } else if (message.what == DECODE_SUCCEEDED) {
            previewing = false;
            call("handleDecode", new Class<?>[]{Result.class, Bitmap.class}, message.obj, null);
        }
    }

    public void restartPreviewAndDecode() {
        if (done || previewing) return;
        previewing = true;
        CameraManager.get().startPreview();
        CameraManager.get().requestPreviewFrame(this, DECODE);
        call("drawViewfinder", new Class<?>[0]);
    }

    public void quitSynchronously() {
        done = true;
        CameraManager.get().stopPreview();
        removeMessages(DECODE);
        removeMessages(DECODE_SUCCEEDED);
    }

    private void call(String method, Class<?>[] types, Object... args) {
        try {
            activity.getClass().getMethod(method, types).invoke(activity, args);
        } catch (NoSuchMethodException ignored) {
            // the activity has no such step
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }
}
