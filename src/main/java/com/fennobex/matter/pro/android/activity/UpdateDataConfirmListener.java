/*
 * Positive-button handler for UpdateDataActivity's dialog. It calls the activity's loadData, shows
 * a success toast and finishes the screen.
 */
package com.fennobex.matter.pro.android.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.countdown.days.android.R;

import unnamed.Tracker;

class UpdateDataConfirmListener implements DialogInterface.OnClickListener {
    final UpdateDataActivity activity;

    UpdateDataConfirmListener(UpdateDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Tracker.step = 8;
        activity.loadData();
        Tracker.step = 8;
        Toast.makeText(activity, R.string.update_successfully,Toast.LENGTH_SHORT).show();
        Tracker.step = 8;
        // Finishing returns to the previous screen, such as ZoomActivity, whose onRestart reloads
        // the record.
        activity.finish();
        Tracker.step = 8;
    }
}
