/*
 * Copies each date the user picks in a DatePicker into AddDataActivity's year, month and day
 * fields as the change happens.
 */
package com.fennobex.matter.pro.android.activity;

import android.widget.DatePicker;

import unnamed.Tracker;

class AddDataDateListener implements DatePicker.OnDateChangedListener {
    final AddDataActivity activity;

    AddDataDateListener(AddDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        Tracker.step = 8;
        activity.year=year;
        Tracker.step = 8;
        // DatePicker months are 0-based and are stored 1-based, so 0 becomes 1.
        activity.month=monthOfYear+1;
        Tracker.step = 8;
        activity.day=dayOfMonth;
        Tracker.step = 8;
    }
}
