// Stand-in for the in-house ZXing capture module's camera driver (scan.camera.core.driver.CameraManager). The camera
// is a device, so this driver opens none: it keeps the preview state, and each preview frame it is asked for is
// the text of the system property "scan.result" (no frame at all while that is unset or the preview is stopped).
package scan.camera.core.driver;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {
    private static CameraManager cameraManager;
    private SurfaceHolder holder;
    private boolean previewing;

    private CameraManager() {
    }

    /** The application context would open the camera; this driver needs none. */
    public static void init(Context context) {
        if (cameraManager == null) cameraManager = new CameraManager();
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (holder == null) throw new IOException("no preview surface");
        this.holder = holder;
    }

    /** Lets go of the preview surface that openDriver took. */
    public void closeDriver() {
        previewing = false;
        holder = null;
    }

    public void startPreview() {
        if (holder != null) previewing = true;
    }

    public void stopPreview() {
        previewing = false;
    }

    /** Sends the next frame (the scanned text) to handler as message what, if the preview runs and a text is set. */
    public void requestPreviewFrame(Handler handler, int message) {
        String text = System.getProperty("scan.result");
        if (previewing && handler != null && text != null && !text.isEmpty()) {
            handler.obtainMessage(message, text).sendToTarget();
        }
    }
}
