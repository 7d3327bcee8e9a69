/*
 * Shows a list of time plans held by SleepTimePlanPresenter, lets the user add a plan through
 * SleepTimeAddActivity or mark plans for deletion, and returns a result when it closes. onCreate
 * creates the presenter, and then onBeforeLoad hands the intent extras to it. runAfterLoad then
 * reads the presenter's plan-type flags to choose the texts, builds the adapter and calls
 * resetSubmitButton, which ends in onPlanSaved. onPlanSaved points the adapter at
 * presenter.sleepTimeList and switches the empty view, add button and delete button. The submit
 * button's tag records whether the screen is in normal mode (0) or selection mode (1). For a
 * sound-light alarm plan, the list travels directly to and from the add screen, and finish returns
 * it as a JSON string.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.dormelin.weeye.view.adapter.SleepTimeAdapter;

import app.dispatch6.SleepPlanView;
import app.dispatch6.SleepTimePlanPresenter;
import app.device.CameraInfoUtils;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.text2.StatusBarHelper;
import app.util.CommonUtils2;
import app.util.DisplayUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * ARouter registers this activity under this path, so other screens can open it by path.
 */
@Route(path = "/app/device/sleep_time")
public class SleepTimeListActivity extends BaseActivity implements SleepPlanView {
    public static final int DEFAULT_VALUE = 0;

    public SleepTimePlanPresenter presenter;
    public SleepTimeAdapter adapter;
    public MessageDialog deleteDialog;

