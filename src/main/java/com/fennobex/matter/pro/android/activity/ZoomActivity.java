/*
 * Shows one stored event full screen: its name, its date, and how many days remain until it or
 * have passed since it, over a background image. onCreate reads the event id from the launching
 * intent, captures today's date and then loads the record through LitePal. onRestart reloads the
 * record so that edits made in UpdateDataActivity appear on return. The toolbar menu goes back,
 * opens a delete confirmation handled by ZoomDeleteConfirmListener, opens UpdateDataActivity with
 * the event's fields as extras, or starts an image picker once storage permission is granted. The
 * chosen image path is kept under a single preferences key, so every event shares it.
 */
package com.fennobex.matter.pro.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.countdown.days.android.R;
import com.fennobex.matter.pro.android.db.Events;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.litepal.crud.DataSupport;

import unnamed.ActivityHelper;
import unnamed.AppUtils;
import unnamed.EventIds;
import unnamed.Tracker;

public class ZoomActivity extends AppCompatActivity {

    /**
     * Intent extra key for the event's database id; it is also passed on to UpdateDataActivity.
     */
    public static final String EVENTS_ID_KEY="events_id";

    private final int baseValue=0;

    private Intent intent;

    private Toolbar toolbar;
    private ActionBar actionBar;
    private TextView eventsNameView;
    private TextView daysLeftView;
    private TextView beforeDayView;
    private TextView showDateView;
    private ImageView zoomBgView;
    private RelativeLayout zoomLayout;

    private AlertDialog.Builder deleteDialogBuilder;

    /**
     * Package-private so that ZoomDeleteConfirmListener can delete the same record.
     */
    int eventsId;
    private Events event;

