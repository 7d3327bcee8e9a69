/*
 * Drives the wireless chime settings screen. onCreate binds the views and builds a
 * DeviceSettingPage presenter with a message handler and a back-reference. It then calls
 * onBeforeLoad to read the intent extras into the presenter and runAfterLoad to wire listeners and
 * show sections, and both need the presenter to exist first. onResume repaints the switch, volume
 * text and jingle indicator from DeviceManager's current DeviceParams. onSaveResult reports the
 * outcome of a save and updates the list selection.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.hunting.listener.ActivityMessageCallback;

import cn.jzvd.Jzvd;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.IndicatorView;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import app.callback11.DeviceManager;

import java.util.List;

import app.dispatch6.DeviceSettingPage;

import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.util.SettingsStore;
import app.util.StorageManager;

/**
 * Settings screen for a wireless chime; which sections show depends on the device's rng bit mask
 * and on the device type (12, the jingle).
 */
public class WirelessChimeSettingActivity extends BaseActivity {

    @BindView(R.id.layoutReminder)
    View layoutReminder;

    @BindView(R.id.layoutSelectMusic)
    View layoutSelectMusic;

    @BindView(R.id.layoutVolume)
    View layoutVolume;

    @BindView(R.id.layoutPairing)
    View layoutPairing;

    @BindView(R.id.switch_chime_reminder)
    SwitchButton switchChimeReminder;

