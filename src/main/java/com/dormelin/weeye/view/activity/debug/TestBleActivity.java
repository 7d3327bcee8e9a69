/*
 * Test screen for BLE devices: it initialises BLE, lists found devices through StringListAdapter,
 * and wires the buttons to NetworkConfigClickListener and other dispatchers by action code. A row
 * tap (DebugActionClickListener case 0) fills selectedDevice and copies the device uid into the
 * edit field.
 */
package com.dormelin.weeye.view.activity.debug;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.clj.fastble.BleManager;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ClickDispatcher;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.ArrayList;

import app.ble.BleSessionManager;
import app.dispatch.ActionDispatcher;

public class TestBleActivity extends AppCompatActivity {

    /**
     * Set by a list-row tap from devices at that row's index; stays null until a row is tapped.
     */
    public FenrofenBleDevice selectedDevice;
    public BleSessionManager bleHelper;
    public final ArrayList<FenrofenBleDevice> devices = new ArrayList<>();
    public ListView listView;
    public StringListAdapter adapter;
    public CheckBox checkBox;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_ble);
        // BLE is initialised on the application before the session manager is created.
        BleSessionManager.initBle(getApplication());

        checkBox = findViewById(R.id.checkbox);
        listView = findViewById(R.id.recyclerView);
        adapter = new StringListAdapter(this, this);
        listView.setAdapter(adapter);
        bleHelper = new BleSessionManager(false);
        // Session events go to an ActionDispatcher built with this activity and code 12; onDestroy
        // clears it.
        bleHelper.sessionListener = new ActionDispatcher(this, 12);

        // btn000 takes both a click (NetworkConfigClickListener code 2) and a long click
        // (ItemLongClickListener code 0). The other buttons get one listener each, and btn7 gets
        // only a long-click listener.
        findViewById(R.id.btn000).setOnClickListener(new NetworkConfigClickListener(this, 2));
        findViewById(R.id.btn000).setOnLongClickListener(new ItemLongClickListener(this, 0));
        findViewById(R.id.btn00).setOnClickListener(new NetworkConfigClickListener(this, 3));
        findViewById(R.id.btn0).setOnClickListener(new NetworkConfigClickListener(this, 4));
        findViewById(R.id.btn1).setOnClickListener(new NetworkConfigClickListener(this, 5));
        findViewById(R.id.btn2).setOnClickListener(new NetworkConfigClickListener(this, 6));
        findViewById(R.id.btn3).setOnClickListener(new ItemClickHandler(4));
        findViewById(R.id.btn4).setOnClickListener(new ClickDispatcher(this));
        findViewById(R.id.btn5).setOnClickListener(new NetworkConfigClickListener(this, 0));
        findViewById(R.id.btn6).setOnClickListener(new NetworkConfigClickListener(this, 1));
        EditText editText = findViewById(R.id.sim_apn_edit);
        // Prefills the APN field from the private "x-ble" preferences key "4g", empty when nothing
        // is stored.
        editText.setText(getSharedPreferences("x-ble", MODE_PRIVATE).getString("4g", ""));
        findViewById(R.id.btn7).setOnLongClickListener(new NoopLongClickListener());
        findViewById(R.id.btn8).setOnClickListener(new ItemClickHandler(3));
    }

    @Override
    public final void onDestroy() {
        // Teardown detaches the listener, resets the session and destroys the BleManager
        // singleton, all before super.onDestroy().
        bleHelper.sessionListener = null;
        bleHelper.reset();
        BleManager.getInstance().destroy();
        super.onDestroy();
    }

}
