package com.bratevio.irRemote.irblaster.tvremote.RokuTvData;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratevio.irRemote.irblaster.tvremote.R;

import java.util.ArrayList;

import app.adapter.BaseActivity;
import app.adapter.MultiHandler;
import app.adapter.TaggedHolder;

/**
 * Lists the Rokus found on the network. Tapping one makes it the device every Roku key goes to
 * (selectedDevice), opens the Roku remote, and closes this screen after the interstitial
 * (TaggedHolder.onFinished).
 */
public class Pair_Available_RokuDevices extends BaseActivity implements AdapterView.OnItemClickListener {
    public static RokuDevice selectedDevice;

    public final ArrayList<RokuDevice> devices = new ArrayList<>();
    public ArrayAdapter<RokuDevice> adapter;
    public TextView statusView;
    public MultiHandler adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roku_pair_devices);
        statusView = findViewById(R.id.roku_status);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, devices);
        ListView list = findViewById(R.id.roku_device_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        adManager = new MultiHandler(24);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedDevice = devices.get(position);
        startActivity(new Intent(this, Roku_Remote_Activity.class));
        adManager.showInterstitial(this, new TaggedHolder(25, this));
    }
}
