/*
 * Positive button of ZoomActivity's delete dialog. It removes the Events row with the activity's
 * eventsId through LitePal, shows a toast and closes the screen.
 */
package com.fennobex.matter.pro.android.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.countdown.days.android.R;
import com.fennobex.matter.pro.android.db.Events;

import org.litepal.crud.DataSupport;

class ZoomDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ZoomActivity activity;

    ZoomDeleteConfirmListener(ZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DataSupport.delete(Events.class,activity.eventsId);
        Toast.makeText(activity, R.string.delete_successfully,Toast.LENGTH_SHORT).show();
        // Closing is needed because the screen can no longer show the deleted record.
        activity.finish();
    }
}
