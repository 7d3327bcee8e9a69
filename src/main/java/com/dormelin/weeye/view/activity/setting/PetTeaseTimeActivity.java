/*
 * Lists the scheduled pet-tease plans of the current device in a RecyclerView, or shows an empty
 * view when there are none; the plans are parsed from the JSON plan string in DeviceManager's
 * device parameters. onCreate sets the layout and calls runAfterLoad, which resolves the camera
 * and views and then calls onBeforeLoad to load the plans and build the adapter. The top-right add
 * button is shown only while fewer than maxPlanCount plans exist. Returning from a child screen
 * either unwinds with result 1 or reloads and redraws the list.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;
import app.device.JsonListParser;
import app.json.SafeJsonArray;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.SingleTimeAdapter;

import java.util.ArrayList;

public class PetTeaseTimeActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public CameraInfo cameraInfo;
    public SingleTimeAdapter adapter;
    public ArrayList timePlans;
    public LinearLayout emptyView;
    /**
     * Cap on plans: with 9 plans the add button stays visible, and with 10 it is hidden.
     */
    public final int maxPlanCount = 10;
    public final Handler handler49 = new Handler(new SettingMessageHandler(this, 6));

    public PetTeaseTimeActivity() {
    }

    public final void refreshUi() {
        // The list is reassigned each time because loadTimePlans may swap in a new list object
        // that the adapter would otherwise never see.
        adapter.items = timePlans;
        adapter.notifyDataSetChanged();
        if (timePlans == null || timePlans.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBeforeLoad() {
        // Starts empty so that a missing or unparsable plan still leaves a non-null list for the
        // size checks below.
        timePlans = new ArrayList();
        loadTimePlans();
        // Needs recyclerView and cameraInfo, which runAfterLoad sets before calling this method.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SingleTimeAdapter(R.layout.item_home_single_time, timePlans);
        adapter.context = this;
        adapter.weekNames = getResources().getStringArray(R.array.WeekString);
        cameraInfo.getPet();
        recyclerView.setAdapter(adapter);
        refreshUi();
        adapter.clickListener = new PetTeaseTimeItemClickListener(this);
        adapter.callback = new PetTeaseTimeItemClickListener(this);

        if (timePlans.size() < maxPlanCount) {
            ivSubmit.setVisibility(View.VISIBLE);
        } else {
            ivSubmit.setVisibility(View.GONE);
        }


        ivSubmit.setImageResource(R.drawable.ic_top_right_add);
        ivSubmit.setOnClickListener(new SettingClickHandler(this, 6));
    }

    @Override
    public final void runAfterLoad() {
        // Same lookup order as the settings screen: the DeviceManager camera first, or else the
        // serialized "cameraInfo" intent extra.
        CameraInfo info=DeviceManager.getInstance().cameraInfo;
        if (info==null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }else {
            cameraInfo=info;
        }

        setTitle2(getString(R.string.device_setting_regularly_tease_pet));
        recyclerView = findViewById(R.id.time_recyclerView);
        emptyView = findViewById(R.id.empty_view);
        onBeforeLoad();
    }

    public final void loadTimePlans() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            String alarmPlan = deviceParams.getTeasePlan();
            // timePlans is replaced only when the string is non-empty and parses; otherwise it
            // keeps whatever list it held before, including after a failed parse.
            if (!TextUtils.isEmpty(alarmPlan)) {
                try {
                    timePlans = JsonListParser.parseSingleTimeList(new SafeJsonArray(alarmPlan, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }



    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 is forwarded to the caller and closes this screen; any other result reloads the
        // plans, updates the add button and redraws the list.
        if (resultCode==1) {
            setResult(1);
            finish();
        }else {
            loadTimePlans();
            if (timePlans.size() < maxPlanCount) {
                ivSubmit.setVisibility(View.VISIBLE);
            } else {
                ivSubmit.setVisibility(View.GONE);
            }
            refreshUi();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_tease_time);
        runAfterLoad();
    }
}
