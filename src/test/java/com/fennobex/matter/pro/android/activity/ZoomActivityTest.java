/*
 * Tests the single-event screen and holds helpers that the other test classes reuse. saveEvent
 * stores a Trip event a given number of days from today and returns its id. open starts
 * ZoomActivity on that id, answer picks a menu item and presses a dialog button, and text reads a
 * TextView. The tests cover the day count, label and background for future, same-day and past
 * dates, then the delete dialog, then the image change flow from the permission request to the
 * stored path.
 */
package com.fennobex.matter.pro.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.countdown.days.android.R;
import com.fennobex.matter.pro.android.db.Events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ZoomActivityTest {

    /**
     * Adding days through Calendar carries over month and year ends, so any offset yields a valid
     * date. The month is stored 1-based, as the app stores it.
     */
    static int saveEvent(int daysFromToday) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, daysFromToday);
        Events event = new Events();
        event.setEventsname("Trip");
        event.setYear(date.get(Calendar.YEAR));
        event.setMonth(date.get(Calendar.MONTH) + 1);
        event.setDay(date.get(Calendar.DAY_OF_MONTH));
        event.save();
        // save sets the id, so it can be read only afterwards.
        return event.getId();
    }

    static ActivityController<ZoomActivity> open(int id) {
        Intent intent = new Intent().putExtra(ZoomActivity.EVENTS_ID_KEY, id);
        return Robolectric.buildActivity(ZoomActivity.class, intent).setup();
    }

    /** Picks the menu item that asks, then answers the dialog with the given button. */
    static void answer(Activity activity, int item, int button) {
        shadowOf(activity).clickMenuItem(item);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs queued main-looper work so that the button's effects, such as toasts and finishing,
        // have happened before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void countsDaysAheadTodayAndPast() {
        // Each case holds days from today, the expected label string and the background colour. 0
        // means the same day.
        int[][] cases = {
                {40, R.string.still_text, R.color.colorPrimary},
                {0, R.string.is_text, R.color.colorPrimary},
                {-12, R.string.past_text, R.color.orange}};
        for (int[] c : cases) {
            Events event = DataSupport.find(Events.class, saveEvent(c[0]));
            ZoomActivity zoom = open(event.getId()).get();
            assertEquals("Trip", text(zoom, R.id.events_name_zoom));
            assertEquals(event.getYear() + "-" + event.getMonth() + "-" + event.getDay(),
                    text(zoom, R.id.show_date));
            // The same day shows a word instead of 0. Other days show the absolute count, so -12
            // shows 12 with the past label.
            assertEquals(c[0] == 0 ? zoom.getString(R.string.zoom_today_text)
                    : String.valueOf(Math.abs(c[0])), text(zoom, R.id.days_left_zoom));
            assertEquals(zoom.getString(c[1]), text(zoom, R.id.before_day_zoom));
            assertEquals(zoom.getResources().getColor(c[2]),
                    ((ColorDrawable) zoom.findViewById(R.id.zoom_layout).getBackground()).getColor());
        }
    }

    @Test
    public void deleteAsksAndRemovesTheEvent() {
        int id = saveEvent(3);
        ZoomActivity zoom = open(id).get();
        // Negative first: the row must survive and the screen stay open. Then positive must delete
        // the row and finish the screen.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            answer(zoom, R.id.delete, button);
            boolean deleted = button == DialogInterface.BUTTON_POSITIVE;
            assertEquals(deleted, DataSupport.find(Events.class, id) == null);
            assertEquals(deleted, zoom.isFinishing());
        }
        assertEquals(zoom.getString(R.string.delete_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageChangeAsksForPermissionThenPicks() {
        int id = saveEvent(3);
        ZoomActivity zoom = open(id).get();
        ShadowActivity shadow = shadowOf(zoom);
        shadow.clickMenuItem(R.id.imageChange);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Before the permission is answered, whatever was started for a result must not be the
        // image picker.
        assertNotEquals(Intent.ACTION_PICK, shadow.getNextStartedActivityForResult().intent.getAction());
        zoom.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(zoom.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        // A denial only shows a toast, and no picker is started.
        assertNull(shadow.getNextStartedActivityForResult());

        zoom.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(zoom.getFilesDir(), "picked.png");
        // A file Uri, whose plain path is what the test expects to find stored under imageUri.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(zoom.getString(R.string.set_up_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(picked.getPath(), zoom.getSharedPreferences("data", Context.MODE_PRIVATE)
                .getString("imageUri", null));
        // A cancelled pick with no data must give the error toast.
        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(zoom.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        // Reopened, the screen shows the stored file instead of the default image; the file is
        // not there, so it decodes to nothing.
        ImageView background = open(id).get().findViewById(R.id.zoom_bg);
        assertNull(background.getDrawable());
    }
}
