/*
 * Negative button of ZoomActivity's delete dialog: the record is kept and the screen stays open.
 */
package com.fennobex.matter.pro.android.activity;

import android.content.DialogInterface;

class ZoomDeleteCancelListener implements DialogInterface.OnClickListener {
    final ZoomActivity activity;

    ZoomDeleteCancelListener(ZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling only dismisses the dialog
    }
}
