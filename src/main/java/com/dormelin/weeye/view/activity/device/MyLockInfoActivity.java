/*
 * Runs a smart lock's status screen. It reads the lock, camera and parameter objects from saved
 * state or the launching intent, draws lock status, Wi-Fi, Bluetooth, battery and the latest
 * snapshot, and shows or hides controls for users with or without control rights. Clicks open
 * preview, playback, user management, album and log screens; preview and playback return through
 * request code 88 with a lock object that refreshLockInfo redraws. Two RxBus subscriptions are
 * made in runAfterLoad and disposed in onDestroy, and a four-step guide overlay starts after 500
 * ms until a preference records that it was seen.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ChimeClickListener;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.LockMqttMessageBean;
import com.fenrofen.base.entity.app_bean.SmartVoiceBoxBean;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.LockSwitchProgressBar;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;

import java.io.File;

import app.callbacks.ResultFlagHandler;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import tools.DeviceUtils;
import app.EventBus;
import io.reactivex.internal.functions.Functions;
import app.guide.NextPageComponent;
import app.guide.SkipComponent;
import com.fenrofen.base.common.RxBus;
import com.bumptech.glide.request.RequestOptions;
import app.callback11.DeviceManager;
import app.callback.device.DeviceParamsCallback;
import provider.SchedulerProvider;
import io.reactivex.Observable;
import subscribers.EventSubscriber;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.CommonUtils3;
import app.util.DialogUtils;
import app.util.DisplayUtils;
import app.util.SettingsStore;
import app.util.StorageManager;

/**
 * Registered as an ARouter route so other modules can open it by this path string; callers must
 * put the extras that onCreate reads.
 */
