/*
 * Hosts one message fragment for a device. onCreate copies the shared camera info, loads the
 * message and two flags from saved state or from the launching intent, and then puts either the
 * history fragment or the live device fragment into the main content layout. When a new intent
 * arrives, the same loading runs again, and a live fragment that is still attached receives the
 * new message in place. On finish, the working camera info is written back to DeviceManager and a
 * result is posted on the EventBus.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.dormelin.weeye.view.fragment.MessageDeviceFragment;
import com.dormelin.weeye.view.fragment.MessageDeviceHistoryFragment;

import java.util.TimeZone;

import com.alibaba.fastjson.util.TypeUtils;
import app.EventBus;
import app.devicesetup.adapter.CommonHelper;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import app.callback11.DeviceManager;
import com.alibaba.fastjson.serializer.SerializeConfig;
import app.cache2.EventReporter;
import app.util.CommonUtils;
import app.util.ConfigUtils;

@Route(path = "/app/message/device")
public class MessageDeviceActivity extends BaseActivity {

    /**
     * Set only while the live device fragment is shown. showFragment clears it when it shows the
     * history fragment, which makes onNewIntent rebuild the fragment instead of updating it in
     * place.
     */
    public MessageDeviceFragment deviceFragment;
    /**
     * Both flags are passed on in the fragment arguments; historyMsg decides which of the two
     * fragments showFragment builds.
     */
    public boolean lockLog = false;
    public boolean historyMsg = false;
    public DeviceMessageStatus messageStatus;
    public CameraInfo cameraInfo;

    /**
     * Both branches leave DeviceManager holding this activity's copy of the camera info, or null
     * when there was none to copy, before the EventBus is notified and the activity closes.
     */
    @Override
    public final void finish() {
        if (cameraInfo != null) {
            DeviceManager.getInstance().cameraInfo = cameraInfo;
        } else {
            DeviceManager.getInstance().cameraInfo = null;
        }
        CommonHelper.notifyResult(true, EventBus.getInstance());
        super.finish();
    }

    public final void showFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (historyMsg) {
            Fragment fragment = new MessageDeviceHistoryFragment();
            Bundle bundle = new Bundle();
            // Both fragments read the message under "msg" and the log flag under "lock_log"; only
            // the history fragment also receives "history_msg".
            bundle.putSerializable("msg", messageStatus);
            bundle.putBoolean("lock_log", lockLog);
            bundle.putBoolean("history_msg", historyMsg);
            fragment.setArguments(bundle);
            deviceFragment = null;
            transaction.replace(R.id.layout_main_content, fragment, null);
        } else {
            MessageDeviceFragment fragment = new MessageDeviceFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("msg", messageStatus);
            bundle.putBoolean("lock_log", lockLog);
            fragment.setArguments(bundle);
            deviceFragment = fragment;
            transaction.replace(R.id.layout_main_content, fragment, null);
        }
        // commit only schedules the transaction, so the new fragment attaches some time after this
        // method returns.
        transaction.commit();
    }

    /**
     * Sources are tried in this order: saved state, then the intent's "msgInfo" extra, then the
     * loose DEVICE_* extras. For example, an intent with DEVICE_NAME "Door", DEVICE_ID "1024" and
     * CHANNEL_ID 2 yields a new status with device ID 1024 and channel 2.
     */
    public final void loadArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            messageStatus = (DeviceMessageStatus) savedInstanceState.getSerializable("msgInfo");
            // onSaveInstanceState writes "msgInfo" and both flags, so a restore keeps them.
            lockLog = savedInstanceState.getBoolean("lock_log", false);
            historyMsg = savedInstanceState.getBoolean("history_msg", false);
        } else {
            // When the intent has no extras at all, the fields keep the values they already held,
            // which matters when onNewIntent calls this method again.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                messageStatus = (DeviceMessageStatus) extras.getSerializable("msgInfo");
                lockLog = extras.getBoolean("lock_log", false);
                historyMsg = extras.getBoolean("history_msg", false);
                if (messageStatus == null) {
                    String deviceName = getIntent().getStringExtra("DEVICE_NAME");
                    if (deviceName != null) {
                        messageStatus = new DeviceMessageStatus();
                        String deviceId = getIntent().getStringExtra("DEVICE_ID");
                        String deviceUId = getIntent().getStringExtra("DEVICE_UUID");
                        int channel = getIntent().getIntExtra("CHANNEL_ID", 0);
                        int evt = CommonUtils.parseIntOrDefault(getIntent().getStringExtra("EVT"), -1);
                        messageStatus.setDeviceName(deviceName);
                        // DEVICE_ID must be a decimal string whenever DEVICE_NAME is present,
                        // because Long.parseLong throws on null or non-numeric text.
                        messageStatus.setDeviceID(Long.parseLong(deviceId));
                        messageStatus.setDeviceUUID(deviceUId);
                        messageStatus.setChannel(channel);
                        messageStatus.setEvt(evt);
                    }
                }
            }
        }
        if (messageStatus == null) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);
        ConfigUtils.setDefaultStatusBar(this);
        setWindowBackground(R.color.bg_color_white);

        if (DeviceManager.getInstance().cameraInfo != null) {
            // Work on a copy of the shared camera info, made through a JSON round trip
            CameraInfo info = DeviceManager.getInstance().cameraInfo;
            TimeZone timeZone = JSON.defaultTimeZone;
            this.cameraInfo = (CameraInfo) TypeUtils.cast((JSONObject) JSON.toJSON(info, SerializeConfig.globalInstance),
                    CameraInfo.class, ParserConfig.global);
        }
        // loadArguments has to run before showFragment, because showFragment reads messageStatus
        // and both flags.
        loadArguments(savedInstanceState);
        showFragment();

        // The same event is submitted and the log batches are uploaded each time the screen opens
        // and again on every new intent.
        EventReporter.submitEvent(EventReporter.EVENT_030103);
        EventReporter.uploadAllLogBatches();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come first because loadArguments reads getIntent(); passing null makes
        // it skip the saved-state branch.
        setIntent(intent);
        loadArguments(null);

        // A live fragment still attached is updated in place, unless the history list is asked for.
        if (historyMsg || deviceFragment == null || deviceFragment.isDetached()) {
            showFragment();
        } else {
            deviceFragment.onAlarmListAdded(messageStatus);
        }

        EventReporter.submitEvent(EventReporter.EVENT_030103);
        EventReporter.uploadAllLogBatches();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("msgInfo", messageStatus);
        outState.putBoolean("lock_log", lockLog);
        outState.putBoolean("history_msg", historyMsg);
        super.onSaveInstanceState(outState);
    }
}
