/*
 * Shows a camera's firmware version and lets the user start an upgrade. It reads a CameraInfo from
 * the launching intent, then requests device parameters through the shared DeviceManager camera
 * controller. The result handlers read what other code stores in the shared ClientSettings state:
 * device params, upgrade info, the handler and the upgrade listener. onDeviceParamsResult caches
 * the firmware version, picks upgrade info and posts message 1001 to the state handler.
 * onUpgradeInfoResult fills in the latest version and registers an upgrade listener on the camera
 * player, and finish unregisters it.
 */
package com.fenrofen.device.hunting.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.dormelin.ppsplayer.PrtpCameraPlayer;

import java.io.File;

import com.facebook.drawee.generic.RoundingParams;

import app.encoding.StringFormatter;

import app.device.control.CallbackDispatcher;

import com.fenrofen.base.common.RxBus;
import app.IntPairHolderB;

import app.util.ConfigUtils;
import app.util.CommonUtils2;
import app.util.StorageManager;

import app.hunting.listener.VersionClickListener;

import app.callback11.CameraController;
import app.callback11.DeviceManager;

import app.player.ClientSettings;

import app.device.FileLogger;
import app.device.PreferenceStore;

import app.cloud.order.CallbackAdapter;

public class HuntVersionActivity extends BaseActivity {


