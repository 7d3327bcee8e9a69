/*
 * Handles taps on device rows of the home list; an action code fixed at construction picks what
 * each tap does. Most actions open a device screen, either by a route string with the CameraInfo
 * in a Bundle or by an explicit Intent, while others call the adapter or its home fragment
 * callback. Several paths first store the device in DeviceManager's shared cameraInfo field, and
 * many screen openings first check that the device status is above zero. The refresh and status
 * paths drop repeated taps through CommonUtils3.isFastClick.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.velrizo.smarteye.R;
import com.fenrofen.device.jingle.JingleMainActivity;
import com.fenrofen.device.nvr.NvrMainActivity;
import com.fenrofen.device.quabenia.QuabeNiaMainActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.device.MultiVideoActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;
import com.dormelin.weeye.view.fragment.ActionCallback;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.dormelin.weeye.view.fragment.LockInfoCallback;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils3;
import app.callback11.DeviceManager;
import app.device.CameraInfoUtils;
import app.device.Logger2;
import app.AppSession;

public final class DeviceItemClickListener implements View.OnClickListener {

    /**
     * Selects the switch case in onClick; any value outside 0 to 13 falls into the default branch.
     */
    public final int action;
    public final HomeSimplifyAdapter adapter;
    public final CameraInfo cameraInfo;

    public DeviceItemClickListener(HomeSimplifyAdapter adapter, CameraInfo info, int i) {
        this.action = i;
        this.adapter = adapter;
        this.cameraInfo = info;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        HomeSimplifyAdapter homeAdapter = this.adapter;
        CameraInfo cameraInfo = this.cameraInfo;
        switch (i) {
            case 0:
                // A status of zero or below counts as offline. For example, status 0 shows the
                // wait toast and status 1 opens the route.
                if (cameraInfo.getStatus() <= 0) {
                    Toast.makeText(homeAdapter.context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", cameraInfo);
                    CommonUtils3.navigateWithBundle(bundle, "/module_device/jingle/base/main");
                }
                break;
            case 1:
                if (cameraInfo.getStatus() <= 0) {
                    Toast.makeText(homeAdapter.context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", cameraInfo);
                    CommonUtils3.navigateWithBundle(bundle, "/module_device/jingle/receptacle");
                }
                break;
            case 2:
                // Only device type 20 opens settings here; other types, or an adapter without a
                // home fragment, ignore the tap.
                if ((homeAdapter.homeFragment != null) && (cameraInfo.getDevTypeID() == 20)) {
                    ActionCallback homeFragment = homeAdapter.homeFragment;
                    homeFragment.openDeviceSettings(cameraInfo);
                }
                break;
            case 3:
                Context context = homeAdapter.context;
                boolean isOffline = cameraInfo.getStatus() <= 0;
                if (isOffline) {
                    Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                } else {
                    // Online type 20 devices go through a status subscription before anything
                    // opens, while other online types start the activity directly.
                    int typeId = cameraInfo.getDevTypeID();
                    if (typeId == 20) {
                        List list = homeAdapter.deviceParamList;
                        // Finds this device's parameters in the adapter's list, so the callback
                        // receives them together with the device and the fragment.
                        DeviceParams params = DeviceParamsHelper.findDeviceParams(cameraInfo, list);
                        ActionCallback homeFragment2 = homeAdapter.homeFragment;
                        if (homeFragment2 != null) {
                            // Set before showLoading and subscribeStatus, so the shared field
                            // already names this device when the subscription starts; the next
                            // line requires the callback's target to be a HomeDeviceFragment.
                            DeviceManager.getInstance().cameraInfo = cameraInfo;
                            ((HomeDeviceFragment) homeFragment2.target).showLoading();
                            // LockInfoCallback receives the fragment, the device and the
                            // parameters looked up above.
                            DeviceManager.getInstance()
                                    .subscribeStatus(new LockInfoCallback(homeFragment2, cameraInfo, params));
                        }
                    } else {
                        Intent intent = new Intent(context, QuabeNiaMainActivity.class);
                        intent.putExtra("cameraInfo", cameraInfo);
                        context.startActivity(intent);
                    }
                }
                break;
            case 4:
                // There is no status check here: the settings route opens even for an offline
                // device, and the shared cameraInfo is set first.
                DeviceManager.getInstance().cameraInfo = cameraInfo;
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("cameraInfo", cameraInfo);
                CommonUtils3.navigateWithBundle(bundle4, "/app/device/set/activity");
                break;
            case 5:
                Context context2 = homeAdapter.context;
                // Devices that CameraInfoUtils.isDeviceType23 rejects open the NVR screen by
                // Intent. Devices it accepts go to the settings route instead, without setting the
                // shared cameraInfo.
                if (!(CameraInfoUtils.isDeviceType23(cameraInfo))) {
                    DeviceManager.getInstance().cameraInfo = cameraInfo;
                    Intent intent3 = new Intent(context2, NvrMainActivity.class);
                    Bundle bundle5 = new Bundle();
                    bundle5.putSerializable("cameraInfo", cameraInfo);
                    intent3.putExtras(bundle5);
                    context2.startActivity(intent3);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", cameraInfo);
                    CommonUtils3.navigateWithBundle(bundle, "/app/device/set/activity");
                }
                break;
            case 6:
                Context context3 = homeAdapter.context;
                // Nothing opens when there is no current family.
                if (AppSession.getInstance().currentFamily != null) {
                    List<CameraInfo> devices = AppSession.getInstance().currentFamily.getFamilyDeviceList();
                    // If filtering the family list leaves no cameras, the tap does nothing.
                    // Otherwise the whole filtered list is passed as deviceList.
                    ArrayList list2 = DeviceManager.filterRelayCameras(cameraInfo, devices);
                    Logger2.logError("wwk", "subList size = " + list2.size());
                    if (!list2.isEmpty()) {
                        Intent intent4 = new Intent();
                        Bundle bundle6 = new Bundle();
                        bundle6.putSerializable("deviceList", list2);
                        bundle6.putBoolean("isFromBase5", true);
                        intent4.putExtras(bundle6);
                        intent4.setClass(context3, MultiVideoActivity.class);
                        context3.startActivity(intent4);
                    }
                }
                break;
            case 7:
                if (homeAdapter.homeFragment != null) {
                    // Cases 7 and 8 differ only in the second constructor argument, 0 or 1. Both
                    // are skipped on fast repeat taps, while the adapter is already refreshing, or
                    // when there is no home fragment.
                    boolean z = CommonUtils3.isFastClick();
                    if (!z) {
                        if (!homeAdapter.refreshing) {
                            int channel = cameraInfo.getNvrChannelId();
                            homeAdapter.refreshNvrParams(cameraInfo,
                                    new androidx.core.view.NumericWheelAdapter(channel, 0, false));
                        }
                    }
                }
                break;
            case 8:
                if (homeAdapter.homeFragment != null) {
                    boolean z2 = CommonUtils3.isFastClick();
                    if (!z2) {
                        if (!homeAdapter.refreshing) {
                            int channel = cameraInfo.getNvrChannelId();
                            homeAdapter.refreshNvrParams(cameraInfo,
                                    new androidx.core.view.NumericWheelAdapter(channel, 1, false));
                        }
                    }
                }
                break;
            case 9:
                Context context4 = homeAdapter.context;
                boolean isOffline3 = cameraInfo.getStatus() <= 0;
                if (isOffline3) {
                    Toast.makeText(context4, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent5 = new Intent(context4, JingleMainActivity.class);
                    intent5.putExtra("cameraInfo", cameraInfo);
                    context4.startActivity(intent5);
                }
                break;
            case 10:
                // The device goes straight to ChimeMainActivity.start, with no status check.
                ChimeMainActivity.start(homeAdapter.context, cameraInfo);
                break;
            case 11:
                // The Intent carries no extras, so the device is placed only in DeviceManager's
                // shared cameraInfo.
                DeviceManager.getInstance().cameraInfo = cameraInfo;
                Context context5 = homeAdapter.context;
                Intent intent6 = new Intent(context5, ChimeSettingActivity.class);
                context5.startActivity(intent6);
                break;
            case 12:
                // Fast repeat taps are dropped before they reach the adapter; this action passes
                // status kind 0.
                if (!CommonUtils3.isFastClick()) {
                    homeAdapter.onStatusClick(0, cameraInfo);
                }
                break;
            case 13:
                if (!CommonUtils3.isFastClick()) {
                    if (homeAdapter.homeFragment != null) {
                        // Cloud-active devices go to the fragment's handleDeviceAction with code
                        // 2, and the rest go to onStatusClick with kind 1. Nothing runs without a
                        // home fragment.
                        boolean isCloudActive = CameraInfoUtils.isCloudActive(cameraInfo);
                        if (isCloudActive) {
                            ActionCallback homeFragment3 = homeAdapter.homeFragment;
                            homeFragment3.handleDeviceAction(2, cameraInfo);
                        } else {
                            homeAdapter.onStatusClick(1, cameraInfo);
                        }
                    }
                }
                break;
            default:
                // Applies the same offline check as cases 0 and 1, then opens the settings route.
                if (cameraInfo.getStatus() <= 0) {
                    Toast.makeText(homeAdapter.context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", cameraInfo);
                    CommonUtils3.navigateWithBundle(bundle, "/app/device/set/activity");
                }
                break;
        }
    }
}