    /**
     * Shared by initCalendar and daysBetween; after each daysBetween call it is left set to
     * today's date.
     */
    private Calendar calendar;
    /**
     * Today's date with a 1-based month, in the same form as the stored event fields.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;

    private List<Uri> pendingUris;

    /**
     * Request code that links pickImage to its branch in onActivityResult.
     */
    private static final int PICK_IMAGE=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tracker.step = 8;
        setContentView(R.layout.zoom_data);
        Tracker.step = 8;
        initViews();
        Tracker.step = 8;
        initCalendar();
        Tracker.step = 8;
        // This order is required: initViews sets eventsId and the views, and initCalendar sets
        // calendar and today's fields, all of which loadData reads.
        loadData();
        Tracker.step = 8;
        ActivityHelper.loadNativeAd(this,R.layout.layout_native_ad, EventIds.NATIVE_AD_ID,
                findViewById(R.id.ad_container));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        Tracker.step = 8;
        getMenuInflater().inflate(R.menu.toolbar_zoom,menu);
        Tracker.step = 8;
        return true;
    }

    private void initViews(){
        Tracker.step = 8;
        intent=getIntent();
        Tracker.step = 8;
        // If the extra is missing, the id is 0.
        eventsId=intent.getIntExtra(EVENTS_ID_KEY,0);
        Tracker.step = 8;
        toolbar=findViewById(R.id.toolbar_zoom);
        Tracker.step = 8;
        setSupportActionBar(toolbar);
        Tracker.step = 8;
        actionBar=getSupportActionBar();
        Tracker.step = 8;
        if(actionBar!=null){
            Tracker.step = 8;
            actionBar.setDisplayHomeAsUpEnabled(true);
            Tracker.step = 8;
        }
        Tracker.step = 8;
        // The translucent status flag is only available from KitKat onward.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){
            Tracker.step = 8;
            WindowManager.LayoutParams attributes=getWindow().getAttributes();
            Tracker.step = 8;
            attributes.flags|=WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            Tracker.step = 8;
        }
        Tracker.step = 8;

        eventsNameView=findViewById(R.id.events_name_zoom);
        Tracker.step = 8;
        daysLeftView=findViewById(R.id.days_left_zoom);
        Tracker.step = 8;
        beforeDayView=findViewById(R.id.before_day_zoom);
        Tracker.step = 8;
        showDateView=findViewById(R.id.show_date);
        Tracker.step = 8;
        zoomLayout=findViewById(R.id.zoom_layout);
        Tracker.step = 8;
        zoomBgView=findViewById(R.id.zoom_bg);
    }

    private void showDeleteDialog(){//显示删除数据对话框
        deleteDialogBuilder =new AlertDialog.Builder(this);
        deleteDialogBuilder.setTitle(R.string.ok_text);
        deleteDialogBuilder.setMessage(R.string.sure_detele_text);
        // The dialog can't be cancelled, so the back key or a touch outside can't dismiss it. The
        // user must pick OK, which deletes the record and closes this screen, or Cancel.
        deleteDialogBuilder.setCancelable(false);
        deleteDialogBuilder.setPositiveButton(R.string.ok_text, new ZoomDeleteConfirmListener(this));
        deleteDialogBuilder.setNegativeButton(R.string.cancel_text, new ZoomDeleteCancelListener(this));
        deleteDialogBuilder.show();
    }

    private void loadData(){
        Tracker.step = 8;
        // The record is looked up by id on every call, so onRestart picks up edits saved
        // elsewhere.
        event= DataSupport.find(Events.class,eventsId);
        Tracker.step = 8;
        // The fields are joined without padding, so month 3 and day 5 show as year-3-5.
        showDateView.setText(String.valueOf(event.getYear())+"-"+
                String.valueOf(event.getMonth())+"-"+
                String.valueOf(event.getDay()));
        Tracker.step = 8;
        eventsNameView.setText(AppUtils.format(event.getEventsname()));
        Tracker.step = 8;
        // A positive value means the date is still ahead, zero means it is today, and a negative
        // value means it has passed.
        long days=daysBetween(event.getYear(),event.getMonth(),event.getDay());
        Tracker.step = 8;
        if(days>0)//未到的那天
        {
            Tracker.step = 8;
            beforeDayView.setText(R.string.still_text);
            Tracker.step = 8;
            daysLeftView.setText(String.valueOf(days));
            Tracker.step = 8;
            zoomLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            Tracker.step = 8;
        }
        else if(days==0)//是那天
        {
            Tracker.step = 8;
            beforeDayView.setText(R.string.is_text);
            Tracker.step = 8;
            daysLeftView.setText(R.string.zoom_today_text);
            Tracker.step = 8;
            zoomLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            Tracker.step = 8;
        }
        else//过了的那天
        {
            Tracker.step = 8;
            beforeDayView.setText(R.string.past_text);
            Tracker.step = 8;
            // Negated so that past dates show a positive count; for example, -4 shows as 4, on an
            // orange background instead of the primary color.
            daysLeftView.setText(String.valueOf(0-days));
            Tracker.step = 8;
            zoomLayout.setBackgroundColor(getResources().getColor(R.color.orange));
            Tracker.step = 8;
        }
        Tracker.step = 8;
        // A single key is used for all events, so the background is the same for every event. With
        // no saved path, the bundled drawable is shown.
        SharedPreferences shared=getSharedPreferences("data",Context.MODE_PRIVATE);
        Tracker.step = 8;
        String imagePath=shared.getString("imageUri",null);
        Tracker.step = 8;
        if (imagePath != null){
            Tracker.step = 8;
            Uri uri=Uri.fromFile(new File(imagePath));
            Tracker.step = 8;
            zoomBgView.setImageURI(uri);
        }else {
            zoomBgView.setImageDrawable(getResources().getDrawable(R.drawable.image));
        }
    }

    /**
     * Returns the signed number of whole days from today to the given date. The 1-based month is
     * converted to Calendar's 0-based month. Calendar.set changes only the year, month and day, so
     * both instants keep the same time of day from getInstance and differ by whole days, apart
     * from daylight-saving shifts.
     */
    private long daysBetween(int year,int month,int day){//日期天数相减
        Tracker.step = 8;
        calendar.set(year,month-1,day);
        Tracker.step = 8;
        long time=calendar.getTimeInMillis();
        Tracker.step = 8;
        calendar.set(todayYear,todayMonth-1,todayDay);
        Tracker.step = 8;
        // For example, if the two instants are 47 hours apart across a clock change, the quotient
        // is 1.96 and Math.round below returns 2.
        long time1=calendar.getTimeInMillis();
        Tracker.step = 8;
        // Rounded so a daylight-saving shift does not lose a day
        long between_days=Math.round((time-time1)/(1000.0*3600*24));
        Tracker.step = 8;
        return between_days;
    }

    /**
     * Captures today once in todayYear, todayMonth and todayDay, with a 1-based month. onRestart
     * does not refresh them, so past midnight the count stays relative to the day the screen was
     * created.
     */
    private void initCalendar(){//获取当前日期
        Tracker.step = 8;
        calendar = Calendar.getInstance();
        Tracker.step = 8;
        todayYear = calendar.get(Calendar.YEAR);
        Tracker.step = 8;
        todayMonth = calendar.get(Calendar.MONTH) + 1;
        Tracker.step = 8;
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        Tracker.step = 8;
        loadData();
        Tracker.step = 8;
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        if (requestCode==PICK_IMAGE&&resultCode==RESULT_OK){
            Uri uri=data.getData();
            String path=AppUtils.getPath(this,uri);
            Log.i("测试","路径"+path);
            // The URI is shown directly here; later loads use the stored file path.
            zoomBgView.setImageURI(uri);
            SharedPreferences shared=getSharedPreferences("data",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=shared.edit();
            editor.putString("imageUri",path);
            editor.apply();
            Toast.makeText(this,getString(R.string.set_up_successfully),Toast.LENGTH_SHORT).show();
        }else if (resultCode != RESULT_OK && requestCode == PICK_IMAGE){
            Toast.makeText(this,getString(R.string.error),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,
                                           @NonNull int[] grantResults){
        // Code 1 matches the request made from the imageChange item. Only one permission was
        // requested, so only the first result is checked, and an empty array from a cancelled
        // request counts as denied.
        if (requestCode==1){
            if (grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
                pickImage();
            }else {
                Toast.makeText(this,getString(R.string.permission_denied),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        Tracker.step = 8;
        switch (item.getItemId()){
            case android.R.id.home:
                Tracker.step = 8;
                ActivityHelper.logEvent(this, EventIds.CLICK_EVENT);
                Tracker.step = 8;
                finish();
                Tracker.step = 8;
                break;
            case R.id.delete:
                Tracker.step = 8;
                showDeleteDialog();
                Tracker.step = 8;
                break;
            case R.id.update:
                Tracker.step = 8;
                ActivityHelper.logEvent(this, EventIds.CLICK_EVENT);
                Tracker.step = 8;
                // Passes the event's current fields to UpdateDataActivity.
                Intent intent=new Intent(ZoomActivity.this,UpdateDataActivity.class);
                Tracker.step = 8;
                intent.putExtra("events_name",event.getEventsname());
                Tracker.step = 8;
                intent.putExtra(EVENTS_ID_KEY,eventsId);
                Tracker.step = 8;
                intent.putExtra("events_year",event.getYear());
                Tracker.step = 8;
                intent.putExtra("events_month",event.getMonth());
                Tracker.step = 8;
                intent.putExtra("events_day",event.getDay());
                Tracker.step = 8;
                startActivity(intent);
                Tracker.step = 8;
                break;
                case R.id.imageChange:
                    Tracker.step = 8;
                    // Without the permission, the request is made here, and pickImage runs from
                    // onRequestPermissionsResult once it is granted.
                    if (ContextCompat.checkSelfPermission(ZoomActivity.this,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                        Tracker.step = 8;
                        ActivityCompat.requestPermissions(ZoomActivity.this,
                                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},1);
                        Tracker.step = 8;
                    }else {
                        Tracker.step = 8;
                        pickImage();
                        Tracker.step = 8;
                    }
                    Tracker.step = 8;
                    break;
            default:
                Tracker.step = 8;
                Tracker.step = 8;
                break;
        }
        return true;
    }

    /**
     * Starts the picker with PICK_IMAGE so that the result comes back to onActivityResult.
     */
    private void pickImage(){
        Tracker.step = 8;
        Tracker.step = 8;
        AppUtils.startPicker(this, PICK_IMAGE);
        Tracker.step = 8;
        Tracker.step = 8;
    }
}
