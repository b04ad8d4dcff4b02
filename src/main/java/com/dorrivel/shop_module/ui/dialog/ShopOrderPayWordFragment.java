/*
 * Shows a full-width bottom dialog that asks for a payment password for one order. newInstance
 * packs the order number, total and type into arguments. onCreateView binds the views, reads the
 * arguments, hides the order number row when it is empty and picks the submit label from the type.
 * onClick either sends the typed password with the type to the OnSubmitListener on submit or
 * routes to the forgot-password screen, and every click then clears the field and closes the
 * dialog. The listener is optional; without one, submit just closes.
 */
package com.dorrivel.shop_module.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.shop_module.R;

public class ShopOrderPayWordFragment extends DialogFragment {

    /**
     * Order types that select the submit label; any other value keeps the layout's default text.
     */
    public static final String TYPE_RECEIVING = "type_receiving";
    public static final String TYPE_PAYMENT = "type_payment";

    public static final String ARG_ORDER_SN = "order_sn";
    public static final String ARG_ORDER_TOTAL = "order_total";
    public static final String ARG_ORDER_TYPE = "order_type";
    @BindView(R.id.pay_pw)
    UnPasteFormatEditText payPw;
    @BindView(R.id.pay_order_sn)
    TextView payOrderSn;
    @BindView(R.id.pay_order_total)
    TextView payOrderTotal;
    @BindView(R.id.sn)
    TextView sn;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.pw)
    TextView pw;
    @BindView(R.id.pop_submit)
    Button popSubmit;
    @BindView(R.id.forgot_pw)
    TextView forgotPw;
    @BindView(R.id.pop_cancel)
    ImageView popCancel;

    private OnSubmitListener listener;
    private String orderType;

    public static ShopOrderPayWordFragment newInstance(String shopOrderSn, String totalPrice, String type) {
        Bundle bundle = new Bundle();
        ShopOrderPayWordFragment fragment = new ShopOrderPayWordFragment();
        bundle.putString(ARG_ORDER_SN, shopOrderSn);
        bundle.putString(ARG_ORDER_TOTAL, totalPrice);
        bundle.putString(ARG_ORDER_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * All three branches fall through to the clearing and dismiss below, so forgot-password also
     * closes the dialog.
     */
    @OnClick({R.id.forgot_pw, R.id.pop_cancel, R.id.pop_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.forgot_pw) {
            ARouter.getInstance().build("/iacu/ForgotPwActivity")
                    .withString("type", "type_pay")
                    .navigation();
        } else if (v.getId() == R.id.pop_cancel) {
            // 取消：只清空输入并关闭
        } else if (v.getId() == R.id.pop_submit) {
            if (null != listener) {
                listener.onSubmit(orderType, payPw.getText().toString());
            }
        }
        // Clearing before dismiss means the typed password is not left in the field after closing.
        payPw.setText("");
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_shop_order_pop_pay_pw, container, false);
        ButterKnife.bind(this, view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        payPw.requestFocus();
        // With focus already on payPw, the keyboard opens as the dialog appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().getWindow().setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);
        Bundle argument = getArguments();
        String orderSn = argument.getString(ARG_ORDER_SN);
        String totalPrice = argument.getString(ARG_ORDER_TOTAL);
        orderType = argument.getString(ARG_ORDER_TYPE);
        // Null or empty arguments become "", so neither the equals check nor the string switch
        // below sees null, which would throw.
        if (StringUtils.isEmpty(orderSn)) {
            orderSn = "";
        }
        orderType = StringUtils.isEmpty(orderType) ? "" : orderType;


        if (orderSn.equals("")) {
            sn.setVisibility(View.GONE);
            payOrderSn.setVisibility(View.GONE);
        } else {
            payOrderSn.setText(orderSn);
        }
        switch (orderType) {
            case TYPE_PAYMENT:
                popSubmit.setText("确认支付");
                break;
            case TYPE_RECEIVING:
                popSubmit.setText("确认收货");
                break;
        }
        // The total is shown exactly as passed, with no formatting.
        payOrderTotal.setText(totalPrice);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //调整dialog的宽度
        //获取屏幕的分辨率
        DisplayMetrics dm = new DisplayMetrics();
        //获取手机的分辨率数据
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取dialog的LayoutParams
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        //设置dialog的屏幕宽度
        lp.width = dm.widthPixels;
        // Runs after super.onStart, when the dialog window is showing. The width becomes the
        // display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, and takes effect only
        // once it is written back here.
        getDialog().getWindow().setAttributes(lp);
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Receives orderType, which is "" when none was given, and the raw password text.
     */
    public interface OnSubmitListener {
        void onSubmit(String type, String pw);
    }

}
