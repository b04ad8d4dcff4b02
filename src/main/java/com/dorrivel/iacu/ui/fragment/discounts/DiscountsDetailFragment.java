/*
 * Shows one shop's discount page for the host activity's "id" extra and the logged-in user: image,
 * name with an optional badge icon, address, member discount and an HTML introduction. loadDetail
 * fills the views on success. The introduction is parsed on a new thread because its image getter
 * downloads each embedded image, and the result comes back on the main thread. loadQrcode fetches
 * a payment code into a reusable popup and fetches again after a 60-second countdown; closing the
 * popup cancels the countdown. Both Rx chains are scoped to this fragment.
 */
package com.dorrivel.iacu.ui.fragment.discounts;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.discounts.DiscountsDetailParams;
import com.dorrivel.iacu.ui.activity.discounts.PaymentCodeActivity;
import com.dorrivel.iacu.ui.view.MerchantQrcodePopup;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.api.DiscountApiHolder;
import com.dorrivel.lib.bean.DiscountsDetailBean;
import com.dorrivel.lib.bean.MyPayQrcodeBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.URL;

/**
 * @Description 商家详情
 */
public class DiscountsDetailFragment extends BaseFragment {

    @BindView(R.id.discounts_img)
    ImageView discountsImg;
    @BindView(R.id.discounts_name)
    TextView discountsName;
    @BindView(R.id.discounts_address)
    TextView discountsAddress;
    @BindView(R.id.discounts_count)
    TextView discountsCount;
    @BindView(R.id.discounts_introduce)
    TextView discountsIntroduce;
    @BindView(R.id.discounts_group)
    View discountsGroup;
    /**
     * Countdown that triggers the next payment-code fetch. It is disposed before each new fetch
     * and when the popup is dismissed.
     */
    private Disposable countdownDisposable;
    /**
     * Created on the first successful payment-code fetch and reused after that.
     */
    private MerchantQrcodePopup qrcodePopup;
    private String userId;
    private String discountsId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_discounts_detail;
    }

    public static DiscountsDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        DiscountsDetailFragment fragment = new DiscountsDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both ids go into the request params of the detail call and the payment-code call.
        userId = LoginPrefs.getUserId(getContext());
        discountsId = getActivity().getIntent().getStringExtra("id");
        setDataLoadable(false);
    }

    @Override
    public void initData() {
        super.initData();
        loadDetail();
    }

    private void loadDetail() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(DiscountApiHolder.getDiscountApi().getDiscountsDetail(JsonUtil.toJson(new DiscountsDetailParams(userId, discountsId))), this)
                .execute(new BaseResultCallback<DiscountsDetailBean>() {
                    @Override
                    public void onSuccess(DiscountsDetailBean discountsDetailBean) {
                        // A null body is treated as no data: a toast is shown and every view keeps
                        // its layout defaults.
                        if (discountsDetailBean == null) {
                            ToastUtil.showText("暂无数据");
                            return;
                        }
                        discountsAddress.setText(firstNonEmpty(discountsDetailBean.address, ""));
                        String discount = firstNonEmpty(discountsDetailBean.discount, "");
                        // An empty discount, or one equal to 10 (full price on the 折 scale), hides
                        // the line. INVISIBLE is used rather than GONE, so the line keeps its
                        // space.
                        if (discount.length() == 0 || Float.parseFloat(discount) == 10) {
                            discountsCount.setVisibility(View.INVISIBLE);
                        } else {
                            String discountStr = "会员优惠：" + discount + "折";
                            SpannableString ss = new SpannableString(discountStr);
                            // Index 5 is the length of the 会员优惠： prefix, so only the number and 折
                            // turn red. For discount "8.5" the text has 9 characters and the span
                            // covers indices 5 to 9.
                            ss.setSpan(new ForegroundColorSpan(Color.RED), 5, discountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体颜色
                            discountsCount.setText(ss);
                        }
                        // Only the exact string "1" shows the badge at the end of the name. Any
                        // other value, including null, clears every compound drawable.
                        if ("1".equals(discountsDetailBean.isMcredit)) {
                            discountsName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_ti), null);
                        } else {
                            discountsName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                        }
                        discountsName.setText(firstNonEmpty(discountsDetailBean.shopName, ""));
                        // The same placeholder image is shown while loading and on failure.
                        ImageLoader.with(getActivity()).load(ImageUrlUtils.getImageUrl(discountsDetailBean.imgUrl))
                                .placeholder(R.mipmap.default_img_zuixian)
                                .error(R.mipmap.default_img_zuixian)
                                .into(discountsImg);
                        // An empty description skips parsing, and the introduction view keeps what
                        // the layout set.
                        if (!TextUtils.isEmpty(discountsDetailBean.desc)) {
                            // fromHtml calls imageGetter, which opens network streams, so parsing
                            // must run off the main thread. Schedulers.newThread gives each
                            // description its own thread.
                            Flowable.just(discountsDetailBean.desc)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                                    .map(new Function<String, Spanned>() {
                                        @Override
                                        public Spanned apply(String string) throws Exception {
                                            return Html.fromHtml(string, imageGetter, null);
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .as(RxLifecycleUtils.<Spanned>scope(DiscountsDetailFragment.this))
                                    .subscribe(new Consumer<Spanned>() {
                                        @Override
                                        public void accept(Spanned spanned) throws Exception {
                                            // This runs on the main thread because of observeOn,
                                            // which is required for touching the view; START
                                            // gravity aligns the parsed text to the start edge.
                                            discountsIntroduce.setGravity(Gravity.START);
                                            discountsIntroduce.setText(spanned);
                                        }

                                    }, new Consumer<Throwable>() {
                                        // Parse errors are dropped here, so a failed parse leaves
                                        // the introduction text unchanged.
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        ToastUtil.showText(requestResultException.getErrorMessage());
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.discounts_qrcode})
    public void onViewClicked(View view) {
        // Switches on the clicked view's id, because both buttons are routed to this one method.
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.discounts_qrcode:
                // The payment code screen is started with no extras.
                startActivity(new Intent(getContext(), PaymentCodeActivity.class));
                break;
        }
    }

    private void loadQrcode() {
        // Stops a running countdown first, so an older timer cannot fire a second fetch while this
        // one is in flight.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(DiscountApiHolder.getDiscountApi().myPayQrcode(JsonUtil.toJson(new DiscountsDetailParams(userId, discountsId))), this)
                .execute(new BaseResultCallback<MyPayQrcodeBean>() {
                    @Override
                    public void onSuccess(MyPayQrcodeBean myPayQrcodeBean) {
                        // The popup and its refresh listener are made only once. A manual refresh
                        // calls this method again and goes through the same cancel-then-fetch
                        // path.
                        if (qrcodePopup == null) {
                            qrcodePopup = new MerchantQrcodePopup(getContext());
                            qrcodePopup.setRefreshListener(new MerchantQrcodePopup.RefreshListener() {
                                @Override
                                public void onRefresh() {
                                    loadQrcode();
                                }
                            });
                        }
                        qrcodePopup.bindInfo(myPayQrcodeBean);
                        // The popup is shown dimmed, anchored on discountsGroup.
                        qrcodePopup.showDimmed(discountsGroup);
                        // The dismiss listener is set again on every fetch. It only stops the
                        // countdown, so a closed popup schedules no further fetches.
                        qrcodePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                                    countdownDisposable.dispose();
                                }
                            }
                        });
                        // After 60 seconds the countdown completes and onComplete fetches a fresh
                        // code, which in turn starts a new countdown. Per-second ticks and errors
                        // are ignored.
                        countdownDisposable = CountdownUtils.countdownSeconds(60)
                                .as(RxLifecycleUtils.<Integer>scope(DiscountsDetailFragment.this))
                                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Integer>() {

                                    @Override
                                    public void onComplete() {
                                        loadQrcode();
                                    }

                                    @Override
                                    public void onNext(Integer integer) {

                                    }

                                    @Override
                                    public void onError(Throwable t) {

                                    }

                                });
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        Log.e("aaa", "error: " + requestResultException.getThrowable().toString());
                        ToastUtil.showText(requestResultException.getErrorMessage());
                    }
                });
    }

    /**
     * Returns the default for both null and empty strings, following TextUtils.isEmpty.
     */
    private String firstNonEmpty(String str, String defaultValue) {
        return TextUtils.isEmpty(str) ? defaultValue : str;
    }

    /**
     * Runs on the parse thread. Any failure to open, read or decode the URL returns null, and so
     * does a drawable with no positive width; for that tag Html.fromHtml then shows no image.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            URL url;
            try {
                url = new URL(source);
                java.io.InputStream in = url.openStream();
                try {
                    drawable = Drawable.createFromStream(in, "img");
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                return null;
            }
            if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
                return null;
            }
            // Scales the image to the introduction view's current width and keeps its aspect
            // ratio; the dp2px factors cancel apart from rounding. Example: a view 1000 px wide
            // and a 200 by 100 image give bounds of 1000 by 500, using integer division.
            int maxWidth = discountsIntroduce.getWidth();
            drawable.setBounds(0, 0, maxWidth,
                    (maxWidth * DensityUtil.dp2px(getContext(), drawable.getIntrinsicHeight()) /
                            DensityUtil.dp2px(getContext(), drawable.getIntrinsicWidth())));
            return drawable;
        }
    };
}
