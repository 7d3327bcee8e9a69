/*
 * Routes asynchronous results back into a CloudShortVideoActivity. One object implements several
 * callback interfaces, and the type code given to the constructor picks the branch each callback
 * takes. Results for device parameters, failures, values, clicks, AI capability and lock control
 * each write activity fields, such as deviceParams, aspectRatio and pendingState, and then refresh
 * or open views there. Most error and value paths call dismissLoading first, so the loading state
 * shown before the request is cleared. These callbacks touch views directly, and Android allows
 * that only on the main thread.
 */
package com.dormelin.weeye.view.activity.device;

import android.graphics.BitmapFactory;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.ClickCallback;
import com.fenrofen.base.view.widget.FullClickCallback;
import com.fenrofen.sdk.bean.AiCapabilityStatus;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.LockControlInfo;

import app.callback.device.AiCapabilityCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.LockControlCallback;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.util.function.ValueConsumer;
import app.callback11.DeviceManager;
import app.util.CommonUtils2;
import app.util.DialogUtils;
import app.util.ToastLogUploader;

public final class CloudShortVideoCallbacks implements AiCapabilityCallback, DeviceParamsCallback, LockControlCallback, ValueConsumer, FullClickCallback, ClickCallback {
    /**
     * Picks the branch in each callback. Type 1 makes both device-param and failure results show
     * the cloud guide. Type 3 treats accept's value as image bytes. Other values take each
     * method's default branch.
     */
    public final int type;
    public final CloudShortVideoActivity activity;

    public CloudShortVideoCallbacks(CloudShortVideoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Clears loading and shows the server message as a toast. onError2 forwards here, so both
     * error paths behave the same.
     */
    @Override
    public void onError(int code, String message) {
        activity.dismissLoading();
        ToastLogUploader.getInstance().sendToastMessage(0, message);
    }

    @Override
    public void onError2(int code, String message) {
        onError(code, message);
    }

    @Override
    public void onDeviceParams(DeviceParams params) {
        // Type 1 ignores the returned params and only shows the cloud guide. Every other type
        // stores them on the activity and in the DeviceManager singleton, so both hold the same
        // object, and then shows the cloud entry tip.
        switch(this.type) {
            case 1: {
                int zeroConstant = CloudShortVideoActivity.DEFAULT_MODE;
                activity.showCloudGuideAndRefresh();
                return;
            }
            default:
                activity.deviceParams = params;
                DeviceManager.getInstance().deviceParams = params;
                activity.showCloudEntryTip();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Only type 1 reacts to a failure, showing the cloud guide just as it does on success, so
        // that screen appears whether or not the request works. Type 0 and other types ignore the
        // failure.
        switch(this.type) {
            case 0:
                break;
            case 1: {
                int zeroConstant = CloudShortVideoActivity.DEFAULT_MODE;
                activity.showCloudGuideAndRefresh();
                break;
            }
            default:
                return;
        }
    }

    @Override
    public void accept(Object value) {
        switch(this.type) {
            case 3:
                // Type 3 receives the cover image as a byte array. A null array makes the length
                // access below throw inside the try, so the catch still refreshes the views with
                // the previous ratio.
                byte[] imageBytes = (byte[]) value;
                activity.dismissLoading();

                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Only the header is read: outWidth and outHeight are filled without
                    // allocating a bitmap.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    // Undecodable data leaves both sizes at -1, so the guard keeps the existing
                    // aspectRatio rather than storing a negative or infinite one. For example,
                    // 1920 by 1080 gives about 1.78.
                    if (width > 0 && height > 0) {
                        activity.aspectRatio = (float) width * 1.0F / (float) height;
                    }

                    FileLogger.logDebug("initRatio0", "width=" + width + " height=" + height + " ratio=" + activity.aspectRatio);
                    activity.refreshContentViews();
                } catch (Exception e) {
                    activity.refreshContentViews();
                }
                break;
            default:
                // Other types receive a Throwable from a failed load. They only clear loading and
                // redraw with the current ratio.
                Throwable error = (Throwable) value;
                activity.dismissLoading();
                activity.refreshContentViews();
        }
    }

    private void showError(int code, String message) {
    }

    @Override
    public void onClick() {
        // Every type toggles the control tools overlay.
        switch(this.type) {
            case 5:
                activity.toggleControlTools();
                break;
            default:
                activity.toggleControlTools();
        }
    }

    private void clearError(int code, String message) {
    }

    @Override
    public void onCapability(AiCapabilityStatus status) {
        // The AI feedback panel appears only when the accuracy extra is the string "1" and the
        // video description tag is set.
        if ("1".equals(status.getAiCapabilityExtra().getAiDescAccuracy()) && status.isVideoDescTag()) {
            int zeroConstant = CloudShortVideoActivity.DEFAULT_MODE;
            // Stores true under this message's ai_feedback key, prefixed with the user ID. For
            // example, message ID 42 gives the suffix ai_feedback42.
            if (activity.cloudModel.alarmMessage != null) {
                PreferenceStore.putBoolean(CommonUtils2.prefixWithUserId("ai_feedback" + activity.cloudModel.alarmMessage.getMsgID()), true);
            }
            // 0 is View.VISIBLE. The close button uses CloudShortVideoClickListener type 2, which
            // hides the panel again.
            activity.layout_ai_feedback.setVisibility(0);
            activity.iv_ai_feedback_close.setOnClickListener(new CloudShortVideoClickListener(activity, 2));
            DeviceAlarmMessage message = activity.cloudModel.alarmMessage;
            // The three feedback buttons share the message's AI description, or an empty string
            // when there is no message. They differ only by the index 0, 1 or 2.
            String aiDescription;
            if (message != null) {
                aiDescription = message.getAiDescription();
            } else {
                aiDescription = "";
            }
            activity.tv_feedback_1.setOnClickListener(new FeedbackClickListener(activity, aiDescription, 0));
            activity.tv_feedback_2.setOnClickListener(new FeedbackClickListener(activity, aiDescription, 1));
            activity.tv_feedback_3.setOnClickListener(new FeedbackClickListener(activity, aiDescription, 2));
        }
    }

    @Override
    public void onLockControl(LockControlInfo info) {
        activity.dismissLoading();
        // A videoDisable value of 1 shows a tips dialog with the device_enable_live_view text and
        // no listeners, and playback is not opened. Any other value opens playback. The value is
        // kept in pendingState on the activity.
        activity.pendingState = info.getVideoDisable();
        if (activity.pendingState == 1) {
            DialogUtils.showCommonDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.device_enable_live_view), null, null, null, null, false);
        } else {
            CloudShortVideoActivity.openPlayback(activity);
        }
    }
}
