/*
 * Bottom-sliding dialog for typing a payment password. On creation it drops the title, makes the
 * window background transparent and opens the soft keyboard on the password field. Each time it
 * starts, it widens its window to the full screen width. Each of the three buttons then clears the
 * field, hides the keyboard and dismisses the dialog. Before that, submit hands the typed text to
 * the listener given through setOnSubmitListener, and forgot-password opens ForgotPwActivity.
 */
package com.dorrivel.iacu.ui.fragment.pay;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.users.ForgotPwActivity;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class PayWordFragment extends DialogFragment {

    @BindView(R.id.pay_pw)
    UnPasteFormatEditText payPw;

    /**
     * Set through setOnSubmitListener; it must be set before submit is tapped, as onClick calls it
     * without a check.
     */
    private PayWordFragment.OnSubmitListener submitListener;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_pop_pay_pw, container, false);
        ButterKnife.bind(this, view);

        // With no title and a transparent background, only the inflated layout is visible, so its
        // own shape forms the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focus, the visible soft-input state and the forced show below together open the
        // keyboard on the password field as soon as the dialog appears.
        payPw.requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().getWindow().setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which onClick does on
        // every button.
        imm.showSoftInput(payPw, InputMethodManager.SHOW_FORCED);

        return view;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.forgot_pw, R.id.pop_cancel, R.id.pop_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forgot_pw:
                Intent intent = new Intent(getContext(), ForgotPwActivity.class);
                // The type extra carries type_pay for ForgotPwActivity to read.
                intent.putExtra("type", "type_pay");
                startActivity(intent);
                break;
            case R.id.pop_cancel:
                break;
            case R.id.pop_submit:
                // The text is read here, before the field is cleared below; the listener gets the
                // password as typed, possibly empty.
                submitListener.onSubmit(payPw.getText().toString());
                break;
            default:
        }
        // Runs after every branch, including forgot-password and unknown ids, so the typed
        // password never stays in the field once the dialog closes.
        payPw.setText("");
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(payPw.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        // Only the width changes, to the display width in pixels; the height keeps the window's
        // value. It is set in onStart, when the dialog window is in place, and repeats each time
        // the dialog starts.
        params.width = dm.widthPixels;
        getDialog().getWindow().setAttributes(params);
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        submitListener = onSubmitListener;
    }

    public interface OnSubmitListener {
        void onSubmit(String password);
    }
}
