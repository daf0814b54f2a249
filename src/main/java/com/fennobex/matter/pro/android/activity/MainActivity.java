/*
 * Lists every stored event by name and sends the user to the other screens. loadData reads all
 * rows into events and builds the adapter's names from them in the same order, so a tapped
 * position maps straight to that event's id for ZoomActivity. The add button goes through
 * MainAddClickListener. Back opens ExitActivity for a result under request code EXIT instead of
 * closing.
 */
package com.fennobex.matter.pro.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.countdown.days.android.R;
import com.fennobex.matter.pro.android.db.Events;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import unnamed.AppUtils;

/**
 * Launcher screen: every stored event by name, an add button, and an exit question on Back.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Request code that lets onActivityResult tell the ExitActivity answer apart.
     */
    private static final int EXIT=1;

    private ListView eventsList;
    /**
     * Rows in adapter order, replaced on each loadData, so a position is valid only against the
     * latest list.
     */
    private List<Events> events;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        eventsList=findViewById(R.id.events_list);
        eventsList.setOnItemClickListener(this);
        findViewById(R.id.add).setOnClickListener(new MainAddClickListener(this));
        loadData();
    }

    /**
     * Runs on create and again in onRestart, so added, edited and deleted events show on return.
     */
    private void loadData(){
        events=DataSupport.findAll(Events.class);
        List<String> names=new ArrayList<>();
        for (Events event:events){
            names.add(AppUtils.format(event.getEventsname()));
        }
        eventsList.setAdapter(new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,names));
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent,View view,int position,long id){
        Intent intent=new Intent(this,ZoomActivity.class);
        // position indexes events directly. This holds because names was built from events in one
        // pass.
        intent.putExtra(ZoomActivity.EVENTS_ID_KEY,events.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onBackPressed(){
        // Replaces the default finish, so the screen closes only through the answer handled below.
        startActivityForResult(new Intent(this,ExitActivity.class),EXIT);
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Any other request code or result code leaves the list open.
        if (requestCode==EXIT&&resultCode==RESULT_OK){
            finish();
        }
    }
}
