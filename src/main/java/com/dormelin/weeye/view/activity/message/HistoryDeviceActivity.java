/*
 * Lists the devices that have historical cloud-storage messages. runAfterLoad first shows the
 * empty view and hides the list. It then builds the adapter with no data and a click listener, and
 * requests the device list. The request goes through DeviceManager with a CustomerMessageCallback
 * bound to this activity.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.callback11.DeviceManager;

public class HistoryDeviceActivity extends BaseActivity {

    public HistoryDeviceAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_device);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        // title comes from the base class and is checked for null before use.
        if (title != null) {
            title.setText(R.string.com_historical_cloud_storage_messages);
        }
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.layoutEmptyView);
        // The screen begins in its empty state and stays that way until a result arrives.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

        // Null data starts the adapter with no rows.
        adapter = new HistoryDeviceAdapter(R.layout.item_history_device, null);
        adapter.setOnItemClickListener(new HistoryDeviceItemClickListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Runs last, once the adapter is attached.
        getMessageDeviceList();
    }

    private void getMessageDeviceList() {
        DeviceManager.getInstance().getHistoryMessageDeviceList(new CustomerMessageCallback(this));
    }
}
