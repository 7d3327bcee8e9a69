/*
 * Runs the device's SD card and recording settings screen, which reads the camera's capability
 * fields through the presenter and the live values in DeviceManager's shared deviceParams.
 * onCreate builds the presenter and takes a snapshot of the shared cameraInfo. runAfterLoad then
 * decodes capability bits into record-type flags, counts supported alarm detections and wires
 * click handlers. Later refresh methods show or hide the day, event and full-time rows from those
 * flags and the battery work mode. Public callbacks such as updateSdCardInfo, updateFormatProgress
 * and onFormatResult render card status and format progress, and some of them post SdCardCheckTask
 * polls on the presenter's handler. finish writes the snapshot back to the shared state and clears
 * that handler.
 */
package com.dormelin.weeye.view.activity.setting;

import app.hunting.listener.ActivityMessageCallback;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nvr.settings.ProgressForwarder;
import com.alibaba.fastjson.util.TypeUtils;
import app.device.CameraInfoUtils;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.dialog2.BottomDialog;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import app.util5.BatteryTask;
import com.alibaba.fastjson.parser.ParserConfig;
import app.dispatch6.SdCardCheckTask;
import app.dispatch6.SdCardSettingFragment;
import com.alibaba.fastjson.serializer.SerializeConfig;
import app.text2.StatusBarHelper;
import app.util.AppUtils;
import app.util.CommonUtils2;
import app.util.DialogUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FoodShortageDetectionData;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The view fields below are bound from activity_sd_card_2 by ButterKnife; the plain fields after
 * them keep the decoded capability flags and dialogs that the refresh methods read on every pass.
 */
