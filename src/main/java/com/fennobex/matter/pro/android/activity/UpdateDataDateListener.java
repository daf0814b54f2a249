/*
 * Copies each date the user picks in a DatePicker into UpdateDataActivity's year, month and day
 * fields.
 */
package com.fennobex.matter.pro.android.activity;

import android.widget.DatePicker;

import unnamed.Tracker;

class UpdateDataDateListener implements DatePicker.OnDateChangedListener {
    final UpdateDataActivity activity;

    UpdateDataDateListener(UpdateDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int
            dayOfMonth) {
        Tracker.step = 8;
        activity.year=year;
        Tracker.step = 8;
        // Converts the picker's 0-based month to 1-based, so 11 becomes 12.
        activity.month=monthOfYear+1;
        Tracker.step = 8;
        activity.day=dayOfMonth;
    }
}
