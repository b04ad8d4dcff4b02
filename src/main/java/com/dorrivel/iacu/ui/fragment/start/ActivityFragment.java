/*
 * Shows a splash-style promotion screen: init reads the URL, name and image passed through
 * newInstance, loads the image and starts a 5-second countdown. When the countdown completes it
 * opens MainActivity and finishes the host activity. A tap on the countdown area skips straight to
 * MainActivity. A tap on "go" turns the promotion URL into an Intent for a product, a search, a
 * coupon, a shop or a web page, and every click finishes the host activity.
 */
package com.dorrivel.iacu.ui.fragment.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.activity.coupons.CouponsDetailsActivity;
import com.dorrivel.iacu.ui.activity.guide.EventWebActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.search.ProductListActivity;
import com.dorrivel.iacu.ui.activity.shop.DetailActivity;
import com.dorrivel.iacu.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RxLifecycleUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.Locale;

/**
 * The three keys link newInstance, which writes the arguments Bundle, to init, which reads it
 * back.
 */
public class ActivityFragment extends BaseFragment {
    public static final String ACTIVITY_URL_KEY = "activity_url";
    public static final String ACTIVITY_NAME_KEY = "activity_name";
    public static final String ACTIVITY_IMG_KEY = "activity_img";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.count_down)
    TextView countDown;
    /**
     * An empty string means there is no promotion link, and onClick then falls back to
     * MainActivity.
     */
    private String activityUrl = "";
    private String activityName = "";
    private String activityImg = "";

    public static ActivityFragment newInstance(String activityUrl, String eventName, String activityImg) {
        Bundle bundle = new Bundle();
        bundle.putString(ACTIVITY_URL_KEY, activityUrl);
        bundle.putString(ACTIVITY_NAME_KEY, eventName);
        bundle.putString(ACTIVITY_IMG_KEY, activityImg);
        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The doOnSubscribe step sets the label to 5s right away, so the label isn't blank before the
     * first tick; onNext then shows each emitted count.
     */
    private void startCountDown() {
        CountdownUtils.countdownSeconds(5)
                .doOnSubscribe(subscription -> countDown.setText(String.format(Locale.CHINA, "跳过\n%ds", 5)))
                .as(RxLifecycleUtils.scope(this))
                .subscribe(new DisposableSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer o) {
                        countDown.setText(String.format(Locale.CHINA, "跳过\n%ds", o));
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        // Completion can arrive after the fragment has left its activity, so
                        // navigation runs only while an activity is attached.
                        if (getActivity() != null) {
                            Intent intent = new Intent(getContext(), MainActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_dialog;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void init(Bundle bundle) {
        // getArguments is only non-null when the fragment was built through newInstance.
        activityUrl = getArguments().getString(ACTIVITY_URL_KEY);
        activityName = getArguments().getString(ACTIVITY_NAME_KEY);
        activityImg = getArguments().getString(ACTIVITY_IMG_KEY);
        // The stored image value goes through ImageUrlUtils before Glide loads it into the back
        // ImageView.
        Glide.with(getContext())
                .load(ImageUrlUtils.getImageUrl(activityImg))
                .into(back);
        startCountDown();
    }

    /**
     * Only the two ids bound here reach onClick, so the switch below always assigns an Intent.
     */
    @OnClick({R.id.count_down_area, R.id.go})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.count_down_area:
                intent = new Intent(getContext(), MainActivity.class);
                break;
            case R.id.go:
                // A null URL from the arguments would throw here, because equals is called on
                // activityUrl itself.
                if (activityUrl.equals("")) {
                    intent = new Intent(getContext(), MainActivity.class);
                } else {
                    // The checks run in order and the first match wins. The text after "detail/",
                    // up to any '/', '?' or '#', must be a plain integer, otherwise parseInt throws
                    // NumberFormatException. For example, ".../detail/42?x=1" gives id 42.
                    if (activityUrl.contains("detail/")) {
                        String product = activityUrl.split("detail/")[1].split("[/?#]")[0];
                        intent = new Intent(getContext(), DetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", Integer.parseInt(product));
                        intent.putExtras(bundle);
                        intent.putExtra("event_intent", new Intent(getContext(), MainActivity.class));
                    } else if (activityUrl.contains("wechat_search_goods")) {
                        // The split pattern is a regex, so "?" is not matched literally. For
                        // ".../wechat_search_goods?kw=abc&p=1", part [1] is "?kw=abc&p=1", the
                        // first "&" piece is "?kw=abc", and the value after "=" is "abc".
                        String search_goods = activityUrl.split("wechat_search_goods?")[1].split("&")[0].split("=")[1];
                        intent = new Intent(getContext(), ProductListActivity.class);
                        // The search id and type 0 are sent twice, as plain extras and inside a
                        // Bundle.
                        intent.putExtra("search_type", 0);
                        intent.putExtra("search_id", search_goods);
                        intent.putExtra("event_intent", new Intent(getContext(), MainActivity.class));
                        Bundle bundle = new Bundle();
                        bundle.putString("search_id", search_goods);
                        bundle.putInt("type", 0);
                        intent.putExtras(bundle);
                    } else if (activityUrl.contains("Corporate/card_package/details/")) {
                        intent = new Intent(getContext(), CouponsDetailsActivity.class);
                        intent.putExtra("get_coupons_boolean", true);
                        // Everything after the marker, including any query string, becomes the
                        // coupon value.
                        intent.putExtra("get_coupons", activityUrl.split("Corporate/card_package/details/")[1]);
                    } else if (activityUrl.contains("GoToShopH5")) {
                        // The last path segment becomes the shop id. For ".../GoToShopH5/77" it
                        // gives "77", and split drops trailing empty strings, so ".../77/" also
                        // gives "77".
                        String[] shopUrl = activityUrl.split("/");
                        intent = new Intent(getContext(), ShopInfoActivity.class);
                        intent.putExtra("corporation_id", shopUrl[shopUrl.length - 1]);
                        intent.putExtra("event_intent", new Intent(getContext(), MainActivity.class));
                    } else if (activityUrl.contains("GetShopGoods")) {
                        String[] shopUrl = activityUrl.split("/");
                        intent = new Intent(getContext(), ShopInfoActivity.class);
                        intent.putExtra("corporation_id", shopUrl[shopUrl.length - 1]);
                        intent.putExtra("event_intent", new Intent(getContext(), MainActivity.class));
                    } else if (activityUrl.contains("GoToShop")) {
                        String[] shopUrl = activityUrl.split("/");
                        intent = new Intent(getContext(), ShopInfoActivity.class);
                        intent.putExtra("corporation_id", shopUrl[shopUrl.length - 1]);
                        intent.putExtra("event_intent", new Intent(getContext(), MainActivity.class));
                    } else {
                        // Any other link opens in the in-app web view, with the promotion name as
                        // its title.
                        intent = new Intent(getContext(), EventWebActivity.class);
                        intent.putExtra("event_name", activityName);
                        intent.putExtra("event_url", activityUrl);
                        intent.putExtra("event_intent", new Intent(getContext(), MainActivity.class));
                    }
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
        // The host activity finishes whichever branch ran, so the promotion screen is never left
        // on the back stack.
        getActivity().finish();
    }
}
