/*
 * Shows a coupon package detail page in a web view and turns two kinds of in-page links into
 * native actions. init reads extras from the host activity's intent to build url, and initData
 * then configures the web view, loads url, and attaches a progress client and a link client. Links
 * containing package_goods open CouponSrelevantListActivity with the value after "=". Links
 * containing #gain_package# claim the coupon through the user API and reload url on success, and
 * every other link loads in place. Pause, resume and destroy are passed on to the web view.
 */
package com.dorrivel.iacu.ui.fragment.coupons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.CouponsId;
import com.dorrivel.iacu.ui.activity.coupons.CouponSrelevantListActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class CouponsDetailsFragment extends BaseFragment {
    @BindView(R.id.coupons_details_webview)
    SimpleWebView couponsDetailsWebview;
    @BindView(R.id.coupons_details_web_progressbar)
    ProgressBar couponsDetailsWebProgressbar;
    /**
     * Set once in init; used for the first load and again for the reload after a successful claim.
     */
    private String url;

    private String detailsId;

    /**
     * Sends the id wrapped in CouponsId as JSON; only a success reloads the page, while an error
     * just shows the server's message.
     */
    private void claimCoupons(String coupons_id) {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(UserApiHolder.getUserApi().gainPackage(JsonUtil.toJson(new CouponsId(coupons_id))), this)
                .execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtil.showText("领取成功");
                couponsDetailsWebview.loadUrl(url); //刷新一遍页面.
            }

            @Override
            public void onError(RequestResultException ex) {
                ToastUtil.showText(ex.getErrorMessage());
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The extras come from the activity's intent, not the fragment arguments, which
        // newInstance leaves empty.
        detailsId = getActivity().getIntent().getStringExtra("coupons_details_id");

        boolean booleanExtra = getActivity().getIntent().getBooleanExtra("get_coupons_boolean", false);
        String get_coupons = getActivity().getIntent().getStringExtra("get_coupons");

        // With the flag set, the get_coupons text gets "&mac_type=APP" appended, so it is expected
        // to already carry a query string; otherwise the path is detailsId plus "/1?mac_type=APP",
        // for example "42/1?mac_type=APP" for id "42".
        if (booleanExtra) {
            url = ApiEndpoints.getCardPackageDetailUrl(get_coupons + "&mac_type=APP");
        } else {
            url = ApiEndpoints.getCardPackageDetailUrl(detailsId + "/1" + "?mac_type=APP");
        }
    }

    private void initWebView() {
        WebSettings settings = couponsDetailsWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        couponsDetailsWebview.loadWhitelistUrl(url);
        couponsDetailsWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The field can be nulled by unbind while the page is still loading, so the
                // callback checks it first.
                if (couponsDetailsWebProgressbar != null) {
                    // Above 95 the bar is hidden, and below 95 it is shown again if hidden;
                    // exactly 95 leaves visibility unchanged, but the progress value is set in
                    // every case.
                    if (newProgress > 95) {
                        couponsDetailsWebProgressbar.setVisibility(View.GONE);
                    } else {
                        if (newProgress < 95) {
                            if (couponsDetailsWebProgressbar.getVisibility() == View.GONE) {
                                couponsDetailsWebProgressbar.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    couponsDetailsWebProgressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        couponsDetailsWebview.setWebViewClient(new WebPageClient() {
            @Override
            public void loadUrl(WebView webView, String url) {
                // The id is the text after the first "=" up to any next "="; a link with no "="
                // splits into one part and is ignored.
                if (url.contains("package_goods")) {
                    String[] split = url.split("=");
                    if (split.length > 1) {
                        Intent intent = new Intent(getContext(), CouponSrelevantListActivity.class);
                        intent.putExtra("coupons_goods_id", split[1]);
                        startActivity(intent);
                    }
                } else if (url.contains("#gain_package#")) {
                    String[] split = url.split("=");
                    if (split.length > 1) {
                        String coupons_id = split[1];
                        claimCoupons(coupons_id);
                    }
                } else {
                    // Any other link loads inside this web view instead of being handed off.
                    webView.loadUrl(url);
                }
            }
        });
    }

    /**
     * The arguments bundle is empty; init reads everything from the activity intent.
     */
    public static CouponsDetailsFragment newInstance() {
        Bundle args = new Bundle();
        CouponsDetailsFragment fragment = new CouponsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Needs url to be set already, because initWebView loads it immediately.
        initWebView();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the web view; the null check covers the case where the bound field has already
        // been cleared.
        if (null != couponsDetailsWebview) {
            couponsDetailsWebview.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != couponsDetailsWebview) {
            couponsDetailsWebview.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != couponsDetailsWebview) {
            couponsDetailsWebview.onResume();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_coupons_details_or_getcoupons_h5;
    }
}
