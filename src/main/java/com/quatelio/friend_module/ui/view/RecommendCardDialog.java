/*
 * Shows a full-width dialog at the bottom of the screen with personal, group and cancel choices.
 * Each click first dismisses the dialog, then reports the choice to the listener as one of the
 * TYPE_ constants, together with the dialog itself. With a null listener, clicks only dismiss.
 */
package com.quatelio.friend_module.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.quatelio.friend_module.R;

public class RecommendCardDialog extends Dialog implements View.OnClickListener {

    /**
     * Codes passed to onActionSelected to tell which row was clicked.
     */
    public static final int TYPE_PERSONAL = 100;
    public static final int TYPE_GROUP = 200;
    public static final int TYPE_CANCEL = 300;

    private OnRecommendActionListener listener;

    public RecommendCardDialog(@NonNull Context context, OnRecommendActionListener listener) {
        super(context);
        this.listener = listener;

        View contentView = View.inflate(context, R.layout.dialog_recommend_card, null);
        contentView.findViewById(R.id.tvPersonal).setOnClickListener(this);
        contentView.findViewById(R.id.tvGroup).setOnClickListener(this);
        contentView.findViewById(R.id.tvCancel).setOnClickListener(this);

        setContentView(contentView);
        getWindow().setGravity(Gravity.BOTTOM);
        // A transparent window background replaces the default dialog frame, so the layout's own
        // background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        // Stretches the dialog across the full screen width.
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback, so the listener runs with the dialog already closed. Any
        // clicked view other than the personal and group rows, here the cancel row, reports
        // TYPE_CANCEL.
        dismiss();
        int viewId = v.getId();
        if (listener != null) {
            if (viewId == R.id.tvPersonal) {
                listener.onActionSelected(RecommendCardDialog.this, TYPE_PERSONAL);
            } else if (viewId == R.id.tvGroup) {
                listener.onActionSelected(RecommendCardDialog.this, TYPE_GROUP);
            } else {
                listener.onActionSelected(RecommendCardDialog.this, TYPE_CANCEL);
            }
        }
    }

    public interface OnRecommendActionListener {
        void onActionSelected(Dialog dialog, int type);
    }
}