    @BindView(R.id.indicatorView_volume)
    IndicatorView indicatorView_volume;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_volume)
    TextView tvVolume;

    @BindView(R.id.tv_match)
    TextView tvMatch;

    @BindView(R.id.tv_remove)
    TextView tvRemove;

    @BindView(R.id.tv_play)
    TextView tvPlay;

    public ItemSelectAdapter adapter;
    public DeviceSettingPage presenter;

    public static final int UNSET_TYPE = 0;

    /**
     * Returns the result of Jzvd.backPress(), the video player's back handling.
     */
    @Override
    public final boolean isCloudPaySuccessPage() {
        return Jzvd.backPress();
    }

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        // With no current camera there is nothing to configure, so the screen closes before
        // touching the presenter's device.
        if (DeviceManager.getInstance().cameraInfo == null) {
            finish();
            return;
        }
        setTitle2(getString(R.string.com_wireless_bell));
        switchChimeReminder.setOnCheckedChangeListener(new HomekitCheckListener(this, 8));
        adapter = new ItemSelectAdapter(this, (SettingItemInfo)presenter.settingItem);
        recyclerView.setAdapter(adapter);
        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
        adapter.setNewData((List)presenter.itemList);
        // Listener modes: 1 handles list item clicks and 2 the volume indicator, while mode 0 is
        // used later for the jingle indicator.
        adapter.setOnItemClickListener(new WirelessChimeSettingListener(this, 1));
        indicatorView_volume.setOnIndicatorChangeListener(new WirelessChimeSettingListener(this, 2));
        tvMatch.setOnClickListener(new WirelessChimeClickListener(this, 0));
        tvRemove.setOnClickListener(new WirelessChimeClickListener(this, 1));
        // For non-jingle devices the pairing guide shows on the first visit only. The flag
        // defaults to true and is written false before the guide appears, so later visits skip it.
        if (presenter.deviceType != 12) {
            SettingsStore.getCacheInstance();
            boolean firstCharm = SettingsStore.preferences.getBoolean("firstEnterCharm", true);
            if (firstCharm) {
                SettingsStore.getCacheInstance();
                SettingsStore.preferences.edit().putBoolean("firstEnterCharm", false).apply();
                showPairingGuide();
            }
        }
        String chimePairUrl;
        // Device type ID 20 gets its own pairing video, and every other ID uses the chime pairing
        // video, both under the app storage path.
        if (presenter.getCameraInfo().getDevTypeID() == 20) {
            chimePairUrl = StorageManager.getStoragePath(this) + "/new_lock_doorbell.mp4";
        } else {
            chimePairUrl = StorageManager.getStoragePath(this) + "/chime_pair.mp4";
        }
        tvPlay.setOnClickListener(new SettingClickListener(10, this, chimePairUrl));
        tvPlay.setVisibility(View.VISIBLE);

        BaseDeviceInfo devInfo = presenter.getCameraInfo();
        // Each section shows when rng is not -1 and has bit 2 or its own bit set: 4 for reminder,
        // 8 for music, 16 for volume and 32 for pairing. For rng 36 (32+4) only reminder and
        // pairing show, and rng 2 shows all four. The -1 check matters because -1 has every bit
        // set.
        if (devInfo != null && devInfo.getRng() != -1
                && ((2 == (devInfo.getRng() & 2))
                || (4 == (devInfo.getRng() & 4)))) {
            layoutReminder.setVisibility(View.VISIBLE);
        } else {
            layoutReminder.setVisibility(View.GONE);
        }

        BaseDeviceInfo devInfo2 = presenter.getCameraInfo();
        if (devInfo2 != null && devInfo2.getRng() != -1
                && ((2 == (devInfo2.getRng() & 2))
                || (8 == (devInfo2.getRng() & 8)))) {
            layoutSelectMusic.setVisibility(View.VISIBLE);
        } else {
            layoutSelectMusic.setVisibility(View.GONE);
        }

        BaseDeviceInfo devInfo3 = presenter.getCameraInfo();
        if (devInfo3 != null && devInfo3.getRng() != -1
                && ((2 == (devInfo3.getRng() & 2))
                || (16 == (devInfo3.getRng() & 16)))) {
            layoutVolume.setVisibility(View.VISIBLE);
        } else {
            layoutVolume.setVisibility(View.GONE);
        }

        BaseDeviceInfo devInfo4 = presenter.getCameraInfo();
        if (devInfo4 != null && devInfo4.getRng() != -1
                && ((2 == (devInfo4.getRng() & 2))
                || (32 == (devInfo4.getRng() & 32)))) {
            layoutPairing.setVisibility(View.VISIBLE);
        } else {
            layoutPairing.setVisibility(View.GONE);
        }

        // The jingle block runs after the mask checks, so it hides pairing and reminder whatever
        // rng says. It also swaps the normal volume row for the jingle one.
        if (presenter.deviceType == 12) {
            setTitle2(getString(R.string.device_setting_chime_ringtone));
            findViewById(R.id.tv_ring_title_1).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ring_title).setVisibility(View.GONE);

            TextView tv_ring_volume = findViewById(R.id.tv_ring_volume);
            tv_ring_volume.setBackground(null);
            tv_ring_volume.setPadding(0, 0, 0, 0);
            tv_ring_volume.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv_ring_volume.setTextColor(getColor(R.color.font_light_2));

            findViewById(R.id.ll_ring_volume).setVisibility(View.GONE);
            findViewById(R.id.ll_ring_volume_jingle).setVisibility(View.VISIBLE);

            IndicatorView indicatorView = findViewById(R.id.indicatorView_volume_1);
            presenter.getClass();
            DeviceParams devParams = DeviceManager.getInstance().deviceParams;
            if (devParams != null) {
                // The position is the volume minus one, so jingle volume 3 selects position 2.
                indicatorView.setIndicatorPos(devParams.getJingleVolume() - 1);
            }
            indicatorView.setOnIndicatorChangeListener(new WirelessChimeSettingListener(this, 0));

            layoutPairing.setVisibility(View.GONE);
            layoutReminder.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until DeviceManager holds DeviceParams, and each call repaints from the current
     * values.
     */
    public final void refreshDeviceState() {
        presenter.getClass();
        DeviceParams devParams = DeviceManager.getInstance().deviceParams;
        if (devParams == null) {
            return;
        }

        // Only a value of 1 counts as enabled.
        setSwitchStateSilently(switchChimeReminder, devParams.getWirelessChimeEnable() == 1);

        // The rest of the state is applied by SettingTask mode 1 half a second later, on the
        // thread this Handler is created on.
        new Handler().postDelayed(new SettingTask(1, this, devParams), 500);

        int volume = devParams.getWirelessChimeVolume();
        // Volume bands are above 66 for high, 34 to 66 for medium, and 33 or below for low. For
        // example, 50 and 66 both show medium.
        if (volume > 66){
            tvVolume.setText(getString(R.string.device_setting_motion_high));
        } else if (volume > 33){
            tvVolume.setText(getString(R.string.device_setting_motion_medium));
        } else {
            tvVolume.setText(getString(R.string.device_setting_motion_low));
        }

        updateJingleIndicator();
    }

    public final void updateJingleIndicator() {
        // Only the jingle device has this indicator. The update is posted 500 ms later and skipped
        // while DeviceParams is missing.
        if (presenter.deviceType == 12) {
            IndicatorView indicatorView = findViewById(R.id.indicatorView_volume_1);
            presenter.getClass();
            DeviceParams devParams = DeviceManager.getInstance().deviceParams;
            if (devParams != null) {
                indicatorView.postDelayed(new SettingUiRunnable(indicatorView, devParams), 500L);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshDeviceState();
    }

    /**
     * Shows the install alert with two buttons. The one labelled with the start-pair text goes to
     * WirelessChimeDialogListener mode 0, and the other to DismissDialogClickListener 29.
     */
    public final void showPairingGuide() {
        String installTitle = getString(R.string.device_setting_wireless_install_title);
        String installDesc = getString(R.string.device_setting_wireless_install_desc);
        String paringTitle = getString(R.string.device_setting_start_pair);
        CommonUtils2.showCharmAlert(this, installTitle, installDesc, new DismissDialogClickListener(29), paringTitle, new WirelessChimeDialogListener(this, 0));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releases any playing pairing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wireless_chime_setting);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        // The presenter needs its handler and activity set before onBeforeLoad, which passes the
        // intent extras to initArgs.
        presenter = new DeviceSettingPage(5);
        presenter.handler = new Handler(new ActivityMessageCallback(presenter, 25));
        presenter.activity = this;
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void finish() {
        // Every exit reports RESULT_OK to the caller, whatever happened on the screen.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    /**
     * On success the adapter's highlighted setting becomes the presenter's settingItem and the
     * list redraws. Either way, loading is dismissed and a toast reports the outcome.
     */
    public final void onSaveResult(boolean saveResult) {
        dismissLoading();
        if (saveResult) {
            adapter.selectedSetting = (SettingItemInfo)presenter.settingItem;
            adapter.notifyDataSetChanged();
            String success = getString(R.string.toast_set_success);
            showToast(success);
        } else {
            String fail = getString(R.string.toast_setting_fail);
            showToast(fail);
        }
    }
}
