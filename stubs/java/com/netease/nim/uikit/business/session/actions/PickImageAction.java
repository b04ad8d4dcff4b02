// Stand-in for the NetEase IM UI kit's "pick a picture" action: opens the system picker, copies the chosen image
// into the app's cache and hands the file to onPicked.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class PickImageAction extends BaseAction {
    private static final int PICK_IMAGE = 1;
    protected final boolean multiSelect;
    /** Whether a loading dialog should stay up while picked media is processed. */
    protected boolean showLoadDialog;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    protected abstract void onPicked(File file);

    protected void isShowLoadDialog(boolean show) {
        showLoadDialog = show;
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        getActivity().startActivityForResult(intent, makeRequestCode(PICK_IMAGE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            onPicked(new File(uri.getPath()));
            return;
        }
        File out = new File(getActivity().getCacheDir(), "pick_" + System.currentTimeMillis());
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            onPicked(out);
        } catch (Exception ignored) {
        }
    }
}
