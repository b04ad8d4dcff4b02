/*
 * A bottom-anchored dialog that edits one text value and hands it to a listener on submit.
 * newInstance stores the hint, initial text, decimal flag and input type as arguments.
 * onCreateView reads them back after the views are bound, optionally attaches the decimal-limiting
 * watcher, styles the window and forces the soft keyboard open. onStart then stretches the window
 * to the full screen width. setOnSubmitListener has to be called before submit is tapped, because
 * onClick invokes the listener directly.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class RequirementStandardFragment extends DialogFragment {

    public static final String hintKey = "hint";
    public static final String textKey = "text";
    public static final String decimalKey = "decimal";
    public static final String inputTypeKey = "input_type";
    private static final int defaultInputType = InputType.TYPE_CLASS_NUMBER;
    @BindView(R.id.pop_cancel)
    ImageView popCancel;
    @BindView(R.id.strand)
    UnPasteFormatEditText strand;
    @BindView(R.id.submit)
    Button submit;
    private OnSubmitListener submitListener;

    /**
     * Passing an inputType of 0 keeps the input type declared in the layout, because onCreateView
     * only overrides it for non-zero values.
     */
    public static RequirementStandardFragment newInstance(String hint, String text, boolean decimal, int inputType) {
        Bundle bundle = new Bundle();
        bundle.putString(hintKey, hint);
        bundle.putString(textKey, text);
        bundle.putInt(inputTypeKey, inputType);
        bundle.putBoolean(decimalKey, decimal);
        RequirementStandardFragment requirementStandardFragment = new RequirementStandardFragment();
        requirementStandardFragment.setArguments(bundle);
        return requirementStandardFragment;
    }

    // Limits the input to two decimal places and normalises leading dots and zeros
    public static void limitDecimalInput(UnPasteFormatEditText strand) {
        // The rules rewrite the text from inside onTextChanged, and each setText fires this
        // callback again, so the later rules also run on the rewritten text.
        strand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot. For "12.345" that is 6 - 1 - 2 = 3, which
                    // is over 2, so the text is cut to subSequence(0, 5) = "12.34" and the caret
                    // moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = (s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1));
                        strand.setText(s);
                        strand.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this fires only when the field holds
                // a lone "." and turns it into "0." with the caret after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    strand.setText(s);
                    strand.setSelection(2);
                }

                // A leading zero followed by anything but a dot is cut back to just "0". For
                // example, "05" becomes "0" with the caret at 1, while "0.5" is left alone.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        strand.setText(s.subSequence(0, 1));
                        strand.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The binding class routes both clicks here. Cancel dismisses the dialog, while submit only
     * passes the current text to the listener and leaves the dialog open.
     */
    @OnClick({R.id.pop_cancel, R.id.submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_cancel:
                dismiss();
                break;
            case R.id.submit:
                submitListener.onSubmit(strand.getText().toString());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_for_standard, container, false);
        ButterKnife.bind(this, inflate);
        // Relies on the arguments Bundle set up by newInstance.
        strand.setHint(getArguments().getString(hintKey));
        strand.setText(getArguments().getString(textKey));
        if (getArguments().getInt(inputTypeKey) != 0) {
            strand.setInputType(getArguments().getInt(inputTypeKey));
        }
        if (getArguments().getBoolean(decimalKey)) {
            limitDecimalInput(strand);
        }
        //去掉Dialog的标题，需要在setContentView()之前
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Asks for the keyboard to be shown when the dialog window takes focus. The toggle below
        // then forces it open right away.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Uses a style resource for the slide-in animation of the dialog window.
        getDialog().getWindow().setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);
        //强制键盘展开
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕大小
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 获取属性
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // This runs after super.onStart, so the dialog window already exists. Only the width is
        // replaced, with the screen's pixel width, and the height keeps its value from the layout.
        layoutParams.width = dm.widthPixels;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
    }

    /**
     * Receives the raw field text, which the decimal watcher has already shaped when that option
     * is on.
     */
    public interface OnSubmitListener {
        void onSubmit(String text);
    }
}
