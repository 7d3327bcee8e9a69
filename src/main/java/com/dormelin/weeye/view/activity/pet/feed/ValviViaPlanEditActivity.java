package com.dormelin.weeye.view.activity.pet.feed;

import android.os.Bundle;
import android.view.View;

import com.dormelin.weeye.databinding.ActivityValviViaPlanEditBinding;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.PetNewFeedPlanInfo;
import com.fenrofen.sdk.bean.PetNewFeedPlanList;

import java.util.List;

import app.cloud.callback.ActionHandler;
import app.device.callbacks.SwitchCheckedListener;
import app.dialog2.BottomDialog;
import app.valvivia.ValviViaPlanEditClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One feed of a day's plan ("petNewFeedPlanList", and "petNewFeedPlanInfo" when one is edited):
 * its time, its portions (1 to 12) and whether feeding sends a message. Saving or deleting hands
 * the whole list back under "petNewFeedPlanList".
 */
public class ValviViaPlanEditActivity extends BaseActivity {
    public static int valviViaFlag;

    public ActivityValviViaPlanEditBinding binding;
    public PetNewFeedPlanList planList;
    /** The feed edited; a new one when none came (mode 0 adds it, mode 1 edits it in place). */
    public PetNewFeedPlanInfo editPlan;
    public int mode;
    public String time;
    /** The portions chosen, and whether feeding sends a message (1) or not (0). */
    public int feedValue;
    public int enableValue;
    public SettingItemInfo selectedInfo;
    /** The portions offered: 1 to 12. */
    public final Lazy<List<SettingItemInfo>> options = (Lazy) LazyKt.lazy(new ActionHandler(this, 14));
    public BottomDialog dialog;
    public ItemSelectSecondAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityValviViaPlanEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        planList = (PetNewFeedPlanList) getIntent().getSerializableExtra("petNewFeedPlanList");
        editPlan = (PetNewFeedPlanInfo) getIntent().getSerializableExtra("petNewFeedPlanInfo");
        mode = editPlan == null ? 0 : 1;
        if (editPlan == null) {
            editPlan = new PetNewFeedPlanInfo();
        }
        // A new feed starts at the 00:00 shown, so saving without picking a time stores that.
        time = editPlan.getTime() != null ? editPlan.getTime() : "00:00";
        feedValue = editPlan.getCount();
        enableValue = editPlan.getMsg_enable();
        for (SettingItemInfo item : options.getValue()) {
            if (item.getValue() == feedValue) {
                selectedInfo = item;
            }
        }
        binding.timeView.setText(time == null ? "00:00" : time);
        binding.OoooOo0.setText(String.valueOf(feedValue));
        setSwitchStateSilently(binding.msgSwitch, enableValue == 1);
        binding.msgSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, SwitchCheckedListener.PET_FEED_PLAN_EDIT));
        binding.deleteButton.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        binding.deleteButton.setOnClickListener(new ValviViaPlanEditClickListener(this, 0));
        binding.timeRow.setOnClickListener(new ValviViaPlanEditClickListener(this, 1));
        binding.countRow.setOnClickListener(new ValviViaPlanEditClickListener(this, 2));
        binding.saveButton.setOnClickListener(new ValviViaPlanEditClickListener(this, 3));
    }

    public int getCount() {
        return feedValue;
    }

    public int getMsgEnable() {
        return enableValue;
    }

    /** The portion marked in the list. */
    public SettingItemInfo getCheckLiveData() {
        return selectedInfo;
    }

    /** A time picked ("HH:mm") is kept and shown. */
    public void setTime(String time) {
        this.time = time;
        binding.timeView.setText(time);
    }
}
