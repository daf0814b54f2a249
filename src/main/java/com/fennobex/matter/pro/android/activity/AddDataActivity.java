/*
 * Builds a new event from a typed name and a date picker, and stores it when the toolbar's save
 * item is picked. onCreate seeds year, month and day with today, keeping month 1-based, and hands
 * the picker month-1. The enter-key and date listeners are given this activity. toEvent reads the
 * three fields and the name only at save time. UpdateDataActivity reuses the layout, the menu,
 * these fields and toEvent.
 */
package com.fennobex.matter.pro.android.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.EditText;

import com.countdown.days.android.R;
import com.fennobex.matter.pro.android.db.Events;

import java.util.Calendar;

/**
 * Adds an event: its name and the picked date, stored with a 1-based month.
 */
public class AddDataActivity extends AppCompatActivity {

    /**
     * Package-private, so the listeners and UpdateDataActivity can reach them; UpdateDataActivity
     * overwrites them from its extras. Month runs 1 to 12, so March is 3.
     */
    int year;
    int month;
    int day;

    EditText eventsName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_data);
        setSupportActionBar(findViewById(R.id.toolbar_add));
        eventsName=findViewById(R.id.events_name);
        eventsName.setOnEditorActionListener(new AddDataEnterKeyListener(this));
        Calendar calendar=Calendar.getInstance();
        year=calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 matches the 1-based month that Events stores; the
        // picker below takes month-1 back.
        month=calendar.get(Calendar.MONTH)+1;
        day=calendar.get(Calendar.DAY_OF_MONTH);
        ((DatePicker) findViewById(R.id.date_picker)).init(year,month-1,day,
                new AddDataDateListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.toolbar_add,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId()==R.id.save){
            // Inserts a new row on every save. The screen then closes, and MainActivity shows the
            // row when it reloads in onRestart.
            toEvent().save();
            finish();
        }
        // Reports every item as handled, whether it is the save item or not.
        return true;
    }

    /**
     * The event as the screen holds it: the typed name and the picked date.
     */
    Events toEvent(){
        Events event=new Events();
        event.setEventsname(eventsName.getText().toString());
        event.setYear(year);
        event.setMonth(month);
        event.setDay(day);
        return event;
    }
}
