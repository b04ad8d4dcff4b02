/*
 * Shows a full-width dialog where the user enters a payment password for an order. newInstance
 * packs the order number, total and type into arguments; onCreateView fills the labels from them
 * and opens the keyboard; onStart stretches the window to the screen width. Every one of the three
 * buttons closes the dialog after clearing the field and hiding the keyboard. Only the submit
 * button hands the typed text to the OnSubmitListener, which the caller sets before the user taps
 * it.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.users.ForgotPwActivity;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class OrderPayWordFragment extends DialogFragment{

    /**
     * Argument keys shared by newInstance and onCreateView; both sides must use these same
     * constants.
     */
    public static final String ORDER_TYPE_KEY = "order_type";

    public static final String ORDER_SN_KEY   = "order_sn";

    public static final String ORDER_TOTAL_KEY = "order_total";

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

    /**
     * Optional. When it is null, a submit tap still clears the field and dismisses, but the typed
     * password goes nowhere.
     */
    private OnSubmitListener submitListener;

    /**
     * Values are stored as given; empty ones are handled in onCreateView.
     */
    public static OrderPayWordFragment newInstance(String orderSn, String orderTotal, String orderType){
        Bundle         args = new Bundle();
        OrderPayWordFragment fragment = new OrderPayWordFragment();
        args.putString(ORDER_SN_KEY, orderSn);
        args.putString(ORDER_TOTAL_KEY, orderTotal);
        args.putString(ORDER_TYPE_KEY, orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.order_pop_pay_pw, container, false);
        ButterKnife.bind(this, v);
        // The transparent window background lets the layout's own background show. The keyboard is
        // requested both through the window's soft input mode and directly through
        // InputMethodManager after payPw takes focus.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        payPw.requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().getWindow().setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(payPw, InputMethodManager.SHOW_FORCED);

        Bundle args = getArguments();
        String orderSn = args.getString(ORDER_SN_KEY);
        String orderTot = args.getString(ORDER_TOTAL_KEY);
        String orderType = args.getString(ORDER_TYPE_KEY);
        // An empty order number falls back to "", so the equals check below hides both the label
        // and the value instead of showing a blank row.
        if(StringUtils.isEmpty(orderSn)) orderSn = "";
        if(StringUtils.isEmpty(orderType)) orderType = "";

        if(orderSn.equals("")) {
            sn.setVisibility(View.GONE);
            payOrderSn.setVisibility(View.GONE);
        } else {
            payOrderSn.setText(orderSn);
        }

        // Type "2" relabels the button to confirm payment and "6" to confirm receipt; any other
        // type keeps the layout's text.
        switch (orderType){
            case "2":
                popSubmit.setText("确认支付");
                break;
            case "6":
                popSubmit.setText("确认收货");
                break;
        }
        // The total is shown exactly as passed, with no formatting.
        payOrderTotal.setText(orderTot);

        return v;
    }

    @Override
    public void onStart(){
        super.onStart();
        // Runs after super.onStart() so the dialog window exists; only its width is changed, to
        // the display width in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        getDialog().getWindow().setAttributes(params);
    }
    /**
     * All three ids arrive here. pop_cancel has no case and only runs the shared closing steps
     * after the switch.
     */
    @OnClick({R.id.forgot_pw, R.id.pop_cancel, R.id.pop_submit})
    @TargetApi(Build.VERSION_CODES.M)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pop_submit:
                // The text is read before the field is cleared below, so the listener gets what
                // the user typed.
                if(submitListener != null) submitListener.onSubmit(payPw.getText().toString());
                break;

            case R.id.forgot_pw:
                Intent forgotPw = new Intent(getContext(), ForgotPwActivity.class);
                forgotPw.putExtra("type", "type_pay");
                startActivity(forgotPw);
                break;
        }
        // Shared closing path for every button: wipe the password, hide the keyboard using payPw's
        // window token, then dismiss.
        payPw.setText("");
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(payPw.getWindowToken(), 0);
        dismiss();
    }
    public void setOnSubmitListener(OnSubmitListener submitListener) { this.submitListener = submitListener; }

    /**
     * Receives the raw field text, which may be empty; no length or format check is made here.
     */
    public interface OnSubmitListener{
        void onSubmit(String pass);
    }

}
