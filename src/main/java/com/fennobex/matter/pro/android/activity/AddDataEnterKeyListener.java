package com.fennobex.matter.pro.android.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class AddDataEnterKeyListener implements TextView.OnEditorActionListener {
    final AddDataActivity activity;

    AddDataEnterKeyListener(AddDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null when the action comes from the soft keyboard
        return event != null && event.getKeyCode()== KeyEvent.KEYCODE_ENTER;
    }
}
