/*
 * Returns, for one of thirteen setting screens chosen by an integer, either that screen's view
 * model or an array of localized strings. It implements Kotlin's `Function0`, so it can be passed
 * wherever a no-argument supplier is expected. Each view-model branch asks a `ViewModelProvider`
 * built on the activity itself. That gives back the instance held in the activity's
 * `ViewModelStore`, so repeated calls for the same activity share one view model. Each string
 * branch builds a new array on every call.
 */
package com.dormelin.weeye.view.activity.setting;

import androidx.lifecycle.ViewModelProvider;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import kotlin.jvm.functions.Function0;

// Supplies the view model or the string array that the activity chosen by type needs.
public final class ActivityViewModelFactory implements Function0 {
    /**
     * Picks the branch in `invoke`: 0 through 12 map to specific screens, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int type;
    /**
     * Must be an instance of the concrete activity that `type` selects; a mismatch makes the cast
     * in `invoke` throw `ClassCastException`.
     */
    public final BaseActivity activity;

    public ActivityViewModelFactory(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        // Copies both fields into locals, then casts the activity to the class its branch expects
        // before building the result.
        int type = this.type;
        BaseActivity baseActivity = this.activity;
        switch (type) {
            case 0:
                AiAnalyzeCategoryActivity aiAnalyzeCategoryActivity = (AiAnalyzeCategoryActivity) baseActivity;
                int categoryInit = AiAnalyzeCategoryActivity.CLASS_INIT;
                // The provider is scoped to this activity, so the `AiSettingViewModel` survives
                // configuration changes and is cleared when the activity finishes for good.
                return (AiSettingViewModel) new ViewModelProvider(aiAnalyzeCategoryActivity).get(AiSettingViewModel.class);
            case 1:
                AiAnalyzeCustomActivity aiAnalyzeCustomActivity = (AiAnalyzeCustomActivity) baseActivity;
                int customInit = AiAnalyzeCustomActivity.CLASS_INIT;
                return (AiSettingViewModel) new ViewModelProvider(aiAnalyzeCustomActivity).get(AiSettingViewModel.class);
            case 2:
                AiAnalyzeLocalCloudActivity aiAnalyzeLocalCloudActivity = (AiAnalyzeLocalCloudActivity) baseActivity;
                int localCloudInit = AiAnalyzeLocalCloudActivity.CLASS_INIT;
                return (AiSettingViewModel) new ViewModelProvider(aiAnalyzeLocalCloudActivity).get(AiSettingViewModel.class);
            case 3:
                AllowDiscoverActivity allowDiscoverActivity = (AllowDiscoverActivity) baseActivity;
                int initialValue = AllowDiscoverActivity.INITIAL_VALUE;
                return (AiSettingViewModel) new ViewModelProvider(allowDiscoverActivity).get(AiSettingViewModel.class);
            case 4:
                DeploymentTimeActivity deploymentTimeActivity = (DeploymentTimeActivity) baseActivity;
                int deploymentInit = DeploymentTimeActivity.CLASS_INIT;
                return (AiSettingViewModel) new ViewModelProvider(deploymentTimeActivity).get(AiSettingViewModel.class);
            case 5:
                DeploymentTimeForMultiActivity deploymentTimeForMultiActivity = (DeploymentTimeForMultiActivity) baseActivity;
                int multiDeploymentInit = DeploymentTimeForMultiActivity.CLASS_INIT;
                // Only this branch returns a `SetMultiViewModel`, so callers for type 5 must cast
                // to that class rather than `AiSettingViewModel`.
                return (SetMultiViewModel) new ViewModelProvider(deploymentTimeForMultiActivity).get(SetMultiViewModel.class);
            case 6:
                DevicePwdActivity devicePwdActivity = (DevicePwdActivity) baseActivity;
                int pwdInit = DevicePwdActivity.CLASS_INIT;
                return (AiSettingViewModel) new ViewModelProvider(devicePwdActivity).get(AiSettingViewModel.class);
            case 7:
                GuidePetManualRepairActivity guidePetManualRepairActivity = (GuidePetManualRepairActivity) baseActivity;
                int repairInit = GuidePetManualRepairActivity.CLASS_INIT;
                // Returns three texts in display order, so index 0 is step one and index 2 is step
                // three.
                String[] steps = new String[3];
                steps[0] = guidePetManualRepairActivity.getString(R.string.device_stuck_food_manual_step1_text);
                steps[1] = guidePetManualRepairActivity.getString(R.string.device_stuck_food_manual_step2_text);
                steps[2] = guidePetManualRepairActivity.getString(R.string.device_stuck_food_manual_step3_text);
                return steps;
            case 8:
                IntelligentDetectionActivity intelligentDetectionActivity = (IntelligentDetectionActivity) baseActivity;
                int detectionInit = IntelligentDetectionActivity.CLASS_INIT;
                return (AiSettingViewModel) new ViewModelProvider(intelligentDetectionActivity).get(AiSettingViewModel.class);
            case 9:
                IpDevicesActivity ipDevicesActivity = (IpDevicesActivity) baseActivity;
                int ipDevicesInit = IpDevicesActivity.CLASS_INIT;
                // Index 0 holds the network connection label and index 1 the Bluetooth one; code
                // that maps a picked index to a connection mode depends on this order.
                String[] connectionTypes = new String[2];
                connectionTypes[0] = ipDevicesActivity.getString(R.string.com_network_connection);
                connectionTypes[1] = ipDevicesActivity.getString(R.string.com_bluetooth_connection);
                return connectionTypes;
            case 10:
                SmartAiDetectionActivity smartAiDetectionActivity = (SmartAiDetectionActivity) baseActivity;
                int smartAiInit = SmartAiDetectionActivity.CLASS_INIT;
                return (AiSettingViewModel) new ViewModelProvider(smartAiDetectionActivity).get(AiSettingViewModel.class);
            case 11:
                WifiConnectActivity wifiConnectActivity = (WifiConnectActivity) baseActivity;
                int wifiConnectInit = WifiConnectActivity.CLASS_INIT;
                // Types 11, 12 and the default branch all share the `WifiConnectViewModel` class,
                // each scoped to its own activity.
                return (WifiConnectViewModel) new ViewModelProvider(wifiConnectActivity).get(WifiConnectViewModel.class);
            case 12:
                WifiSelectActivity wifiSelectActivity = (WifiSelectActivity) baseActivity;
                int wifiSelectInit = WifiSelectActivity.CLASS_INIT;
                return (WifiConnectViewModel) new ViewModelProvider(wifiSelectActivity).get(WifiConnectViewModel.class);
            default:
                // Reached for every `type` outside 0 to 12, so an unexpected value surfaces as a
                // cast failure unless the activity is a `WifiSelectActivity2`.
                WifiSelectActivity2 wifiSelectActivity2 = (WifiSelectActivity2) baseActivity;
                int wifiSelect2Init = WifiSelectActivity2.CLASS_INIT;
                return (WifiConnectViewModel) new ViewModelProvider(wifiSelectActivity2).get(WifiConnectViewModel.class);
        }
    }
}
