/*
 * Device picker for the help flow. It shows deviceList through HelpSelectDeviceAdapter, fetches
 * devices through DeviceManager behind a loading indicator, and wires the submit icon and the next
 * button. openProblemList opens ProblemFeedBackListActivity with the extra KEY_CUS_CLOUDTYPE set
 * to 1.
 */
package com.dormelin.weeye.view.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.weeye.view.adapter.HelpSelectDeviceAdapter;

import java.util.ArrayList;

import app.util.ConfigUtils;

import app.callback11.DeviceManager;

import app.dispatch7.CallbackDispatcher;

import app.baby.ClickDispatcher;

import actions.IndexedClickListener;

public class HelpSelectDeviceActivity extends BaseActivity {
    public Button nextButton;
    public RecyclerView recyclerView;
    public HelpSelectDeviceAdapter adapter;
    public final ArrayList deviceList = new ArrayList();

    public final void openProblemList(BaseDeviceInfo info) {
        Intent intent = new Intent(this, (Class<?>) ProblemFeedBackListActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_select_device);
        ConfigUtils.setDefaultStatusBar(this);
        setTitle2(getString(R.string.add_select_device_title));
        // runAfterLoad runs first, so the list and its adapter are set up before the fetch starts.
        // The fetch reports to CallbackDispatcher, built with this activity and 11.
        runAfterLoad();
        setLoadingVisible(true);
        DeviceManager.getInstance().fetchDeviceInfo(new CallbackDispatcher(this, 11));
    }

    @Override
    public final void runAfterLoad() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        nextButton = (Button) findViewById(R.id.btn_next);

        // The adapter is built on the same deviceList instance this activity holds.
        HelpSelectDeviceAdapter helpSelectDeviceAdapter = new HelpSelectDeviceAdapter(this, deviceList);
        adapter = helpSelectDeviceAdapter;

        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
        recyclerView.setAdapter(helpSelectDeviceAdapter);
        // ivSubmit is inherited and not looked up here. This screen switches it to the edit icon,
        // makes it visible, and sends its taps to IndexedClickListener with 9.
        ivSubmit.setImageResource(R.drawable.ic_sn_edit);
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setOnClickListener(new IndexedClickListener(this, 9));
        nextButton.setOnClickListener(new ClickDispatcher(this, 3));
    }
}
