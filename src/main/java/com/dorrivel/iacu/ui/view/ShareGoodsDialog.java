/*
 * A dialog pinned to the bottom of the window at full width, holding two clickable views inflated
 * from a layout. Any click first dismisses the dialog and then, if a listener was given, reports
 * TRIBES_FRIEND or CANCEL to it along with the dialog.
 */
package com.dorrivel.iacu.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dorrivel.iacu.R;

/**
 * <p>
 * 描述：底部分享dialog
 * </p>
 */

public class ShareGoodsDialog extends Dialog implements View.OnClickListener {

    public static final int TRIBES_FRIEND = 200;
    public static final int CANCEL = 100;

    /**
     * Receives the dismissed dialog and one of the two flag constants declared above.
     */
    public interface OnShareListener {
        void onShareAction(Dialog dialog, int flag);
    }
    private OnShareListener listener;

    public ShareGoodsDialog(Context mContext, OnShareListener listener) {
        super(mContext);
        this.listener = listener;
        View dialogView = View.inflate(mContext, R.layout.dialog_share_goods, null);
        dialogView.findViewById(R.id.tvTribesFriend).setOnClickListener(this);
        dialogView.findViewById(R.id.tvCancle).setOnClickListener(this);
        setContentView(dialogView);
        getWindow().setGravity(Gravity.BOTTOM);
        // A ColorDrawable built with no color is transparent, so only the inflated layout's own
        // background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback runs, so the listener always gets a dialog that is already
        // closing.
        dismiss();
        int viewId = v.getId();
        if (listener != null) {
            if (viewId == R.id.tvTribesFriend) {
                listener.onShareAction(this, TRIBES_FRIEND);
            }else {
                listener.onShareAction(this, CANCEL);
            }
        }
    }
}
