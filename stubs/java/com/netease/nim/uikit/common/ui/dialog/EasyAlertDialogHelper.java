// Stand-in for the NetEase IM UI kit's OK/Cancel alert builder (the name keeps the kit's spelling).
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class EasyAlertDialogHelper {
    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    /** Not shown yet: the caller calls show(). */
    public static Dialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                              boolean cancelable, final OnDialogActionListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.doOkAction())
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.doCancelAction())
                .create();
    }
}
