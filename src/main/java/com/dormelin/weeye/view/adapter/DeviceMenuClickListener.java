/*
 * Turns a click on a device menu item into a screen or action for one camera, picked by an integer
 * action code fixed when the listener is built. The listener keeps the owning HomeDeviceAdapter
 * and reads from it the context, deviceListener, isEditMode and deviceParamsList, and calls its
 * helper methods. Several branches first store the camera in the DeviceManager singleton, so a
 * screen started without extras can still read which device is meant. Many branches refuse to go
 * on while the camera status is zero or below and show a wait toast instead. Navigation runs
 * through explicit Intents, through route paths given to CommonUtils3.navigateWithBundle, or
 * through ActionCallback methods whose target is cast to HomeDeviceFragment.
 */
package com.dormelin.weeye.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ClickDispatcher;
import com.fenrofen.device.quabenia.QuabeNiaMainActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity;
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity;
import com.dormelin.weeye.view.activity.device.MultiVideoActivity;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;
import com.dormelin.weeye.view.fragment.DeviceMusicCallback;
import com.dormelin.weeye.view.fragment.DialogClickListener3;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.dormelin.weeye.view.fragment.LockInfoCallback;
import com.dormelin.weeye.view.fragment.DeviceHomeViewModel;

import com.dormelin.weeye.view.fragment.ActionCallback;

import java.util.ArrayList;
import java.util.List;

import app.cloud.callback.CloudPackageUtils;
import app.util.CommonUtils3;
import app.util.DismissClickListener;
import app.callback11.DeviceManager;
import app.AppSession;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;

/**
 * Click listener for device menu items.
 */
public final class DeviceMenuClickListener implements View.OnClickListener {

    /**
     * Chooses the switch branch in onClick. Codes 0 to 28 each have their own case, and any other
     * value falls to the default, which opens "/app/device/set/activity" the same way case 13
     * does.
     */
    public final int action;
    public final HomeDeviceAdapter owner;
    public final CameraInfo cameraInfo;

    /**
     * Constructor.
     *
     * @param owner the HomeDeviceAdapter instance
     * @param action the type/index of the action to perform
     * @param cameraInfo the camera info associated with the item
     */
    public DeviceMenuClickListener(HomeDeviceAdapter owner, CameraInfo cameraInfo, int action) {
        this.action = action;
        this.owner = owner;
        this.cameraInfo = cameraInfo;
    }