    public TextView deviceNameText;
    public SwitchButton autoUpdateSwitch;
    public TextView currentVersionText;
    public TextView latestVersionText;
    public TextView upgradeDesText;
    public View upgradeDescLayout;
    public TextView upgradeButton;
    /**
     * Shared holder created in onCreate and read by every later method; it carries cameraInfo,
     * deviceParams, upgradeInfo, the message handler and the upgrade listener.
     */
    public ClientSettings state;
    /**
     * Set to true only by startUpgradeDownload; while true, isCloudPaySuccessPage broadcasts an
     * exit request and finishes the activity.
     */
    public boolean exitAppOnBack = false;
    public LinearLayout updateSuccessLayout;
    public boolean updateDialogVisible = false;
    public final static int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_version);
        ConfigUtils.setDefaultStatusBar(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The handler wraps a ChimeMessageHandler bound to this same settings object, so messages
        // posted later, such as 1001 from onDeviceParamsResult, are handled against this shared
        // state.
        ClientSettings clientSettings = new ClientSettings(8);
        clientSettings.handler = new Handler(new ChimeMessageHandler(clientSettings, 20));
        clientSettings.activity = this;
        state = clientSettings;
        // The order matters: onBeforeLoad stores cameraInfo, and runAfterLoad reads it for the
        // device name and the serial-based lookups.
        onBeforeLoad();
        runAfterLoad();
    }

    private void registerListener() {
        // Both views use the same listener class and are told apart only by the second argument, 0
        // or 1.
        upgradeButton.setOnClickListener(new VersionClickListener(this, 0));
        ivBack.setOnClickListener(new VersionClickListener(this, 1));
    }

    @Override
    public final void onBeforeLoad() {
        ClientSettings clientSettings = state;
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry a serializable CameraInfo under "cameraInfo", because
        // runAfterLoad casts it and calls methods on it.
        clientSettings.cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
    }

    @Override
    public final void runAfterLoad() {
        deviceNameText = (TextView) findViewById(R.id.tv_device_name);
        currentVersionText = (TextView) findViewById(R.id.tv_current_version);
        latestVersionText = (TextView) findViewById(R.id.tv_latest_version);
        upgradeDescLayout = findViewById(R.id.layoutUpgradeDes);
        upgradeDesText = (TextView) findViewById(R.id.tv_upgrade_des);
        upgradeButton = (TextView) findViewById(R.id.btn_upgrade);

        LinearLayout llUpdate = (LinearLayout) findViewById(R.id.ll_update);
        RelativeLayout layoutAutoUpdate = (RelativeLayout) findViewById(R.id.layout_auto_update);

        autoUpdateSwitch = (SwitchButton) findViewById(R.id.switch_auto_update);
        updateSuccessLayout = (LinearLayout) findViewById(R.id.layout_update_success);

        registerListener();
        setTitle2(getString(R.string.device_setting_verison));
        // The button stays hidden until onUpgradeInfoResult finds a non-empty new version.
        upgradeButton.setVisibility(View.GONE);
        RoundingParams options = new RoundingParams();
        options.setRoundAsCircle(true);

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.img_camera);
        // The image is loaded from a resource URI, rounded into a circle, and shows the default
        // camera placeholder until it loads.
        simpleDraweeView.setImageURI(Uri.parse("res://" + getPackageName() + "/2131624168"));
        simpleDraweeView.getHierarchy().setRoundingParams(options);
        simpleDraweeView.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc);

        deviceNameText.setText(((CameraInfo) state.cameraInfo).getDeviceName());
        // Requests the device parameters, passing the shared state and the selector 1 to the
        // adapter; the activity only reads back what is stored in state.deviceParams.
        DeviceManager.getInstance().cameraController.getDeviceParams(new CallbackAdapter(state, 1));
    }


    @Override
    public final boolean isCloudPaySuccessPage() {
        // Returns true only when exitAppOnBack is set, and only after broadcasting the exit_app
        // action with msgId 1 and finishing; otherwise it returns false and does nothing.
        if (exitAppOnBack) {
            Intent in = new Intent();
            in.putExtra("msgId", 1);
            in.setAction("com.fenrofen.test.exit_app");
            sendBroadcast(in);
            finish();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a toast for either outcome, then resets the switch from the stored params (auto_update
     * == 1 means on), so it shows the device's value even after a failed set; it is left alone if
     * no params are stored.
     */
    public final void onAutoUpdateSet(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        DeviceParams params = (DeviceParams) state.deviceParams;
        if (params == null) return;

        setSwitchStateSilently(autoUpdateSwitch, (params.getAuto_update()) == 1);
    }

    public final void onDeviceParamsResult(boolean success) {
        if (success) {
            DeviceParams params = (DeviceParams) state.deviceParams;
            if (params != null) {
                String firmwareVersion = params.getFirmwareVersion();
                if (!TextUtils.isEmpty(firmwareVersion)) {
                    // The cache key is unique per camera serial number, so several cameras each
                    // keep their own last-seen firmware version.
                    PreferenceStore.putString("CACHE_FIRMWARE_VERSION_" + ((CameraInfo) state.cameraInfo).getSnNum(), firmwareVersion);
                    // Only the part after the last dash is shown, e.g. "HW-1.2.3" shows "1.2.3"; a
                    // version with no dash is shown whole.
                    String[] split = firmwareVersion.split("-");
                    int length = split.length;
                    currentVersionText.setText(split[length - 1]);

                }
                if ((DeviceParams) state.deviceParams != null) {
                    ((DeviceParams) state.deviceParams).getFirmwareCode();
                    String snNum = ((CameraInfo) state.cameraInfo).getSnNum();
                    ((CameraInfo) state.cameraInfo).getTp();
                    // If no local upgrade record exists for this serial, an empty
                    // DeviceUpgradeInfo is stored instead, so upgradeInfo is non-null after this
                    // point; onUpgradeInfoResult and startUpgradeDownload dereference it without a
                    // check.
                    DeviceUpgradeInfo deviceUpgradeInfo = CommonUtils2.getLocalFirmwareUpdate(snNum);
                    if (deviceUpgradeInfo != null) {
                        state.upgradeInfo = deviceUpgradeInfo;
                    } else {
                        DeviceUpgradeInfo deviceUpgradeInfo2 = new DeviceUpgradeInfo();
                        state.upgradeInfo = deviceUpgradeInfo2;
                    }
                    ((Handler) state.handler).sendEmptyMessage(1001);
                }
            }
        } else {
            // On failure, the loading indicator is cleared here because no follow-up message is
            // posted.
            dismissLoading();
            showToast(R.string.toast_fail);
        }
    }


    public final void onUpgradeInfoResult(boolean success) {
        dismissLoading();
        if (success) {
            // The latest version defaults to the current one, so a missing or blank new version
            // still shows a sensible value.
            latestVersionText.setText(currentVersionText.getText().toString());
            DeviceUpgradeInfo data = (DeviceUpgradeInfo) state.upgradeInfo;
            // No new version means no upgrade is on offer, so the button and description stay
            // hidden and no listener is registered.
            if (TextUtils.isEmpty(data.getNewVersion())) {
                FileLogger.logInfo("--->getDeviceVersion:", "--2");
                latestVersionText.setText(currentVersionText.getText().toString());
                upgradeButton.setVisibility(View.GONE);
                upgradeDescLayout.setVisibility(View.GONE);
                return;
            }

            String newVersion = ((DeviceUpgradeInfo) state.upgradeInfo).getNewVersion();
            String version = "";
            if (newVersion != null) {

                String[] arr = newVersion.split("-");
                // The length check covers a string made only of dashes, such as "-", which splits
                // to zero elements; version then stays empty and the current version is shown
                // instead.
                if (arr.length != 0) {
                    version = arr[arr.length - 1];
                }

            }
            FileLogger.logInfo("--->getDeviceVersion:", version + "--");

            if (!TextUtils.isEmpty(version)) {
                latestVersionText.setText(version);
            } else {
                latestVersionText.setText(currentVersionText.getText().toString());
            }

            upgradeButton.setVisibility(View.VISIBLE);
            String upgradeDescription = data.getUpgradeDescription();
            // An empty description hides the whole description block rather than showing an empty
            // text.
            if (!TextUtils.isEmpty(upgradeDescription)) {
                upgradeDesText.setText(upgradeDescription);
            } else {
                upgradeDescLayout.setVisibility(View.GONE);
            }
            ClientSettings clientSettings = state;
            // The dispatcher is created once and reused across calls; finish uses its presence to
            // decide whether to unregister.
            if ((CallbackDispatcher) clientSettings.upgradeListener == null) {
                clientSettings.upgradeListener = new CallbackDispatcher(clientSettings, 6);
            }
            CameraController controller = DeviceManager.getInstance().cameraController;
            CallbackDispatcher upgradeListener = (CallbackDispatcher) clientSettings.upgradeListener;
            PrtpCameraPlayer player = controller.cameraPlayer;
            // Without a camera player the dispatcher stays in state but is never registered; only
            // an error is logged.
            if (player == null) {
                FileLogger.logError(controller.tag, "--->registerUpgradeListener--CameraPlayer is null");
                return;
            }
            player.registerUpgradeListener(upgradeListener);
        } else {
            showToast(R.string.toast_fail);
        }
    }


    /**
     * Posts an event on RxBus, shows the new version's tail as the current version, and switches
     * the screen to the success layout. It also clears the camera's update flag and arms the exit
     * flag. Finally it deletes this camera's firmware folder and removes its update-dialog
     * preference.
     */
    public final void startUpgradeDownload() {
        RxBus.getInstance().post(new IntPairHolderB(4, 100));
        String newVersion = ((DeviceUpgradeInfo) state.upgradeInfo).getNewVersion();
        String versionName = "";
        if (newVersion != null) {
            String[] split = newVersion.split("-");
            if (split.length != 0) {
                versionName = split[split.length - 1];
            }
        }
        if (!TextUtils.isEmpty(versionName)) {
            currentVersionText.setText(versionName);
        }
        upgradeButton.setVisibility(View.GONE);
        upgradeDescLayout.setVisibility(View.GONE);
        updateSuccessLayout.setVisibility(View.VISIBLE);
        ((CameraInfo) state.cameraInfo).setUpdateVersion(false);

        exitAppOnBack = true;
        updateDialogVisible = false;

        // The folder path is the firmware directory plus "/" plus the camera-specific part that
        // StringFormatter appends from the CameraInfo.
        String str = StorageManager.getInstance().getFirmwareDir() + "/";
        String downloadPath = StringFormatter.appendSerialNumber((CameraInfo) state.cameraInfo, new StringBuilder(str));
        File file = new File(downloadPath);
        StorageManager.getInstance().deleteRecursively(file);

        // Removing this per-serial key resets the stored state of the hunt update dialog for this
        // camera.
        String cacheKey = "CACHE_HUNT_UPDATE_DIALOG_IS_SHOW_" + ((CameraInfo) state.cameraInfo).getSnNum();
        PreferenceStore.removeKey(cacheKey);
    }

    @Override
    public final void finish() {
        // Pending handler messages are dropped so none of them, such as 1001, runs after the
        // activity has finished.
        super.finish();
        ClientSettings clientSettings = state;
        Handler handler = (Handler) clientSettings.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The dispatcher is removed from the player and its reference is released here.
        if ((CallbackDispatcher) clientSettings.upgradeListener != null) {
            // The controller and player are checked because either may be absent; the stored
            // dispatcher is cleared either way.
            CameraController controller = DeviceManager.getInstance().cameraController;
            if (controller != null && controller.cameraPlayer != null) {
                controller.cameraPlayer.unregisterUpgradeListener();
            }
            clientSettings.upgradeListener = null;
        }
    }


}
