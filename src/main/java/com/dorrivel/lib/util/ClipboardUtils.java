/*
 * Copies text to the system clipboard through the older android.text ClipboardManager, then shows
 * a confirmation toast, and reports the length of the current clipboard text. A missing clipboard
 * service or missing text gives a length of 0.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.text.ClipboardManager;

/*
  复制到剪贴板
 */
public class ClipboardUtils {

    public static final void copyText(Context context, CharSequence text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setText(text);
        }
        ToastUtil.showText("复制成功");
    }

    public static final int getClipboardTextLength(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = null;
        if (clipboardManager != null) {
            text = clipboardManager.getText();
        }

        return text != null ? text.length() : 0;
    }
}