@Route(path = "/app/activity/device/MyLockInfoActivity")
public class MyLockInfoActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public static final int type_preview = 0;
    public LockControlInfo lockControlInfo;
    public Bundle extras;
    public CameraInfo cameraInfo;
    public DeviceParams deviceParams;
    /**
     * Starts at -1 and holds the lock's video-disable flag once refreshLockInfo runs; onClick
     * treats 1 as live view off and blocks playback with a dialog.
     */
    public int videoDisableState = -1;
    /**
     * Two constraint snapshots of the common-use row: the show set is cloned from the inflated
     * layout, the hide set from a separate layout, and updateControlVisibility applies one or the
     * other.
     */
    public ConstraintSet showCommonUseConstraints;
    public ConstraintSet hideCommonUseConstraints;

    public ConstraintLayout lockPlaybackLayout;
    public ConstraintLayout userManageLayout;
    public ConstraintLayout lockLogLayout;
    public ConstraintLayout albumLayout;
    /**
     * Bound through MyLockInfoActivity_ViewBinding, unlike the views looked up with findViewById
     * in runAfterLoad.
     */
    @BindView(R.id.album_share_layout)
    ConstraintLayout album_share_layout;
    public ConstraintLayout previewSwitchLayout;
    public RelativeLayout previewLayout;
    public ConstraintLayout commonUseLayout;
    public LockSwitchProgressBar lockSwitchProgressBar;
    public ImageView electricityIcon;
    public ImageView wifiIcon;
    public ImageView bluetoothIcon;
    @BindView(R.id.bt_preview_switch)
    SwitchButton switchButton;
    /**
     * Copied from the lock object and sent as "key" when user management is opened.
     */
    public String lockKey;
    public EventSubscriber lockMqttSubscriber;
    public EventSubscriber smartVoiceBoxSubscriber;
    @BindView(R.id.iv_preview)
    ImageView iv_preview;

    /**
     * When true, showLockGuide returns before drawing any step, including delayed retries.
     */
    public boolean guideSuppressed = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_lock_info);
        // Saved state wins over the intent so a recreated activity gets its objects back; the
        // chosen Bundle is later reused and written to by onClick for preview and user management.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        }else {
            extras = getIntent().getExtras();
        }

        if (extras != null) {
            // refreshLockInfo reads this object without a null check, so a launch that carries
            // cameraInfo must also carry "LOCK_CONTROL_INFO".
            lockControlInfo = (LockControlInfo) extras.getSerializable("LOCK_CONTROL_INFO");
            deviceParams = (DeviceParams) extras.getSerializable("deviceParams");
            cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
            if (null != cameraInfo) {
                // Shares the camera with the DeviceManager singleton; onClick stores it again
                // before opening cloud playback.
                DeviceManager.getInstance().cameraInfo = cameraInfo;
                extras.getInt("type", 0);
            }
        }


        // Called only after the extras are parsed, because runAfterLoad finishes the screen when
        // cameraInfo is still null.
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        lockSwitchProgressBar = findViewById(R.id.lock_switch_progress_bar);
        wifiIcon = findViewById(R.id.iv_wifi);
        bluetoothIcon = findViewById(R.id.iv_bluetooth);
        electricityIcon = findViewById(R.id.iv_electricity);
        previewLayout = findViewById(R.id.rl_preview);
        previewSwitchLayout = findViewById(R.id.preview_switch_layout);
        userManageLayout = findViewById(R.id.user_manage_layout);
        albumLayout = findViewById(R.id.album_layout);
        lockLogLayout = findViewById(R.id.lock_log_layout);
        lockPlaybackLayout = findViewById(R.id.lock_playback_layout);
        commonUseLayout = findViewById(R.id.layout_used_functions);
        commonUseLayout = findViewById(R.id.layout_common_use);

        // Returning here skips every listener and both bus subscriptions, which is why onDestroy
        // checks the subscribers for null.
        if (cameraInfo == null) {
            finish();
            return;
        }

        // A shared user gets playback only when CameraInfoUtils.isSdNotNeeded is true; otherwise
        // the row is dimmed to 30% and disabled. The owner always gets it enabled.
        if (cameraInfo.isShare()) {
            if (CameraInfoUtils.isSdNotNeeded(cameraInfo)) {
                lockPlaybackLayout.setAlpha(1);
                lockPlaybackLayout.setEnabled(true);
            } else {
                lockPlaybackLayout.setAlpha(0.3f);
                lockPlaybackLayout.setEnabled(false);
            }
        } else {
            lockPlaybackLayout.setAlpha(1);
            lockPlaybackLayout.setEnabled(true);
        }
        previewLayout.setOnClickListener(this);
        userManageLayout.setOnClickListener(this);
        albumLayout.setOnClickListener(this);
        album_share_layout.setOnClickListener(this);
        lockLogLayout.setOnClickListener(this);
        lockPlaybackLayout.setOnClickListener(this);

        // The toolbar action becomes a settings button, and its click goes to
        // ActivityClickListener with case 2.
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setImageResource(R.drawable.btn_camera_setting_2);
        setTitle2(cameraInfo.getDeviceName());

        showCommonUseConstraints = new ConstraintSet();
        hideCommonUseConstraints = new ConstraintSet();

        // The show set has to be cloned from the live layout before refreshLockInfo applies either
        // set, because cloning captures the constraints the layout has at that moment.
        showCommonUseConstraints.clone(commonUseLayout);
        hideCommonUseConstraints.clone(this, R.layout.layout_common_use_function_gone);
        refreshLockInfo(lockControlInfo);

        ivSubmit.setOnClickListener(new ActivityClickListener(this, 2));

        // The same listener classes are reused with an integer that picks the case: 0 for the
        // progress bar here, and 1 and 2 for the two bus subscriptions below.
        lockSwitchProgressBar.setLockStatusChangeListener(new LockMessageConsumer(this, 0));
        switchButton.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));

        // Bus events are observed on the main thread because the consumer updates views.
        Observable lockMqttEvents = ((RxBus) EventBus.getBus().delegate)
                .toObservable(LockMqttMessageBean.class)
                .subscribeOn(SchedulerProvider.backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread());
        EventSubscriber mqttSubscriber = new EventSubscriber(new LockMessageConsumer(this, 1),
                Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
        lockMqttEvents.subscribe(mqttSubscriber);
        // Kept so onDestroy can dispose it; otherwise the bus would keep delivering to this
        // activity after it is gone.
        lockMqttSubscriber = mqttSubscriber;

        Observable smartVoiceBoxEvents = ((RxBus) EventBus.getBus().delegate)
                .toObservable(SmartVoiceBoxBean.class)
                .subscribeOn(SchedulerProvider.backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread());
        EventSubscriber voiceBoxSubscriber = new EventSubscriber(new LockMessageConsumer(this, 2),
                Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
        smartVoiceBoxEvents.subscribe(voiceBoxSubscriber);
        smartVoiceBoxSubscriber = voiceBoxSubscriber;

        // The 500 ms delay gives the anchor views time to be measured before the guide runnable
        // runs; showLockGuide still retries every 200 ms while its anchor has zero width.
        previewLayout.postDelayed(new LockInfoGuideRunnable(this, 1), 500);
    }

    /**
     * Redraws the screen from the given lock object, not from the field; onActivityResult stores
     * the new object in the field only after this call returns.
     */
    public final void refreshLockInfo(LockControlInfo lockControlInfo) {
        videoDisableState = lockControlInfo.getVideoDisable();
        lockSwitchProgressBar.setLockStatus(lockControlInfo.getLock().getStatus());
        this.lockKey = lockControlInfo.getKey();
        // The preview switch is on exactly when videoDisable is 0. For example, a value of 1 turns
        // it off, and updateControlVisibility then hides the preview.
        setSwitchStateSilently(switchButton, lockControlInfo.getVideoDisable() == 0);
        boolean isShare = cameraInfo.isShare();
        updateControlVisibility(lockControlInfo.getVideoDisable());
        // Camera status 2 shows the blocked Wi-Fi icon. Bluetooth works the other way: ble equal
        // to 1 shows the normal icon and any other value shows the blocked one.
        wifiIcon.setImageResource(cameraInfo.getStatus() == 2 ? R.drawable.ic_lock_info_wifi_block : R.drawable.ic_lock_info_wifi);
        bluetoothIcon.setImageResource(lockControlInfo.getBle() == 1 ? R.drawable.ic_lock_info_bluetooth : R.drawable.ic_lock_info_bluetooth_block);

        // Uses the battery level passed in extras when present; otherwise it asks DeviceManager
        // asynchronously. An error or a null result leaves the icon unchanged.
        if (this.deviceParams != null) {
            updateElectricityIcon(deviceParams.getBatteryPercent());
        }else {
            DeviceManager.getInstance().queryDeviceState(new DeviceParamsCallback() {
                @Override
                public void onError2(int code, String message) {
                }

                @Override
                public void onDeviceParams(DeviceParams params) {
                    if (params != null) {
                        updateElectricityIcon(params.getBatteryPercent());
                    }
                }
            });
        }

        // Newest stored file for this serial number; the path stays empty when there is none, and
        // the same test picks which image Glide loads.
        File file = StorageManager.getLatestFile(cameraInfo.getSnNum());
        String path = (file != null && file.exists()) ? file.getAbsolutePath() : "";

        String logInfo = "glide--name: " + cameraInfo.getDeviceName() + "--sn: " + cameraInfo.getSnNum() + "--path：" + path;
        FileLogger.log("tag",logInfo);

        new RequestOptions();
        RequestOptions.placeholderOf(R.drawable.ic_lock_info_screen_shot);
        // A 10 dp corner radius, converted to pixels for the current screen density.
        RequestOptions imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dpToPx(this,10.0F)));

        // An existing snapshot is loaded with the default drawable as its error fallback; without
        // one, the default drawable itself is shown with the same rounding.
        if (file != null && file.exists()) {
            ((com.bumptech.glide.RequestBuilder) Glide.with(this)
                    .load(path)
                    .dontAnimate()
                    .error(R.drawable.ic_lock_info_screen_shot)
                    .apply(imageOptions))
                    .into(iv_preview);
        }else {
            ((com.bumptech.glide.RequestBuilder) Glide.with(this)
                    .load(R.drawable.ic_lock_info_screen_shot)
                    .dontAnimate()
                    .error(R.drawable.ic_lock_info_screen_shot)
                    .apply(imageOptions))
                    .into(iv_preview);
        }
    }

    /**
     * Maps a percentage to five icons by strict upper bounds. For example, 45 fails <20 and <40
     * but passes <60, so it shows the 60 icon. Exactly 80 or more shows the 100 icon, and negative
     * values show the 20 icon.
     */
    public final void updateElectricityIcon(int electricity) {
        if (electricity < 20) {
            electricityIcon.setImageResource(R.drawable.ic_lock_info_electricity_20);
        } else if (electricity < 40) {
            electricityIcon.setImageResource(R.drawable.ic_lock_info_electricity_40);
        } else if (electricity < 60) {
            electricityIcon.setImageResource(R.drawable.ic_lock_info_electricity_60);
        } else if (electricity < 80) {
            electricityIcon.setImageResource(R.drawable.ic_lock_info_electricity_80);
        } else {
            electricityIcon.setImageResource(R.drawable.ic_lock_info_electricity_100);
        }
    }

    /**
     * Shows guide step index, from 1 to 4, over its anchor view, plus a skip overlay on the
     * toolbar for steps 1 to 3. An index of 5 or more only stores the seen flag, and an index of 0
     * or less shows nothing.
     */
    public final void showLockGuide(int index) {
        if (guideSuppressed || isFinishing() || isDestroyed()) {
            return;
        }
        SettingsStore.getCacheInstance();
        SettingsStore.init(this);
        // Once the flag is stored, no step is ever shown again, whatever index is asked for.
        if (SettingsStore.preferences.getBoolean("show_lock_info_guide", false)) {
            return;
        }
        // All guide steps have been shown: remember it
        if (index > 4) {
            SettingsStore.getCacheInstance();
            SettingsStore.init(this);
            androidx.core.provider.OooO0o_2.OooOo(SettingsStore.preferences, "show_lock_info_guide", true);
            return;
        }

        View anchorView = null;
        int layoutId = 0;
        // These defaults matter only for an index outside 1 to 4, where anchorView stays null and
        // the method does nothing.
        int anchorId = 4;
        int offsetX = 48;
        int offsetY = 0;

        // Each step picks the view to highlight, its tip layout, and the anchor code and offsets
        // handed to NextPageComponent.
        switch (index) {
            case 1:
                anchorView = ivSubmit;
                layoutId = R.layout.layout_guide_lock_1;
                offsetX = 48;
                offsetY = 0;
                anchorId = 4;
                break;
            case 2:
                anchorView = previewLayout;
                layoutId = R.layout.layout_guide_lock_2;
                offsetX = 32;
                offsetY = 0;
                anchorId = 4;
                break;
            case 3:
                anchorView = lockSwitchProgressBar;
                layoutId = R.layout.layout_guide_lock_3;
                offsetX = 32;
                offsetY = 0;
                anchorId = 2;
                break;
            case 4:
                anchorView = lockPlaybackLayout;
                layoutId = R.layout.layout_guide_lock_4;
                offsetX = 48;
                offsetY = 35;
                anchorId = 2;
                break;
            default:
                break;
        }

        if (anchorView != null) {
            // A width of 0 means the anchor has not been laid out yet, so a guide would highlight
            // an empty area.
            if (anchorView.getWidth() > 0) {
                GuideBuilder guideViewBuilder = new GuideBuilder();
                guideViewBuilder.setTargetView(anchorView);
                guideViewBuilder.setAlpha(200);
                guideViewBuilder.setHighTargetPadding(10);
                switch (index) {
                    case 1:
                    case 2:
                        // Step 3 highlights the progress bar with graph style 1; the other steps
                        // use style 0 with corner 20.
                        guideViewBuilder.setHighTargetGraphStyle(0);
                        guideViewBuilder.setHighTargetCorner(20);
                        break;
                    case 3:
                        guideViewBuilder.setHighTargetGraphStyle(1);
                        break;
                    case 4:
                        guideViewBuilder.setHighTargetGraphStyle(0);
                        guideViewBuilder.setHighTargetCorner(20);
                        break;
                    default:
                        break;
                }

                NextPageComponent component = new NextPageComponent(layoutId, anchorId, offsetX, offsetY);
                guideViewBuilder.addComponent(component);
                guideViewBuilder.setOnVisibilityChangedListener(new ResultFlagHandler(6));
                Guide guideView = guideViewBuilder.createGuide();
                // Set after createGuide because the guide does not exist yet when the component is
                // built, and the component needs it.
                component.guideView = guideView;
                guideView.show(this);

                // Step 4 calls straight on with index 5, which stores the seen flag. So the last
                // step gets no skip overlay, and the guide counts as done as soon as step 4
                // appears.
                if (index > 3) {
                    showLockGuide(index + 1);
                    return;
                }

                // Step 1 uses the first skip layout, and steps 2 and 3 share the second one.
                int skipLayoutId;
                switch (index) {
                    case 1:
                        skipLayoutId = R.layout.layout_guide_lock_skip;
                        break;
                    case 2:
                    case 3:
                        skipLayoutId = R.layout.layout_guide_lock_skip2;
                        break;
                    default:
                        skipLayoutId = R.layout.layout_guide_lock_skip;
                        break;
                }

                // Skip button anchored to the toolbar
                GuideBuilder skipBuilder = new GuideBuilder();
                SkipComponent skipComponent = new SkipComponent(skipLayoutId, new LockInfoGuideRunnable(this, 0));
                // A second guide with alpha 0 targets the toolbar and carries only the skip
                // component. Its visibility listener gets the main guide and the step index.
                skipComponent.guideView = skipBuilder.setTargetView(toolbarLayout).setAlpha(0).addComponent(skipComponent).setOnVisibilityChangedListener(new ChimeClickListener(this, guideView, index, 4)).createGuide();
                skipComponent.guideView.show(this);
            } else {
                // Anchor not laid out yet, retry later
                anchorView.postDelayed(new PlaybackFragmentRunnable(this, index, 6), 200);
            }
        }
    }

    /**
     * Decides which controls appear from control rights and the video-disable flag. Without
     * control rights, only the shared album is shown and the preview appears when video is enabled
     * and vmd is 1. With them, the full album shows, user management depends on lum being 1, and
     * the common-use row is reflowed.
     */
    public final void updateControlVisibility(int videoDisable) {
        if (!cameraInfo.isAllowControl()) {
            if (videoDisable == 0) {
                previewLayout.setVisibility(cameraInfo.getVmd() == 1 ? View.VISIBLE : View.GONE);
            } else {
                previewLayout.setVisibility(View.GONE);
            }

            album_share_layout.setVisibility(View.VISIBLE);
            userManageLayout.setVisibility(View.GONE);
            previewSwitchLayout.setVisibility(View.GONE);
            albumLayout.setVisibility(View.GONE);
        } else {
            albumLayout.setVisibility(View.VISIBLE);
            album_share_layout.setVisibility(View.GONE);
            userManageLayout.setVisibility(cameraInfo.getLum() == 1 ? View.VISIBLE : View.GONE);
            if (videoDisable == 0) {
                // Swapping constraint sets lets the common-use row reflow when the preview
                // disappears, instead of leaving a gap.
                showCommonUseConstraints.applyTo(commonUseLayout);
                previewLayout.setVisibility(cameraInfo.getVmd() == 1 ? View.VISIBLE : View.GONE);
            } else {
                hideCommonUseConstraints.applyTo(commonUseLayout);
                previewLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only preview and playback, opened with code 88, report back here; results for user
        // management (10) and the log (7) are ignored.
        if (requestCode != 88 || resultCode != RESULT_OK || data == null) {
            return;
        }
        if (data.getExtras() != null) {
            Bundle extras = data.getExtras();
            boolean shouldClose = extras.getBoolean("closePreview", false);
            LockControlInfo lockInfo = (LockControlInfo) extras.getSerializable("LOCK_CONTROL_INFO");
            if (lockInfo != null) {
                // Redraws first and then stores the object, so later clicks pass the updated lock
                // object on.
                refreshLockInfo(lockInfo);
                lockControlInfo = lockInfo;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that CommonUtils3 reports as too fast, so one tap cannot open a screen
        // twice.
        if (CommonUtils3.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_preview:
                // Reuses the activity's own extras, which already hold the camera and parameters.
                // Writing type 0 and the current lock here also changes what user management
                // receives later.
                extras.putInt("type", 0);
                extras.putSerializable("LOCK_CONTROL_INFO", lockControlInfo);
                CommonUtils3.navigateForResult("/app/device/single/video/activity", extras, this, 88);
                break;
            case R.id.user_manage_layout:
                extras.putString("key", lockKey);
                CommonUtils3.navigateForResult("/app/activity/setting/LockUserManagerActivity", extras, this, 10);
                break;
            case R.id.album_layout:
            case R.id.album_share_layout:
                Intent intent = new Intent(this, ScreenShotsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("deviceID",cameraInfo.getDeviceID());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.lock_log_layout:
                Bundle bundle1 = new Bundle();
                // The device ID must be a decimal number; otherwise Long.parseLong throws
                // NumberFormatException.
                long deviceId = Long.parseLong(cameraInfo.getDeviceID());
                String deviceName = cameraInfo.getDeviceName();
                String uuid = cameraInfo.getDeviceUUID();
                DeviceMessageStatus deviceMessageStatus = new DeviceMessageStatus();
                deviceMessageStatus.setDeviceID(deviceId);
                deviceMessageStatus.setDeviceName(deviceName);
                deviceMessageStatus.setDeviceUUID(uuid);
                deviceMessageStatus.setEvt(cameraInfo.getEvt());
                bundle1.putSerializable("msgInfo", deviceMessageStatus);
                bundle1.putBoolean("lock_log", true);
                Intent intent1 = new Intent(this, MessageDeviceActivity.class);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1,7);
                break;
            case R.id.lock_playback_layout:
                // When live view is disabled, a tips dialog is shown instead of opening playback.
                if (videoDisableState == 1) {
                    DialogUtils.showCommonDialog(this,
                            getString(R.string.alert_tips),
                            getString(R.string.device_enable_live_view),
                            null,null,
                            null,null,false);
                } else {
                    // Both branches open the same route with code 88 and a fresh bundle. The type
                    // is 2 when cloud service is active and 1 otherwise, compared with 0 for live
                    // preview.
                    if (CameraInfoUtils.isCloudActive(cameraInfo)) {
                        DeviceManager.getInstance().cameraInfo = cameraInfo;
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("cameraInfo",cameraInfo);
                        bundle2.putSerializable("LOCK_CONTROL_INFO", lockControlInfo);
                        bundle2.putInt("type", 2);
                        CommonUtils3.navigateForResult("/app/device/single/video/activity", bundle2, this, 88);
                    } else {
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("cameraInfo",cameraInfo);
                        bundle2.putSerializable("LOCK_CONTROL_INFO", lockControlInfo);
                        bundle2.putInt("type", 1);
                        CommonUtils3.navigateForResult("/app/device/single/video/activity", bundle2, this, 88);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Disposes each subscriber only if it was created and is still active; they stay null when
        // runAfterLoad finished early for a missing camera.
        if (lockMqttSubscriber != null && !lockMqttSubscriber.isDisposed()) {
            DeviceUtils.dispose(lockMqttSubscriber);
        }
        if (smartVoiceBoxSubscriber != null && !smartVoiceBoxSubscriber.isDisposed()) {
            DeviceUtils.dispose(smartVoiceBoxSubscriber);
        }
        super.onDestroy();
    }
}
