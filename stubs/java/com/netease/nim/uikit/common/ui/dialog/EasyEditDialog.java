// Stand-in for the NetEase IM UI kit's dialog with a title, one text field and two buttons.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds its layout in code: title, text field, then a button row whose buttons stay hidden until
 * a listener is added. Padding is in raw pixels, not dp.
 */
public class EasyEditDialog extends Dialog {
    private final TextView title;
    private final EditText edit;
    private final Button negative, positive;

    public EasyEditDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 16);
        title = new TextView(context);
        edit = new EditText(context);
        LinearLayout buttons = new LinearLayout(context);
        negative = new Button(context);
        positive = new Button(context);
        negative.setVisibility(View.GONE);
        positive.setVisibility(View.GONE);
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(title);
        root.addView(edit);
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setEditTextMaxLength(int maxLength) {
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public String getEditMessage() {
        return edit.getText().toString();
    }

    public void addNegativeButtonListener(int textResId, View.OnClickListener listener) {
        negative.setText(textResId);
        negative.setOnClickListener(listener);
        negative.setVisibility(View.VISIBLE);
    }

    public void addPositiveButtonListener(int textResId, View.OnClickListener listener) {
        positive.setText(textResId);
        positive.setOnClickListener(listener);
        positive.setVisibility(View.VISIBLE);
    }
}