    /**
     * Handles the click event based on the action type.
     */
    @Override
    public final void onClick(View view) {
        int actionType = this.action;
        CameraInfo camera = this.cameraInfo;
        HomeDeviceAdapter adapter = this.owner;

        switch (actionType) {
            case 0: {
                ChimeMainActivity.start(adapter.context, camera);
                return;
            }
            case 1: {
                // ChimeSettingActivity gets no extras, so the camera reaches it only through the
                // DeviceManager singleton; it must be set before the start call or the screen
                // would see whatever camera was stored last.
                DeviceManager.getInstance().cameraInfo = camera;
                Context ctx = adapter.context;
                ctx.startActivity(new Intent(ctx, ChimeSettingActivity.class));
                return;
            }
            case 2: {
                // A preview opens only when a listener is attached, isFastClick reports no rapid
                // repeat, and the adapter is not in edit mode. Cases 2 to 4 build the
                // NumericWheelAdapter with the NVR channel id and 0, and cases 5 and 6 pass 1
                // instead.
                if (adapter.deviceListener != null && !CommonUtils3.isFastClick() && !adapter.isEditMode) {
                    int nvrChannelId = camera.getNvrChannelId();
                    adapter.openPreview(camera, new androidx.core.view.NumericWheelAdapter(nvrChannelId, 0, false));
                }
                return;
            }
            case 3: {
                if (adapter.deviceListener != null && !CommonUtils3.isFastClick() && !adapter.isEditMode) {
                    int nvrChannelId = camera.getNvrChannelId();
                    adapter.openPreview(camera, new androidx.core.view.NumericWheelAdapter(nvrChannelId, 0, false));
                }
                return;
            }
            case 4: {
                if (adapter.deviceListener != null && !CommonUtils3.isFastClick() && !adapter.isEditMode) {
                    int nvrChannelId = camera.getNvrChannelId();
                    adapter.openPreview(camera, new androidx.core.view.NumericWheelAdapter(nvrChannelId, 0, false));
                }
                return;
            }
            case 5: {
                if (adapter.deviceListener != null && !CommonUtils3.isFastClick() && !adapter.isEditMode) {
                    int nvrChannelId = camera.getNvrChannelId();
                    // Same guard as cases 2 to 4; only the second NumericWheelAdapter argument
                    // changes, 1 instead of 0.
                    adapter.openPreview(camera, new androidx.core.view.NumericWheelAdapter(nvrChannelId, 1, false));
                }
                return;
            }
            case 6: {
                if (adapter.deviceListener != null && !CommonUtils3.isFastClick() && !adapter.isEditMode) {
                    int nvrChannelId = camera.getNvrChannelId();
                    adapter.openPreview(camera, new androidx.core.view.NumericWheelAdapter(nvrChannelId, 1, false));
                }
                return;
            }
            case 7: {
                Context ctx = adapter.context;
                Intent intent = new Intent(ctx, SeeHelpActivity.class);
                Bundle bundle = new Bundle();
                // SeeHelpActivity reads the device's serial, tp, id, name and type id from these
                // keys, and buildDefault is always "N" here; case 21 builds the identical bundle.
                bundle.putString("device_sn", camera.getSnNum());
                bundle.putString("device_tp", camera.getTp());
                bundle.putString("deviceId", camera.getDeviceID());
                bundle.putString("device_name", camera.getDeviceName());
                bundle.putInt("device_type_id", camera.getDevTypeID());
                bundle.putString("buildDefault", "N");
                intent.putExtras(bundle);
                ctx.startActivity(intent);
                return;
            }
            case 8: {
                Context ctx = adapter.context;
                // Only a positive status goes on. For example, status 0 or -1 just shows the wait
                // toast and opens nothing.
                if (camera.getStatus() <= 0) {
                    Toast.makeText(ctx, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                } else if (camera.getDevTypeID() == 20) {
                    ActionCallback callback = adapter.deviceListener;
                    if (callback != null) {
                        callback.openDeviceSettings(camera);
                    }
                } else {
                    Intent intent = new Intent(ctx, CameraSettingActivity.class);
                    intent.putExtra("cameraInfo", camera);
                    ctx.startActivity(intent);
                }
                return;
            }
            case 9: {
                Context ctx = adapter.context;
                if (camera.getStatus() <= 0) {
                    Toast.makeText(ctx, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                } else if (camera.getDevTypeID() == 20) {
                    // Finds this camera's entry in the adapter's parameter list and hands it, with
                    // the callback and camera, to the LockInfoCallback that receives the status
                    // subscription result.
                    DeviceParams dp = DeviceParamsHelper.findDeviceParams(camera, adapter.deviceParamsList);
                    ActionCallback callback = adapter.deviceListener;
                    if (callback != null) {
                        // The camera is stored and the loading indicator shown before subscribing,
                        // because the answer arrives later through LockInfoCallback rather than
                        // from this call.
                        DeviceManager.getInstance().cameraInfo = camera;
                        HomeDeviceFragment fragment = (HomeDeviceFragment) callback.target;
                        fragment.showLoading();
                        DeviceManager.getInstance().subscribeStatus(
                            new LockInfoCallback(callback, camera, dp));
                    }
                } else {
                    Intent intent = new Intent(ctx, QuabeNiaMainActivity.class);
                    intent.putExtra("cameraInfo", camera);
                    ctx.startActivity(intent);
                }
                return;
            }
            case 10: {
                Context ctx = adapter.context;
                if (camera.getStatus() <= 0) {
                    Toast.makeText(ctx, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(ctx, CameraSettingActivity.class);
                    intent.putExtra("cameraInfo", camera);
                    ctx.startActivity(intent);
                }
                return;
            }
            case 11: {
                if (camera.getStatus() <= 0) {
                    Toast.makeText(adapter.context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", camera);
                    // The camera is serialized under "cameraInfo" and the screen is reached by
                    // route path rather than by class; cases 12 and 16 differ only in the path.
                    CommonUtils3.navigateWithBundle(bundle, "/module_device/jingle/main");
                }
                return;
            }
            case 12: {
                if (camera.getStatus() <= 0) {
                    Toast.makeText(adapter.context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", camera);
                    CommonUtils3.navigateWithBundle(bundle, "/module_device/jingle/receptacle");
                }
                return;
            }
            case 13: {
                // Unlike case 15, which opens the same route, this branch has no status check and
                // also stores the camera in DeviceManager first.
                DeviceManager.getInstance().cameraInfo = camera;
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", camera);
                CommonUtils3.navigateWithBundle(bundle, "/app/device/set/activity");
                return;
            }
            case 14: {
                Context ctx = adapter.context;
                // With no current family there is no device list to draw from, so the click does
                // nothing.
                if (AppSession.getInstance().currentFamily == null) {
                    return;
                }
                List<CameraInfo> familyDeviceList = AppSession.getInstance().currentFamily.getFamilyDeviceList();
                DeviceManager.getInstance();
                // Builds from the family's devices the list that filterRelayCameras picks for this
                // camera; when that list is empty the click ends without opening
                // MultiVideoActivity.
                ArrayList deviceList = DeviceManager.filterRelayCameras(camera, familyDeviceList);
                FileLogger.logError("wwk", "subList size = " + deviceList.size());
                if (deviceList.isEmpty()) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("deviceList", deviceList);
                // MultiVideoActivity receives the whole picked list under "deviceList" together
                // with the isFromBase5 flag set to true.
                bundle.putBoolean("isFromBase5", true);
                intent.putExtras(bundle);
                intent.setClass(ctx, MultiVideoActivity.class);
                ctx.startActivity(intent);
                return;
            }
            case 15: {
                if (camera.getStatus() <= 0) {
                    Toast.makeText(adapter.context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", camera);
                    CommonUtils3.navigateWithBundle(bundle, "/app/device/set/activity");
                }
                return;
            }
            case 16: {
                if (camera.getStatus() <= 0) {
                    Toast.makeText(adapter.context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", camera);
                    CommonUtils3.navigateWithBundle(bundle, "/module_device/jingle/base/main");
                }
                return;
            }
            case 17: {
                ActionCallback callback = adapter.deviceListener;
                if (callback != null) {
                    HomeDeviceFragment fragment = (HomeDeviceFragment) callback.target;
                    // When closePush is 0 the user must confirm in a dialog before anything
                    // changes; otherwise the value is reset to 0 at once and sent with
                    // closeAlarmPush, with no dialog.
                    if (camera.getClosePush() == 0) {
                        FragmentActivity act = fragment.requireActivity();
                        String title = fragment.getString(R.string.alert_close_push_title);
                        String message = fragment.getString(R.string.alert_close_push_des);
                        String confirmText = fragment.requireActivity().getString(R.string.com_ok);
                        // The OK button routes through ClickDispatcher with code 17, this
                        // DialogClickListener3 (code 1) and the dialog; the cancel button uses
                        // DismissClickListener with DialogClickAction code 28.
                        DialogClickListener3 confirmListener = new DialogClickListener3(1, fragment, camera);
                        String cancelText = fragment.requireActivity().getString(R.string.com_cancel);
                        DialogClickAction dismissAction = new DialogClickAction(28);
                        Dialog dialog = new Dialog(act, R.style.PPSDialog);
                        View dialogView = LayoutInflater.from(act).inflate(R.layout.dialog_switch_push, null);
                        TextView titleView = (TextView) dialogView.findViewById(R.id.title);
                        TextView messageView = (TextView) dialogView.findViewById(R.id.message);
                        TextView cancelBtn = (TextView) dialogView.findViewById(R.id.negativeButton);
                        TextView confirmBtn = (TextView) dialogView.findViewById(R.id.positiveButton);
                        titleView.setText(title);
                        messageView.setText(message);
                        cancelBtn.setText(cancelText);
                        confirmBtn.setText(confirmText);
                        dialog.setContentView(dialogView);
                        // The dialog can also close through back or a touch outside, in which case
                        // neither button listener runs and closePush stays unchanged.
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        cancelBtn.setOnClickListener(new DismissClickListener(dismissAction, dialog));
                        confirmBtn.setOnClickListener(new ClickDispatcher(17, confirmListener, dialog, false));
                    } else {
                        // The camera is updated locally first, so closeAlarmPush receives the 0
                        // read back from it, and DeviceMusicCallback with code 7 handles the reply
                        // against the fragment's view model.
                        camera.setClosePush(0);
                        DeviceHomeViewModel vm = fragment.viewModel;
                        DeviceManager.getInstance().closeAlarmPush(camera.getDeviceID(),
                            camera.getClosePush(), null, new DeviceMusicCallback(vm, camera, 7));
                    }
                }
                return;
            }
            case 18: {
                ActionCallback callback = adapter.deviceListener;
                if (callback != null) {
                    // The bundle comes from that helper given 0 and "key_share_type". The device
                    // id is parsed with Long.parseLong, so an id that isn't a decimal number
                    // throws NumberFormatException here.
                    Bundle bundle = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oO(0, "key_share_type");
                    bundle.putLong("deviceID", Long.parseLong(camera.getDeviceID()));
                    bundle.putSerializable("cameraInfo", camera);
                    Fragment fragment = (HomeDeviceFragment) callback.target;
                    FragmentActivity act = fragment.requireActivity();
                    Intent intent = new Intent(act, DeviceSettingShareActivity.class);
                    intent.putExtras(bundle);
                    fragment.requireActivity().startActivity(intent);
                }
                return;
            }
            case 19: {
                ActionCallback callback = adapter.deviceListener;
                if (callback != null) {
                    // Copies the camera's identifying fields and evt into a DeviceMessageStatus,
                    // which goes to MessageDeviceActivity as "msgInfo"; the device id is parsed as
                    // a long here too.
                    DeviceMessageStatus msgData = new DeviceMessageStatus();
                    msgData.setDeviceUUID(camera.getDeviceUUID());
                    msgData.setDeviceID(Long.parseLong(camera.getDeviceID()));
                    msgData.setSnNum(camera.getSnNum());
                    msgData.setUserAccount(camera.getUserAccount());
                    msgData.setDeviceName(camera.getDeviceName());
                    msgData.setEvt(camera.getEvt());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("msgInfo", msgData);

                    Fragment fragment = (HomeDeviceFragment) callback.target;
                    FragmentActivity act = fragment.getActivity();
                    Intent intent = new Intent(act, MessageDeviceActivity.class);
                    intent.putExtras(bundle);
                    // Started from the fragment with request code 7, so the result comes back to
                    // the fragment rather than to the activity alone.
                    fragment.startActivityForResult(intent, 7);
                }
                return;
            }
            case 20: {
                ActionCallback callback = adapter.deviceListener;
                if (callback != null) {
                    callback.openSettingsActivity(camera);
                }
                return;
            }
            case 21: {
                Context ctx = adapter.context;
                Intent intent = new Intent(ctx, SeeHelpActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("device_sn", camera.getSnNum());
                bundle.putString("device_tp", camera.getTp());
                bundle.putString("deviceId", camera.getDeviceID());
                bundle.putString("device_name", camera.getDeviceName());
                bundle.putInt("device_type_id", camera.getDevTypeID());
                bundle.putString("buildDefault", "N");
                intent.putExtras(bundle);
                ctx.startActivity(intent);
                return;
            }
            case 22: {
                // Delegates to the adapter's item-click handling with code 0; case 28 does exactly
                // the same.
                adapter.onCameraItemClick(0, camera);
                return;
            }
            case 23: {
                int evt = camera.getEvt();
                int discountType = CloudPackageUtils.discountType;
                Context ctx = adapter.context;
                // The intent comes from getCouponOrCloudStatusIntent with a flag that is true only
                // when evt is 1. With evt 1 and cloudStatus 3, its target is replaced by
                // CloudServiceListActivity and it starts with no added extras. With evt 1 and any
                // other status, the device id is saved under CLOUD_INTO_KEY and package type 0 is
                // added. With evt not 1, only the camera is added.
                Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(ctx, evt == 1);
                Bundle bundle = new Bundle();

                if (evt == 1) {
                    if (camera.getCloudStatus() == 3) {
                        intent.setClass(ctx, CloudServiceListActivity.class);
                        ctx.startActivity(intent);
                    } else {
                        PreferenceStore.putString(PreferenceStore.CLOUD_INTO_KEY, camera.getDeviceID());
                        bundle.putSerializable("cameraInfo", camera);
                        bundle.putInt("servicePackageType", 0);
                        bundle.putBoolean("formSetting", true);
                        intent.putExtras(bundle);
                        ctx.startActivity(intent);
                    }
                } else {
                    bundle.putSerializable("cameraInfo", camera);
                    intent.putExtras(bundle);
                    ctx.startActivity(intent);
                }
                return;
            }
            case 24: {
                int discountType = CloudPackageUtils.discountType;
                Context ctx = adapter.context;
                Intent intent = CloudPackageUtils.getDiscountCouponIntent(ctx);
                // The package bundle is built with package type 1 and the same trailing 4 used by
                // the discount banner, and then the camera is added on top.
                Bundle bundle = CloudPackageUtils.buildPackageBundle(null, null, 1, true, 4);
                bundle.putSerializable("cameraInfo", camera);
                intent.putExtras(bundle);
                ctx.startActivity(intent);
                return;
            }
            case 25: {
                adapter.requestDeviceInfo(camera);
                return;
            }
            case 26: {
                if (adapter.deviceListener != null) {
                    // Type 16 devices get handleDeviceAction(1). Other devices with no active
                    // cloud service and no SD card need go to onCameraItemClick(1), and all
                    // remaining devices get handleDeviceAction(2). For example, a type 16 camera
                    // takes the first branch whatever its cloud state is.
                    if (camera.getDevTypeID() == 16) {
                        adapter.deviceListener.handleDeviceAction(1, camera);
                    } else if (!CameraInfoUtils.isCloudActive(camera)
                        && CameraInfoUtils.isSdNotNeeded(camera)) {
                        adapter.onCameraItemClick(1, camera);
                    } else {
                        adapter.deviceListener.handleDeviceAction(2, camera);
                    }
                }
                return;
            }
            case 27: {
                // Unlike cases 8 and 10, this opens CameraSettingActivity with no status check,
                // and passes the camera in a bundle rather than with putExtra.
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", camera);
                Context ctx = adapter.context;
                Intent intent = new Intent(ctx, CameraSettingActivity.class);
                intent.putExtras(bundle);
                ctx.startActivity(intent);
                return;
            }
            case 28: {
                adapter.onCameraItemClick(0, camera);
                return;
            }
            default: {
                // Any unlisted code stores the camera in DeviceManager and opens the device
                // settings route, exactly as case 13 does.
                DeviceManager.getInstance().cameraInfo = camera;
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", camera);
                CommonUtils3.navigateWithBundle(bundle, "/app/device/set/activity");
                return;
            }
        }
    }
}
