/*
 * Shows a payment QR code for the logged-in user and keeps it renewed. init reads the user id and
 * selects credit-rights payment (type 1), then initData calls requestPaymentCode. That method
 * posts the user id and pay type, stores the returned account info and hands the QR string to
 * showQrCode. showQrCode draws the code and starts a 60-second countdown whose completion calls
 * requestPaymentCode again, so the code renews in a loop while the lifecycle scope lets the
 * countdown run. The refresh button and a pay-type choice in the bottom popup also request a new
 * code, and each request first cancels the countdown held in the shared disposable field.
 */
package com.dorrivel.iacu.ui.activity.discounts;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.discounts.DiscountsDetailParams;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.api.DiscountApiHolder;
import com.dorrivel.lib.bean.MyPayQrcodeBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.BottomPopup;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

public class PaymentCodeActivity extends BaseActivity {

    @BindView(R.id.qrcode)
    ImageView qrcode;

    @BindView(R.id.payment_type)
    TextView paymentType;

    /**
     * Holds the running renewal countdown; requestPaymentCode disposes it first, so a manual
     * refresh does not leave an old timer that would fire an extra request.
     */
    private Disposable disposable;

    private String userId;

    // 支付类型 提货权= 1   现金 = 2
    private int payType;

    /**
     * The popup maps list position 0 to this value and position 1 to cashPayType.
     */
    private final int creditPayType = 1;

    private final int cashPayType = 2;

    /**
     *  支付信息与账户信息
     */
    private MyPayQrcodeBean.BaseInfoBean baseInfo;

    @BindView(R.id.img_ti)
    ImageView imgTi;

    @Override
    public void init(Bundle savedInstanceState) {
        userId = LoginPrefs.getUserId(this);

        payType = creditPayType;
    }

    @Override
    public void initData() {
        requestPaymentCode();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_payment_code;
    }


    /**
     * Cancels any pending countdown first, so the old code's timer cannot trigger a second request
     * while this one is in flight.
     */
    private void requestPaymentCode() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // The params carry the current payType, so a type chosen in the popup takes effect on this
        // request.
        DiscountsDetailParams paymentCodeParams = new DiscountsDetailParams(userId, payType);

        RequestBuilderImpl.create(this)
                .bindWithLoading(DiscountApiHolder.getDiscountApi().myPayQrcode(JsonUtil.toJson(paymentCodeParams)), this)
                .execute(new BaseResultCallback<MyPayQrcodeBean>() {
                    @Override
                    public void onSuccess(MyPayQrcodeBean data) {
                        // Kept for the pay-type popup's balance labels; the popup does not open
                        // until a request has succeeded.
                        baseInfo = data.baseInfo;
                        showQrCode(data.Qrcode);
                    }

                    // On failure no countdown starts, so automatic renewal stops until the refresh
                    // button or a pay-type change requests again.
                    @Override
                    public void onError(RequestResultException e) {
                        Log.e("aaa", "error: " + e.getThrowable().toString());
                        ToastUtil.showText(e.getErrorMessage());
                    }

                });
    }

    private void showQrCode(String qrCodeUrl) {

        // An empty code shows a placeholder image and returns before the countdown, so it is not
        // renewed automatically.
        if (TextUtils.isEmpty(qrCodeUrl)) {
            ToastUtil.showText("二维码生成失败");

            qrcode.setImageDrawable(getResources().getDrawable(R.mipmap.default_img_zuixian));
            return;
        }

        // One size is used for both width and height, giving a square bitmap.
        int qrCodeSize = DensityUtil.dp2px(this, 250.0F);

        Bitmap bitmap = ImageUrlUtils.createQrCode(qrCodeUrl, qrCodeSize, qrCodeSize);
        Drawable drawable = ImageUrlUtils.bitmapToDrawable(getResources(), bitmap);
        qrcode.setImageDrawable(drawable);

        // Request a fresh code once the 60-second countdown ends
        disposable = CountdownUtils.countdownSeconds(60)
                .as(RxLifecycleUtils.<Integer>scope(this))
                .subscribeWith(new DisposableSubscriber<Integer>() {
                    // Ticks and errors are ignored; only completion matters, because it triggers
                    // the next request.
                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        requestPaymentCode();
                    }
                });
    }

    @OnClick({R.id.back, R.id.code_refresh, R.id.payment_group})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();

        } else if (view.getId() == R.id.code_refresh) {
            requestPaymentCode();

        } else if (view.getId() == R.id.payment_group) {
            showPaymentTypeDialog();

        }
    }

    private void showPaymentTypeDialog() {
        // Does nothing until baseInfo is filled, since both popup items show balances from it.
        if (baseInfo == null) {
            return;
        }
        BottomPopup bottomPopup = new BottomPopup(this);
        List<String> data = new ArrayList<>();
        data.add( "提货权支付（余额：¥" + baseInfo.MCredit + "）");
        data.add( "现金支付（余额：¥" + baseInfo.cash + "）");
        bottomPopup.setData(data);
        bottomPopup.setItemClickListener(new BottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String item) {
                // Position 0 (the credit item) gives 1 and position 1 (the cash item) gives 2,
                // matching creditPayType and cashPayType.
                int type = position + 1;

                paymentType.setText(type == cashPayType ? "现金支付": "提货权支付");
                imgTi.setImageResource(type == cashPayType ? R.mipmap.icon_cash_coupon : R.mipmap.icon_credit);
                payType = type;

                bottomPopup.dismiss();

                // Requests right away so the shown code matches the newly chosen type.
                requestPaymentCode();
            }
        });
        bottomPopup.show();
    }
}
