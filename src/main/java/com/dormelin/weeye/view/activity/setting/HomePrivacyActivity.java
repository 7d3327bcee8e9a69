/*
 * Shows the privacy switch and a list of time plans, and lets the user add or delete plans.
 * onCreate builds the presenter, lets it read the intent extras, then sets up a vertical list and
 * the switch. updateSubmitState resets the top-bar button, syncs the switch from DeviceManager and
 * calls onPlanSaved, which hands the presenter's list to the adapter and sets whether Add shows.
 * Presenter results return through onLoadingChanged and onSleepChanged, and the add screen's
 * result through onActivityResult. When presenter.isSoundLightAlarmPlan is set, finish returns the
 * plan list as JSON.
 */
package com.dormelin.weeye.view.activity.setting;

import app.text2.StatusBarHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener;
import com.dormelin.weeye.view.adapter.SleepTimeAdapter2;

import app.callback11.DeviceManager;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.dispatch6.SleepPlanView;
import app.dispatch6.SleepTimePlanPresenter;
import app.util.CommonUtils2;
import app.util.DisplayUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class HomePrivacyActivity extends BaseActivity implements SleepPlanView {
    /**
     * Value of the ivSubmit tag: 0 is the normal state and DEFAULT_FLAG + 1 (1) is edit mode.
     * onViewClicked toggles between the two.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds the plan list, repeatMode and the mode flags read from the extras; this activity reads
     * those fields directly.
     */
    public SleepTimePlanPresenter presenter;
    /**
     * Its timeList is set to the presenter's own list object, so both point at the same list.
     */
    public SleepTimeAdapter2 planAdapter;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.switch_privacy)
    SwitchButton switch_privacy;
    @BindView(R.id.time_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_time_list)
    View layoutTimeList;
    public MessageDialog deleteDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_privacy_list);
        StatusBarHelper.setup(this);
        presenter = new SleepTimePlanPresenter(this);
        // The presenter must exist before initArgs runs. runAfterLoad comes after it because
        // updateSubmitState reads the list and repeatMode that initArgs set up.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public void runAfterLoad() {
        setTitle(getString(R.string.com_privacy_protection));
        planAdapter = new SleepTimeAdapter2(this, this);
        planAdapter.hideSwitch = true;
        mRecyclerView.setAdapter(planAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        updateSubmitState();
        // The listener is attached only after updateSubmitState has set the switch from the device
        // params.
        switch_privacy.setOnCheckedChangeListener(new BooleanSettingCallback(this,0));
    }

    @Override
    public void onPlanSaved() {
        planAdapter.timeList = presenter.sleepTimeList;
        planAdapter.notifyDataSetChanged();
        // A null or empty list always shows Add, whatever repeatMode is.
        if (presenter.sleepTimeList != null && presenter.sleepTimeList.size() > 0) {
            // repeatMode acts as the most plans allowed. Add is shown only while fewer plans
            // exist, for example 2 plans with repeatMode 3. Otherwise Add is hidden.
            if (presenter.sleepTimeList.size() < presenter.repeatMode) {
                btnAdd.setVisibility(View.VISIBLE);
            } else {
                btnAdd.setVisibility(View.GONE);
            }
        } else {
            btnAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the top-bar button back in the normal state: delete icon, 12dp padding converted to
     * pixels, tag 0. The switch is checked only when getSleepMode() is 1. If the params are null
     * the switch keeps its state, and the list is always refreshed.
     */
    public void updateSubmitState() {
        ivSubmit.setImageResource(R.drawable.drawable_delete);
        int padding = DisplayUtils.dpToPxInt(12, this);
        ivSubmit.setPadding(padding, padding, padding, padding);
        ivSubmit.setTag(DEFAULT_FLAG);
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            setSwitchStateSilently(switch_privacy, deviceParams.getSleepMode() == 1);
        }
        onPlanSaved();
    }

    @OnClick({R.id.iv_submit, R.id.btn_add, R.id.btn_delete})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.iv_submit) {
            // The tag is cast to int, so updateSubmitState must have set it before any click.
            int sw = (int) ivSubmit.getTag();
            // Tag 0 enters edit mode and gives every item delete flag 1. Any other tag leaves edit
            // mode and resets the flags to 0.
            if (sw == DEFAULT_FLAG) {
                ivSubmit.setTag(DEFAULT_FLAG + 1);
                ivSubmit.setImageResource(R.drawable.btn_cancel);
                planAdapter.editMode = true;
                planAdapter.setAllDelFlag(1);
                planAdapter.notifyDataSetChanged();
            } else {
                ivSubmit.setTag(DEFAULT_FLAG);
                ivSubmit.setImageResource(R.drawable.drawable_delete);
                // Leaving edit mode shows Add when below the limit, but never hides it.
                if (presenter.sleepTimeList.size() < presenter.repeatMode) {
                    btnAdd.setVisibility(View.VISIBLE);
                }
                planAdapter.editMode = false;
                planAdapter.setAllDelFlag(DEFAULT_FLAG);
                planAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.btn_add) {
            // Add is ignored while the list is in edit mode.
            if (!planAdapter.editMode) {
                // New plans start as a disabled 00:00 to 00:00 template. The add screen is opened
                // with request code 28.
                SleepTimeInfo sleepTimeInfo = new SleepTimeInfo();
                sleepTimeInfo.setStartTime("00:00");
                sleepTimeInfo.setEndTime("00:00");
                sleepTimeInfo.setEnable(false);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(this, SleepTimeAddActivity.class);
                bundle.putSerializable("SleepTimeInfo", sleepTimeInfo);
                bundle.putBoolean("isAddMode", true);
                bundle.putBoolean("isAlarmPlan", presenter.isAlarmPlan);
                bundle.putBoolean("isSleepMode", presenter.isSleepMode);
                bundle.putBoolean("chimeplan", presenter.isChimePlan);
                bundle.putBoolean("isLightingPlan", presenter.isLightingPlan);
                bundle.putBoolean("isJinglePlan", presenter.isSoundLightAlarmPlan);
                // Each key passes on the value this screen was given: SleepTimePlanPresenter
                // (mode 1) read "isSoundLightAlarmPlan" into isTimingRecord and "isTimingRecord"
                // into isAddMode.
                bundle.putBoolean("isSoundLightAlarmPlan", presenter.isTimingRecord);
                bundle.putBoolean("isTimingRecord", presenter.isAddMode);
                // The whole current list is sent only in sound-light mode.
                if (presenter.isSoundLightAlarmPlan) {
                    bundle.putSerializable("SleepTimeInfoList", presenter.sleepTimeList);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 28);
            }
        } else if (id == R.id.btn_delete) {
            // Delete needs at least one item with flag 2. If none has it, a toast is shown
            // instead.
            boolean selectDelete = false;
            if (planAdapter.timeList != null && planAdapter.timeList.size() > 0) {
                for (int i = 0; i < planAdapter.timeList.size(); i++) {
                    SleepTimeInfo sleepTimeInfo = (SleepTimeInfo) planAdapter.timeList.get(i);
                    // flag 2 marks an item selected for deletion
                    if (sleepTimeInfo.getDelMsgFlag() == 2) {
                        selectDelete = true;
                        break;
                    }
                }
            }
            if (selectDelete) {
                // The dialog is built once and reused. OK goes to SettingDialogClickListener with
                // 13, and cancel goes to DismissDialogClickListener with 27.
                if (deleteDialog == null) {
                    deleteDialog = CommonUtils2.createMessageDialog(this,
                            getString(R.string.alert_tips),
                            getString(R.string.alert_delete),
                            getString(R.string.com_ok),
                            new SettingDialogClickListener(this,13),
                            getString(R.string.com_cancel),
                            new DismissDialogClickListener(27),
                            false);
                }
                if (deleteDialog != null)
                    deleteDialog.show();
            } else {
                showToast(R.string.toast_unselect);
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean queryResult) {
        dismissLoading();
        if (queryResult) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        // Unlike onPlanSaved, this assumes sleepTimeList is not null.
        int planSize = presenter.sleepTimeList.size();
        if (planSize <= 0) {
            planAdapter.editMode = false;
            // editMode is cleared before the reset so the adapter agrees with tag 0.
            updateSubmitState();
        } else {
            planAdapter.timeList = presenter.sleepTimeList;
            planAdapter.setAllDelFlag(1);
            planAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSleepChanged(boolean result) {
        // Whether the result succeeded or failed, updateSubmitState re-reads the switch state from
        // DeviceManager.
        dismissLoading();
        if (result) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        updateSubmitState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored. requestCode is not checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        if(presenter.isSoundLightAlarmPlan){
            // In sound-light mode the add screen sends the whole list back. With no data, the
            // device capability is queried again.
            if(data == null){
                presenter.queryDeviceCapability();
                return;
            }
            presenter.sleepTimeList = (ArrayList<SleepTimeInfo>)data.getSerializableExtra("SleepTimeInfoList");
            onPlanSaved();
        }else {
            // In other modes the presenter rebuilds its list from the params before the screen
            // refreshes.
            presenter.loadPlanFromParams();
            updateSubmitState();
        }
    }

    @Override
    public void finish() {
        // RESULT_OK is always returned. In sound-light mode it is replaced by an intent that
        // carries the list.
        setResult(RESULT_OK);
        if(presenter.isSoundLightAlarmPlan){
            Intent intent = new Intent();
            // True when the list is null or has no items.
            intent.putExtra("jingle_plan_empty", presenter.sleepTimeList == null || presenter.sleepTimeList.isEmpty());
            SafeJsonArray array = new SafeJsonArray();
            if(presenter.sleepTimeList != null) {
                for (int j = 0; j < presenter.sleepTimeList.size(); j++) {
                    SleepTimeInfo info = (SleepTimeInfo) presenter.sleepTimeList.get(j);
                    SafeJsonObject object = new SafeJsonObject();
                    object.put("enable",info.isEnable());
                    object.put("start_time",info.getStartTime());
                    // End time goes out under the key "stop_time", the same key buildSleepPlanJson
                    // uses.
                    object.put("stop_time",info.getEndTime());
                    object.put("repeat",toJsonArray(info.getRepeat()));
                    array.put(object);
                }
            }
            intent.putExtra("SleepTimeInfoList",array.toString());
            setResult(RESULT_OK,intent);
        }
        // Runs after setResult so that the result set above goes back to the caller.
        super.finish();
    }
    /**
     * A null list gives an empty array. Otherwise the values keep their order, so [1, 3] becomes
     * [1, 3].
     */
    public JSONArray toJsonArray(ArrayList<Integer> ints) {
        if (ints == null) {
            return new JSONArray();
        } else {
            JSONArray array = new JSONArray();

            for(int i = 0; i < ints.size(); ++i) {
                Integer integer = (Integer)ints.get(i);
                array.put(integer);
            }

            return array;
        }
    }

    /**
     * Builds the plan JSON from the adapter's items, not the presenter's. It loops to
     * getItemCount() and reads timeList at each index, so the two must agree. For example, with 3
     * plans and the middle one flagged 2, the array holds 2 objects.
     */
    public String buildSleepPlanJson() {
        SafeJsonArray array = new SafeJsonArray();

        for(int i = 0; i < planAdapter.getItemCount(); ++i) {
            SleepTimeInfo planInfo = (SleepTimeInfo) planAdapter.timeList.get(i);
            SafeJsonObject object = new SafeJsonObject();
            object.put("enable", planInfo.isEnable());
            object.put("start_time", planInfo.getStartTime());
            object.put("stop_time", planInfo.getEndTime());
            object.put("repeat", this.toJsonArray(planInfo.getRepeat()));
            // items marked for deletion are left out
            if (planInfo.getDelMsgFlag() != 2) {
                array.put(object);
            }
        }

        return array.toString();
    }
}
