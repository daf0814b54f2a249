/*
 * Reuses the add screen, then overwrites its today-seeded fields with the event's id, name and
 * date from the intent. It re-inits the picker with those values and gives it an update listener.
 * Save no longer stores directly. It shows a dialog whose buttons go to UpdateDataConfirmListener
 * and UpdateCancelListener. loadData writes toEvent's values over the row with eventsId.
 */
package com.fennobex.matter.pro.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.DatePicker;

import com.countdown.days.android.R;

/**
 * Edits the event that ZoomActivity passes in its extras, on the add screen's layout and menu;
 * the save item asks before storing.
 */
public class UpdateDataActivity extends AddDataActivity {

    private int eventsId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        // Missing extras fall back to id 0, year 0 and month and day 1. Month defaults to 1
        // because it is 1-based and reaches the picker as month-1, which is 0.
        eventsId=intent.getIntExtra(ZoomActivity.EVENTS_ID_KEY,0);
        year=intent.getIntExtra("events_year",0);
        month=intent.getIntExtra("events_month",1);
        day=intent.getIntExtra("events_day",1);
        eventsName.setText(intent.getStringExtra("events_name"));
        // Replaces the enter-key listener that super.onCreate set.
        eventsName.setOnEditorActionListener(new UpdateDataEnterKeyListener(this));
        ((DatePicker) findViewById(R.id.date_picker)).init(year,month-1,day,
                new UpdateDataDateListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId()==R.id.save){
            new AlertDialog.Builder(this)
                    .setMessage(R.string.sure_update_text)
                    .setPositiveButton(R.string.ok_text,new UpdateDataConfirmListener(this))
                    .setNegativeButton(R.string.cancel_text,new UpdateCancelListener(this))
                    .show();
        }
        return true;
    }

    /**
     * Writes the edited name and date into the event's row.
     */
    void loadData(){
        // Updates in place instead of saving, so no second row appears. The row is matched by
        // eventsId, not by the id inside the new Events object.
        toEvent().update(eventsId);
    }
}
