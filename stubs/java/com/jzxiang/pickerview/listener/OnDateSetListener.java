// Stand-in for TimePickerDialog (com.jzxiang.pickerview.listener.OnDateSetListener), which no registry serves:
// receives the chosen time in milliseconds.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
