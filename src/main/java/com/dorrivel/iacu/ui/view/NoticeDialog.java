/*
 * Shows a DialogFragment with a title, a left and a right button and a cancel view. newInstance
 * stores the three texts in the arguments bundle. onCreateView inflates the layout, binds the
 * views through ButterKnife, styles the window and then copies the texts in. onStart widens the
 * window to the screen width. A left or right click calls the matching listener, and every click
 * handled here then dismisses the dialog.
 */
package com.dorrivel.iacu.ui.view;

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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.iacu.R;

public class NoticeDialog extends DialogFragment {

    /**
     * The texts go into the arguments bundle rather than fields, and bindArguments reads them back
     * from there.
     */
    public static NoticeDialog newInstance(String title, String left, String right) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_LEFT, left);
        args.putString(KEY_RIGHT, right);
        NoticeDialog fragment = new NoticeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String KEY_TITLE = "title";
    public static final String KEY_LEFT = "left";
    public static final String KEY_RIGHT = "right";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left)
    Button left;
    @BindView(R.id.right)
    Button right;

    private String titleText, leftText, rightText;

    private LeftListener leftListener;
    private RightListener rightListener;

    private void bindArguments() {
        // Expects the arguments set by newInstance; a missing key gives null text.
        titleText = getArguments().getString(KEY_TITLE);
        leftText = getArguments().getString(KEY_LEFT);
        rightText = getArguments().getString(KEY_RIGHT);

        title.setText(titleText);
        left.setText(leftText);
        right.setText(rightText);
    }

    @OnClick({R.id.left, R.id.right, R.id.pop_cancel})
    public void onClick(View view) {
        // The matching listener must be set before a left or right click, since it is called
        // without a check; pop_cancel only falls through to dismiss.
        switch (view.getId()) {
            case R.id.left:
                leftListener.onLeftClick();
                break;
            case R.id.pop_cancel:
                break;
            case R.id.right:
                rightListener.onRightClick();
                break;
        }
        dismiss();
    }

    public void setOnLeftListener(LeftListener listener) {
        leftListener = listener;
    }

    public void setOnRightListener(RightListener listener) {
        rightListener = listener;
    }

    public interface LeftListener {
        void onLeftClick();
    }

    public interface RightListener {
        void onRightClick();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notice, container, false);
        ButterKnife.bind(this, view);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color
                .TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style
                .DialogFragmentBottomUpAnimation);
        // Must follow ButterKnife.bind, because bindArguments writes to the bound title and
        // buttons, which are null before binding.
        bindArguments();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //调整dialog宽度
        DisplayMetrics dm = new DisplayMetrics();
        // Done in onStart because the dialog window exists by then; params.width takes the display
        // width in pixels, so the dialog spans the screen.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params =
                getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        getDialog().getWindow().setAttributes(params);
    }
}
