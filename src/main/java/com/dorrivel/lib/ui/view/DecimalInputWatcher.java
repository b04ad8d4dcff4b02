/*
 * Keeps an EditText's input in decimal form while the user types, all from onTextChanged. It cuts
 * off digits beyond decimalPlaces after the point, turns a lone "." into "0.", and reduces a
 * leading 0 that is not followed by a point to just "0". Each rewrite calls setText on the same
 * field and moves the cursor, which fires this watcher again with the corrected text.
 */
package com.dorrivel.lib.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DecimalInputWatcher implements TextWatcher {

    private EditText editText;
    /**
     * Defaults to 2. setDecimalPlaces returns this so it can be chained after the one-argument
     * constructor.
     */
    private int decimalPlaces = 2;// 保留的小数位数

    public DecimalInputWatcher(EditText editText) {
        this.editText = editText;
    }

    public DecimalInputWatcher setDecimalPlaces(int places) {
        this.decimalPlaces = places;
        return this;
    }

    public DecimalInputWatcher(EditText editText, int decimalPlaces) {
        this.editText = editText;
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 限制小数点精度
        if (s.toString().contains(".")) {
            // Example with decimalPlaces 2 and input "3.141": 5 - 1 - 1 = 3 digits follow the
            // point, which is more than 2. The text is cut to subSequence(0, 1 + 2 + 1) = "3.14".
            if (s.length() - 1 - s.toString().indexOf(".") > decimalPlaces) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalPlaces + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // 只输入小数点时在前面补0
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // 以0开头且后面不是小数点时只保留0
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
