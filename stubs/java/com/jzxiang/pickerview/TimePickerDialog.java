// Stand-in for TimePickerDialog (com.jzxiang.pickerview.TimePickerDialog), which no registry serves: a bottom
// DialogFragment with a bar (cancel, title, sure) in the theme colour above wheels for year, month and day (plus
// hour and minute for Type.ALL), starting at the current millis and limited to the min..max years. Sure hands
// the chosen time, clamped to min..max, to the OnDateSetListener.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private OnDateSetListener callBack;
    private boolean cyclic = true;
    private long minMillis = System.currentTimeMillis();
    private long maxMillis = minMillis + 30L * 365 * 24 * 3600 * 1000;
    private long currentMillis = minMillis;
    private Type type = Type.ALL;
    private int themeColor = 0xFFE60012, normalColor = 0xFF999999, selectorColor = 0xFF404040, textSize = 12;
    private String title = "";
    private final NumberPicker[] wheels = new NumberPicker[5];

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(requireContext());
        bar.setBackgroundColor(themeColor);
        TextView cancel = barText("取消"), titleView = barText(title), sure = barText("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure);
        root.addView(bar);
        LinearLayout row = new LinearLayout(requireContext());
        row.setBackgroundColor(Color.WHITE);
        root.addView(row);
        Calendar min = calendar(minMillis), max = calendar(maxMillis), now = calendar(currentMillis);
        int[] from = {min.get(Calendar.YEAR), 1, 1, 0, 0}, to = {max.get(Calendar.YEAR), 12, 31, 23, 59};
        int count = type == Type.YEAR_MONTH_DAY ? 3 : 5;
        for (int i = 0; i < 5; i++) {
            wheels[i] = null;
            if (i >= count) continue;
            NumberPicker wheel = new NumberPicker(requireContext());
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(from[i]);
            wheel.setMaxValue(to[i]);
            wheel.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setWrapSelectorWheel(cyclic);
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(selectorColor);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        getResources().getDisplayMetrics()));
            }
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            long millis = Math.max(minMillis, Math.min(maxMillis, getCurrentMillSeconds()));
            if (callBack != null) callBack.onDateSet(this, millis);
            dismiss();
        });
        dialog.setContentView(root);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The time the wheels show (fields without a wheel keep the start value). */
    public long getCurrentMillSeconds() {
        Calendar chosen = calendar(currentMillis);
        for (int i = 0; i < 5; i++) {
            if (wheels[i] == null || i == 2) continue;
            chosen.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        if (wheels[2] != null) {
            chosen.set(Calendar.DAY_OF_MONTH, 1);
            chosen.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return chosen.getTimeInMillis();
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private TextView barText(String text) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private boolean cyclic = true;
        private Long minMillis, maxMillis, currentMillis;
        private Type type = Type.ALL;
        private Integer themeColor, normalColor, selectorColor, textSize;
        private String title = "";

        public Builder setCallBack(OnDateSetListener callBack) { this.callBack = callBack; return this; }

        public Builder setCyclic(boolean cyclic) { this.cyclic = cyclic; return this; }

        public Builder setMinMillseconds(long millis) { minMillis = millis; return this; }

        public Builder setMaxMillseconds(long millis) { maxMillis = millis; return this; }

        public Builder setCurrentMillseconds(long millis) { currentMillis = millis; return this; }

        public Builder setType(Type type) { this.type = type; return this; }

        public Builder setThemeColor(int color) { themeColor = color; return this; }

        /** Kept for callers; the framework wheel colours all its rows alike (the selector colour, from API 29). */
        public Builder setWheelItemTextNormalColor(int color) { normalColor = color; return this; }

        public Builder setWheelItemTextSelectorColor(int color) { selectorColor = color; return this; }

        public Builder setWheelItemTextSize(int size) { textSize = size; return this; }

        public Builder setTitleStringId(String title) { this.title = title; return this; }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.callBack = callBack;
            dialog.cyclic = cyclic;
            dialog.type = type;
            dialog.title = title;
            if (minMillis != null) dialog.minMillis = minMillis;
            if (maxMillis != null) dialog.maxMillis = maxMillis;
            dialog.currentMillis = currentMillis != null ? currentMillis : Math.max(dialog.minMillis, System.currentTimeMillis());
            if (themeColor != null) dialog.themeColor = themeColor;
            if (normalColor != null) dialog.normalColor = normalColor;
            if (selectorColor != null) dialog.selectorColor = selectorColor;
            if (textSize != null) dialog.textSize = textSize;
            return dialog;
        }
    }
}
