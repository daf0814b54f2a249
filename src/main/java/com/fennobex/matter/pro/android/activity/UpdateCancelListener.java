/*
 * Negative-button handler for a dialog in UpdateDataActivity. It only sets the tracker step, so
 * nothing is saved and the dialog closes.
 */
package com.fennobex.matter.pro.android.activity;

import android.content.DialogInterface;

import unnamed.Tracker;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final UpdateDataActivity activity;

    UpdateCancelListener(UpdateDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Tracker.step = 8;
    }
}
