// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView), which no registry serves: a bottom
// dialog with a wheel for each field that setType turns on (year, month, day, hour, minute, second), starting at
// the current time. Submit hands the chosen Date to the OnTimeSelectListener; fields not shown keep the start
// values.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, true, true, true};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private Calendar start;

    TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private static String[] range(int from, int to) {
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) values[i] = String.valueOf(from + i);
        return values;
    }

    @Override
    protected void buildWheels() {
        start = Calendar.getInstance();
        int[] min = {1900, 1, 1, 0, 0, 0}, max = {2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            pickers[i] = null;
            if (!type[i]) continue;
            pickers[i] = addWheel();
            int value = start.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            setValues(pickers[i], range(min[i], max[i]), value - min[i], false);
        }
    }

    private int value(int i) {
        return pickers[i] == null ? start.get(FIELDS[i]) : pickers[i].getValue() + (i == 0 ? 1900 : i == 2 ? 1 : 0);
    }

    @Override
    protected void onSubmit(View submitView) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(value(0), value(1), 1, value(3), value(4), value(5));
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(value(2), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (listener != null) listener.onTimeSelect(chosen.getTime(), submitView);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final TimePickerView view;

        public Builder(Context context, OnTimeSelectListener listener) {
            view = new TimePickerView(context, listener);
        }

        /** year, month, day, hours, minutes, seconds: which wheels show. */
        public Builder setType(boolean[] type) {
            view.type = type;
            return this;
        }

        public TimePickerView build() {
            return view;
        }
    }
}
