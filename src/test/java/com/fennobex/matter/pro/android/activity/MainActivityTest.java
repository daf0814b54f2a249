/*
 * Robolectric tests that drive the main screen through the real activities: the manifest launcher,
 * adding an event then seeing it listed and opened, and the exit question on Back. Robolectric
 * records started activities without launching them, so each test reads the next started intent
 * from the shadow, builds that activity itself and feeds results back by hand. Rows go through
 * DataSupport, so a row saved on one screen is read back on another.
 */
package com.fennobex.matter.pro.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.countdown.days.android.R;
import com.fennobex.matter.pro.android.db.Events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherFromManifestShowsTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolves the launcher class from the manifest's launch intent, so the test fails if any
        // other activity becomes the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(MainActivity.class, launcher);
        assertTrue(activity.findViewById(R.id.events_list).isShown());
    }

    @Test
    public void addedEventIsListedAndOpens() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowActivity shadow = shadowOf(main.get());
        main.get().findViewById(R.id.add).performClick();
        Intent add = shadow.getNextStartedActivity();
        assertEquals(AddDataActivity.class.getName(), add.getComponent().getClassName());

        AddDataActivity addData = Robolectric.buildActivity(AddDataActivity.class, add).setup().get();
        ((EditText) addData.findViewById(R.id.events_name)).setText("Trip");
        ((DatePicker) addData.findViewById(R.id.date_picker)).updateDate(2027, 2, 5);
        // updateDate above took month 2, which is 0-based, so the stored 1-based month must be 3,
        // as asserted below. The click runs onOptionsItemSelected, which saves and finishes.
        shadowOf(addData).clickMenuItem(R.id.save);
        assertTrue(addData.isFinishing());
        List<Events> events = DataSupport.findAll(Events.class);
        assertEquals(1, events.size());
        assertEquals("Trip", events.get(0).getEventsname());
        assertEquals(2027, events.get(0).getYear());
        assertEquals(3, events.get(0).getMonth());
        assertEquals(5, events.get(0).getDay());

        // Takes main through onRestart, the only place after onCreate where loadData refreshes the
        // adapter.
        main.pause().stop().restart().start().resume();
        ListView list = main.get().findViewById(R.id.events_list);
        assertEquals("Trip", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        Intent zoom = shadow.getNextStartedActivity();
        assertEquals(ZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // The extra must equal the stored row's id, which shows that position 0 maps to the saved
        // event.
        assertEquals(events.get(0).getId(), zoom.getIntExtra(ZoomActivity.EVENTS_ID_KEY, 0));
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cancel runs first, so main is still alive for the confirm pass; after confirm, main is
        // finishing.
        for (int button : new int[]{R.id.exit_cancel, R.id.exit_confirm}) {
            main.onBackPressed();
            ShadowActivity.IntentForResult exit = shadowOf(main).getNextStartedActivityForResult();
            ExitActivity exitActivity =
                    Robolectric.buildActivity(ExitActivity.class, exit.intent).setup().get();
            exitActivity.findViewById(button).performClick();
            assertTrue(exitActivity.isFinishing());
            // Hands ExitActivity's result code to main's onActivityResult by hand, because
            // Robolectric does not deliver it between separately built activities.
            shadowOf(main).receiveResult(exit.intent, shadowOf(exitActivity).getResultCode(), null);
            assertEquals(button == R.id.exit_confirm, main.isFinishing());
        }
    }
}
