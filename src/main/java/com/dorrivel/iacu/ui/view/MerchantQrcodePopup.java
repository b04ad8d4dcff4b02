/*
 * Shows a merchant's payment card: logo, shop name, discount and tribe, cash and credit balances,
 * and a QR code built from the bound content. bindInfo must run with non-null base info before
 * showDimmed will display anything; until then the noInfo flag makes showDimmed show a toast
 * instead. The refresh button only calls the RefreshListener, which is where new data would be
 * fetched and passed back through bindInfo. Showing dims the host activity window to 0.7 alpha and
 * dismiss restores it, both only when the context is an AppCompatActivity.
 */
package com.dorrivel.iacu.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.bean.MyPayQrcodeBean;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.ToastUtil;

public class MerchantQrcodePopup extends PopupWindow {
    private Context context;

    private ImageView qrcodeView;
    private TextView nameView;
    private TextView tribeView;
    private TextView discountView;
    private TextView drawnView;
    private TextView cashView;
    private SquareImageView logoView;
    /**
     * Set only by bindInfo and read by renderQrcode to draw the code.
     */
    private String qrcodeContent;

    /**
     * Starts true so the popup refuses to show before any data is bound.
     */
    private boolean noInfo = true;

    private RefreshListener refreshListener;

    public MerchantQrcodePopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_qrcode, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());

        logoView = view.findViewById(R.id.merchant_img);
        nameView = view.findViewById(R.id.merchant_name);
        tribeView = view.findViewById(R.id.merchant_tribe);
        discountView = view.findViewById(R.id.merchant_discounts);
        drawnView = view.findViewById(R.id.merchant_drawn);
        cashView = view.findViewById(R.id.merchant_cash);

        qrcodeView = view.findViewById(R.id.merchant_qrcode);
        view.findViewById(R.id.merchant_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
        view.findViewById(R.id.merchant_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns false so the back key event is not consumed here.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void renderQrcode() {
        // Null or empty content shows a toast and a default image. Otherwise the content is
        // encoded into a square bitmap 250dp on each side.
        if (TextUtils.isEmpty(qrcodeContent)) {
            ToastUtil.showText("二维码生成失败");
            qrcodeView.setImageDrawable(context.getResources().getDrawable(R.mipmap.default_img_zuixian));
        } else {
            int size = DensityUtil.dp2px(context, 250);
            Bitmap bitmap = ImageUrlUtils.createQrCode(qrcodeContent, size, size);
            Drawable drawable = ImageUrlUtils.bitmapToDrawable(context.getResources(), bitmap);
            qrcodeView.setImageDrawable(drawable);
        }
    }

    /**
     * Returns s2 when s1 is null or empty. Example: firstNonEmpty(null, "0.00") gives "0.00", and
     * firstNonEmpty("12.50", "0.00") gives "12.50".
     */
    private String firstNonEmpty(String s1, String s2) {
        if (TextUtils.isEmpty(s1)) {
            return s2;
        } else {
            return s1;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (context instanceof AppCompatActivity) {
            WindowManager.LayoutParams attributes = ((AppCompatActivity) context).getWindow().getAttributes();
            attributes.alpha = 1f;
            ((AppCompatActivity) context).getWindow().setAttributes(attributes);
        }
    }

    public void bindInfo(MyPayQrcodeBean myPayQrcodeBean) {
        MyPayQrcodeBean.BaseInfoBean baseInfo = myPayQrcodeBean.baseInfo;

        // Missing base info only resets the flag, and the views and QR code keep whatever an
        // earlier bind put there.
        if (baseInfo == null) {
            noInfo = true;
            return;
        }

        noInfo = false;

        nameView.setText(firstNonEmpty(baseInfo.shopName, ""));

        String discount = firstNonEmpty(baseInfo.defaultDiscount, "");
        // A discount that is empty or numerically 10 hides both the discount and the tribe.
        // Example: "10" and "10.0" hide them, while "8.5" shows "8.5折" along with the discount
        // tribe name.
        if (discount.length() == 0 || Float.valueOf(discount) == 10) {
            discountView.setVisibility(View.INVISIBLE);
            tribeView.setVisibility(View.INVISIBLE);
        } else {
            discountView.setVisibility(View.VISIBLE);
            tribeView.setVisibility(View.VISIBLE);

            // The raw defaultDiscount is used here. It is non-empty in this branch, so it equals
            // discount.
            discountView.setText(String.valueOf(baseInfo.defaultDiscount + "折"));
            tribeView.setText(firstNonEmpty(baseInfo.discounTribe, ""));
        }

        String balance = "现金：¥";
        // Missing cash shows as "现金：¥0.00", and the credit line below falls back to "0.00" the
        // same way.
        balance += firstNonEmpty(baseInfo.cash, "0.00");
        cashView.setText(String.valueOf(balance));

        String drawn = "提货权：";
        drawn += firstNonEmpty(baseInfo.MCredit, "0.00");
        drawnView.setText(String.valueOf(drawn));

        ImageLoader.withContext(context)
                .load(ImageUrlUtils.getImageUrl(baseInfo.imgUrl))
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .into(logoView);

        // The QR content is read only after the base info check, so a response without base info
        // never redraws the code.
        qrcodeContent = myPayQrcodeBean.Qrcode;
        renderQrcode();
    }

    /**
     * 显示弹窗，背景自动调暗
     */
    public void showDimmed(View parent) {
        // Shows nothing until bindInfo has seen base info, and then ignores calls while the popup
        // is already showing.
        if (noInfo) {
            ToastUtil.showText("暂无信息");
            return;
        }

        if (isShowing()) {
            return;
        }
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        if (context instanceof AppCompatActivity) {
            WindowManager.LayoutParams attributes = ((AppCompatActivity) context).getWindow().getAttributes();
            attributes.alpha = 0.7f;
            ((AppCompatActivity) context).getWindow().setAttributes(attributes);
        }
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