@Route(path = "/app/device/set/sdcard/activity")
public class SdCardActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.tv_sdcard)
    TextView tv_sdcard;
    @BindView(R.id.layout_record_toggle)
    View layoutRecordToggle;
    @BindView(R.id.switch_record_toggle)
    SwitchButton switchRecordToggle;
    @BindView(R.id.tv_sdcard_status)
    TextView tv_sdcard_status;
    @BindView(R.id.tv_capacity)
    TextView tv_capacity;
    @BindView(R.id.tv_remaining_capacity)
    TextView tv_remaining_capacity;
    @BindView(R.id.layout_sdcard_status)
    View layout_sdcard_status;
    @BindView(R.id.layout_capacity)
    View layout_capacity;
    @BindView(R.id.layout_remaining_capacity)
    View layout_remaining_capacity;
    @BindView(R.id.tv_day_record_des)
    TextView tv_day_record_des;
    @BindView(R.id.tv_day_record_tip)
    TextView tv_day_record_tip;
    @BindView(R.id.tv_event_record_des)
    TextView tv_event_record_des;
    @BindView(R.id.layout_format_sd)
    LinearLayout layoutFormatSd;
    @BindView(R.id.btn_format)
    TextView btn_format;
    @BindView(R.id.layout_progress)
    View layout_progress;
    @BindView(R.id.update_progress)
    RoundProgressBar progressBar;
    @BindView(R.id.tv_warning)
    TextView tv_warning;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_days)
    View layout_days;
    @BindView(R.id.layout_event_record_only)
    View layoutEventRecordOnly;
    @BindView(R.id.layout_record_method)
    View layoutRecordMethod;
    @BindView(R.id.layout_event_record)
    View layoutEventRecord;
    @BindView(R.id.layout_day_record)
    View layoutDayRecord;
    @BindView(R.id.layout_full_time_record)
    View layoutFullTimeRecord;
    @BindView(R.id.iv_event_record)
    ImageView iv_event_record;
    @BindView(R.id.iv_day_record)
    ImageView iv_day_record;
    @BindView(R.id.iv_full_time_record)
    ImageView iv_full_time_record;
    @BindView(R.id.tv_event_record)
    TextView tv_event_record;
    @BindView(R.id.tv_full_record_des)
    TextView tv_full_record_des;
    @BindView(R.id.layout_capture_interval)
    View layoutCaptureInterval;
    @BindView(R.id.tv_capture_interval)
    TextView tvCaptureInterval;
    @BindView(R.id.tv_snapshot_interval_des)
    TextView tvSnapshotIntervalDes;
    @BindView(R.id.tv_snapshot_interval)
    TextView tvSnapshotInterval;
    @BindView(R.id.layout_record_time2)
    View layoutRecordTime2;
    @BindView(R.id.tv_record_time2)
    TextView tvRecordTime2;
    @BindView(R.id.layout_alarm_manager)
    View layout_alarm_manager;
    @BindView(R.id.tv_alarm_manager)
    TextView tv_alarm_manager;
    @BindView(R.id.tv_progress_percent)
    TextView tvProgressPercent;
    @BindView(R.id.pb_sd_capacity)
    ProgressBar pbSdCapacity;

    /**
     * Both second-level adapters are declared for menu screens, and presenter carries the camera
     * info, the record item lists and the handler that every poll in this class is posted to.
     */
    public ItemSelectSecondAdapter secondLevelAdapter;
    public ItemSelectSecondAdapter thirdLevelAdapter;
    public SdCardSettingFragment presenter;
    public MessageDialog unsupportedSdDialog;
    public CameraInfo cameraInfo;
    public ItemSelectAdapter itemAdapter;
    public Dialog workModeDialog;
    public BottomDialog bottomDialog;
    public BottomDialog alarmManagerDialog;
    public BottomDialog alertDialog;
    /**
     * These two listeners are shared by the format confirmation and the unsupported-card dialog,
     * so both dialogs end in the same confirm and cancel handling.
     */
    public final DismissDialogClickListener dialogCancelListener = new DismissDialogClickListener(16);
    public final SettingDialogClickListener2 dialogConfirmListener = new SettingDialogClickListener2(this, 5);
    /**
     * Set to false after the first "identifying" (status 5) reply, so only that first reply
     * schedules an automatic recheck; later status 5 replies show a toast instead.
     */
    public boolean firstIdentify = true;
    /**
     * esdEnabled is set only when the camera reports esd above zero, and it gates the extra
     * record-time row in refreshRecordSettings.
     */
    public boolean esdEnabled;
    /**
     * These three flags say which record types the camera supports; refreshRecordModeLayout
     * combines each with the work-mode limits to pick row visibility.
     */
    public boolean dayRecordEnabled = false;
    public boolean eventRecordEnabled = false;
    public boolean fullTimeRecordEnabled = false;
    /**
     * Copied from the camera's sdcp value in runAfterLoad; modes 0 and 1 show the used-space bar,
     * and mode 1 also hides the capacity rows.
     */
    public int sdcpMode = 0;
    /**
     * detectionType stays -1 when neither PIR nor motion detection is supported, becomes 1 for PIR
     * and 0 for motion, and motion wins when both are present because its check runs second.
     */
    public boolean detectionAvailable = false;
    public boolean alarmManagerEnabled = true;
    public int detectionType = -1;
    /**
     * Stays -1 until the first card status reply, so record type clicks are allowed before any
     * reply arrives.
     */
    public int sdStatusCode = -1;  // sd卡状态，0 表示无卡


    /* ---------------------------------------------------- 生命周期 -------------------------------------------------- */


    @Override
    public final void onCreate(Bundle bundle) {
        // The layout must be set before the presenter is built, because runAfterLoad touches bound
        // views right after.
        super.onCreate(bundle);
        setContentView(R.layout.activity_sd_card_2);
        StatusBarHelper.init(this);
        SdCardSettingFragment sdCardPresenter = new SdCardSettingFragment();
        sdCardPresenter.recordMode = 0;
        sdCardPresenter.fromPreview = false;
        // All delayed status and format polls go through this handler, which is why finish and the
        // format-complete path clear it.
        sdCardPresenter.handler = new Handler(new ActivityMessageCallback(sdCardPresenter, 19));
        sdCardPresenter.activity = this;
        presenter = sdCardPresenter;
        // The JSON round trip produces a separate CameraInfo object, so later changes to the
        // shared instance do not reach this snapshot, which finish restores.
        if (DeviceManager.getDeviceState().cameraInfo != null) {
            CameraInfo info = DeviceManager.getDeviceState().cameraInfo;
            // 复制一份设备信息
            cameraInfo = (CameraInfo) TypeUtils.cast((JSONObject) JSON.toJSON(info,
                    SerializeConfig.globalInstance), CameraInfo.class, ParserConfig.global);
        }
        // initArgs has to run first so the presenter holds the camera info that runAfterLoad
        // reads; if it yields none, runAfterLoad stops after setting the title.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_sdcard_recording_management));
        // Without camera info nothing else can be decoded, so only the title is shown.
        if (presenter.getCameraInfo() == null) return;
        sdcpMode = presenter.getCameraInfo().getSdcp();
        // Devices matching type 23 get the storage title and a new controller stored in the shared
        // device state, and they lose the record method section and the SD label.
        if (CameraInfoUtils.isDeviceType23(presenter.getCameraInfo())) {
            setTitle2(getString(R.string.device_setting_storage_management));
            FenrofenDeviceController deviceController = new FenrofenDeviceController(presenter.getCameraInfo());
            DeviceManager.getDeviceState().setDeviceController(deviceController);
            layoutRecordMethod.setVisibility(View.GONE);
            tv_sdcard.setVisibility(View.GONE);
        }
        // The switch only mirrors the device value here; it is disabled so the user cannot flip it
        // from this screen.
        refreshRecordToggle();
        switchRecordToggle.setEnabled(false);    // 不可点击
        CameraInfo cameraInfo = presenter.getCameraInfo();
        // A positive sfi relabels the event row as full-time recording; refreshRecordModeLayout
        // puts the event label back when full-time recording is supported.
        if(cameraInfo.getSfi() > 0) {
            tv_event_record.setText(getString(R.string.com_full_time_recording));
        }
        boolean supportRecordMethod = true;
        // From version 57 the record types come from a bit mask: rec2 when it is zero or more,
        // otherwise rec.
        if (cameraInfo.getVer() >= 57) {
            // A rec2 of 0 enables event and day recording; a positive rec2 is read bit by bit, and
            // the event-only row is hidden in every case.
            if(cameraInfo.getRec2() >= 0) {
                if(0 == cameraInfo.getRec2()) {
                    eventRecordEnabled = true;
                    dayRecordEnabled = true;
                    layoutEventRecordOnly.setVisibility(View.GONE);
                } else if(cameraInfo.getRec2() > 0) {
                    // Bit 1 is event, bit 2 is day and bit 4 is full time; for example rec2 = 5
                    // enables event and full-time recording but not day recording.
                    eventRecordEnabled = (cameraInfo.getRec2() & 1) != 0;
                    if(2 == (cameraInfo.getRec2()&2)) {
                        dayRecordEnabled = true;
                    }
                    if(4 == (cameraInfo.getRec2()&4)) {
                        fullTimeRecordEnabled = true;
                    }
                    layoutEventRecordOnly.setVisibility(View.GONE);
                } else {
                    eventRecordEnabled = false;
                    dayRecordEnabled = false;
                    layoutEventRecordOnly.setVisibility(View.GONE);
                }
            } else if (cameraInfo.getRec() == 0) {
                eventRecordEnabled = true;
                dayRecordEnabled = true;
                layoutEventRecordOnly.setVisibility(View.GONE);
            } else if (cameraInfo.getRec() == 1) {
                eventRecordEnabled = false;
                dayRecordEnabled = false;
                layoutEventRecordOnly.setVisibility(View.VISIBLE);
            } else {
                if(cameraInfo.getRec() > 0) {
                    eventRecordEnabled = (cameraInfo.getRec() & 1) != 0;
                    if(2 == (cameraInfo.getRec()&2)) {
                        dayRecordEnabled = true;
                    }
                    if(4 == (cameraInfo.getRec()&4)) {
                        fullTimeRecordEnabled = true;
                    }
                    layoutEventRecordOnly.setVisibility(View.GONE);
                } else {
                    eventRecordEnabled = false;
                    dayRecordEnabled = false;
                    layoutEventRecordOnly.setVisibility(View.GONE);
                }
            }

            // Applies the new flags to the three record rows without the auto-switch warning
            // dialog.
            refreshRecordModeLayout(false);
        } else {
            // Devices before version 57 show record type choices only when they need extra
            // control. Otherwise the whole record method section is hidden and the adapter setup
            // is skipped. A rec of 1 means event recording only, as in the branch above.
            if (CameraInfoUtils.needsExtraControl(cameraInfo)) {
                if (cameraInfo.getRec() == 1) {
                    eventRecordEnabled = false;
                    dayRecordEnabled = false;
                    layoutEventRecordOnly.setVisibility(View.VISIBLE);
                    layoutDayRecord.setVisibility(View.GONE);
                    layoutEventRecord.setVisibility(View.GONE);
                } else {
                    eventRecordEnabled = true;
                    dayRecordEnabled = true;
                    layoutEventRecordOnly.setVisibility(View.GONE);
                    refreshRecordModeLayout(false);
                }
            } else {
                layoutRecordMethod.setVisibility(View.GONE);
                supportRecordMethod = false;
            }
        }
        // Only devices that show the record method get the item adapter, the detection count and
        // the alarm and interval handlers; others skip straight to the card check.
        if (supportRecordMethod) {
            itemAdapter = new ItemSelectAdapter(this, presenter.sdRecordItem);
            recyclerView.setAdapter(itemAdapter);
            androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
            itemAdapter.setNewData(presenter.sdRecordItems);
            itemAdapter.setOnItemClickListener(new SettingCallbacks(this, 2));
            // The record-time row gets its click handler only here, and refreshRecordSettings
            // shows it only while event recording is selected.
            if(cameraInfo.getEsd() > 0) {
                esdEnabled = true;
                layoutRecordTime2.setOnClickListener(new PlayRequest(this, 5));
            }
            // num counts supported alarm detections: it starts at the number of checks that apply
            // (10, or 9 for power-managed cameras where the sla check is skipped) and loses one
            // for each missing feature.
            boolean powerManaged = CameraInfoUtils.isPowerManaged(cameraInfo);
            int num = powerManaged ? 9 : 10;
            if(cameraInfo.getDcb() <= 0) {
                num--;
            }
            if(!CameraInfoUtils.hasPirDetect(cameraInfo)) {
                num--;
            } else {
                detectionType = 1;
            }
            if(!CameraInfoUtils.hasMd(cameraInfo)) {
                num--;
            } else {
                detectionType = 0;
            }
            if(cameraInfo.getBcd() <= 0) {
                num--;
            }
            if(cameraInfo.getDbd() <= 0) {
                num--;
            }
            if(cameraInfo.getMeow() <= 0) {
                num--;
            }
            if(!CameraInfoUtils.hasPcrFlag4(cameraInfo)) {
                num--;
            }
            if(!CameraInfoUtils.hasFcb(cameraInfo)) {
                num--;
            }
            if(!powerManaged && cameraInfo.getSla() <= 0) {
                num--;
            }
            if(cameraInfo.getIdt() <= 0) {
                num--;
            }
            // True only when exactly one detection is supported and it is PIR or motion; for
            // example a camera with motion detection only ends at num 1 with detectionType 0, and
            // openAlarmSettings opens MotionActivity directly.
            detectionAvailable = num == 1 && detectionType >= 0;
            // With no detection at all, updateAlarmManagerLayout hides the alarm manager row
            // instead of prompting.
            if(0 == num) {
                alarmManagerEnabled = false;
            }
            tv_alarm_manager.setOnClickListener(new PlayRequest(this, 6));
            layoutCaptureInterval.setOnClickListener(new PlayRequest(this, 7));
            refreshRecordSettings();
        }

        // The license check runs only when the camera has an SD card; otherwise the format section
        // is hidden.
        if (CameraInfoUtils.hasSdCard(presenter.getCameraInfo())) {
            presenter.checkRelayLicense();
        } else {
            layoutFormatSd.setVisibility(View.GONE);
        }
        // This handler is attached even when the record method section is hidden.
        tvSnapshotInterval.setOnClickListener(new PlayRequest(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // skipResumeRefresh starts true, so the first resume right after onCreate skips a refresh
        // that runAfterLoad has just done, and later returns from other screens refresh the rows
        // and the interval text.
        if (skipResumeRefresh) {
            skipResumeRefresh = false;
            return;
        }
        refreshRecordModeLayout(false);
        refreshSnapshotIntervalDesc();
    }

    /**
     * Cleared by the first onResume and never set again in this class.
     */
    public boolean skipResumeRefresh = true;

    @Override
    public final void finish() {
        // Restores the shared cameraInfo to the snapshot from onCreate, or to null when none was
        // taken.
        if (cameraInfo != null) {
            DeviceManager.getDeviceState().cameraInfo = cameraInfo;
        } else {
            DeviceManager.getDeviceState().cameraInfo = null;
        }
        // Clearing the handler stops pending SdCardCheckTask polls from running after the screen
        // is gone.
        if (presenter != null && presenter.handler != null) {
            presenter.handler.removeCallbacksAndMessages(null); // 移除所有消息与回调
        }

        // The caller always receives RESULT_OK, whichever path led to finish.
        setResult(RESULT_OK);
        super.finish();
    }

    /* ---------------------------------------------------- 视图填充 -------------------------------------------------- */

    /**
     * 刷新工作模式设置
     *
     * @return 是否处于自动切换中，此时不可切换录像方式
     */
    public final boolean refreshRecordModeLayout(boolean isWarn) {
        // Each pass first resets the three rows to full opacity, so dimming from an earlier
        // work-mode-2 pass does not stick.
        layoutDayRecord.setEnabled(true);
        layoutDayRecord.setAlpha(1);
        layoutEventRecord.setEnabled(true);
        layoutEventRecord.setAlpha(1);
        layoutFullTimeRecord.setEnabled(true);
        layoutFullTimeRecord.setAlpha(1);
        boolean enabledDayRecord = true;
        boolean enabledEventRecord = true;
        boolean enabledFullTimeRecord = true;
        BaseDeviceInfo deviceInfo = presenter.getCameraInfo();
        boolean isLimitAutoByFullPower = false;
        if (deviceInfo != null) {
            // The battery work mode limits record types only when lwm3 has bit 8 set and
            // deviceParams has been loaded.
            if (deviceInfo.getLwm3() > 0 && 8 == (deviceInfo.getLwm3() & 8)) {
                DeviceParams deviceParams = DeviceManager.getDeviceState().deviceParams;
                if (deviceParams != null) {
                    // Mode 0 allows event only, mode 1 blocks full time, mode 3 allows full time
                    // only, and mode 2 dims all rows and reports the auto switch to the caller.
                    switch (deviceParams.getBatteryWorkMode()) {
                        case 0:
                            enabledFullTimeRecord = false;
                            enabledDayRecord = false;
                            break;
                        case 1:
                            enabledFullTimeRecord = false;
                            break;
                        // The warning dialog opens only when the caller asks for it and no work
                        // mode dialog is already showing, which keeps repeated clicks from
                        // stacking dialogs.
                        case 2: // 工作模式自动切换中
                            isLimitAutoByFullPower = true;
                            if (isWarn && (workModeDialog == null || !workModeDialog.isShowing())) {
                                workModeDialog = DialogUtils.showConfirmDialogWithResult(this, "", getString(R.string.com_operating_mode_automatic_switching_changing), "",
                                        getString(R.string.com_ok), new BatteryTask(8), null);
                                workModeDialog.show();
                            }
                            layoutDayRecord.setAlpha(0.5f);
                            layoutEventRecord.setAlpha(0.5f);
                            layoutFullTimeRecord.setAlpha(0.5f);
                            break;
                        case 3:
                            enabledDayRecord = false;
                            enabledEventRecord = false;
                            break;
                    }
                }
            }
        }


        // A row is shown only when the camera supports that type and the work mode allows it, for
        // example day recording in mode 0 stays hidden even if rec enables it.
        layoutDayRecord.setVisibility(dayRecordEnabled && enabledDayRecord ? View.VISIBLE : View.GONE);
        layoutEventRecord.setVisibility(eventRecordEnabled && enabledEventRecord ? View.VISIBLE : View.GONE);
        layoutFullTimeRecord.setVisibility(fullTimeRecordEnabled && enabledFullTimeRecord ? View.VISIBLE : View.GONE);
        // With full-time recording supported, each description follows its row's visibility, and
        // the event row label is set back from the full-time text chosen in runAfterLoad.
        if (fullTimeRecordEnabled) {
            tv_day_record_des.setVisibility(layoutDayRecord.getVisibility());
            tv_day_record_tip.setVisibility(View.GONE);
            tv_event_record_des.setVisibility(layoutEventRecord.getVisibility());
            tv_full_record_des.setVisibility(layoutFullTimeRecord.getVisibility());
            tv_event_record.setText(getString(R.string.device_setting_playback_event));
        }
        // True only in work mode 2; onClickRecordType stops on this value.
        return isLimitAutoByFullPower;
    }

    /**
     * 刷新录像设置
     */
    public final void refreshRecordSettings() {
        // Nothing is refreshed until deviceParams exists, and the rest of the method reads that
        // object again without a null check.
        DeviceParams deviceParams = DeviceManager.getDeviceState().deviceParams;
        if (deviceParams == null) return;
        BaseDeviceInfo cameraInfo = presenter.getCameraInfo();

        SettingItemInfo sdRecordItem = presenter.sdRecordItem;
        if (sdRecordItem != null)
            com.google.android.gms.common.internal.OooOo00.OooOOOo(sdRecordItem, tvRecordTime2);
        refreshSnapshotIntervalDesc();
        // An SdRecordEnable of 1 means recording is on, and the record type is 0 for event, 1 for
        // day and 2 for full time, matching the icons below.
        boolean isOpenRecord = deviceParams.getSdRecordEnable() == 1;
        int sdRecordType = deviceParams.getSdRecordType();
        // Icons are dimmed for a disabled recording switch only when the toggle row is shown, that
        // is, when the camera reports ren above zero.
        if (layoutRecordToggle.getVisibility() == View.VISIBLE) {
            setRecordIconsEnabled(isOpenRecord);
        }
        // Exactly one of the three icons gets the selected image, the one matching the current
        // record type.
        iv_day_record.setImageResource(sdRecordType == 1 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select);
        iv_event_record.setImageResource(sdRecordType == 0 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select);
        iv_full_time_record.setImageResource(sdRecordType == 2 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select);
        // Runs after the icons change so row visibility reflects the latest work mode before the
        // capture interval check reads it.
        refreshRecordModeLayout(false);
        // With lwm3 bit 8 set and a positive spf the interval row is always hidden; otherwise it
        // needs a positive spf plus either a visible full-time row or lwm3 without bit 8.
        if (cameraInfo.getLwm3() > 0 && cameraInfo.getSpf() > 0 && 8 == (cameraInfo.getLwm3() & 8)) {
            layoutCaptureInterval.setVisibility(View.GONE);
        } else {
            DeviceParams currentDeviceParams = DeviceManager.getDeviceState().deviceParams;
            if (layoutFullTimeRecord.getVisibility() == View.VISIBLE && cameraInfo.getSpf() > 0
                    || cameraInfo.getLwm3() > 0 && cameraInfo.getSpf() > 0 && 8 != (cameraInfo.getLwm3() & 8)) {
                layoutCaptureInterval.setVisibility(View.VISIBLE);
                final List<Integer> list = new ArrayList<>();
                // Each spf bit adds one interval in seconds: bits 1, 2, 4, 8, 16, 32, 64, 128 and
                // 256 give 1, 2, 3, 5, 10, 15, 20, 30 and 60; for example spf = 10 sets bits 2 and
                // 8 and yields the list [2, 5].
                int spf = cameraInfo.getSpf();
                if (1 == (spf & 1)) {
                    list.add(1);
                }
                if (2 == (spf & 2)) {
                    list.add(2);
                }
                if (4 == (spf & 4)) {
                    list.add(3);
                }
                if (8 == (spf & 8)) {
                    list.add(5);
                }
                if (16 == (spf & 16)) {
                    list.add(10);
                }
                if (32 == (spf & 32)) {
                    list.add(15);
                }
                if (64 == (spf & 64)) {
                    list.add(20);
                }
                if (128 == (spf & 128)) {
                    list.add(30);
                }
                if (256 == (spf & 256)) {
                    list.add(60);
                }
                // The interval items are built once and cached on the presenter, so a later change
                // to spf does not rebuild them while the presenter lives.
                if (presenter.sdDurationItems == null) {
                    final ArrayList<SettingItemInfo> secondaryMenuItemInfoList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        SettingItemInfo settingItemInfo = new SettingItemInfo();
                        settingItemInfo.setValue(list.get(i).intValue());
                        settingItemInfo.setName(list.get(i) + "s/" + getString(R.string.com_aov_frame));
                        secondaryMenuItemInfoList.add(settingItemInfo);
                    }
                    presenter.sdDurationItems = secondaryMenuItemInfoList;
                }
                // The selected interval is the cached item whose value equals the device's
                // FullTimeFrameRate2; if none matches, the previous selection stays.
                for (SettingItemInfo itemInfo : (List<SettingItemInfo>) presenter.sdDurationItems) {
                    if (itemInfo.getValue() == currentDeviceParams.getFullTimeFrameRate2()) {
                        presenter.recordDurationItem = itemInfo;
                        break;
                    }
                }
            } else {
                layoutCaptureInterval.setVisibility(View.GONE);
            }
        }
        // The adapter's highlight follows the presenter's current record item each time settings
        // are refreshed.
        itemAdapter.selectedSetting = presenter.sdRecordItem;
        itemAdapter.notifyDataSetChanged();
        SettingItemInfo recordDurationItem = presenter.recordDurationItem;
        if (recordDurationItem != null)
            com.google.android.gms.common.internal.OooOo00.OooOOOo(recordDurationItem, tvCaptureInterval);
        // Cameras with lwm2 or lwm3 always show the alarm manager row with a tip whose text
        // depends on whether the snapshot camera is power managed.
        if (presenter.getCameraInfo().getLwm2() > 0 || presenter.getCameraInfo().getLwm3() > 0) {
            layout_alarm_manager.setVisibility(View.VISIBLE);
            // The day tip appears only when the day description is hidden and the camera lacks the
            // lwm3 and spf combination that hides the interval row.
            if (tv_day_record_des.getVisibility() == View.GONE && (presenter.getCameraInfo().getLwm3() <= 0 || presenter.getCameraInfo().getSpf() <= 0)) {
                tv_day_record_tip.setVisibility(View.VISIBLE);
            }
            if (CameraInfoUtils.isPowerManaged(this.cameraInfo))
                tv_day_record_tip.setText(getString(R.string.com_work_mode_low_power_no_work));
            else
                tv_day_record_tip.setText(getString(R.string.com_work_mode_only_full_power));
        } else {
            // Other cameras prompt for alarm settings when only event recording is offered or
            // event recording is selected, and hide the row when day recording is selected.
            if (layoutEventRecordOnly.getVisibility() == View.VISIBLE)
                updateAlarmManagerLayout();
            else if (eventRecordEnabled && DeviceManager.getDeviceState().deviceParams.getSdRecordType() == 0)
                updateAlarmManagerLayout();
            else if (DeviceManager.getDeviceState().deviceParams.getSdRecordType() == 1)
                layout_alarm_manager.setVisibility(View.GONE);
        }
        // The extra record-time row shows only with esd support, event recording selected and a
        // positive idt2.
        if (esdEnabled && sdRecordType == 0 && presenter.getCameraInfo().getIdt2() > 0)
            layoutRecordTime2.setVisibility(View.VISIBLE);
        else
            layoutRecordTime2.setVisibility(View.GONE);
        // This repeats the alarm manager decision after the record-time row is updated, so that
        // decision runs twice per refresh.
        if (presenter.getCameraInfo().getLwm2() > 0 || presenter.getCameraInfo().getLwm3() > 0) {
            layout_alarm_manager.setVisibility(View.VISIBLE);
        } else {
            if (layoutEventRecordOnly.getVisibility() == View.VISIBLE)
                updateAlarmManagerLayout();
            else if (eventRecordEnabled && DeviceManager.getDeviceState().deviceParams.getSdRecordType() == 0)
                updateAlarmManagerLayout();
            else if (DeviceManager.getDeviceState().deviceParams.getSdRecordType() == 1)
                layout_alarm_manager.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a bottom dialog urging the user to enable alarms when none of the supported detections
     * is on, and leaves the row visible in that case.
     */
    public final void updateAlarmManagerLayout() {
        CameraInfo cameraInfo = presenter.getCameraInfo();
        DeviceParams deviceParams = DeviceManager.getDeviceState().deviceParams;
        if (deviceParams == null) {
            return;
        }
        // alarmManagerEnabled is false only when runAfterLoad counted no supported detection, and
        // then the row is hidden without a prompt.
        if (!alarmManagerEnabled) {
            layout_alarm_manager.setVisibility(View.GONE);
            return;
        }
        // 所有报警检测都关闭时，弹框提示去开启
        if ((cameraInfo.getDcb() <= 0 || deviceParams.getSoundDetEnable() != 1 || cameraInfo.getNdr() <= 0)
                && (!CameraInfoUtils.hasPirDetect(cameraInfo) || deviceParams.getPirDetEnable() != 1)
                && (!CameraInfoUtils.hasMd(cameraInfo) || deviceParams.getMotionDetEnable() != 1)
                && (cameraInfo.getBcd() <= 0 || deviceParams.getCryDetEnable() != 1)
                && (cameraInfo.getDbd() <= 0 || deviceParams.getPetDogAlarm() != 1)
                && (cameraInfo.getMeow() <= 0 || deviceParams.getPetCatAlarm() != 1)
                && (!CameraInfoUtils.hasFcb(cameraInfo) || deviceParams.getRemoveProtectEnable() != 1)
                && (CameraInfoUtils.isPowerManaged(cameraInfo) || cameraInfo.getSla() <= 0 || deviceParams.getSoundLightEnable() != 1)
                && (cameraInfo.getIdt() <= 0 || deviceParams.getSmartDetEnable() != 1)
                && (cameraInfo.getPtd() <= 0 || deviceParams.getPetAlarmEnable() != 1)) {
            // Reached only when each listed detection is unsupported or switched off; any enabled
            // food shortage, no-eat, cover or down detection still suppresses the prompt.
            FoodShortageDetectionData foodShortageDetectionData = deviceParams.getFoodShortageDetection();
            if ((cameraInfo.getFood() > 0 && foodShortageDetectionData != null && foodShortageDetectionData.getEnable() == 1)
                    || (cameraInfo.getMmn() > 0 && deviceParams.getNoEatDetEnable() == 1)
                    || (cameraInfo.getCfs() > 0 && deviceParams.getCoverDetEnable() == 1)
                    || (cameraInfo.getLds() > 0 && deviceParams.getDownDetEnable() == 1)) {
                return;
            }
            // The dialog is inflated once and reused, and its three click targets get PlayRequest
            // handlers 1, 2 and 3.
            if (alarmManagerDialog == null) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_alarm_manager, null, false);
                alarmManagerDialog = new BottomDialog(this, inflate, true);
                LinearLayout llCancel = inflate.findViewById(R.id.ll_cancel);
                TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
                TextView tvToOpen = inflate.findViewById(R.id.tv_to_open);
                llCancel.setOnClickListener(new PlayRequest(this, 1));
                tvCancel.setOnClickListener(new PlayRequest(this, 2));
                tvToOpen.setOnClickListener(new PlayRequest(this, 3));
            }
            // The dialog is shown on every call that reaches this point, so each refresh that gets
            // here prompts again.
            alarmManagerDialog.show();
            layout_alarm_manager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides setting the interval description, this prompts for a work mode change when day
     * recording is selected but isDayRecordLimited says the mode does not allow it.
     */
    public final void refreshSnapshotIntervalDesc() {
        DeviceParams deviceParams = DeviceManager.getDeviceState().deviceParams;
        if (deviceParams == null) return;
        if (deviceParams.getSdRecordType() == 1) {
            if (isDayRecordLimited()) {
                showWorkModeDialog(presenter.getCameraInfo());
            }
        }
        // The red warning needs battery work mode 0, power type 0, day recording and a
        // FullTimeFrameRate2 below 10; for example a frame rate of 5 with the other three
        // conditions shows the red tip, and 10 does not.
        if (deviceParams.getBatteryWorkMode() == 0 && deviceParams.getPowerType() == 0
                && deviceParams.getSdRecordType() == 1
                && deviceParams.getFullTimeFrameRate2() < 10) {
            tvSnapshotIntervalDes.setTextColor(getColor(R.color.red));
            tvSnapshotIntervalDes.setText(getString(R.string.device_setting_snapshot_interval_plug_tip));
        } else {
            tvSnapshotIntervalDes.setTextColor(getColor(R.color.color_language_gray));
            tvSnapshotIntervalDes.setText(getString(R.string.device_setting_snapshot_interval_desc));
        }
    }

    /**
     * The switch state is set before the listener is attached on each call, and the toggle stays
     * hidden when ren is not positive.
     */
    public final void refreshRecordToggle() {
        if (presenter.getCameraInfo().getRen() > 0) {
            DeviceParams deviceParams = DeviceManager.getDeviceState().deviceParams;
            if (deviceParams == null) return;
            layoutRecordToggle.setVisibility(View.VISIBLE);
            setRecordIconsEnabled(deviceParams.getSdRecordEnable() == 1);
            setSwitchStateSilently(switchRecordToggle, deviceParams.getSdRecordEnable() == 1);
            switchRecordToggle.setOnCheckedChangeListener(new HomekitCheckListener(this, 0));
        } else {
            layoutRecordToggle.setVisibility(View.GONE);
        }
    }

    /**
     * Dimming to half opacity marks the record type icons as inactive while recording is off; the
     * icons themselves stay clickable.
     */
    public final void setRecordIconsEnabled(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.5f;
        iv_day_record.setAlpha(alpha);
        iv_event_record.setAlpha(alpha);
        iv_full_time_record.setAlpha(alpha);
    }

    /**
     * Returns true when the current work mode does not allow day recording, checked in order: lwm2
     * bit 8 or lwm 2 with workMode other than 3, then lwm3 with spf (never limited), then lwm3 bit
     * 2 with battery mode other than 1 or 2.
     */
    public final boolean isDayRecordLimited() {
        BaseDeviceInfo deviceInfo = presenter.getCameraInfo();
        // Missing device info closes the screen, and false is returned so the caller shows no
        // dialog.
        if (deviceInfo == null) {
            finish();
            return false;
        }
        if ((deviceInfo.getLwm2() > 0 && 8 == (deviceInfo.getLwm2() & 8))
                || deviceInfo.getLwm() == 2) {
            DeviceParams deviceParams = DeviceManager.getDeviceState().deviceParams;
            if (deviceParams.getWorkMode() != 3)
                return true;
        }
        // This check stops the lwm3 bit 2 test below from running whenever spf is positive.
        if (deviceInfo.getLwm3() > 0 && deviceInfo.getSpf() > 0) {
            return false;
        }
        if (deviceInfo.getLwm3() > 0 && 2 == (deviceInfo.getLwm3() & 2)) {
            DeviceParams deviceParams = DeviceManager.getDeviceState().deviceParams;
            if (deviceParams.getBatteryWorkMode() != 1 && deviceParams.getBatteryWorkMode() != 2)
                return true;
        }
        return false;
    }

    /**
     * Offers to open the work mode settings; power-managed cameras get a message about full
     * recording instead of the general description.
     */
    public final void showWorkModeDialog(CameraInfo cameraInfo) {
        // A dialog already on screen is kept, so repeated refreshes do not open a second one.
        if (workModeDialog != null && workModeDialog.isShowing()) return;
        String content = getString(R.string.com_work_mode_set_desc);
        if (CameraInfoUtils.isPowerManaged(cameraInfo)) {
            content = getString(R.string.com_work_mode_low_no_support_full_record);
        }
        String title = "";
        String btnConfirm = getString(R.string.device_go_setting);
        // The confirm callback is SettingResultCallback 2 and the layout is
        // dialog_util_confirm_5_1, both shared with no other dialog in this class.
        workModeDialog = DialogUtils.showLayoutDialog(this, title, content, "", btnConfirm, new SettingResultCallback(this, 2), null, null, new BatteryTask(8), R.layout.dialog_util_confirm_5_1);
        workModeDialog.show();
    }

    /* ---------------------------------------------------- 点击事件 -------------------------------------------------- */


    @OnClick
    public void onFormatSdClick() {
        // 格式化按钮变成了“完成”
        if (btn_format.getText().toString().equals(getString(R.string.com_done))) {
            // After a finished format the button reads done, and pressing it leaves through
            // finish, which restores the snapshot and clears the polls.
            finish();
            return;
        }
        // 格式化sd卡
        String title = getString(R.string.alert_tips);
        // The confirmation uses the shared listeners, so confirming here and confirming the
        // unsupported-card dialog lead to the same handler.
        String warning = getString(R.string.device_format_sd_warning);
        String format = getString(R.string.com_ok);
        String cancel = getString(R.string.com_cancel);
        CommonUtils2.createMessageDialog(this, title, warning, format,
                dialogConfirmListener, cancel, dialogCancelListener, false);
    }

    /**
     * Handles clicks on the three record type rows, each guard below ending the click before any
     * device request is sent.
     */
    @OnClick
    public void onClickRecordType(View view) {
        // sdStatusCode holds the latest reported card status. While the card is reported missing
        // (0), record type clicks are rejected.
        if (sdStatusCode == 0) {
            showToastMessage(getString(R.string.toast_detect_no_sd));
            return;
        }
        // Clicks are ignored until deviceParams is loaded, and also when the camera has a
        // recording switch that is off.
        DeviceParams deviceParams = DeviceManager.getDeviceState().deviceParams;
        if (deviceParams == null) return;
        if (presenter.getCameraInfo().getRen() > 0 && deviceParams.getSdRecordEnable() < 1) return;
        // Called with the warning enabled, so during a work mode auto switch the user sees the
        // dialog and the click is dropped.
        if (refreshRecordModeLayout(true)) return;
        int id = view.getId();
        // Each row sends its type only when it differs from the current one and shows loading
        // first; day recording may open the work mode dialog instead.
        if (id == R.id.layout_day_record) {
            if (isDayRecordLimited()) {
                showWorkModeDialog(presenter.getCameraInfo());
            } else if (deviceParams.getSdRecordType() != 1) {
                setLoadingVisible(true);
                presenter.applyRecordType(1);
            }
        } else if (id == R.id.layout_event_record) {
            if (deviceParams.getSdRecordType() != 0) {
                setLoadingVisible(true);
                presenter.applyRecordType(0);
            }
        } else if (id == R.id.layout_full_time_record) {
            if (deviceParams.getSdRecordType() != 2) {
                setLoadingVisible(true);
                presenter.applyRecordType(2);
            }
        }
    }

    /**
     * The activity's own extras are forwarded, so the opened screen receives the same arguments
     * this one did.
     */
    public static void navigateToWorkMode(SdCardActivity activity) {
        BaseDeviceInfo deviceInfo = activity.presenter.getCameraInfo();
        Bundle bundle = activity.getIntent().getExtras();
        // lwm2 takes priority over lwm3; cameras with neither go to the alarm settings chosen by
        // openAlarmSettings.
        if (deviceInfo.getLwm2() > 0) {
            activity.startActivityWithBundle(AOVWorkModeActivity.class, bundle);
        } else if (deviceInfo.getLwm3() > 0) {
            activity.startActivityWithBundle(BatteryManagerTotalActivity.class, bundle);
        } else {
            activity.openAlarmSettings();
        }
    }

    /**
     * Every branch starts its screen for result with request code 65, and the bundle holding
     * cameraInfo is filled but not attached to the intent.
     */
    public final void openAlarmSettings() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
        // A devTypeID of 3 goes to the care screen regardless of the detection count.
        if (presenter.getCameraInfo().getDevTypeID() == 3) {
            intent.setClass(this, IntelligenceCareActivity.class);
            startActivityForResult(intent, 65);
        } else {
            // Only a camera whose single supported detection is motion or PIR skips the general
            // detection list.
            if (detectionAvailable) {
                if (detectionType == 0) {
                    intent.setClass(this, MotionActivity.class);
                    startActivityForResult(intent, 65);
                } else {
                    intent.setClass(this, PirActivity.class);
                    startActivityForResult(intent, 65);
                }
            } else {
                intent.setClass(this, DetectionAlarmActivity.class);
                startActivityForResult(intent, 65);
            }
        }
    }

    /* ---------------------------------------------------- 辅助动作 -------------------------------------------------- */

    /**
     * 获取sd卡格式化进度
     *
     * @param percent 格式化进度
     */
    public final void updateFormatProgress(int percent) {
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(percent, "---->showFormatPercent11:", "tag");
        // Progress may only move forward: a lower value is ignored and the poll rescheduled, so
        // for example a reply of 30 after 40 keeps the bar at 40.
        if (percent >= progressBar.getProgress() || percent == -1) {
            // Values 0 through 99 update the bar and poll again in one second; 100, anything
            // higher, and -1 all end the format view the same way.
            if (percent >= 0 && percent < 100) {
                progressBar.setProgress(percent);
                presenter.handler.postDelayed(new SdCardCheckTask(presenter, 1), 1000);
            } else {
                progressBar.setProgress(100);
                progressBar.setVisibility(View.GONE);
                tv_warning.setVisibility(View.VISIBLE);
                btn_format.setVisibility(View.VISIBLE);
                btn_format.setText(R.string.com_done);
                // Clearing the handler stops the once-a-second polls that the branches above keep
                // posting.
                if (presenter.handler != null) {
                    presenter.handler.removeCallbacksAndMessages(null);
                }
            }
        } else {
            // The rejected value still triggers another poll, so a stale reply does not stop
            // progress tracking.
            presenter.handler.postDelayed(new SdCardCheckTask(presenter, 1), 1000);
        }

    }

    /**
     * 格式化sd卡结果反馈
     *
     * @param done 是否成功
     */
    public final void onFormatResult(boolean done) {
        // A successful format start shows the progress bar, sets status text 3 and starts the
        // one-second poll that feeds updateFormatProgress.
        dismissLoading();
        if (done) {
            tv_warning.setVisibility(View.GONE);
            btn_format.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            tv_sdcard_status.setText(getString(R.string.device_sdcard_status_3));
            presenter.handler.postDelayed(new SdCardCheckTask(presenter, 1), 1000);
        } else {
            // A failed start restores the format button and resets the bar to 0, so a retry starts
            // from an empty bar.
            tv_warning.setVisibility(View.VISIBLE);
            btn_format.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            showToast(R.string.toast_format_sd_fail);
        }
    }


    /**
     * 更新sd卡基本信息
     *
     * @param done 是否成功
     */
    public final void updateSdCardInfo(boolean done) {
        // The format section is shown on every reply, even one that failed.
        dismissLoading();
        layoutFormatSd.setVisibility(View.VISIBLE);

        if (done) {
            SDCardInfo sdCardInfo = presenter.sdCardInfo;
            int sdStatus = sdCardInfo.getSdStatus();
            // The code is stored before the branches below, so onClickRecordType sees the latest
            // status even when the switch has no matching case.
            sdStatusCode = sdStatus;
            String sdCapacity = sdCardInfo.getSdCapacity();
            String remainingCapacity = sdCardInfo.getSdRemainingCapacity();
            tv_capacity.setText(sdCapacity);
            tv_remaining_capacity.setText(remainingCapacity);
            // Cameras with a positive sds get the full status row with one message per status
            // code; others get a simpler capacity view.
            if (presenter.getCameraInfo().getSds() > 0) {
                tv_sdcard.setText(getString(R.string.device_setting_sdcard));
                layout_sdcard_status.setVisibility(View.VISIBLE);
                tv_warning.setVisibility(View.GONE);
                btn_format.setVisibility(View.GONE);
                // Each case sets the status text; codes 0, 2, 5 and 7 also blank both capacity
                // values with "--".
                switch (sdStatus) {
                    case 0: {
                        // sdStatusCode follows every status report. Code 0 means no card.
                        sdStatusCode = 0;
                        tv_sdcard_status.setText(getString(R.string.device_sdcard_status_0));
                        tv_capacity.setText("--");
                        tv_remaining_capacity.setText("--");
                        layout_progress.setVisibility(View.GONE);
                        break;
                    }
                    // Status 1 is the only case in this branch that colors the text with the main
                    // color and offers the format button.
                    case 1: {
                        tv_sdcard_status.setText(getString(R.string.device_sdcard_status_1));
                        tv_sdcard_status.setTextColor(getResources().getColor(R.color.color_main));
                        tv_warning.setVisibility(View.VISIBLE);
                        btn_format.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 2: {
                        tv_sdcard_status.setText(getString(R.string.device_sdcard_status_2));
                        tv_sdcard_status.setTextColor(getResources().getColor(R.color.color_error));
                        tv_capacity.setText("--");
                        tv_remaining_capacity.setText("--");
                        break;
                    }
                    // Status 3 resumes reading format progress after the screen was reopened
                    // mid-format.
                    case 3: {
                        tv_sdcard_status.setText(getString(R.string.device_sdcard_status_3));
                        tv_warning.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        // Reads the format progress (2005, or 2006 on failure), as the poll in
                        // SdCardCheckTask does.
                        DeviceManager.getDeviceState().formatSdCard(new ProgressForwarder(presenter, 2));
                        break;
                    }
                    case 7: {
                        tv_sdcard_status.setText(getString(R.string.device_sdcard_status_7));
                        tv_sdcard_status.setTextColor(getResources().getColor(R.color.color_error));
                        tv_capacity.setText("--");
                        tv_remaining_capacity.setText("--");
                        break;
                    }
                    case 8: {
                        tv_sdcard_status.setText(getString(R.string.device_sdcard_status_8));
                        break;
                    }
                    case 4: {
                        tv_sdcard_status.setText(getString(R.string.device_sdcard_status_4));
                        break;
                    }
                    case 5: {
                        tv_sdcard_status.setText(getString(R.string.device_sdcard_status_5));
                        tv_capacity.setText("--");
                        tv_remaining_capacity.setText("--");
                        break;
                    }
                    case 6: {
                        tv_sdcard_status.setText(getString(R.string.device_sdcard_status_6));
                        tv_warning.setVisibility(View.VISIBLE);
                        btn_format.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                // In this branch the status row is hidden and only the capacity line is shown,
                // whose text carries the status meaning.
                layout_sdcard_status.setVisibility(View.GONE);
                dismissLoading();
                layout_remaining_capacity.setVisibility(View.GONE);
                layout_progress.setVisibility(View.GONE);
                tv_warning.setVisibility(View.GONE);
                btn_format.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                layout_capacity.setVisibility(View.VISIBLE);
                switch (sdStatus) {
                    // With no card, the record switch and icons are disabled and the retention
                    // days row is hidden.
                    case 0:
                        sdStatusCode = 0;
                        tv_capacity.setText(R.string.camera_setting_no_sdcard);
                        switchRecordToggle.setEnabled(false);
                        setRecordIconsEnabled(false);
                        layout_days.setVisibility(View.GONE);
                        break;

                    // Status 1 shows both capacities, the format button, and refreshes the record
                    // toggle with the device's current state.
                    case 1:
                        tv_capacity.setText(sdCapacity);
                        tv_remaining_capacity.setText(remainingCapacity);
                        layout_remaining_capacity.setVisibility(View.VISIBLE);
                        tv_warning.setVisibility(View.VISIBLE);
                        btn_format.setVisibility(View.VISIBLE);
                        refreshRecordToggle();
                        break;

                    case 3:
                        tv_capacity.setText(sdCapacity);
                        tv_remaining_capacity.setText(remainingCapacity);
                        layout_remaining_capacity.setVisibility(View.VISIBLE);
                        tv_warning.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        // Reads the format progress (2005, or 2006 on failure), as the poll in
                        // SdCardCheckTask does.
                        DeviceManager.getDeviceState().formatSdCard(new ProgressForwarder(presenter, 2));
                        break;

                    // The first status 5 reply shows loading and rechecks after three seconds; any
                    // later one only shows a toast.
                    case 5:
                        tv_capacity.setText(R.string.com_unknow);
                        if (firstIdentify) {
                            firstIdentify = false;
                            setLoadingVisible(true);
                            presenter.handler.postDelayed(new SdCardCheckTask(presenter, 0), 3000);
                        } else {
                            showToast(R.string.toast_setting_identify);
                        }
                        break;
                    case 4:
                    case 6:
                        tv_capacity.setText(R.string.com_unknow);
                        tv_warning.setVisibility(View.VISIBLE);
                        btn_format.setVisibility(View.VISIBLE);
                        // The unsupported-card dialog is created on first use and shown again on
                        // later replies. It is skipped when the screen was opened from preview.
                        if (!presenter.fromPreview) {
                            if (unsupportedSdDialog == null) {
                                String title = getString(R.string.alert_tips);
                                String message = getString(R.string.alert_unsupported_sd_card);
                                String tipMsg = getString(R.string.com_ok);
                                String cancel = getString(R.string.com_cancel);
                                unsupportedSdDialog = CommonUtils2.createMessageDialog(this, title,
                                        message, tipMsg, dialogConfirmListener, cancel, dialogCancelListener, false);
                            } else {
                                unsupportedSdDialog.show();
                            }
                        }
                        break;
                    default:
                        tv_capacity.setText(R.string.com_unknow);
                        break;
                }
            }
            // The retention days row is shown for status 1 only when the snapshot camera reports a
            // positive rdd.
            if (sdStatus == 1) {
                if (cameraInfo.getRdd() > 0) {
                    layout_days.setVisibility(View.VISIBLE);
                    layout_days.setOnClickListener(new PlayRequest(this, 0));
                } else {
                    layout_days.setVisibility(View.GONE);
                }
            }
            // The usage bar is shown only when the remaining capacity, with letters stripped,
            // parses as a number and a card is present.
            if (sdcpMode == 0 || sdcpMode == 1) {
                boolean isShot = false;
                try {
                    if (!TextUtils.isEmpty(remainingCapacity)) {
                        // For example "12.5G" becomes "12.5", which parses; an unparsable value
                        // leaves isShot false and hides the bar.
                        String capacity = remainingCapacity.replaceAll("[a-zA-Z]", "");
                        if (!TextUtils.isEmpty(capacity)) {
                            Double.parseDouble(capacity);
                            if (sdStatus != 0) {
                                isShot = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // dy is the used share in percent: the divide result is multiplied by 100 and
                // rounded half up, then taken from 100, so a result of "0.25" gives percent 25 and
                // dy 75.
                if (isShot) {
                    int dy = 0;
                    try {
                        String percent;
                        if (TextUtils.isEmpty(sdCapacity) || TextUtils.isEmpty(remainingCapacity)) {
                            percent = "0";
                        } else {
                            // Only the letter G is removed here; another unit suffix makes the
                            // parse or divide throw and leaves dy at 0.
                            String s1 = sdCapacity.replace("G", "");
                            String s2 = remainingCapacity.replace("G", "");
                            String result = AppUtils.divideDecimal(2, s2, 4, s1);
                            percent = new BigDecimal(result).multiply(new BigDecimal("100")).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                        }
                        // Empty capacity strings give percent 0, so the bar shows 100 used.
                        dy = 100 - Integer.parseInt(percent);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    pbSdCapacity.setProgress(dy);
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(dy, tvProgressPercent, "%");
                    LayerDrawable layerDrawable = (LayerDrawable) pbSdCapacity.getProgressDrawable();
                    Drawable drawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
                    // Usage above 80 percent tints the progress layer with the yellow color
                    // instead of the theme color.
                    if (dy > 80) {
                        drawable.setColorFilter(getColor(R.color.visit_yellow), PorterDuff.Mode.SRC_IN);
                    } else {
                        drawable.setColorFilter(getColor(R.color.font_service_theme_2_a), PorterDuff.Mode.SRC_IN);
                    }
                    int finalDy = dy;
                    // The same used value is also posted on the bar's own queue, so that action
                    // runs after the bar is updated.
                    pbSdCapacity.post(new DeferredActionRunnable(this, finalDy, 0));
                    layout_progress.setVisibility(View.VISIBLE);
                } else {
                    layout_progress.setVisibility(View.GONE);
                }

                // Mode 1 keeps only the bar and hides both capacity rows, while mode 0 shows the
                // capacity row beside the bar.
                if (sdcpMode == 1) {
                    layout_remaining_capacity.setVisibility(View.GONE);
                    layout_capacity.setVisibility(View.GONE);
                } else {
                    layout_capacity.setVisibility(View.VISIBLE);
                }
            } else {
                layout_progress.setVisibility(View.GONE);
                layout_capacity.setVisibility(View.VISIBLE);
            }
            // If every status, capacity and bar view ended hidden, the capacity row is shown so
            // the section is never empty.
            if (layout_sdcard_status.getVisibility() == View.GONE && layout_capacity.getVisibility() == View.GONE && layout_progress.getVisibility() == View.GONE) {
                layout_capacity.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed query shows the failure text in the capacity row and hides every format and
            // progress control.
            tv_capacity.setText(getString(R.string.toast_get_sd_fail));
            layout_remaining_capacity.setVisibility(View.GONE);
            layout_progress.setVisibility(View.GONE);
            tv_warning.setVisibility(View.GONE);
            btn_format.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 格式化超时提示
     */
    public final void showFormatTimeout() {
        // A timeout brings back the format button so the user can try again, and hides the bar.
        tv_warning.setVisibility(View.VISIBLE);
        btn_format.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        showToastMessage(getString(R.string.device_format_timeout));
    }

}
