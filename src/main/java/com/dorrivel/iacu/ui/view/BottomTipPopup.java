/*
 * Shows a full-width PopupWindow at the bottom of an activity, with yes, no and close buttons
 * whose clicks go to a BottomTipListener. When dimBackground is true, as the one-argument
 * constructor sets it, showAtBottom lowers the activity window's alpha to 0.7. dismiss puts the
 * alpha back to 1, so every show must be paired with a dismiss. Button clicks never close the
 * popup on their own; the listener decides.
 */
package com.dorrivel.iacu.ui.view;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorrivel.iacu.R;

public class BottomTipPopup extends PopupWindow implements View.OnClickListener {
    private FragmentActivity activity;
    private BottomTipListener clickListener;
    private boolean dimBackground;
    private TextView yesButton, noButton, closeButton;
    private LinearLayout hintLine;
    public BottomTipPopup(FragmentActivity activityContext) {
        this(activityContext, true);
    }

    public BottomTipPopup(FragmentActivity activityContext, boolean dimBackground) {
        super();
        this.activity = activityContext;
        this.dimBackground = dimBackground;
        initView();
    }

    private void initView() {
        View menuView = LayoutInflater.from(activity).inflate(
                R.layout.popup_bottom_tip, null);
        this.setContentView(menuView);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The background drawable, focusable and outside-touchable settings together let a touch
        // outside the popup or the back key close it. Those paths go through the overridden
        // dismiss, so the dim is lifted then as well.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        yesButton = (TextView) menuView.findViewById(R.id.yes);
        noButton = (TextView) menuView.findViewById(R.id.no);
        closeButton = (TextView) menuView.findViewById(R.id.close);
        hintLine = (LinearLayout) menuView.findViewById(R.id.hint_line);

        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public void setCloseText(String text){
        closeButton.setText(text);
    }

    /**
     * hintLine is shared with setYesVisibility, so whichever of the two is called last decides
     * whether it shows.
     */
    public void setHintVisibility(int visibility){
        noButton.setVisibility(visibility);
        hintLine.setVisibility(visibility);
    }

    public void setNoText(String text) {
        noButton.setText(text);
    }

    @Override
    public void dismiss() {
        // Alpha 1 undoes the 0.7 set in showAtBottom; skipped when dimming was never turned on.
        if (dimBackground) {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.alpha = 1f;
            activity.getWindow().setAttributes(layoutParams);
        }
        super.dismiss();
    }

    public void setYesText(String text) {
        yesButton.setText(text);
    }

    public void setYesVisibility(int visibility){
        yesButton.setVisibility(visibility);
        hintLine.setVisibility(visibility);
    }

    public void showAtBottom() {
        // Guarded so a second call neither shows the popup again nor dims twice. getHeight()
        // returns the value set in initView, WRAP_CONTENT (-2), so the y offset passed is 2
        // pixels.
        if (!isShowing()) {
            View parent = activity.getWindow().getDecorView();
            this.showAtLocation(parent, Gravity.BOTTOM, 0, -getHeight());
            if (dimBackground) {
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                layoutParams.alpha = 0.7f;
                activity.getWindow().setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case forwards only if a listener is set; with none, clicks do nothing and the popup
        // stays open.
        switch (v.getId()) {
            case R.id.close: {
                if (null != clickListener) {
                    clickListener.onClose();
                }
                break;
            }
            case R.id.no: {
                if (null != clickListener) {
                    clickListener.onNo();
                }
                break;
            }
            case R.id.yes: {
                if (null != clickListener) {
                    clickListener.onYes();
                }
                break;
            }
        }
    }

    public void setItemClickListener(BottomTipListener listener) {
        this.clickListener = listener;
    }

    public interface BottomTipListener {
        void onYes();

        void onNo();

        void onClose();
    }


}
