/*
 * Shows a tribe's page in an embedded web view and serves the page's file-upload requests from the
 * device gallery. The chrome client stores whichever callback the page supplies and opens the
 * picker. onActivityResult later hands back the first picked file as a file URI, or null on
 * cancellation, and clears the stored callback. Lifecycle events are forwarded so the web view
 * pauses, resumes and is destroyed along with the fragment.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.ValueCallback;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.List;

public class ChronicleOfEventsFragment extends BaseFragment {
    @BindView(R.id.web_view)
    SimpleWebView webView;

    /**
     * The tribe ID travels in the arguments bundle that init reads, so the fragment must be
     * created through this method.
     */
    public static ChronicleOfEventsFragment newInstance(String tribeId) {
        Bundle args = new Bundle();
        args.putString("tribe_id", tribeId);
        ChronicleOfEventsFragment fragment = new ChronicleOfEventsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_chronicle_of_events;
    }

    /**
     * Pending upload callbacks: filePathCallback serves the multi-URI chooser and fileCallback the
     * single-URI one, and each is set to null once it has been answered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public ValueCallback<Uri> fileCallback;

    @Override
    public void init(Bundle savedInstanceState) {
        String tribeId = getArguments().getString("tribe_id");
        // The page address for this tribe comes from ApiEndpoints and is loaded through the view's
        // whitelist loader.
        webView.loadWhitelistUrl(ApiEndpoints.getExhibitionUrl(tribeId));
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                ChronicleOfEventsFragment.this.filePathCallback = filePathCallback;
                launchFilePicker();
                // Returning true tells the web view that the chooser is handled here, so the
                // stored callback must later receive a value.
                return true;
            }

            @Override
            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> uri, String acceptType, String captureType) {
                fileCallback = uri;
                launchFilePicker();
            }
        });
    }

    /**
     * 选择图片
     */
    private void launchFilePicker() {
        PictureSelectorUtils.openGallery(this, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only the picture selector's request code is handled, and other successful results
            // are ignored. Just the first selected item is used.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                File file = new File(selectList.get(0).getPath());
                // The API level, not which callback was stored, decides which one is answered:
                // Lollipop and above use filePathCallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (filePathCallback == null)
                        return;

                    if (Uri.fromFile(file) != null) {
                        filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                    } else {
                        filePathCallback.onReceiveValue(new Uri[]{});
                    }

                    filePathCallback = null;
                } else {
                    if (fileCallback == null)
                        return;
                    fileCallback.onReceiveValue(Uri.fromFile(file));
                    fileCallback = null;
                }
            }
        } else {
            // On any non-OK result, each pending callback is given null, which tells the page the
            // choice was cancelled, and is then cleared.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }

            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the fragment's own teardown, and the null check covers
        // a view that is not bound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
    }
}
