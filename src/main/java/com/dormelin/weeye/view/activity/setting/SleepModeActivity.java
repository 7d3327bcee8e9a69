/*
 * Shows and edits a camera's sleep or privacy settings: a list of sleep methods plus rows for
 * passwords and a privacy area, each shown or hidden from flags on the camera info. onCreate
 * builds the presenter and links it back to the activity, then calls onBeforeLoad and runAfterLoad
 * in that order, so the presenter's list, mode and camera info exist before the views read them.
 * Checking a method row either opens the time-slot list or sends the mode through DeviceManager,
 * and onSaveResult and onActivityResult re-sync the adapter's selected type from
 * presenter.sleepMode.
 */
package com.dormelin.weeye.view.activity.setting;

import app.EventBus;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.ConfigUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SleepMethodInfo;
import com.dormelin.weeye.view.adapter.SleepMethodAdapter;

import app.callback11.DeviceManager;
import app.dispatch6.FaceDownloadState;
import app.devicesetup.adapter.CommonHelper;
import app.device.CameraInfoUtils;
import app.hunting.listener.ActivityMessageCallback;
import app.util.TimeSlotManager;
import app.wifi.WifiChangeReceiver;

import java.util.ArrayList;

@Route(path = "/app/device/set/sleep/activity")
public class SleepModeActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.layout_pwd)
    RelativeLayout layout_pwd;
    @BindView(R.id.layout_safe_pwd)
    RelativeLayout layoutSafePwd;
    @BindView(R.id.layout_privacy)
    RelativeLayout layout_privacy;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.layout_privacy_area)
    RelativeLayout layoutPrivacyArea;

    public SleepMethodAdapter adapter;
    public FaceDownloadState presenter;

    public static final int DEFAULT_VALUE = 0;
    
    /**
     * Listener for the cancel button of the no-time-slot dialog built in onMethodChecked.
     */
    public final DismissDialogClickListener cancelListener = new DismissDialogClickListener(17);
    public final SettingDialogClickListener goSettingListener = new SettingDialogClickListener(this, 26);

    @Override
    public final void onBeforeLoad() {
        // Needs presenter already set by onCreate; runAfterLoad reads the state this call loads
        // from the intent extras.
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_privacy_protection));
        SleepMethodAdapter sleepModeAdapter = new SleepMethodAdapter();
        sleepModeAdapter.hostActivity = this;
        sleepModeAdapter.modeActivity = this;
        sleepModeAdapter.items = new ArrayList<>();
        adapter = sleepModeAdapter;
        // The adapter ends up sharing the presenter's list, so the position passed to
        // onMethodChecked indexes presenter.sleepMethods.
        sleepModeAdapter.items = presenter.sleepMethods;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.currentType = presenter.sleepMode;
        adapter.notifyDataSetChanged();

        // When isSlpTwo holds, a single privacy row replaces the method list; otherwise the list's
        // visibility depends on the firmware version.
        if (CameraInfoUtils.isSlpTwo(presenter.getCameraInfo())) {
            layout_privacy.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            layout_privacy.setOnClickListener(new SettingClickHandler(this, 12));

        } else {
            // From version 9 on, slp decides: for example, ver 9 with slp 0 hides the list, while
            // older versions fall back to the presenter's hideMethodList flag.
            if (presenter.getCameraInfo().getVer() >= 9) {
                recyclerView.setVisibility(presenter.getCameraInfo().getSlp() > 0 ? View.VISIBLE : View.GONE);
            } else {
                if (presenter.hideMethodList) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Shared cameras never get the password row, even when mup is positive.
        if (presenter.getCameraInfo().getMup() > DEFAULT_VALUE && !presenter.getCameraInfo().isShare()) {
            layout_pwd.setVisibility(View.VISIBLE);
            layout_pwd.setOnClickListener(new SleepModeClickListener(this, 0));
        } else {
            layout_pwd.setVisibility(View.GONE);
        }

        if (presenter.getCameraInfo().getSap() == 1) {
            layoutSafePwd.setVisibility(View.VISIBLE);
            layoutSafePwd.setOnClickListener(new SleepModeClickListener(this, 1));
        } else {
            layoutSafePwd.setVisibility(View.GONE);
        }
        // No else branch, so when pva is 0 the area row keeps the visibility set in the layout.
        if (presenter.getCameraInfo().getPva() > DEFAULT_VALUE) {
            layoutPrivacyArea.setVisibility(View.VISIBLE);
            layoutPrivacyArea.setOnClickListener(new SleepModeClickListener(this, 2));
        }
    }

    /**
     * On success, re-reads presenter.sleepMode so the checked row matches the saved value, then
     * pushes the camera info to TimeSlotManager and WifiChangeReceiver; on failure the adapter is
     * left unchanged.
     */
    public final void onSaveResult(boolean isSucceed) {
        dismissLoading();
        if (isSucceed) {
            adapter.currentType = presenter.sleepMode;
            adapter.notifyDataSetChanged();
            TimeSlotManager.getInstance().updateCameraInfo(presenter.getCameraInfo());
            WifiChangeReceiver.getInstance().changeWifi(CommonUtils.getWifiConnectionInfo(this));
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    /**
     * A checked "time" row opens the time-slot list with request code 30; other checked rows do
     * nothing here. An unchecked row sends its tag to the device, unless it is "time" and faceList
     * is null or empty.
     */
    public final void onMethodChecked(int position, boolean checked) {
        SleepMethodInfo info = (SleepMethodInfo) adapter.items.get(position);
        ArrayList lists = (ArrayList) presenter.faceList;
       if (checked) {
           if (info.getType().equals("time")) {
               Intent intent = new Intent();
               intent.setClass(this, SleepTimeListActivity.class);
               Bundle bundle = new Bundle();
               bundle.putBoolean("isSleepMode", true);
               intent.putExtras(bundle);
               startActivityForResult(intent, 30);
           }
       } else {
           // Timed sleep without any time slot: ask the user to set one first
           if (info.getType().equals("time") && (lists == null || lists.size() == 0)) {
               String title = this.getString(R.string.alert_time_close);
               String body = this.getString(R.string.alert_sleep_time_msg);
               String goSettingTxt = this.getString(R.string.com_go_setting);
               String cancel = this.getString(R.string.com_cancel);
               CommonUtils2.createMessageDialog(this, title, body, goSettingTxt, goSettingListener, cancel, cancelListener, false);
           } else {
               // Shows loading before the device call; onSaveResult dismisses it.
               setLoadingVisible(true);
               int tag = info.getTag();
               DeviceManager.getInstance().setSleepMode(tag, new androidx.constraintlayout.widget.o00oO0o_2(presenter, tag, 20));
           }
       }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored, so the selection stays as it was.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Matches the request code passed to startActivityForResult in onMethodChecked;
            // reloads the settings because the slot list may have changed the mode.
            case 30:
                presenter.loadSleepSettings();
                adapter.currentType = presenter.sleepMode;
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public final void finish() {
        // Every exit reports RESULT_OK and posts a result event, including the early finish from
        // onCreate when there is no camera info.
        setResult(RESULT_OK);
        CommonHelper.notifyResult(true, EventBus.getDefault());
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_mode);

        ConfigUtils.setDefaultStatusBar(this);
        // The presenter, its handler and its view link are set up before the camera-info check, so
        // they exist even if the activity finishes right away.
        presenter = new FaceDownloadState();
        presenter.handler = new Handler(new ActivityMessageCallback(presenter,20));
        presenter.view = this;
        // Without camera info the load steps would read null, so the activity closes before
        // calling them.
        if (DeviceManager.getInstance().cameraInfo == null) {
            finish();
            return;
        }
        onBeforeLoad();
        runAfterLoad();
    }

}
