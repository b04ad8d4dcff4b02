/*
 * Shows one product's detail page in an embedded web view and turns special URLs loaded by that
 * page into native actions: buy now, add to cart, toggle a favourite, open a map, open a shop page
 * and share. init reads the product id from the launching intent, builds the web view, and fetches
 * the cart badge and favourite state. initEvent installs the URL handler on webView, so
 * setupWebView must have run first. The share, buy and add-to-cart buttons only call JavaScript
 * functions in the page; the matching native work is in the marker handler of initEvent. A
 * logged-out cart is kept as a JSON list in shared preferences under one key, which is pushed to
 * the server when the user is logged in and then cleared.
 */
package com.dorrivel.iacu.ui.activity.shop;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.Ids;
import com.dorrivel.iacu.data.model.params.user.AddCartParams;
import com.dorrivel.iacu.data.model.params.user.CartListParams;
import com.dorrivel.iacu.data.model.params.user.ProductId;
import com.dorrivel.iacu.data.model.response.order.SkuItem;
import com.dorrivel.iacu.data.model.response.user.Cart;
import com.dorrivel.iacu.data.model.response.user.CartAmount;
import com.dorrivel.iacu.data.model.response.user.CartResponse;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.iacu.ui.activity.map.MapActivity;
import com.dorrivel.iacu.ui.activity.order.OrderCreateActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.util.NetWorkUtil;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Flowable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailActivity extends BaseActivity {

    /**
     * Product id from the launching intent's "id" extra, 0 when absent; used in the page URL, the
     * favourite requests, the share link and the saved login return data.
     */
    private int productId;
    /**
     * Image for the share dialog; set by the share-marker branch just before showShareDialog reads
     * it.
     */
    private String shareImageUrl = "";
    /**
     * Page address built in setupWebView; keeps its initial value if there is no network or the
     * package info lookup fails.
     */
    private String webPageUrl = "";
    private String detailUrl;
    private String jumpUrl;
    /**
     * Default shared preferences; holds the local cart as a JSON array of Cart under
     * "LocalCarList", plus the "target" and "detail_id" values written before login.
     */
    private SharedPrefs localStore;

    @BindView(R.id.detail_share)
    ImageView detailShare;
    @BindView(R.id.top_bar)
    Toolbar topBar;
    @BindView(R.id.car_count)
    TextView carCount;
    @BindView(R.id.detail_cart)
    ImageView detailCart;
    @BindView(R.id.detail_fav)
    ImageView detailFav;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.add_cart)
    TextView addCart;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Created in code rather than bound by ButterKnife, and added to container in setupWebView;
     * the lifecycle methods below check it for null.
     */
    SimpleWebView webView;

    /*刷新购物车个数*/
    private void refreshCartCount() {
        // Logged in, the badge comes from the server's count; logged out, it is the sum of
        // quantities in the local cart list.
        if (LoginPrefs.isLogin(DetailActivity.this)) {
            RequestBuilderImpl.create(this).bindNoLoading(RetrofitFactory.createService(UserService.class)
                    .getCartAmount(), this)
                    .execute(new BaseResultCallback<CartAmount>() {
                        @Override
                        public void onSuccess(CartAmount result) {
                            // amount is a numeric string: "0" hides the badge and values over 99
                            // show as "99+", e.g. "150" becomes "99+" while "7" shows as is.
                            carCount.setVisibility(result.amount.equals("0") ? View.GONE : View.VISIBLE);
                            carCount.setText(Integer.valueOf(result.amount) > 99 ? "99+" : result.amount);
                        }

                        @Override
                        public void onError(RequestResultException e) {

                        }
                    });
        } else {
            // A missing key reads as "[]", giving an empty list, a count of 0 and a hidden badge.
            List<Cart> carts = JsonUtil.fromJson(localStore.getString("LocalCarList", "[]"), new TypeToken<List<Cart>>() {
            });

            int count = 0; //购物车中商品总数量

            for (int i = 0; i < carts.size(); i++) {
                // quantity is stored as a string, so each entry is parsed; entries with "2" and
                // "3" give a badge of 5, and a non-numeric value throws NumberFormatException.
                count = count + Integer.parseInt(carts.get(i).quantity);
            }

            if (count == 0) {
                carCount.setVisibility(View.GONE);
            } else {
                carCount.setVisibility(View.VISIBLE);
                carCount.setText(count > 99 ? "99+" : String.valueOf(count));
            }
        }

    }

    /*同步本地购物车*/
    private void syncLocalCart() {
        List<Cart> carts = JsonUtil.fromJson(localStore.getString("LocalCarList", "[]"), new TypeToken<List<Cart>>() {
        });
        // Logged in, the local list is pushed to the server and cleared; logged out, only the
        // badge is refreshed from the local list.
        if (LoginPrefs.isLogin(DetailActivity.this)) {
            // More than one entry is sent in a single initCart call; otherwise the last entry goes
            // through addToServerCart.
            if (carts.size() > 1) {
                RequestBuilderImpl.create(this).bindNoLoading(RetrofitFactory.createService(UserService.class)
                        .initCart(JsonUtil.toJson(new CartListParams(carts))), this)
                        .execute(new BaseResultCallback<CartResponse>() {
                            @Override
                            public void onSuccess(CartResponse modelResponse) {
                                // Clearing the list after success keeps the same items from being
                                // sent again on the next sync.
                                localStore.putString("LocalCarList", "[]");
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                // The list is cleared on failure as well, so those items are
                                // dropped rather than kept for a later sync.
                                localStore.putString("LocalCarList", "[]");
                                ToastUtil.showText(e.getErrorMessage());
                            }
                        });
            } else {
                // With a one-item list the last element is that only entry.
                addToServerCart(carts.get(carts.size() - 1).productId, carts.get(carts.size() - 1).quantity, carts.get(carts.size() - 1).skuId);
            }
        } else {
            refreshCartCount();
        }
    }

    /**
     * Posts one product, quantity and SKU to the server cart; on success the badge is refreshed
     * from the server and the local list cleared, on failure the local list stays as it is and the
     * server's message is shown.
     */
    private void addToServerCart(String productId, String quantity, String skuId) {
        RequestBuilderImpl.create(this).bindNoLoading(RetrofitFactory.createService(UserService.class)
                .addCart(JsonUtil.toJson(new AddCartParams(productId, quantity, skuId))), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        refreshCartCount();
                        localStore.putString("LocalCarList", "[]");
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Order matters: localStore must be set before refreshCartCount reads it, and productId
        // before setupWebView builds the page URL from it.
        localStore = SharedPrefs.getDefault(this);
        productId = getIntent().getIntExtra("id", 0);
        setupWebView();
        refreshCartCount();
        refreshFavoriteState();
    }

    /*WebView初始化*/
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // The web view is added into the bound container, so the ButterKnife binding must already
        // be done.
        webView = new SimpleWebView(DetailActivity.this);
        container.addView(webView);
        WebSettings webSettings = webView.getSettings();

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(0);// 允许混合内容
        }
        // Offline, nothing is loaded and only a toast is shown, so the page stays blank until the
        // activity is recreated.
        if (NetWorkUtil.isNetworkAvailable(DetailActivity.this)) {
            PackageManager packageManager = getPackageManager();
            PackageInfo info;
            try {
                info = packageManager.getPackageInfo(getPackageName(), 0);
                String buildVersion = info.versionName;
                // The path joins product id, platform and app version, e.g. id 42 and version
                // 1.2.0 give "42/android/1.2.0", which the endpoint helper turns into the page
                // URL.
                webPageUrl = ApiEndpoints.getGoodsDetailAppUrl(productId + "/android/" + buildVersion);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Runs even when the version lookup failed, in which case webPageUrl still has its
            // initial value.
            webView.loadWhitelistUrl(webPageUrl);
        } else {
            ToastUtil.showText("网络异常，请检查网络连接");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_detail_n;
    }

    @Override
    protected int getToolbarId() {
        return R.id.top_bar;
    }

    @Override
    public void initEvent() {

        // Each URL the page loads passes through this handler; it is checked against marker
        // substrings in a fixed order and the first match wins, so a URL holding two markers
        // triggers only the earlier one.
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void loadUrl(WebView view, String url) {
                String decode = url;
                try {
                    // A % not followed by two hex digits is escaped to %25 first, because
                    // URLDecoder throws IllegalArgumentException on such sequences; e.g. "50%off"
                    // becomes "50%25off" and decodes back to "50%off".
                    decode = decode.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    decode = URLDecoder.decode(decode, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Buy-now marker, expected as
                // id=..&qty=..&pname=..&imgurl=..&price=..&val_<sku>&cor_<corp>&cor_name=..&attr_sku=..&freight=..&commission_rate=..;
                // each field is cut out by splitting on the next separator, and a missing
                // separator makes the following [1] index throw ArrayIndexOutOfBoundsException.
                if (decode.contains("#buy#>id")) {
                    if (LoginPrefs.isLogin(DetailActivity.this)) {
                        // replaceAll removes every "id=" in the rest of the string, not only the
                        // leading one.
                        String msg = decode.split("#buy#>")[1].replaceAll("id=", "");
                        Cart cart = new Cart();
                        String[] cart1 = msg.split("&qty=");
                        cart.productId = cart1[0];
                        String[] cart2 = cart1[1].split("&pname=");
                        cart.quantity = cart2[0];
                        String[] cart3 = cart2[1].split("&imgurl=");
                        cart.productName = cart3[0];
                        String[] cart4 = cart3[1].split("&price=");
                        cart.imgGoods = cart4[0];
                        String[] cart5 = cart4[1].split("&val_");
                        cart.price = cart5[0];
                        // "&cor_" occurs twice, before the corporation id and before "name=", so
                        // this split yields three parts: SKU id, corporation id and the rest.
                        String[] cart6 = cart5[1].split("&cor_");
                        String skuId = cart6[0];
                        String corporationId = cart6[1];
                        cart.skuId = skuId;
                        cart.corporationId = corporationId;
                        String[] cart7 = cart6[2].split("name=");
                        String[] cart8 = cart7[1].split("&attr_sku=");
                        cart.corporationName = cart8[0];
                        String[] cart9 = cart8[1].split("&freight=");
                        String skuName = cart9[0];
                        String[] cart10 = cart9[1].split("&commission_rate=");
                        cart.freight = cart10[0];
                        cart.commissionRate = cart10[1];
                        // attr_sku holds pairs joined by ";" with ":" between value and name, e.g.
                        // "Red:Color;L:Size" gives two SkuItems, Red/Color and L/Size; an empty
                        // attr_sku leaves skuItems unset.
                        if (!skuName.equals("")) {
                            String[] skuNameStr = skuName.split(";");
                            List<SkuItem> skuItems = new ArrayList<>();

                            for (int i = 0; i < skuNameStr.length; i++) {
                                SkuItem skuItem = new SkuItem();
                                String[] item = skuNameStr[i].split(":");
                                skuItem.attrValue = item[0];
                                skuItem.skuName = item[1];
                                skuItems.add(skuItem);
                            }
                            cart.skuItems = skuItems;
                        }

                        // Buy-now bypasses the cart: a one-item list goes straight to order
                        // creation, flagged with "isbuy".
                        Intent intent = new Intent(DetailActivity.this, OrderCreateActivity.class);
                        List<Cart> carts = new ArrayList<>();
                        carts.add(cart);
                        intent.putExtra("buy_cart_list", JsonUtil.toJson(carts));
                        intent.putExtra("isbuy", true);
                        startActivity(intent);
                    } else {
                        // Not logged in, the login screen opens in a new task instead of creating
                        // the order.
                        ARouter.getInstance().build("/iacu/LoginActivity").withBoolean("login_logout", true)
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                    }
                } else {
                    // Add-to-cart marker, parsed like buy-now except that price comes before pname
                    // here.
                    if (decode.contains("#add_to_cart#>id")) {
                        String msg = decode.split("#add_to_cart#>")[1].replaceAll("id=", "");
                        Cart cart = new Cart();
                        String[] cart1 = msg.split("&qty=");
                        cart.productId = cart1[0];
                        String[] cart2 = cart1[1].split("&price=");
                        cart.quantity = cart2[0];
                        String[] cart3 = cart2[1].split("&pname=");
                        cart.price = cart3[0];
                        String[] cart4 = cart3[1].split("&imgurl=");
                        Log.e("pName", cart4[0]);
                        cart.productName = cart4[0];
                        // The image field may be followed by "&&val_" or "&val_"; when the double
                        // form is absent the split returns one part and is redone on the single
                        // form.
                        String[] cart5 = cart4[1].split("&&val_");
                        cart5=cart5.length==1?cart5[0].split("&val_"):cart5;
                        cart.imgGoods = cart5[0];
                        String[] cart6 = cart5[1].split("&cor_");
                        String skuId = cart6[0];
                        String corporationId = cart6[1];
                        cart.skuId = skuId;
                        cart.corporationId = corporationId;
                        String[] cart7 = cart6[2].split("name=");
                        String[] cart8 = cart7[1].split("&attr_sku=");
                        cart.corporationName = cart8[0];
                        String[] cart9 = cart8[1].split("&freight=");
                        String skuName = cart9[0];
                        String[] cart10 = cart9[1].split("&commission_rate=");
                        cart.freight = cart10[0];
                        cart.commissionRate = cart10[1];
                        if (!skuName.equals("")) {
                            String[] skuNameStr = skuName.split(";");
                            List<SkuItem> skuItems = new ArrayList<>();
                            for (String aSkuNameStr : skuNameStr) {
                                SkuItem skuItem = new SkuItem();
                                String[] item = aSkuNameStr.split(":");
                                skuItem.attrValue = item[0];
                                skuItem.skuName = item[1];
                                skuItems.add(skuItem);
                            }
                            cart.skuItems = skuItems;
                        }

                        // Merge into the local list: an entry with the same productId and skuId
                        // has its quantity raised, e.g. 2 + 3 = 5; otherwise the item is appended
                        // once the scan reaches the last entry, or directly when the list is
                        // empty.
                        List<Cart> carts = JsonUtil.fromJson(localStore.getString("LocalCarList", "[]"), new TypeToken<List<Cart>>() {
                        });
                        if (carts.size() != 0) {
                            for (int i = 0; i < carts.size(); i++) {
                                Cart cart0 = carts.get(i);
                                if (cart0.productId.equals(cart.productId) && cart0.skuId.equals(cart.skuId)) {
                                    cart0.quantity = String.valueOf(Integer.parseInt(cart0.quantity) + Integer.parseInt(cart.quantity));
                                    break;
                                } else {
                                    if (i == carts.size() - 1) {
                                        carts.add(cart);
                                        break;
                                    }
                                }
                            }
                        } else {
                            carts.add(cart);
                        }

                        // Saved before syncLocalCart, which reads the list back from preferences.
                        localStore.putString("LocalCarList", JsonUtil.toJson(carts));

                        // Logged in, this pushes the list to the server; the success toast is
                        // shown before and regardless of the server's answer.
                        syncLocalCart();
                        ToastUtil.showText("添加到购物车成功");
                    } else {
                        if (decode.contains("#add_to_fav#>id")) {
                            if (LoginPrefs.isLogin(DetailActivity.this)) {
                                String msg = decode.split("#add_to_fav#>")[1].replaceAll("id=", "");
                            } else {
                                // Logged out, a target code and this product's id are stored
                                // before opening login, and this page is closed.
                                localStore.putInt("target", 2);
                                localStore.putInt("detail_id", productId);
                                ARouter.getInstance().build("/iacu/LoginActivity").withBoolean("login_logout", true)
                                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                                DetailActivity.this.finish();
                            }
                        } else {
                            // Map marker: latitude and longitude are parsed as doubles, so a
                            // malformed number throws NumberFormatException; the address is
                            // optional and empty when "&address=" is absent.
                            if (decode.contains("#latlogitude#>latitude")) {
                                String msg = decode.split("#latlogitude#>latitude=")[1];
                                String[] zb = msg.split("&longitude=");
                                double latitude = Double.parseDouble(zb[0]);
                                String[] ld = zb[1].split("&address=");
                                double longitude = Double.parseDouble(ld[0]);
                                String address = "";
                                address = ld.length == 2 ? ld[1] : "";
                                Intent intent = new Intent(DetailActivity.this, MapActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putDouble("latitude", latitude);
                                // The key is spelled "longtitude", and whatever reads this extra
                                // has to use the same spelling.
                                bundle.putDouble("longtitude", longitude);
                                bundle.putString("address", address);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                if (decode.contains("<#enterCorporation#>")) {
                                    // Everything after the first "corporation_id=" is taken as the
                                    // shop id.
                                    String sid = decode.split("corporation_id=")[1];
                                    Intent intent = new Intent(DetailActivity.this, ShopInfoActivity.class);
                                    intent.putExtra("corporation_id", sid);
                                    startActivity(intent);
                                } else {
                                    // Share marker: the segment after the last "name=" holds the
                                    // title, then "&img=" and "&desc=", e.g.
                                    // "Tea&img=a.jpg&desc=Green" gives title Tea, image a.jpg and
                                    // text Green.
                                    if (decode.contains("#name#>name=")) {
                                        String[] parts = decode.split("#name#>name=");
                                        String part = parts[parts.length - 1].split("&img=")[0];
                                        String imgAndDesc = parts[parts.length - 1].split("&img=")[1];
                                        String[] img = parts[parts.length - 1].split("&img=");
                                        img = img[1].split("&desc=");
                                        String imgurl = img[0];
                                        // Kept in the field because showShareDialog reads the
                                        // image from shareImageUrl rather than from a parameter.
                                        shareImageUrl = ImageUrlUtils.getImageUrl(imgurl);
                                        String dect = imgAndDesc.split("&desc=")[1];
                                        if (part != null) {
                                            try {
                                                // Shares the product URL built from productId, not
                                                // the app page URL loaded into the web view.
                                                showShareDialog(part, dect, ApiEndpoints.getGoodsDetailUrl(productId + ""));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // Only a URL containing "notexist" is loaded into the view
                                        // by this handler, and in its decoded form.
                                        if (decode.contains("notexist")) {
                                            webView.loadUrl(decode);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Opens the one-key share sheet with title, text, image and link; the callback acts only on
     * errors.
     */
    private void showShareDialog(String title, String desc, String target) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action,
                                Throwable throwable) {
                throwable.printStackTrace();
                Platform plat;
                // When one of the three checked platforms reports an error, the share is sent
                // again straight to that platform as a web-page share with the same title, text
                // and link but without the image.
                if (platform.getName().equals(Wechat.NAME) ||
                        platform.getName().equals(WechatMoments.NAME) ||
                        platform.getName().equals(WechatFavorite.NAME)) {
                    if (platform.getName().equals(Wechat.NAME)) {
                        plat = ShareSDK.getPlatform(Wechat.NAME);
                    } else if (platform.getName().equals(WechatMoments.NAME)) {
                        plat = ShareSDK.getPlatform(WechatMoments.NAME);
                    } else if (platform.getName().equals(WechatFavorite.NAME)) {
                        plat = ShareSDK.getPlatform(WechatFavorite.NAME);
                    } else {
                        return;
                    }

                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(title);
                    sp.setText(desc);
                    sp.setUrl(target);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    // The retry goes without a listener, so an error from the retry ends there
                    // instead of starting another retry.
                    plat.setPlatformActionListener(null);
                    plat.share(sp);
                }
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> result) {

            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        });
        oks.setTitle(title);
        oks.setTitleUrl(target);
        // text是分享文本
        oks.setText(desc);
        oks.setImageUrl(shareImageUrl);
        oks.setUrl(target);
        // comment是我对这条分享的评论
        oks.setComment("");
        // site是分享此内容的网站名称
        oks.setSite("");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(target);

        oks.show(DetailActivity.this);
    }

    @OnClick({R.id.detail_share, R.id.detail_cart, R.id.detail_fav, R.id.buy, R.id.add_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_share:
                webView.loadUrl("javascript:ShareInfo()");
                break;
            case R.id.detail_cart:
                break;
            case R.id.detail_fav:
                // The icon's selected state picks the request: selected sends an Ids body to the
                // delete call, unselected a ProductId body to the add call.
                String param = detailFav.isSelected() ?
                        JsonUtil.toJson(new Ids(String.valueOf(productId))) :
                        JsonUtil.toJson(new ProductId(String.valueOf(productId)));
                Flowable<HttpResult<List<String>>> stream = detailFav.isSelected() ?
                        RetrofitFactory.createService(UserService.class).deleteCollectCommodity(param) :
                        RetrofitFactory.createService(UserService.class).addFavourites(param);
                RequestBuilderImpl.create(this).bindNoLoading(stream, this).execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        // The icon flips only after the server confirms, so the toast reads the
                        // new state.
                        detailFav.setSelected(!detailFav.isSelected());
                        ToastUtil.showText(detailFav.isSelected() ? "收藏成功" : "取消收藏");
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (e.getThrowable() instanceof ResponseMessageException) {
                            // Only server message errors are handled: error type "5" opens login
                            // and other types show the message; any other failure is silent.
                            switch (e.getErrorType()) {
                                case "5":// 未登录
                                    ARouter.getInstance().build("/iacu/LoginActivity").withBoolean("login_logout", true)
                                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                                    break;
                                default:
                                    ToastUtil.showText(e.getErrorMessage());
                                    break;
                            }
                        }
                    }
                });
                break;
            case R.id.buy:
                webView.loadUrl("javascript:buy()");
                break;
            case R.id.add_cart:
                webView.loadUrl("javascript:add_to_cart()");
                break;
        }
    }

    /*判断是否收藏*/
    private void refreshFavoriteState() {
        if (LoginPrefs.isLogin(DetailActivity.this)) {
            RequestBuilderImpl.create(this).bindNoLoading(RetrofitFactory.createService(UserService.class)
                    .checkCollectCommodity(JsonUtil.toJson(new ProductId(String.valueOf(productId)))), this)
                    .execute(new BaseResultCallback<List<String>>() {
                        @Override
                        public void onSuccess(List<String> strings) {
                            // The answer is read from the result message rather than the list;
                            // only the exact string "true" selects the icon.
                            detailFav.setSelected(getResultMessage().equals("true"));
                        }

                        @Override
                        public void onError(RequestResultException e) {

                        }
                    });
        }
    }

    /**
     * Starts the intent passed in the "event_intent" extra, but only when it resolves to an
     * activity in this app's own package; the URI grant flags are cleared so starting it grants no
     * URI permissions.
     */
    private void startEventIntent() {
        Intent intent = getIntent().getParcelableExtra("event_intent");
        if (intent == null) {
            return;
        }
        ComponentName component = intent.resolveActivity(getPackageManager());
        if (component == null || !getPackageName().equals(component.getPackageName())) {
            return;
        }
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up button and the back button both launch the pending event intent first,
        // then leave as usual.
        startEventIntent();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        startEventIntent();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through the web view's history and leaves the activity only when
        // there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();//返回上一页面
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // Forwarded so the web view pauses and resumes along with the activity.
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases the web view once the activity is destroyed.
            webView.destroy();
        }
    }
}
