package com.fennobex.matter.pro.android.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import unnamed.Tracker;

class UpdateDataEnterKeyListener implements TextView.OnEditorActionListener {
    final UpdateDataActivity activity;

    UpdateDataEnterKeyListener(UpdateDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Tracker.step = 8;
        // The event is null when the action comes from the soft keyboard
        return event != null && event.getKeyCode()== KeyEvent.KEYCODE_ENTER;
    }
}
