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
import app.valvivia.ValviViaPlanSetDayClickListener;

/**
 * Copies one day's feed plan ("petNewFeedPlanList", the day "petRepeat") to the days checked
 * here, and sends the week's plans to the device.
 */
public class ValviViaPlanSetDayActivity extends BaseActivity {
    public static int valviViaFlag;

    public CameraInfo deviceInfo;
    /** The plan copied to the checked days. */
    public PetNewFeedPlanList template;
    /** The seven days' plans as the device has them. */
    public ArrayList<PetNewFeedPlanList> feedPlans = new ArrayList<>();
    public ValviViaPlanDayAdapter dayAdapter;
    public TextView selectAllView;
    public TextView saveView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valvi_via_plan_days);
        deviceInfo = DeviceManager.getInstance().cameraInfo;
        template = (PetNewFeedPlanList) getIntent().getSerializableExtra("petNewFeedPlanList");
        int repeat = getIntent().getIntExtra("petRepeat", 0);
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params != null && params.getNewFeedPlan() != null) {
            feedPlans.addAll(JsonListParser.decompressFeedPlans(params.getNewFeedPlan()));
        }
        // The day the plan comes from starts checked.
        ArrayList<Boolean> checked = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            checked.add(i == repeat);
        }
        dayAdapter = new ValviViaPlanDayAdapter(checked, feedPlans);
        dayAdapter.clickListener = new ViewCallbacks(this, 7);
        RecyclerView dayList = findViewById(R.id.rv_plan_day);
        dayList.setLayoutManager(new LinearLayoutManager(this));
        dayList.setAdapter(dayAdapter);
        selectAllView = findViewById(R.id.tv_select_all);
        saveView = findViewById(R.id.tv_plan_save);
        selectAllView.setOnClickListener(new ValviViaPlanSetDayClickListener(this, 1));
        saveView.setOnClickListener(new ValviViaPlanSetDayClickListener(this, 0));
        refreshView();
    }

    /** True when all seven days are checked. */
    public boolean isAllChecked() {
        List<?> checked = dayAdapter.copyItems();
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

    /** After a day was tapped: the select-all label, and saving only with a day checked. */
    public void refreshView() {
        refreshDayState();
        saveView.setEnabled(dayAdapter.copyItems().contains(Boolean.TRUE));
    }

    public void showLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }
}
