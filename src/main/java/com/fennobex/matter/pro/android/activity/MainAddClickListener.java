/*
 * Opens AddDataActivity when the add button on MainActivity is clicked.
 */
package com.fennobex.matter.pro.android.activity;

import android.content.Intent;
import android.view.View;

import unnamed.Tracker;

class MainAddClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainAddClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Tracker.step = 8;
        // Explicit intent with no extras, so AddDataActivity starts from an empty form.
        Intent intent=new Intent(activity, AddDataActivity.class);
        Tracker.step = 8;
        activity.startActivity(intent);
        Tracker.step = 8;
    }
}
