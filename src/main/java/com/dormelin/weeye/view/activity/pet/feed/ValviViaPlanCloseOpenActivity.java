package com.dormelin.weeye.view.activity.pet.feed;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.view.adapter.ValviViaPlanDayAdapter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PetNewFeedPlanList;
import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.List;

import app.callback11.DeviceManager;
import app.callback15.ViewCallbacks;
import app.device.JsonListParser;
import app.valvivia.ValviViaPlanCloseOpenClickListener;

/**
 * Turns the feed plan of several days on or off at once: "petType" 1 opens the days checked here
 * (and closes the others), 0 closes them. The week's plans then go to the device.
 */
public class ValviViaPlanCloseOpenActivity extends BaseActivity {
    public static int valviViaFlag;

    public CameraInfo deviceInfo;
    /** 1: the checked days are turned on; 0: they are turned off. */
    public int msgEnable;
    /** The seven days' plans as the device has them. */
    public ArrayList<PetNewFeedPlanList> feedPlans = new ArrayList<>();
    public ValviViaPlanDayAdapter adapter;
    /** The same adapter, under the name the day taps read. */
    public ValviViaPlanDayAdapter dayAdapter;
    public TextView selectAllView;
    public TextView saveView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valvi_via_plan_days);
        deviceInfo = DeviceManager.getInstance().cameraInfo;
        msgEnable = getIntent().getIntExtra("petType", 0);
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params != null && params.getNewFeedPlan() != null) {
            feedPlans.addAll(JsonListParser.decompressFeedPlans(params.getNewFeedPlan()));
        }
        // The days already in the state this screen sets start checked.
        ArrayList<Boolean> checked = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            boolean enabled = i < feedPlans.size() && feedPlans.get(i).getEnable() != 0;
            checked.add(enabled == (msgEnable != 0));
        }
        adapter = new ValviViaPlanDayAdapter(checked, feedPlans);
        dayAdapter = adapter;
        adapter.clickListener = new ViewCallbacks(this, 6);
        RecyclerView dayList = findViewById(R.id.rv_plan_day);
        dayList.setLayoutManager(new LinearLayoutManager(this));
        dayList.setAdapter(adapter);
        selectAllView = findViewById(R.id.tv_select_all);
        saveView = findViewById(R.id.tv_plan_save);
        selectAllView.setOnClickListener(new ValviViaPlanCloseOpenClickListener(this, 1));
        saveView.setOnClickListener(new ValviViaPlanCloseOpenClickListener(this, 0));
        refreshView();
    }

    /** True when all seven days are checked. */
    public boolean isAllChecked() {
        List<?> checked = adapter.copyItems();
        for (Object day : checked) {
            if (!Boolean.TRUE.equals(day)) {
                return false;
            }
        }
        return checked.size() == 7;
    }

    /** The select-all button offers to clear the days when all are checked. */
    public void refreshDayState() {
        selectAllView.setText(isAllChecked() ? R.string.com_cancel : R.string.com_select_all);
    }

    /** After a day was tapped: the select-all label. */
    public void refreshView() {
        refreshDayState();
    }

    public void showLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }
}
