/*
 * Checks that an edit reaches the store only after the save dialog is confirmed. The edit screen
 * is opened the way a user would open it: from ZoomActivity's update item, using the intent that
 * item starts. Helpers in ZoomActivityTest save the row, open the zoom screen and answer the
 * dialogs.
 */
package com.fennobex.matter.pro.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.EditText;

import com.countdown.days.android.R;
import com.fennobex.matter.pro.android.db.Events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateDataActivityTest {

    @Test
    public void editIsStoredOnlyWhenConfirmed() {
        int id = ZoomActivityTest.saveEvent(5);
        ActivityController<ZoomActivity> zoom = ZoomActivityTest.open(id);
        shadowOf(zoom.get()).clickMenuItem(R.id.update);
        UpdateDataActivity update = Robolectric.buildActivity(UpdateDataActivity.class,
                shadowOf(zoom.get()).getNextStartedActivity()).setup().get();
        EditText name = update.findViewById(R.id.events_name);
        // The name arrives through the extras that ZoomActivity put in the intent.
        assertEquals("Trip", name.getText().toString());
        name.setText("Wedding");
        ((DatePicker) update.findViewById(R.id.date_picker)).updateDate(2031, 2, 7);

        // Cancelling must leave the stored name unchanged and keep the screen open for another
        // try.
        ZoomActivityTest.answer(update, R.id.save, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Trip", DataSupport.find(Events.class, id).getEventsname());
        assertFalse(update.isFinishing());

        ZoomActivityTest.answer(update, R.id.save, DialogInterface.BUTTON_POSITIVE);
        assertEquals(update.getString(R.string.update_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());
        // Restarts the zoom screen so it shows the stored values. 2031-3-7 comes from picker month
        // 2 stored as 3.
        zoom.pause().stop().restart().start().resume();
        assertEquals("Wedding", ZoomActivityTest.text(zoom.get(), R.id.events_name_zoom));
        assertEquals("2031-3-7", ZoomActivityTest.text(zoom.get(), R.id.show_date));
    }
}
