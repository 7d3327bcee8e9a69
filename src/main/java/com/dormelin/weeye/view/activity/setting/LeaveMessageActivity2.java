/*
 * Runs a device's smart-reply settings screen: the on/off switch, the response interval, which
 * standard or custom voice message answers, and recording new messages. onCreate builds the
 * VoiceMailHolder presenter with this activity as its listener, then onBeforeLoad binds the intent
 * extras and runAfterLoad builds the interval options, wires the click listeners and the record
 * animation, and requests the door-bell reply list. Results come back through the
 * DeviceSettingListener methods, which dismiss the loading state, show a toast and usually call
 * refreshVoiceLists. That method reads the selected voice URL from the shared
 * DeviceManager.deviceParams and marks the matching row in the two adapters.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;
import app.util.ConfigUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.SmartReplyBean;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.dormelin.weeye.view.activity.device.AnimationStateListener;
import com.dormelin.weeye.view.activity.device.ConfirmClickListener;
import com.dormelin.weeye.view.adapter.LeaveMessageAdapter;
import app.device.CameraSearcher;
import app.zaldavo.ActionReceiver;
import app.dispatch6.CallbackDispatcher2;
import app.dispatch6.CameraSettingBase;
import app.dispatch6.DeviceSettingListener;
import app.dispatch6.VoiceMailHolder;
import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;
import app.callback11.UserRequestManager;
import app.dialog2.BottomDialog;
import app.json.SafeJsonObject;

import java.util.ArrayList;

/**
 * Implements DeviceSettingListener so the presenter, built with this activity in onCreate, can
 * report load, record, upload, delete and playback results back to the screen.
 */
public class LeaveMessageActivity2 extends BaseActivity implements DeviceSettingListener {
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_VALUE;

    /**
     * Currently chosen response-time entry, whose name is shown in tv_duration_value; runAfterLoad
     * starts it at the 5s option and refreshSmartReplyView swaps in the durationItems entry
     * matching the stored interval.
     */
    public SettingItemInfo selectedDuration;

    public ItemSelectSecondAdapter durationAdapter;

    public BottomDialog smartReplyListener;

    /**
     * Six SettingItemInfo options built in runAfterLoad, with values 0, 3, 5, 10, 20 and 30, where
     * the 0 entry carries the com_replay label instead of a seconds label.
     */
    public ArrayList durationItems;

    public VoiceMailHolder presenter;

    /**
     * Starts as an empty bean, but loadSmartReply replaces it with the object returned by
     * deviceParams.getDeviceSmartReply() whenever one exists; saveSmartReply sends whatever this
     * field holds.
     */
    public SmartReplyBean smartReply = new SmartReplyBean();

    public LeaveMessageAdapter standardVoiceAdapter;

    public LeaveMessageAdapter customVoiceAdapter;

    /**
     * URL of the voice used for the reply, compared against VoiceMailInfo.getVoiceUrl() in
     * refreshVoiceLists to find the selected row in either list.
     */
    public String selectedVoiceUrl;

    /**
     * Naming dialog opened after a successful recording; its message EditText is fetched by id to
     * cap the name length.
     */
    public MessageDialog alertDialog;

    /**
     * Scales iv_center from 1.0 to 1.2 on both axes over 300 ms; setItemEnabled ends it and resets
     * the scale when a recording finishes.
     */
    public AnimatorSet recordAnimator;

    /**
     * Registered for SCREEN_OFF and USER_PRESENT in onBeforeLoad only when camera info exists, and
     * unregistered in onDestroy under the same condition so an unregistered receiver is never
     * removed.
     */
    public final ActionReceiver screenReceiver = new ActionReceiver(this, 18);

    @BindView(R.id.layout_response_time)
    View layout_response_time;

    @BindView(R.id.rv_custom_voice)
    RecyclerView rv_custom_voice;

    @BindView(R.id.rv_standard_voice)
    RecyclerView rv_standard_voice;

    @BindView(R.id.v_dismiss)
    View v_dismiss;

    @BindView(R.id.btn_add_message)
    TextView btn_add_message;

    @BindView(R.id.switch_smart_reply)
    SwitchButton switch_smart_reply;

    @BindView(R.id.tv_custom_count)
    TextView tv_custom_count;

    @BindView(R.id.tv_duration_value)
    TextView tv_duration_value;

    @BindView(R.id.ll_record)
    View ll_record;

    @BindView(R.id.iv_center)
    ImageView iv_center;