    /**
     * Tag value of the submit button in normal mode, also passed to the adapter as the delete flag
     * when leaving selection mode.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * These package-private fields are assigned by SleepTimeListActivity_ViewBinding.
     */
    @BindView(R.id.layout_time_list)
    View layoutTimeList;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.time_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_bottom_view)
    View layoutBottomView;
    @BindView(R.id.btn_delete)
    View btnDelete;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.empty_view)
    View emptyView;

    @Override
    public final void finish() {
        // Every close reports RESULT_OK; for a sound-light alarm plan the second setResult below
        // replaces it with an intent that carries data.
        setResult(RESULT_OK);
        if (presenter.isSoundLightAlarmPlan) {
            Intent intent = new Intent();
            ArrayList<SleepTimeInfo> data = presenter.sleepTimeList;
            // Set to true when the list is null or holds no entries, so the caller can tell "no
            // plan" apart from a filled list.
            intent.putExtra("jingle_plan_empty", data == null || data.isEmpty());
            JSONArray jsonArray = new SafeJsonArray();
            if (data != null) {
                // Each plan becomes an object with enable, start_time, stop_time and repeat; for
                // example, an enabled 22:00 to 07:00 plan repeating [1,2] gives one object with
                // those four values.
                for (SleepTimeInfo info : data) {
                    SafeJsonObject data2 = new SafeJsonObject();
                    data2.put("enable", info.isEnable());
                    data2.put("start_time", info.getStartTime());
                    data2.put("stop_time", info.getEndTime());
                    data2.put("repeat", toRepeatJsonArray(info.getRepeat()));
                    jsonArray.put(data2);
                }
            }
            intent.putExtra("SleepTimeInfoList", jsonArray.toString());
            setResult(RESULT_OK, intent);
        }
        // The result must be set before super.finish, or the caller would not receive it.
        super.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sleep_time_list);
        StatusBarHelper.init(this);
        // The presenter must exist before onBeforeLoad, and runAfterLoad reads flags that initArgs
        // supplies, so these three calls must stay in this order.
        presenter = new SleepTimePlanPresenter(this);
        onBeforeLoad();
        runAfterLoad();
    }

    @OnClick({R.id.btn_add, R.id.btn_delete, R.id.iv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_submit:
                // The tag is set to DEFAULT_FLAG in resetSubmitButton during runAfterLoad; in
                // normal mode, a tap enters selection mode (tag 1, cancel icon, delete instead of
                // add) and sets every adapter item's delete flag to 1.
                if ((int) ivSubmit.getTag() == DEFAULT_FLAG) { //选择要删除的项
                    ivSubmit.setTag(Integer.valueOf(1));
                    ivSubmit.setImageResource(R.drawable.btn_cancel);
                    layoutBottomView.setVisibility(View.VISIBLE);
                    btnAdd.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                    tvDes.setText(getString(R.string.device_setting_edit_time_period));

                    adapter.selectMode = true;
                    adapter.setAllDelFlags(1);
                    adapter.notifyDataSetChanged();
                } else { //取消已选项
                    ivSubmit.setTag(Integer.valueOf(DEFAULT_FLAG));
                    ivSubmit.setImageResource(R.drawable.drawable_delete);
                    // The add button comes back only while there are fewer plans than repeatMode;
                    // for example, with repeatMode 3, two plans show it and three hide the whole
                    // bottom bar.
                    if (presenter.sleepTimeList.size() < presenter.repeatMode) {
                        layoutBottomView.setVisibility(View.VISIBLE);
                        btnDelete.setVisibility(View.GONE);
                        btnAdd.setVisibility(View.VISIBLE);
                    } else {
                        layoutBottomView.setVisibility(View.GONE);
                    }
                    // The first true plan-type flag picks the description, in the same order as
                    // runAfterLoad, so both places must change together.
                    if (presenter.isLightingPlan) {
                        tvDes.setText(getString(R.string.device_setting_light_choose_time));
                    } else if (presenter.isChimePlan) {
                        tvDes.setText(getString(R.string.device_setting_disturb_choose_time));
                    } else if (presenter.isAlarmPlan) {
                        tvDes.setText(getString(R.string.device_setting_alarm_choose_time));
                    } else if (presenter.isSoundLightAlarmPlan) {
                        tvDes.setText(R.string.device_setting_disturb_choose_time);
                    } else if (presenter.isTimingRecord) {
                        tvDes.setText(R.string.device_setting_alarm_choose_time);
                    } else if (presenter.isAddMode) {
                        tvDes.setText(R.string.device_setting_time_record_desc);
                    } else {
                        tvDes.setText(getString(R.string.device_setting_sleep_choose_time));
                    }

                    adapter.selectMode = false;
                    adapter.setAllDelFlags(DEFAULT_FLAG);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_add: //添加方案
                // Adding is ignored while in selection mode; the new plan starts disabled, from
                // 00:00 to 00:00.
                if (!adapter.selectMode) {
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
                    bundle.putBoolean("isSoundLightAlarmPlan", presenter.isTimingRecord);
                    bundle.putBoolean("isTimingRecord", presenter.isAddMode);
                    // Only the sound-light alarm plan sends the whole current list along, matching
                    // onActivityResult, which reads the list back for that plan type.
                    if (presenter.isSoundLightAlarmPlan) {
                        bundle.putSerializable("SleepTimeInfoList", presenter.sleepTimeList);
                    }
                    intent.putExtras(bundle);
                    // Request code 28; onActivityResult does not check the code, only whether the
                    // result is RESULT_OK.
                    startActivityForResult(intent, 28);
                }
                break;
            case R.id.btn_delete: //删除方案
                boolean delete = false;
                // Deletion needs at least one item with delete flag 2; otherwise a toast asks the
                // user to select an item and no dialog opens.
                if (adapter.sleepTimes != null) {
                    for (int i = 0; i < adapter.sleepTimes.size(); i++) {
                        // a flag of 2 marks an item chosen for deletion
                        if (((SleepTimeInfo) adapter.sleepTimes.get(i)).getDelMsgFlag() == 2) {
                            delete = true;
                            break;
                        }
                    }
                }
                if (delete) {
                    // The confirmation dialog is created on first use and reused afterwards.
                    if (deleteDialog == null) {
                        deleteDialog = CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), getString(R.string.alert_delete)
                                , getString(R.string.com_ok), new SettingDialogClickListener(this, 28)
                                , getString(R.string.com_cancel), new DismissDialogClickListener(19), false);
                    }
                    if (deleteDialog != null) {
                        deleteDialog.show();
                    }
                } else {
                    showToast(R.string.toast_unselect);
                }
                break;
        }
    }

    @Override
    public final void onBeforeLoad() {
        // Gives the presenter the launch extras; the flags and list read from here on come from
        // the presenter.
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        // The default title is overwritten below only for timing-record, add-mode and isSlpTwo
        // sleep plans.
        setTitle2(getString(R.string.device_setting_time_set));
        if (presenter.isLightingPlan) {
            tvDes.setText(getString(R.string.device_setting_light_choose_time));
        } else if (presenter.isChimePlan) {
            tvDes.setText(getString(R.string.device_setting_disturb_choose_time));
        } else if (presenter.isAlarmPlan) {
            tvDes.setText(getString(R.string.device_setting_alarm_choose_time));
        } else if (presenter.isSoundLightAlarmPlan) {
            tvDes.setText(R.string.device_setting_disturb_choose_time);
        } else if (presenter.isTimingRecord) {
            tvDes.setText(R.string.device_setting_alarm_choose_time);
            setTitle2(getString(R.string.com_device_alarm_plan));
        } else if (presenter.isAddMode) {
            tvDes.setText(R.string.device_setting_time_record_desc);
            setTitle2(getString(R.string.device_setting_time_record));
        } else {
            tvDes.setText(getString(R.string.device_setting_sleep_choose_time));
            if (CameraInfoUtils.isSlpTwo(presenter.getCameraInfo())) {
                setTitle2(getString(R.string.com_privacy_protection));
            }
        }

        // The adapter must exist before resetSubmitButton, because onPlanSaved writes the list
        // into it.
        adapter = new SleepTimeAdapter(this, this);
        if (presenter.isSoundLightAlarmPlan) {
            // 声音计划不显示开关
            adapter.hideSwitch = true;
        }
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        resetSubmitButton();
    }

    /**
     * Builds a JSON array from the adapter's items but leaves out those with delete flag 2; for
     * example, flags 1, 2, 1 give two objects, which are the plans left after deleting.
     */
    public final String buildSleepTimeJson() {
        JSONArray jsonArray = new SafeJsonArray();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            SleepTimeInfo info = (SleepTimeInfo) adapter.sleepTimes.get(i);
            SafeJsonObject data = new SafeJsonObject();
            data.put("enable", info.isEnable());
            data.put("start_time", info.getStartTime());
            data.put("stop_time", info.getEndTime());
            data.put("repeat", toRepeatJsonArray(info.getRepeat()));
            if (info.getDelMsgFlag() != 2) {
                jsonArray.put(data);
            }
        }
        return jsonArray.toString();
    }

    /**
     * A null list gives an empty array; otherwise the elements are copied in their original order.
     */
    public final JSONArray toRepeatJsonArray(ArrayList<?> repeats) {
        if (repeats == null) {
            return new JSONArray();
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < repeats.size(); i++) {
            jsonArray.put(repeats.get(i));
        }
        return jsonArray;
    }

    /**
     * Returns the screen to normal mode (delete icon, 12dp padding, tag DEFAULT_FLAG) and then
     * refreshes the list and bottom bar through onPlanSaved.
     */
    public final void resetSubmitButton() {
        ivSubmit.setImageResource(R.drawable.drawable_delete);
        int padding = DisplayUtils.dpToPxInt(12, this);
        ivSubmit.setPadding(padding, padding, padding, padding);
        ivSubmit.setTag(Integer.valueOf(DEFAULT_FLAG));
        onPlanSaved();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // For the sound-light alarm plan, the returned list replaces the presenter's list
        // directly; without data, the presenter queries the device again.
        if (presenter.isSoundLightAlarmPlan) {
            if (data != null) {
                ArrayList<SleepTimeInfo> sleepTimeInfoList = (ArrayList<SleepTimeInfo>)
                        data.getSerializableExtra("SleepTimeInfoList");
                presenter.sleepTimeList = sleepTimeInfoList;
                onPlanSaved();
            } else {
                presenter.queryDeviceCapability();
            }
        } else {
            // Other plan types reload through the presenter and leave selection mode.
            presenter.loadPlanFromParams();
            resetSubmitButton();
        }
    }

    /**
     * This method expects presenter.sleepTimeList to be non-null, since it calls size() without a
     * check.
     */
    @Override
    public final void onLoadingChanged(boolean showPrompt) {
        dismissLoading();
        if (showPrompt) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        // If plans remain, all delete flags go back to 1 and the list is redrawn; if none remain,
        // selection mode ends and the screen resets.
        if (presenter.sleepTimeList.size() > 0) {
            adapter.sleepTimes = presenter.sleepTimeList;
            adapter.setAllDelFlags(1);
            adapter.notifyDataSetChanged();
        } else {
            adapter.selectMode = false;
            resetSubmitButton();
        }
    }

    @Override
    public final void onPlanSaved() {
        // The adapter shares the presenter's list object, so later changes to that same list show
        // up after notifyDataSetChanged.
        adapter.sleepTimes = presenter.sleepTimeList;
        adapter.notifyDataSetChanged();
        // There are three states: no plans (empty view, add button, no description); fewer than
        // repeatMode (add button shown); repeatMode or more (bottom bar hidden).
        if (presenter.sleepTimeList != null && presenter.sleepTimeList.size() > 0) {
            if (presenter.sleepTimeList.size() < presenter.repeatMode) {
                emptyView.setVisibility(View.GONE);
                layoutBottomView.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
                // For a sleep-mode plan on a camera that isSlpTwo reports true for, the
                // description stays hidden even when plans exist.
                if (presenter.isSleepMode && CameraInfoUtils.isSlpTwo(presenter.getCameraInfo())) {
                    tvDes.setVisibility(View.GONE);
                } else {
                    tvDes.setVisibility(View.VISIBLE);
                }
            } else {
                emptyView.setVisibility(View.GONE);
                layoutBottomView.setVisibility(View.GONE);
                btnAdd.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                if (presenter.isSleepMode && CameraInfoUtils.isSlpTwo(presenter.getCameraInfo())) {
                    tvDes.setVisibility(View.GONE);
                } else {
                    tvDes.setVisibility(View.VISIBLE);
                }
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            layoutBottomView.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
            tvDes.setVisibility(View.GONE);
        }
    }
}
