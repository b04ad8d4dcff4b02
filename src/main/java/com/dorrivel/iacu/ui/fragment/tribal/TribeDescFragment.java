/*
 * Shows a tribe's description web page for a tribe id passed in the fragment arguments, and lets
 * the page's scripts call the app under the name "android". Through that bridge, callToApp dials a
 * number parsed from a JSON payload and goTribeMap opens EpidemicMapActivity. init registers the
 * bridge and the page client before loading the URL. loadDesc fetches the description data and
 * fills mapInfo when the response has a position.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.Phone;
import com.dorrivel.iacu.data.TribeMapInfo;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.response.tribe.TribeDescInfo;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.map.EpidemicMapActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.tencent.smtt.sdk.WebView;

/**
 * 部落简介的webview
 */
public class TribeDescFragment extends BaseFragment {
    @BindView(R.id.web_view)
    SimpleWebView webView;
    /**
     * Filled by loadDesc only when the response has a position; otherwise it stays null.
     */
    private TribeMapInfo mapInfo;
    private String tribeId;

    /**
     * Unlike the sibling fragments, the tribe id arrives through the arguments rather than the
     * host intent.
     */
    public static TribeDescFragment newInstance(String tribeId) {
        Bundle bundle = new Bundle();
        bundle.putString("tribe_id", tribeId);
        TribeDescFragment fragment = new TribeDescFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // newInstance always sets arguments, so getArguments is non-null when the fragment is
        // created that way.
        tribeId = getArguments().getString("tribe_id");
        // Registered before the page loads so that its scripts can reach callToApp and goTribeMap
        // as android.callToApp and android.goTribeMap.
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void loadUrl(WebView webView, String url) {
                /*含 #go_app= 的链接不交给默认处理*/
                if (url.contains("#go_app=")) {

                } else {
                    // Every other URL falls through to WebPageClient's own loading.
                    super.loadUrl(webView, url);
                }
            }
        });
        webView.loadWhitelistUrl(ApiEndpoints.getTribeDetailNewWithTypeUrl(tribeId));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribe_desc;
    }

    @Override
    public void initEvent() {

    }


    @JavascriptInterface
    public void callToApp(String json) {
        // Malformed JSON, or a payload without a phone value, dials nothing.
        final Phone phone = JsonUtil.fromJson(json, Phone.class);
        if (phone != null && !TextUtils.isEmpty(phone.phone)) {
            // JavaScript bridge calls arrive on a WebView background thread, so the dial is posted
            // to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PhoneUtils.callPhone(phone.phone);
                }
            });
        }
    }

    /*跳转到本app地图界面*/
    @JavascriptInterface
    public void goTribeMap(String info) {
        Intent intent = new Intent(getContext(), EpidemicMapActivity.class);
        // "type" is the string "1", not an int; info is forwarded as "tribe_detail" only when
        // non-empty.
        intent.putExtra("type", "1");
        if (!TextUtils.isEmpty(info)) {
            intent.putExtra("tribe_detail", info);
        }
        startActivity(intent);
    }

    /*获取部落简介数据*/
    private void loadDesc() {
        RequestBuilderImpl.create(getContext()).bindWithLoading(RetrofitFactory.createService(TribeService.class).getTribeDesc(JsonUtil.toJson(new TribeId(tribeId))), this).execute(new BaseResultCallback<TribeDescInfo>() {
            @Override
            public void onSuccess(TribeDescInfo info) {
                // Map fields are copied only when a position is present; tribeId comes from this
                // fragment, not the response.
                if (info.position != null) {
                    mapInfo = new TribeMapInfo();
                    mapInfo.tribeName = info.position.name;
                    mapInfo.lat = info.position.latitude;
                    mapInfo.log = info.position.longitude;
                    mapInfo.tribeId = tribeId;
                }
                ImageLoader.with(getActivity()).asBitmap().load(ImageUrlUtils.getImageUrl(info.descImg))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            }
                        });
            }

            @Override
            public void onError(RequestResultException e) {
                // A failed fetch only shows a toast; mapInfo keeps its previous value.
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

}