    @BindView(R.id.tv_record_tips)
    TextView tvRecordTips;

    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;

    @BindView(R.id.rpb_countdown)
    RoundProgressBar rpb_countdown;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Asks for confirmation before deleting a voice message; i and str are handed unchanged to the
     * ConfirmClickListener that runs when OK is pressed.
     */
    public static void showDeleteVoiceDialog(LeaveMessageActivity2 leaveMessageActivity2, int i, String str) {
        CommonUtils2.createMessageDialog(leaveMessageActivity2, leaveMessageActivity2.getString(R.string.alert_tips), leaveMessageActivity2.getString(R.string.device_setting_voicemail_delete), leaveMessageActivity2.getString(R.string.com_ok), new ConfirmClickListener(leaveMessageActivity2, i, str, 2), leaveMessageActivity2.getString(R.string.com_cancel), new DismissDialogClickListener(4), false);
    }

    /**
     * Shows loading, then for IoT devices only sends the current smartReply fields to the device
     * identified by its serial number, with ChimeSongCallback receiving the result and forwarding
     * it to LeaveMessageCallback.
     */
    public static void saveSmartReply(LeaveMessageActivity2 leaveMessageActivity2) {
        leaveMessageActivity2.setLoadingVisible(true);
        DeviceManager deviceManager = DeviceManager.getInstance();
        SmartReplyBean smartReplyBean = leaveMessageActivity2.smartReply;
        LeaveMessageCallback leaveMessageCallback = new LeaveMessageCallback(leaveMessageActivity2, 1);
        if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            ChimeSongCallback chimeSongCallback = new ChimeSongCallback(deviceManager, smartReplyBean, leaveMessageCallback, 27);
            userRequestManager.getClass();
            SafeJsonObject jsonObjectWrapper = new SafeJsonObject();
            jsonObjectWrapper.put("enable", smartReplyBean.getEnable());
            jsonObjectWrapper.put("interval", smartReplyBean.getInterval());
            jsonObjectWrapper.put("type", smartReplyBean.getType());
            jsonObjectWrapper.put("url", smartReplyBean.getUrl());
            SafeJsonObject jsonObjectWrapper2 = new SafeJsonObject();
            // The four settings are serialized to a JSON string and nested under key "421" of the
            // outer object, so the device receives a string value rather than a nested object.
            jsonObjectWrapper2.put("421", jsonObjectWrapper.toString());
            UserRequestManager.sendDeviceCommand(null, snNum, chimeSongCallback, jsonObjectWrapper2);
        }
    }

    @Override // app.dispatch6.DeviceSettingListener
    public final void setNotifyEnabled(boolean success) {
        dismissLoading();
        if (success) {
            refreshVoiceLists();
            this.presenter.downloadVoiceMails();
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override // app.dispatch6.DeviceSettingListener
    public final void setRecordEnabled(boolean success) {
        // On success, returns the record control to its idle state: an empty, hidden countdown
        // ring and an enabled, unscaled record image.
        dismissLoading();
        if (success) {
            this.rpb_countdown.setProgress(0);
            this.rpb_countdown.setVisibility(8);
            this.iv_center.setEnabled(true);
            this.iv_center.setScaleX(1.0f);
            this.iv_center.setScaleY(1.0f);
            this.iv_center.setImageResource(R.drawable.img_record);
            showToast(R.string.toast_delete_success);
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override // app.dispatch6.DeviceSettingListener
    public final void setItemEnabled(int sec, boolean b) {
        this.recordAnimator.end();
        this.rpb_countdown.setProgress(0);
        this.rpb_countdown.setVisibility(8);
        this.tvRecordTime.setVisibility(4);
        this.iv_center.setScaleX(1.0f);
        this.iv_center.setScaleY(1.0f);
        if (b) {
            this.ll_record.setVisibility(8);
            this.alertDialog = CommonUtils2.showCustomTwoButton(this, getString(R.string.alert_tips), getString(R.string.device_setting_voicemail_name), getString(R.string.com_ok), new SettingDialogClickListener(this, 16), getString(R.string.com_cancel), new DismissDialogClickListener(5), false);
            EditText editText = (EditText) this.alertDialog.findViewById(R.id.message);
            if (editText != null) {
                // Caps the entered voice name at 50 characters.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            }
            return;
        }
        // Failure code 1 means the recording was too short; any other code gets the generic
        // failure toast.
        if (sec == 1) {
            showToast(R.string.alert_record_time_short);
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override // app.dispatch6.DeviceSettingListener
    public final void setSensitivity(int sec) {
        this.rpb_countdown.setProgress(sec);
        this.tvRecordTime.setVisibility(0);
        if (sec < 10) {
            this.tvRecordTime.setText("00:00");
        } else if (sec < 100) {
            this.tvRecordTime.setText("00:0" + (sec / 10));
        } else if (sec < 600) {
            this.tvRecordTime.setText("00:" + (sec / 10));
        }
    }

    @Override // app.dispatch6.DeviceSettingListener
    public final void setPirEnabled(boolean b) {
        dismissLoading();
        if (b) {
            showToast(R.string.toast_delete_success);
            refreshVoiceLists();
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override
    public final void onBeforeLoad() {
        this.presenter.initArgs(this, getIntent().getExtras());
        if (this.presenter.getCameraInfo() == null) {
            finish();
            return;
        }
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
        ActionReceiver actionReceiver = this.screenReceiver;
        registerReceiver(actionReceiver, intentFilter);
        registerReceiver(actionReceiver, new IntentFilter("android.intent.action.USER_PRESENT"));
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_smart_replay));
        if (this.presenter.getCameraInfo() == null) {
            return;
        }
        if (this.selectedDuration == null) {
            this.selectedDuration = new SettingItemInfo();
        }
        if (this.durationItems == null) {
            this.durationItems = new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        arrayList.add(getString(R.string.com_replay));
        arrayList.add("3s");
        arrayList.add("5s");
        arrayList.add("10s");
        arrayList.add("20s");
        arrayList.add("30s");
        arrayList2.add(0);
        arrayList2.add(3);
        arrayList2.add(5);
        arrayList2.add(10);
        arrayList2.add(20);
        arrayList2.add(30);
        // Defaults the selection to index 2, which is 5 seconds, before any stored interval is
        // applied.
        this.selectedDuration.setName((String) arrayList.get(2));
        this.selectedDuration.setValue((Integer) arrayList2.get(2));
        // Pairs each label with its value by index to build one SettingItemInfo per option,
        // re-applying the label whose value equals the default selection.
        for (int i = 0; i < arrayList.size(); i++) {
            SettingItemInfo settingItemInfo = new SettingItemInfo();
            settingItemInfo.setName((String) arrayList.get(i));
            Integer num = (Integer) SettingsHelper.setValueAndGet((Integer) arrayList2.get(i), settingItemInfo, arrayList2, i);
            if (num.intValue() == this.selectedDuration.getValue()) {
                this.selectedDuration.setName((String) arrayList.get(i));
            }
            this.durationItems.add(settingItemInfo);
        }
        refreshSmartReplyView();
        // The record button starts disabled; refreshVoiceLists enables it only when
        // presenter.canAddVoice is true.
        this.iv_center.setImageResource(R.drawable.img_record_unable);
        this.iv_center.setEnabled(false);
        this.rpb_countdown.setVisibility(8);
        // Progress is counted in tenths of a second, so a timeoutSeconds of 30 gives a max of 300.
        this.rpb_countdown.setMax(this.presenter.timeoutSeconds * 10);
        this.rpb_countdown.setTextSize(0.0f);
        this.btn_add_message.setOnClickListener(new RecordLayerClickListener(this, 0));
        this.v_dismiss.setOnClickListener(new RecordLayerClickListener(this, 1));
        this.switch_smart_reply.setOnCheckedChangeListener(new BooleanSettingCallback(this, 4));
        this.layout_response_time.setOnClickListener(new RecordLayerClickListener(this, 2));
        subscribeAfterPermission(new LeaveMessageCallback(this, 0), "android.permission.RECORD_AUDIO");
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.iv_center, "scaleX", 1.0f, 1.2f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.iv_center, "scaleY", 1.0f, 1.2f);
        this.recordAnimator = new AnimatorSet();
        this.recordAnimator.setTarget(this.iv_center);
        this.recordAnimator.setDuration(300L);
        this.recordAnimator.play(ofFloat).with(ofFloat2);
        this.recordAnimator.addListener(new AnimationStateListener(2));
        // Draws the lists from whatever the presenter already holds, before the door-bell reply
        // list request below returns.
        refreshVoiceLists();
        // The door-bell reply list is fetched on its own; this screen is refreshed through the
        // listener callbacks when it returns.
        CameraSettingBase cameraSettingBase = this.presenter;
        cameraSettingBase.getClass();
        DeviceManager deviceManager = DeviceManager.getInstance();
        String deviceID = cameraSettingBase.cameraInfo.getDeviceID();
        cameraSettingBase.cameraInfo.getNvrChannelId();
        CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(cameraSettingBase, 4);
        deviceManager.getClass();
        DeviceManager.getDoorBellReplyList(deviceID, cameraSettingBase, callbackDispatcher2);
    }

    /**
     * Replaces smartReply only when both deviceParams and its smart-reply bean are non-null;
     * otherwise the previous bean, initially a new SmartReplyBean, is kept.
     */
    public final void loadSmartReply() {
        this.presenter.getClass();
        if (DeviceManager.getInstance().deviceParams != null) {
            this.presenter.getClass();
            if (DeviceManager.getInstance().deviceParams.getDeviceSmartReply() != null) {
                this.presenter.getClass();
                this.smartReply = DeviceManager.getInstance().deviceParams.getDeviceSmartReply();
            }
        }
    }

    /**
     * Ticks the switch when enable equals 1 and shows the response-time row only while it is
     * checked. It then picks the first duration option whose value equals the stored interval; for
     * example interval 10 shows "10s". If nothing matches, the previous selection stays.
     */
    public final void refreshSmartReplyView() {
        loadSmartReply();
        if (this.smartReply != null) {
            int i = 0;
            setSwitchStateSilently(this.switch_smart_reply, this.smartReply.getEnable() == 1);
            if (this.switch_smart_reply.checked) {
                this.layout_response_time.setVisibility(0);
            } else {
                this.layout_response_time.setVisibility(8);
            }
            while (true) {
                if (i >= this.durationItems.size()) {
                    break;
                }
                if (((SettingItemInfo) this.durationItems.get(i)).getValue() == this.smartReply.getInterval()) {
                    this.selectedDuration = (SettingItemInfo) this.durationItems.get(i);
                    break;
                }
                i++;
            }
            this.tv_duration_value.setText(this.selectedDuration.getName());
        }
    }

    /**
     * ivrVoices feed the standard list and guideVoices feed the custom list. With a stored URL,
     * each list gets the index of its matching entry. With no stored URL, the first standard voice
     * is chosen, or else the first custom one, and that URL is written into smartReply. A position
     * of -1 leaves a list with no selection.
     */
    public final void refreshVoiceLists() {
        this.presenter.getClass();
        if (DeviceManager.getInstance().deviceParams != null) {
            this.presenter.getClass();
            if (DeviceManager.getInstance().deviceParams.getDeviceSmartReply() != null) {
                this.presenter.getClass();
                this.selectedVoiceUrl = DeviceManager.getInstance().deviceParams.getDeviceSmartReply().getUrl();
            }
        }
        // i: selected position in the custom list, i2: selected position in the standard list
        int i = -1;
        int i2 = -1;
        // The URL is searched in both lists independently, so each can end up with its own
        // selected position or -1.
        if (!TextUtils.isEmpty(this.selectedVoiceUrl)) {
            ArrayList arrayList = this.presenter.ivrVoices;
            if (arrayList != null && !TextUtils.isEmpty(this.selectedVoiceUrl)) {
                for (int j = 0; j < arrayList.size(); j++) {
                    if (this.selectedVoiceUrl.equals(((VoiceMailInfo) arrayList.get(j)).getVoiceUrl())) {
                        i2 = j;
                        break;
                    }
                }
            }
            ArrayList arrayList2 = this.presenter.guideVoices;
            if (arrayList2 != null && !TextUtils.isEmpty(this.selectedVoiceUrl)) {
                for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                    if (this.selectedVoiceUrl.equals(((VoiceMailInfo) arrayList2.get(i3)).getVoiceUrl())) {
                        i = i3;
                        break;
                    }
                }
            }
        } else {
            ArrayList arrayList3 = this.presenter.ivrVoices;
            if (arrayList3 != null && arrayList3.size() > 0) {
                this.selectedVoiceUrl = ((VoiceMailInfo) this.presenter.ivrVoices.get(0)).getVoiceUrl();
                i2 = 0;
            } else {
                ArrayList arrayList4 = this.presenter.guideVoices;
                if (arrayList4 != null && arrayList4.size() > 0) {
                    this.selectedVoiceUrl = ((VoiceMailInfo) this.presenter.guideVoices.get(0)).getVoiceUrl();
                    i = 0;
                }
            }
            // Written back only when no URL was stored; if both lists are empty or missing, the
            // URL set here can be null.
            this.smartReply.setUrl(this.selectedVoiceUrl);
        }
        // Each adapter is created and attached once; later calls swap in the presenter's current
        // list and position, then notify the adapter.
        if (this.standardVoiceAdapter == null) {
            this.standardVoiceAdapter = new LeaveMessageAdapter(this, this.presenter.ivrVoices, false, new LeaveMessageCallback(this, 2));
            androidx.core.provider.OooO0o_2.OooOoO0(this.rv_standard_voice);
            this.rv_standard_voice.setAdapter(this.standardVoiceAdapter);
            this.standardVoiceAdapter.setSelectedPosition(i2);
        } else {
            this.standardVoiceAdapter.voiceMails = this.presenter.ivrVoices;
            this.standardVoiceAdapter.selectedPosition = i2;
            this.standardVoiceAdapter.notifyDataSetChanged();
        }
        if (this.customVoiceAdapter == null) {
            this.customVoiceAdapter = new LeaveMessageAdapter(this, this.presenter.guideVoices, true, new LeaveMessageCallback(this, 3));
            androidx.core.provider.OooO0o_2.OooOoO0(this.rv_custom_voice);
            this.rv_custom_voice.setAdapter(this.customVoiceAdapter);
            this.customVoiceAdapter.setSelectedPosition(i);
        } else {
            this.customVoiceAdapter.voiceMails = this.presenter.guideVoices;
            this.customVoiceAdapter.selectedPosition = i;
            this.customVoiceAdapter.notifyDataSetChanged();
        }
        if (this.presenter.guideVoices != null) {
            // Shows the custom count against the limit, for example "(2/5)" with two custom voices
            // and a maxCount of 5.
            this.tv_custom_count.setText("(" + this.presenter.guideVoices.size() + "/" + this.presenter.maxCount + ")");
        }
        // canAddVoice toggles visibility, enabled state and icon of the record button together so
        // they never disagree.
        if (this.presenter.canAddVoice) {
            this.iv_center.setVisibility(0);
            this.tvRecordTips.setVisibility(0);
            this.iv_center.setEnabled(true);
            this.iv_center.setImageResource(R.drawable.img_record);
        } else {
            this.iv_center.setVisibility(8);
            this.tvRecordTips.setVisibility(8);
            this.iv_center.setEnabled(false);
            this.iv_center.setImageResource(R.drawable.img_record_unable);
        }
        // The add button hides once the custom list reaches maxCount.
        if (this.customVoiceAdapter.getItemCount() >= this.presenter.maxCount) {
            this.btn_add_message.setVisibility(8);
        } else {
            this.btn_add_message.setVisibility(0);
        }
    }

    @Override // app.dispatch6.DeviceSettingListener
    public final void setDuration(int i) {
        VoiceMailHolder voiceMailHolder = this.presenter;
        if (voiceMailHolder == null || !voiceMailHolder.playing) {
            LeaveMessageAdapter leaveMessageAdapter = this.customVoiceAdapter;
            if (leaveMessageAdapter != null) {
                leaveMessageAdapter.setPlayingPosition(-1);
            }
            LeaveMessageAdapter leaveMessageAdapter2 = this.standardVoiceAdapter;
            if (leaveMessageAdapter2 != null) {
                leaveMessageAdapter2.setPlayingPosition(-1);
            }
        }
    }

    @Override // app.dispatch6.DeviceSettingListener
    public final void setMotionEnabled(boolean b) {
        dismissLoading();
        if (b) {
            showToast(R.string.toast_upload_word_success);
            refreshVoiceLists();
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override // android.app.Activity
    public final void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", this.presenter.getCameraInfo());
        intent.putExtras(bundle);
        setResult(-1, intent);
        super.finish();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_leave_message2);
        ConfigUtils.setDefaultStatusBar(this);
        getWindow().addFlags(128);
        this.presenter = new VoiceMailHolder(this);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        CameraSearcher.getDefaultInstance().stopAudio();
        if (this.presenter.getCameraInfo() == null) {
            return;
        }
        unregisterReceiver(this.screenReceiver);
    }

    @Override // android.app.Activity
    public final void onPause() {
        super.onPause();
        VoiceMailHolder voiceMailHolder = this.presenter;
        if (voiceMailHolder.playing) {
            voiceMailHolder.stopVoice();
        }
    }

    @Override // android.app.Activity
    public final void onRestart() {
        super.onRestart();
    }
}
