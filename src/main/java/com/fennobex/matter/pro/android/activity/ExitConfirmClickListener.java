/*
 * Handles the confirm button of ExitActivity by setting RESULT_OK for the launching activity,
 * logging a click event and finishing. The result is set before finish so that the caller sees the
 * confirmation.
 */
package com.fennobex.matter.pro.android.activity;

import android.app.Activity;
import android.view.View;

import unnamed.ActivityHelper;
import unnamed.EventIds;
import unnamed.Tracker;

class ExitConfirmClickListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitConfirmClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Tracker.step = 8;
        activity.setResult(Activity.RESULT_OK);
        Tracker.step = 8;
        ActivityHelper.logEvent(activity, EventIds.CLICK_EVENT);
        Tracker.step = 8;
        activity.finish();
    }
}
