/*
 * Handles request results, SD card info and a plan dialog choice for ImagePagerActivity. On
 * success it lowers hdQuota, raises pendingCount, and adds one to the cached used count of the
 * current device's type-16 add-on items. It then writes the cache back and posts 1001 to restart
 * the loading countdown. An error posts a 1002 failure only when the type is 1, SD card info is
 * stored on the activity and announced with 1008, and the dialog choice opens the service plan
 * screen for the current camera.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.sdk.bean.AddValueBean;
import com.fenrofen.sdk.bean.DeviceServiceStatusInfo;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity;

import java.util.List;

import app.core.GsonUtil;

import app.util.CommonUtils2;
import app.util.ChoiceDialogListener;
import app.util.PromotionHelper;

import app.callback11.DeviceManager;

import app.callback.device.ResultCallback;
import app.callback.device.SdCardCallback;

import app.cloud.callback.CloudPackageUtils;

import app.device.PreferenceStore;

public final class ServicePlanCallback implements ResultCallback, SdCardCallback, ChoiceDialogListener {
    /**
     * Read only by onError2: 1 reports the failure to the handler, and any other value posts
     * nothing.
     */
    public final int type;
    public final ImagePagerActivity activity;


    public ServicePlanCallback(ImagePagerActivity cpa, int from) {
        activity = cpa;
        type = from;
    }

    @Override
    public void onSuccess() {
        // A request was accepted: one less quota left and one more pending use.
        activity.hdQuota--;
        activity.pendingCount++;
        String cameraId = activity.deviceId;
        String key = CommonUtils2.prefixWithUserId("deviceValueStatus");
        String sp = PreferenceStore.defaultStore.decodeString(key);
        // Parsed from the cached JSON string. A null or empty result skips the update, but the
        // write below still runs.
        List<DeviceServiceStatusInfo> deviceServiceStatusInfoList = PromotionHelper.parseDeviceStatusList(sp);
        if (deviceServiceStatusInfoList != null && !deviceServiceStatusInfoList.isEmpty()) {
            int i = 0;
            for (i = 0; i < deviceServiceStatusInfoList.size(); i++) {
                DeviceServiceStatusInfo item = deviceServiceStatusInfoList.get(i);
                // An item counts only if it belongs to this device, has an add-on list and expires
                // later than now. All other items are written back unchanged.
                if (item != null && item.getDeviceId().equals(cameraId) && item.getValueAddedServer() != null
                        && item.getValueAddedServer().getAddValueItemList() != null
                        && item.getValueAddedServer().getCapsServerExpireTime() > System.currentTimeMillis()) {//找到缓存内的设备
                    //累加已使用的次数
                    for (int j = 0; j < item.getValueAddedServer().getAddValueItemList().size(); j++) {
                        AddValueBean addValueBean = item.getValueAddedServer().getAddValueItemList().get(j);
                        // Every type-16 entry in the item's list is incremented, not just the
                        // first.
                        if (addValueBean.getCapsType() == 16) {
                            int policyValue = addValueBean.getContent().getCurUsedVal();
                            // Adds this one use to the cached used value, e.g. cached 5 stores 6.
                            addValueBean.getContent().setCurUsedVal(policyValue + 1);
                            item.getValueAddedServer().getAddValueItemList().set(j, addValueBean);
                        }
                    }
                }
                // Runs for every index, matched or not, and stores the same object back.
                deviceServiceStatusInfoList.set(i, item);
            }
        }

        // The cache is overwritten even when nothing matched, using Gson's form of whatever the
        // parse returned.
        PreferenceStore.putString(key, GsonUtil.toJson(deviceServiceStatusInfoList));

        Handler handler = activity.handler;
        if (handler != null && !activity.isFinishingOrDestroyed()) {
            // 1001 makes the handler replace any running countdown with a new
            // LoadingCountDownTimer.
            handler.sendEmptyMessage(1001);
        }
    }

    @Override
    public void onError2(int code, String errorText) {
        switch (type) {
            case 1: {
                Handler handler = activity.handler;
                if (handler != null && !activity.isFinishingOrDestroyed()) {
                    Message message = Message.obtain();
                    message.what = 1002;
                    // arg1 3 selects the handler's generic download-failed toast.
                    message.arg1 = 3;
                    handler.sendMessage(message);
                }
            }
            break;
            default: {
                Handler handler = activity.handler;
                if (handler != null) {
                    activity.isFinishingOrDestroyed();
                }
            }
            break;
        }


    }

    @Override
    public void onSdCard(SDCardInfo sdCardInfo) {
        Handler handler = activity.handler;
        if (handler != null && !activity.isFinishingOrDestroyed()) {
            // Stored before posting so the 1008 case reads the new info. While the activity is
            // closing it is not stored at all.
            activity.sdCardInfo = sdCardInfo;
            handler.sendEmptyMessage(1008);
        }
    }

    @Override
    public void onChoice(final DialogInterface dialog, final String... prices) {
        // The dialog is closed before the plan screen opens.
        dialog.dismiss();

        Bundle bundle = new Bundle();
        // Opens Hunting4gServicePlan2Activity for the camera held by DeviceManager, with package
        // type 2 and the setting flag set.
        bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
        bundle.putInt("servicePackageType", 2);
        bundle.putBoolean("formSetting", true);
        int cpd = CloudPackageUtils.discountType;
        activity.startActivityWithBundle(Hunting4gServicePlan2Activity.class, bundle);
    }
}
