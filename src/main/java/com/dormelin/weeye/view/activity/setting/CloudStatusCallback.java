/*
 * Receives the results of the cloud-service query, the free-trial request and the device-parameter
 * query, and applies them to a CloudStatusActivity through its public fields. The index picks
 * which path onFailure takes: 0 for the cloud-info request and any other value for the free trial,
 * as their log messages show. Every method returns early once the activity is finishing or
 * destroyed. Device-parameter results and errors are posted as message codes 1002 and 1003 to the
 * activity's callbackHandler, while cloud-service results update views directly and, for an opened
 * service, call loadDeviceController.
 */
package com.dormelin.weeye.view.activity.setting;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.device.FileLogger;
import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CloudServiceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import app.callback.device.CloudServiceCallback;
import app.callback.device.CompleteCallback;
import app.callback.device.DeviceParamsCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Cloud service, free trial and device parameter callbacks for CloudStatusActivity.
 */
public final class CloudStatusCallback implements CloudServiceCallback, CompleteCallback, DeviceParamsCallback {
    /**
     * Activity whose fields every callback reads and writes, so each callback checks its finishing
     * or destroyed state before touching views.
     */
    public final CloudStatusActivity activity;
    /**
     * Selects the onFailure branch: 0 for the cloud-info failure and anything else for the
     * free-trial failure; the other methods ignore it.
     */
    public final int index;

    public CloudStatusCallback(CloudStatusActivity cloudStatusActivity, int screen) {
        this.index = screen;
        this.activity = cloudStatusActivity;
    }

    /**
     * Does no UI work itself but posts what 1003, the code that SettingMessageHandler's
     * CloudStatusActivity branch turns into a stopped spinner, a clickable refresh icon and a
     * connection-failure toast. A null handler or a finishing activity drops the error.
     */
    @Override
    public void onError2(int errorCode, String errorMessage) {
        CloudStatusActivity cloudStatusActivity = this.activity;
        if (cloudStatusActivity.callbackHandler == null || cloudStatusActivity.isFinishingOrDestroyed()) {
            return;
        }
        cloudStatusActivity.callbackHandler.sendEmptyMessage(1003);
    }

