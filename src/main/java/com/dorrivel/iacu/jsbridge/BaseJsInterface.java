/*
 * Supplies the methods a WebView page script can call through the Android @JavascriptInterface
 * bridge. Each method takes one string from the page and either starts an activity or closes the
 * host. The host activity given to the constructor is the shared state: every call uses it, and
 * subclasses cast it to their own activity type. Several calls parse the string as JSON into a
 * model and pass one of its fields on as an intent extra. The platform runs these methods on a
 * WebView thread, not the main thread.
 */
package com.dorrivel.iacu.jsbridge;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.advertisement.AdvertisementLink;
import com.dorrivel.iacu.data.model.MyLooseChange;
import com.dorrivel.iacu.data.model.params.tribes.CustomerIdParams;
import com.dorrivel.iacu.ui.activity.accumulate.IntegralShopActivity;
import com.dorrivel.iacu.ui.activity.advertisement.AdvertisementActivity;
import com.dorrivel.iacu.ui.activity.mine.MyPropertyActivity;
import com.dorrivel.iacu.ui.activity.pay.MyLooseChangeActivity;
import com.dorrivel.iacu.ui.activity.shop.QuateLioShopActivity;
import com.dorrivel.iacu.ui.activity.tribes.PersonalHomepageActivity;
import com.dorrivel.iacu.ui.activity.users.ModifyPasswordActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;

public class BaseJsInterface {
    /**
     * The host that owns the WebView; every launch and finish call goes through it.
     */
    protected BaseActivity activity;
    /**
     * Request codes come back with the result of AdvertisementActivity, so the host can tell an
     * advertisement launch from an ad-details launch. Apart from these codes, the two methods are
     * identical.
     */
    public static final int REQUEST_ADVERTISEMENT = 0;
    public static final int REQUEST_AD_DETAILS = 1;

    public BaseJsInterface(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores its argument, as do Mark, forgetPassword, close, jumppages and gotoMyProperty.
     */
    @JavascriptInterface
    public void gotoShop(String tag) {
        activity.startActivity(new Intent(activity, IntegralShopActivity.class));
    }

    @JavascriptInterface
    public void Mark(String tag) {
    }

    @JavascriptInterface
    public void advertisement(String tag) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The string is JSON, and only its customer field is forwarded, as the html_link extra.
        AdvertisementLink advertisementLink = JsonUtil.fromJson(tag, AdvertisementLink.class);
        activity.startActivityForResult(new Intent(activity, AdvertisementActivity.class)
                .putExtra("html_link", advertisementLink.customer), REQUEST_ADVERTISEMENT);
    }

    @JavascriptInterface
    public void adDetails(String tag) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        AdvertisementLink advertisementLink = JsonUtil.fromJson(tag, AdvertisementLink.class);
        activity.startActivityForResult(new Intent(activity, AdvertisementActivity.class)
                .putExtra("html_link", advertisementLink.customer), REQUEST_AD_DETAILS);
    }

    @JavascriptInterface
    public void forgetPassword(String tag) {
        activity.startActivity(new Intent(activity, ModifyPasswordActivity.class).putExtra("modify_type", "modify_pay_password"));
    }

    @JavascriptInterface
    public void close(String tag) {
        activity.finish();
    }

    @JavascriptInterface
    public void jumppages(String tag) {
        // The link is ApiConfig.getWebUrl() joined directly to a fixed path, with no separator
        // added between them.
        activity.startActivity(new Intent(activity, QuateLioShopActivity.class)
                .putExtra("html_link",ApiConfig.getWebUrl()+"index.php/_BUSINESS/Home?mac_type=APP"));

    }

    @JavascriptInterface
    public void gotoCashShop(String tag) {
        // TextUtils.isEmpty is true for null as well as for empty strings, so both are dropped
        // before parsing; gotoUserInfo does the same.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        MyLooseChange myLooseChange = JsonUtil.fromJson(tag,MyLooseChange.class);
        activity.startActivity(new Intent(activity, MyLooseChangeActivity.class).putExtra("html_link", myLooseChange.url));
    }

    @JavascriptInterface
    public void gotoMyProperty(String tag) {
        activity.startActivity(new Intent(activity, MyPropertyActivity.class));
    }

    @JavascriptInterface
    public void gotoUserInfo(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        CustomerIdParams customerIdParams = JsonUtil.fromJson(tag,CustomerIdParams.class);
        // The parsed customerId is forwarded under the tribal_user_id extra key.
        activity.startActivity(new Intent(activity, PersonalHomepageActivity.class).putExtra("tribal_user_id", customerIdParams.customerId));
    }
}
