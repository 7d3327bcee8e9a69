/*
 * Feeds device-parameter, cloud-service and free-trial results into a CloudStatus2Activity and
 * redraws its cloud-storage card. Device-parameter results are not rendered here: they are stored,
 * and the activity's callbackHandler is signalled with a message code. The cloud-service result is
 * drawn in place: it sets the retention badge, sizes the card, picks texts and buttons from the
 * activity's cloudStatus, and submits an analytics event. A successful trial sets cloudStatus to 3
 * and schedules a runnable one second later. Every handler checks that the activity is not
 * finishing or destroyed before touching its state or views, because results can arrive after the
 * screen closes.
 */
package com.dormelin.weeye.view.activity.setting;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CloudServiceInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.cache2.EventRecord;
import app.cache2.EventReporter;
import app.devicesetup.adapter.CommonHelper;
import app.callback.device.CloudServiceCallback;
import app.callback.device.CompleteCallback;
import app.callback.device.DeviceParamsCallback;
import logging.AppLogger;
import androidx.camera.camera2.internal.StringBuilderUtil;
import app.util.CommonUtils;
import app.util.ConfigUtils;
import app.util.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CloudStatus2Callback implements CloudServiceCallback, CompleteCallback, DeviceParamsCallback {
    /**
     * Read only by onFailure. Type 0 logs and handles the failure as a cloud-info fetch; any other
     * value handles it as a trial request, which also reports the status pair.
     */
    public final int type;
    public CloudStatus2Callback(CloudStatus2Activity status2Activity, int activityIndex) {
        this.type = activityIndex;
        this.activity = status2Activity;
    }
    /**
     * Handlers write this activity's public fields (deviceParams, cloudServiceInfo, cloudStatus)
     * and its views directly.
     */
    public final CloudStatus2Activity activity;
    /**
     * Stores the params on the activity and sends message 1002, so the activity's handler
     * processes them on that handler's thread. A null handler or a finishing activity drops the
     * result.
     */
    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        CloudStatus2Activity status2Activity = activity;
        if (status2Activity.callbackHandler != null && !status2Activity.isFinishingOrDestroyed()) {
            status2Activity.deviceParams = deviceParams;
            status2Activity.callbackHandler.sendEmptyMessage(1002);
        }
    }

    /**
     * Sends message 1003 under the same null and lifecycle guard; the error code and text are not
     * passed on.
     */
    @Override
    public void onError2(int errorCode, String result) {
        CloudStatus2Activity status2Activity = activity;
        if (status2Activity.callbackHandler != null && !status2Activity.isFinishingOrDestroyed()) {
            status2Activity.callbackHandler.sendEmptyMessage(1003);
        }
    }

    /**
     * Both branches log the code and text under the activity's className before the lifecycle
     * check, so failures are logged even after the screen closes. If the activity is alive, the
     * server text is shown as a toast.
     */
    @Override
    public void onFailure(int errorCode, String result) {
        CloudStatus2Activity status2Activity = activity;
        switch (this.type) {
            case 0:
                AppLogger.logWarn(status2Activity.className, "CloudStorage--获取云存储信息失败：" + errorCode + result);
                if (status2Activity.isDestroyed() || status2Activity.isFinishing()) {
                    return;
                }
                status2Activity.dismissLoading();
                status2Activity.showToastMessage(result);
                return;
            default:
                AppLogger.logWarn(status2Activity.className, "CloudStorage--免费试用失败：" + errorCode + result);
                if (status2Activity.isDestroyed() || status2Activity.isFinishing()) {
                    return;
                }
                status2Activity.dismissLoading();
                status2Activity.showToastMessage(result);
                String[] cloudStatusParams = status2Activity.getCloudStatusParams();
                EventReporter.reportStatusExpire(cloudStatusParams[0], cloudStatusParams[1], status2Activity.cameraInfo.getDeviceID());
                return;
        }
    }

    /**
     * The info is stored on the activity first, and the status branches below read it back from
     * that field.
     */
    @Override
    public void onCloudService(final CloudServiceInfo cloudServiceInfo) {
        final CloudStatus2Activity status2Activity = activity;
        AppLogger.logWarn(status2Activity.className, "CloudStorage--获取云存储信息成功");
        if (status2Activity.isDestroyed() || status2Activity.isFinishing()) {
            return;
        }
        status2Activity.dismissLoading();
        status2Activity.cloudServiceInfo = cloudServiceInfo;
        int storageTime = cloudServiceInfo.getStorageTime();
        status2Activity.ivTryDay.setVisibility(View.VISIBLE);
        Drawable d = null;
        // Only retention periods of 3, 7 or 30 have a badge. Any other value leaves d null, so the
        // badge view is visible but shows no image.
        switch (storageTime) {
            case 3:
                d = status2Activity.getDrawable(R.drawable.ic_cycle_3day);
                break;
            case 7:
                d = status2Activity.getDrawable(R.drawable.ic_cycle_7day);
                break;
            case 30:
                d = status2Activity.getDrawable(R.drawable.ic_cycle_30day);
                break;
        }
        status2Activity.ivTryDay.setImageDrawable(d);

        // These are the defaults; a cloudStatus outside 1 to 4 keeps the disabled icon and the
        // unopened text.
        status2Activity.cloudView.setVisibility(View.VISIBLE);
        status2Activity.iv_cloud_status.setImageResource(R.drawable.ic_cloud_disabled);
        status2Activity.tv_cloud_status.setText(status2Activity.getString(R.string.cloud_service_status_unopened));
        // The card keeps a 670:376 ratio across the screen width minus 40 dp. On a 1080 px screen
        // where dpToPx returns 120, the width is 960 and the height is 960 * 376 / 670 = 538 after
        // integer division.
        int screenWidth = ScreenUtils.getScreenWidth(status2Activity) - CommonUtils.dpToPx(status2Activity, 40.0F);
        int height = (screenWidth * 376) / 670;
        ViewGroup.LayoutParams layoutParams = status2Activity.cloudView.getLayoutParams();
        layoutParams.height = height;
        status2Activity.cloudView.setLayoutParams(layoutParams);
        // Status 1 shows the free-trial button, 2 a not-activated card with buy-now, 3 an enabled
        // card with its due date, and 4 an expired card with its due date.
        int i = status2Activity.cloudStatus;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Status 4 keeps the disabled icon and puts the due date before the expired
                    // text. Statuses 2 to 4 show the buy button only when
                    // getShowBuyCloudStorageBtn returns 1.
                    if (i == 4) {
                        status2Activity.ll_cloud_ex_tip.setVisibility(View.GONE);
                        status2Activity.iv_cloud_status.setImageResource(R.drawable.ic_cloud_disabled);
                        status2Activity.tv_cloud_status.setText(StringBuilderUtil.builderOf(new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(status2Activity.cloudServiceInfo.getDueDate())), "").append(status2Activity.getString(R.string.device_cloud_expired)).toString());
                        status2Activity.tv_cloud_operation.setText(R.string.cloud_service_buy);
                        if (ConfigUtils.getShowBuyCloudStorageBtn(status2Activity) == 1) {
                            status2Activity.tv_cloud_operation.setVisibility(View.VISIBLE);
                        } else {
                            status2Activity.tv_cloud_operation.setVisibility(View.GONE);
                        }
                    }
                } else {
                    status2Activity.ll_cloud_ex_tip.setVisibility(View.GONE);
                    status2Activity.iv_cloud_status.setImageResource(R.drawable.ic_cloud_enabled);
                    // Date reads getDueDate as epoch milliseconds, and the pattern prints it as
                    // year/month/day using the CHINA locale.
                    String format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(status2Activity.cloudServiceInfo.getDueDate()));
                    status2Activity.tv_cloud_status.setText(StringBuilderUtil.builderOf(format, "").append(status2Activity.getString(R.string.device_cloud_expire)).toString());
                    status2Activity.tv_cloud_operation.setText(R.string.cloud_service_buy);
                    if (ConfigUtils.getShowBuyCloudStorageBtn(status2Activity) == 1) {
                        status2Activity.tv_cloud_operation.setVisibility(View.VISIBLE);
                    } else {
                        status2Activity.tv_cloud_operation.setVisibility(View.GONE);
                    }
                }
            } else {
                status2Activity.tv_cloud_status.setText(R.string.device_cloud_nonactivated);
                status2Activity.tv_cloud_operation.setText(R.string.device_cloud_buy_now);
                status2Activity.ll_cloud_ex_tip.setVisibility(View.GONE);
                if (ConfigUtils.getShowBuyCloudStorageBtn(status2Activity) == 1) {
                    status2Activity.tv_cloud_operation.setVisibility(View.VISIBLE);
                } else {
                    status2Activity.tv_cloud_operation.setVisibility(View.GONE);
                }
                status2Activity.tv_cloud_operation.setTextColor(status2Activity.getResources().getColor(R.color.font_light));
            }
        } else {
            // Status 1 hides the activation-code entry and labels the operation button with the
            // trial length and its unit.
            status2Activity.tv_activation_code.setVisibility(View.GONE);
            status2Activity.tv_cloud_status.setText(R.string.device_cloud_nonactivated);
            TextView textView = status2Activity.tv_cloud_operation;
            String tryUnit = status2Activity.cloudServiceInfo.getTryUnit();
            int tryTime = status2Activity.cloudServiceInfo.getTryTime();
            String str = "";
            // any unit other than months or years is shown as days
            char c = 0;
            // Each hash check is followed by equals on the same letter, so c becomes 1 only for
            // exactly "M" and 2 only for exactly "Y".
            int hashCode = tryUnit.hashCode();
            if (hashCode != 68) {
                if (hashCode != 77) {
                    if (hashCode == 89 && tryUnit.equals("Y")) {
                        c = 2;
                    }
                } else if (tryUnit.equals("M")) {
                    c = 1;
                }
            } else if (tryUnit.equals("D")) {
                c = 0;
            }
            // Only a count above 1 takes the plural resource. With unit "M", tryTime 1 uses
            // cloud_service_month while 3 uses cloud_service_months; zero or negative counts also
            // take the singular form.
            if (c == 0) {
                str = tryTime > 1 ? String.format(Locale.CHINA, status2Activity.getString(R.string.cloud_service_days), Integer.valueOf(tryTime)) : String.format(Locale.CHINA, status2Activity.getString(R.string.cloud_service_day), Integer.valueOf(tryTime));
            } else if (c == 1) {
                str = tryTime > 1 ? String.format(Locale.CHINA, status2Activity.getString(R.string.cloud_service_months), Integer.valueOf(tryTime)) : String.format(Locale.CHINA, status2Activity.getString(R.string.cloud_service_month), Integer.valueOf(tryTime));
            } else if (c == 2) {
                str = tryTime > 1 ? String.format(Locale.CHINA, status2Activity.getString(R.string.cloud_service_years), Integer.valueOf(tryTime)) : String.format(Locale.CHINA, status2Activity.getString(R.string.cloud_service_year), Integer.valueOf(tryTime));
            }
            // The unit phrase fills the cloud_service_try pattern. The tip row is shown only in
            // this branch; statuses 2 to 4 hide it.
            textView.setText(String.format(Locale.CHINA, "" + status2Activity.getString(R.string.cloud_service_try), str));
            status2Activity.tv_cloud_operation.setVisibility(View.VISIBLE);
            status2Activity.ll_cloud_ex_tip.setVisibility(View.VISIBLE);
        }
        // Only status 3 shows the upload row. There the switch is replaced by the loading view,
        // whose drawable must be an AnimationDrawable for the cast to succeed, and the animation
        // starts before loadDeviceController is called. All other statuses hide the row and use
        // the _d background and change image.
        if (status2Activity.cloudStatus == 3) {
            status2Activity.ll_cloud_upload.setVisibility(View.VISIBLE);
            status2Activity.loading_upload_video.setVisibility(View.VISIBLE);
            status2Activity.loading_upload_video.setClickable(false);
            status2Activity.sb_upload_cloud.setVisibility(View.GONE);
            status2Activity.loadingAnimation = (AnimationDrawable) status2Activity.loading_upload_video.getDrawable();
            status2Activity.loadingAnimation.start();
            status2Activity.loadDeviceController();
            status2Activity.cloudView.setBackground(status2Activity.getResources().getDrawable(R.drawable.bg_cloud_status));
            status2Activity.tv_cloud_operation.setTextColor(status2Activity.getResources().getColor(R.color.color_main));
            status2Activity.ivChange.setImageResource(R.drawable.bg_cloud_status_change);
        } else {
            status2Activity.ll_cloud_upload.setVisibility(View.GONE);
            status2Activity.cloudView.setBackground(status2Activity.getResources().getDrawable(R.drawable.bg_cloud_status_d));
            status2Activity.tv_cloud_operation.setTextColor(status2Activity.getResources().getColor(R.color.font_light));
            status2Activity.ivChange.setImageResource(R.drawable.bg_cloud_status_d_change);
        }
        // The click handler is attached again on every cloud-info result; SettingClickHandler mode
        // 2 holds the activity.
        status2Activity.ivChange.setOnClickListener(new SettingClickHandler(status2Activity, 2));
        // Submits EVENT_070501 with the status and expiry pair from getCloudStatusParams, and the
        // device ID as an extra.
        String[] cloudStatusParams = status2Activity.getCloudStatusParams();
        String str2 = cloudStatusParams[0];
        String str3 = cloudStatusParams[1];
        String deviceID = status2Activity.cameraInfo.getDeviceID();
        EventRecord eventRecord = CommonHelper.addParams(EventReporter.EVENT_070501, "status", str2, "expiredata", str3);
        eventRecord.putExtra("deviceid", deviceID);
        EventReporter.submitEvent(eventRecord);
    }

    /**
     * The new status 3 is written to both the activity and its cameraInfo before the runnable is
     * scheduled. new Handler() binds to the calling thread's Looper, so this must run on a thread
     * that has one, such as the main thread. ActivityUiRunnable mode 5 runs one second later,
     * while the status report is sent immediately.
     */
    @Override
    public void onSuccess() {
        final CloudStatus2Activity status2Activity = activity;
        AppLogger.logWarn(status2Activity.className, "CloudStorage--免费试用成功");
        if (status2Activity.isDestroyed() || status2Activity.isFinishing()) {
            return;
        }
        status2Activity.cloudStatus = 3;
        status2Activity.cameraInfo.setCloudStatus(3);
        new Handler().postDelayed(new ActivityUiRunnable(this, 5), 1000L);
        String[] cloudStatusParams = status2Activity.getCloudStatusParams();
        EventReporter.reportStatusExpire(cloudStatusParams[0], cloudStatusParams[1], status2Activity.cameraInfo.getDeviceID());
    }
}
