package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.setting.MotionActivity;
import com.dormelin.weeye.view.activity.setting.NightLightSettingActivity;
import com.dormelin.weeye.view.custom.AnnouncementCallback;
import com.dormelin.weeye.view.pop.QuickEntranceDialog;

import app.callback11.DeviceManager;
import app.callback4.MultiCallback;
import app.device.DeviceCallback;
import app.dispatch6.BooleanResultHolder;
import app.dispatch6.CallbackAdapter2;
import app.pay.wechat.ActionCallback;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

/**
 * Handles two click kinds. Action 0 needs an AnnouncementCallback host and an Announcement
 * payload; any other action needs a QuickEntranceDialog host and a String key payload.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object host;
    public final Object payload;

    public ActionClickListener(int action, Object host, Object payload) {
        this.action = action;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        BaseDeviceInfo device;
        int feature;
        switch (action) {
            case 0: {
                AnnouncementCallback callback = (AnnouncementCallback) host;
                Announcement announcement = (Announcement) payload;
                CommonUtils2.showProgressDialog(callback.fragment.getActivity(), announcement.getAnnouncementContent(), false);
                return;
            }
            default: {
                QuickEntranceDialog dialog = (QuickEntranceDialog) host;
                String actionKey = (String) payload;
                device = dialog.cameraInfo;
                Context context = dialog.context;
                // Rapid repeat clicks are dropped before any switch state is read.
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // current switch state; the request asks for the opposite one
                int mode = dialog.isKeyEnabled(actionKey) ? 1 : 0;
                // XOR with 1 flips 0 to 1 and 1 to 0, so on gives 0 and off gives 1.
                int newMode = mode ^ 1;
                // The keys "1" to "7" map to features 0 to 6; any other key gives -1, which the
                // default case ignores.
                switch (actionKey) {
                    case "1": {
                        feature = 0;
                        break;
                    }
                    case "2": {
                        feature =1;
                        break;
                    }
                    case "3": {
                        feature = 2;
                        break;
                    }
                    case "4": {
                        feature = 3;
                        break;
                    }
                    case "5": {
                        feature = 4;
                        break;
                    }
                    case "6": {
                        feature = 5;
                        break;
                    }
                    case "7": {
                        feature = 6;
                        break;
                    }
                    default: {
                        feature = -1;
                        break;
                    }
                }
                switch (feature) {
                    case 0: {
                        // Only one toggle request runs at a time; a click is ignored while
                        // refreshing is set.
                        if (dialog.refreshing) {
                            return;
                        }
                        dialog.refreshing = true;
                        DeviceManager.getInstance().setDownDetEnable(newMode, new MultiCallback(dialog, 15));
                        // The install guide is shown only when turning the feature on, that is,
                        // when it was off before.
                        if (mode == 0) {
                            CommonUtils2.showBabyInstallGuide(context, device.getSnNum());
                            return;
                        }
                        return;
                    }
                    case 1: {
                        if (dialog.refreshing) {
                            return;
                        }
                        dialog.refreshing = true;
                        DeviceManager.getInstance().setCoverDetectEnable(newMode, new DeviceCallback(dialog, 16));
                        if (mode == 0) {
                            CommonUtils2.showBabyInstallGuide(context, device.getSnNum());
                            return;
                        }
                        return;
                    }
                    case 2: {
                        if (dialog.refreshing) {
                            return;
                        }
                        dialog.refreshing = true;
                        DeviceManager.getInstance().setCryDetEnable(newMode, new ActionCallback(dialog, 12));
                        return;
                    }
                    case 3: {
                        // The night light and motion keys open a settings screen instead of
                        // toggling, then close the dialog.
                        context.startActivity(new Intent(context, NightLightSettingActivity.class));
                        dialog.dismiss();
                        return;
                    }
                    case 4: {
                        context.startActivity(new Intent(context, MotionActivity.class));
                        dialog.dismiss();
                        return;
                    }
                    case 5: {
                        if (dialog.refreshing) {
                            return;
                        }
                        dialog.refreshing = true;
                        DeviceManager.getInstance().setHumanTrackEnable(newMode, new BooleanResultHolder(dialog, 15));
                        return;
                    }
                    case 6: {
                        if (dialog.refreshing) {
                            return;
                        }
                        dialog.refreshing = true;
                        DeviceManager manager = DeviceManager.getInstance();
                        DeviceParams deviceParams = manager.deviceParams;
                        // If the device parameters are missing, no request is sent and refreshing
                        // is cleared so later toggles in this dialog still work.
                        if (deviceParams == null) {
                            dialog.refreshing = false;
                            return;
                        }
                        // Keeps the current sound sensitivity and changes only the on or off
                        // state.
                        DeviceManager.getInstance().setSoundDetection(newMode, deviceParams.getSoundDetSensitivity(), new CallbackAdapter2(dialog, 14));
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
        }
    }
}