    /**
     * Both branches log the code and message, then, if the activity is still alive, close the
     * loading dialog and show the errorMessage text as a toast.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        switch (this.index) {
            case 0:
                CloudStatusActivity cloudStatusActivity = this.activity;
                FileLogger.logWarn(cloudStatusActivity.className,
                        "CloudStorage" + "--获取云存储信息失败：" + errorCode + errorMessage);
                // The log line is written even when the screen is gone; only the UI work is
                // skipped.
                if (cloudStatusActivity.isDestroyed()
                        || cloudStatusActivity.isFinishing()) {
                    return;
                }
                cloudStatusActivity.dismissLoading();
                cloudStatusActivity.showToastMessage(errorMessage);
                return;
            default:
                CloudStatusActivity cloudStatusActivity2 = this.activity;
                FileLogger.logWarn(cloudStatusActivity2.className,
                        "CloudStorage" + "--免费试用失败：" + errorCode + errorMessage);
                if (cloudStatusActivity2.isDestroyed()
                        || cloudStatusActivity2.isFinishing()) {
                    return;
                }
                cloudStatusActivity2.dismissLoading();
                cloudStatusActivity2.showToastMessage(errorMessage);
                // Builds a status map from cloudStatus: 1, 2, 3 and 4 each give a fixed label and
                // any other value an empty one, only status 3 fills expiredata with the due date
                // as yyyy-MM-dd, and result holds the error code as text, e.g. 404 becomes "404".
                HashMap<String, String> hashMap = new HashMap<>();
                String string;
                String string3 = "";
                int i = cloudStatusActivity2.cloudStatus;
                if (i == 1) {
                    string = "show shiyong";
                } else if (i == 2) {
                    string = "show to kaitong";
                } else if (i == 3) {
                    // Status 3 reads cloudServiceInfo, so it must already hold the info stored by
                    // onCloudService.
                    string3 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(cloudStatusActivity2.cloudServiceInfo.getDueDate()));
                    string = "show have kaitong";
                } else if (i == 4) {
                    string = "show guoqi";
                } else {
                    string = "";
                }
                hashMap.put("status", string);
                hashMap.put("expiredata", string3);
                hashMap.put("deviceid", cloudStatusActivity2.cameraInfo.getDeviceID());
                hashMap.put("result", "" + errorCode);
                com.android.billingclient.api.OooO00o_2.OooO00o();
                return;
        }
    }

    /**
     * The 1002 handling reads deviceParams.getCloudUploadEnable(), so the field is set before the
     * message is sent.
     */
    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        CloudStatusActivity cloudStatusActivity = this.activity;
        if (cloudStatusActivity.callbackHandler == null || cloudStatusActivity.isFinishingOrDestroyed()) {
            return;
        }
        cloudStatusActivity.deviceParams = deviceParams;
        cloudStatusActivity.callbackHandler.sendEmptyMessage(1002);
    }

    /**
     * Closes the loading dialog, saves the info on the activity, and resets the status views to
     * the unopened look before the cloudStatus branch below overrides them.
     */
    @Override
    public void onCloudService(CloudServiceInfo cloudServiceInfo) {
        CloudStatusActivity cloudStatusActivity = this.activity;
        FileLogger.logWarn(cloudStatusActivity.className,
                "CloudStorage" + "--获取云存储信息成功");
        if (cloudStatusActivity.isDestroyed()
                || cloudStatusActivity.isFinishing()) {
            return;
        }
        cloudStatusActivity.dismissLoading();
        cloudStatusActivity.cloudServiceInfo = cloudServiceInfo;
        // Storage time 3, 7 or 30 picks the matching cycle badge; any other value sets a null
        // drawable, leaving the badge visible but empty.
        int storageTime = cloudServiceInfo.getStorageTime();
        cloudStatusActivity.ivTryDay.setVisibility(View.VISIBLE);
        Drawable drawable2 = storageTime != 3
                ? storageTime != 7 ? storageTime != 30 ? null :
                cloudStatusActivity.getDrawable(R.drawable.ic_cycle_30day) :
                cloudStatusActivity.getDrawable(R.drawable.ic_cycle_7day) :
                cloudStatusActivity.getDrawable(R.drawable.ic_cycle_3day);
        cloudStatusActivity.ivTryDay.setImageDrawable(drawable2);
        // Defaults for an unopened service; statuses 3 and 4 replace the status text, and only
        // status 3 also replaces the image and the text colour.
        cloudStatusActivity.status_img.setImageResource(R.drawable.ic_cloud_pic);
        TextView textView = cloudStatusActivity.status_tv;
        textView.setText(cloudStatusActivity.getString(R.string.cloud_service_status_unopened));
        TextView textView2 = cloudStatusActivity.nickname_tv;
        Object[] objArr2 = new Object[1];
        objArr2[0] = cloudStatusActivity.cameraInfo.getSnNum();
        // The camera's serial number fills the placeholder of cloud_service_camera.
        String format = String.format(Locale.CHINA, cloudStatusActivity.getString(R.string.cloud_service_camera), objArr2);
        textView2.setText(format);
        int i = cloudStatusActivity.cloudStatus;
        // Status 1 offers the trial: the length is formatted in its unit and then inserted into
        // cloud_service_try. For example, unit "M" with tryTime 6 uses cloud_service_months with
        // 6, while a tryTime of 1 or less uses the singular cloud_service_month. tryUnit must be
        // non-null, since equals is called on it.
        if (i == 1) {
            TextView textView3 = cloudStatusActivity.tv_buy_cloud;
            String tryUnit = cloudStatusActivity.cloudServiceInfo.getTryUnit();
            int tryTime = cloudStatusActivity.cloudServiceInfo.getTryTime();
            Object[] objArr3 = new Object[1];
            // "Y" is years, "M" is months; any other unit is shown in days
            if (tryUnit.equals("Y")) {
                objArr3[0] = tryTime > 1 ? String.format(Locale.CHINA, cloudStatusActivity.getString(R.string.cloud_service_years), Integer.valueOf(tryTime)) : String.format(Locale.CHINA, cloudStatusActivity.getString(R.string.cloud_service_year), Integer.valueOf(tryTime));
            } else if (tryUnit.equals("M")) {
                objArr3[0] = tryTime > 1 ? String.format(Locale.CHINA, cloudStatusActivity.getString(R.string.cloud_service_months), Integer.valueOf(tryTime)) : String.format(Locale.CHINA, cloudStatusActivity.getString(R.string.cloud_service_month), Integer.valueOf(tryTime));
            } else {
                objArr3[0] = tryTime > 1 ? String.format(Locale.CHINA, cloudStatusActivity.getString(R.string.cloud_service_days), Integer.valueOf(tryTime)) : String.format(Locale.CHINA, cloudStatusActivity.getString(R.string.cloud_service_day), Integer.valueOf(tryTime));
            }
            textView3.setText(String.format(Locale.CHINA, cloudStatusActivity.getString(R.string.cloud_service_try), objArr3));
        } else if (i == 2) {
            cloudStatusActivity.tv_buy_cloud.setText(R.string.alert_siren_activate);
        } else if (i == 3) {
            cloudStatusActivity.status_img.setImageResource(R.drawable.ic_cloud_run);
            cloudStatusActivity.status_tv.setText(cloudStatusActivity.getString(R.string.cloud_service_status_opened));
            cloudStatusActivity.status_tv.setTextColor(cloudStatusActivity.getColor(R.color.color_main));
            cloudStatusActivity.validity_tv.setVisibility(View.VISIBLE);
            String format2 = String.format(Locale.CHINA, cloudStatusActivity.getString(R.string.cloud_service_expire_date), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(cloudStatusActivity.cloudServiceInfo.getDueDate())));
            cloudStatusActivity.validity_tv.setText(format2);
            cloudStatusActivity.tv_buy_cloud.setText(R.string.cloud_service_buy);
        } else if (i == 4) {
            cloudStatusActivity.status_tv.setText(cloudStatusActivity.getString(R.string.cloud_service_status_expired));
            cloudStatusActivity.tv_buy_cloud.setText(R.string.cloud_service_buy);
            cloudStatusActivity.validity_tv.setVisibility(View.VISIBLE);
            String format3 = String.format(Locale.CHINA, cloudStatusActivity.getString(R.string.cloud_service_expire_date), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(cloudStatusActivity.cloudServiceInfo.getDueDate())));
            cloudStatusActivity.validity_tv.setText(format3);
        }
        // Only an opened service shows the cloud-upload row. There the switch stays hidden behind
        // a non-clickable loading animation until the handler's 1002 or 1003 branch replaces it.
        // The image must be an AnimationDrawable, or the cast fails.
        if (cloudStatusActivity.cloudStatus == 3) {
            cloudStatusActivity.ll_cloud_upload.setVisibility(View.VISIBLE);
            cloudStatusActivity.loading_upload_video.setVisibility(View.VISIBLE);
            cloudStatusActivity.loading_upload_video.setClickable(false);
            cloudStatusActivity.sb_upload_cloud.setVisibility(View.GONE);
            cloudStatusActivity.loadingAnimation = (AnimationDrawable) cloudStatusActivity.loading_upload_video.getDrawable();
            cloudStatusActivity.loadingAnimation.start();
            // loadDeviceController is called only after the spinner is running and stored in
            // loadingAnimation, the field that the 1002 and 1003 branches stop.
            cloudStatusActivity.loadDeviceController();
        } else {
            cloudStatusActivity.ll_cloud_upload.setVisibility(View.GONE);
        }
        // Same status map as in onFailure, but without a result entry.
        HashMap<String, String> hashMap = new HashMap<>();
        String string;
        String string2 = "";
        int i2 = cloudStatusActivity.cloudStatus;
        if (i2 == 1) {
            string = "show shiyong";
        } else if (i2 == 2) {
            string = "show to kaitong";
        } else if (i2 == 3) {
            string2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(cloudStatusActivity.cloudServiceInfo.getDueDate()));
            string = "show have kaitong";
        } else if (i2 == 4) {
            string = "show guoqi";
        } else {
            string = "";
        }
        hashMap.put("status", string);
        hashMap.put("expiredata", string2);
        hashMap.put("deviceid", cloudStatusActivity.cameraInfo.getDeviceID());
        com.android.billingclient.api.OooO00o_2.OooO00o();
    }

    /**
     * Marks the free trial as active by setting status 3 on both the activity and its cameraInfo.
     * It then schedules an ActivityUiRunnable with code 7 to run after 5000 ms on a Handler bound
     * to the calling thread's Looper, which must exist.
     */
    @Override
    public void onSuccess() {
        CloudStatusActivity cloudStatusActivity = this.activity;
        FileLogger.logWarn(cloudStatusActivity.className,
                "CloudStorage" + "--免费试用成功");
        if (cloudStatusActivity.isDestroyed()
                || cloudStatusActivity.isFinishing()) {
            return;
        }
        cloudStatusActivity.cloudStatus = 3;
        cloudStatusActivity.cameraInfo.setCloudStatus(3);
        new Handler().postDelayed(new ActivityUiRunnable(this, 7), 5000L);
        HashMap<String, String> hashMap = new HashMap<>();
        String string;
        String string2 = "";
        // cloudStatus was just set to 3, so this always takes the opened branch and formats the
        // due date. cloudServiceInfo must be non-null by now, and result is the fixed text 1001.
        int i = cloudStatusActivity.cloudStatus;
        if (i == 1) {
            string = "show shiyong";
        } else if (i == 2) {
            string = "show to kaitong";
        } else if (i == 3) {
            string2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(cloudStatusActivity.cloudServiceInfo.getDueDate()));
            string = "show have kaitong";
        } else if (i == 4) {
            string = "show guoqi";
        } else {
            string = "";
        }
        hashMap.put("status", string);
        hashMap.put("expiredata", string2);
        hashMap.put("deviceid", cloudStatusActivity.cameraInfo.getDeviceID());
        hashMap.put("result", "1001");
        com.android.billingclient.api.OooO00o_2.OooO00o();
    }

}
