/*
 * Receives the result of a claim request for an operation package and updates whichever player
 * screen started it. The variant picks the screen: 0 for CameraPlayActivity, 1 for
 * PairVideoPreviewActivity, anything else for SingleVideoPlayActivity, and the stored activity is
 * cast to that type. On failure the loading indicator is hidden and a no-eligibility toast shown.
 * On success, package type 0 sets the camera's cloud status to 3 and posts a result on the event
 * bus, type 2 clears a per-user timestamp and runs a deferred task five seconds later, and a
 * success dialog follows in every variant.
 */
package com.dormelin.weeye.view.activity.device;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.OperationActivityInfo;

import java.util.Timer;
import java.util.TimerTask;

import app.EventBus;
import app.callback.device.TextCallback;
import app.device.PreferenceStore;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;
import app.util.DialogUtils;

public final class OperationClaimCallback implements TextCallback {
    /**
     * The constructor does not check the variant against the runtime class of activity, so a
     * mismatch throws ClassCastException on the first callback.
     */
    public final int variant;
    public final BaseActivity activity;
    public final OperationActivityInfo info;

    public OperationClaimCallback(BaseActivity activity, OperationActivityInfo info, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.info = info;
    }


    @Override
    public final void onError(int errorCode, String message) {
        // errorCode and message are not read; every failure gets the same toast.
        switch (variant) {
            case 0:
                CameraPlayActivity activity2 = (CameraPlayActivity) activity;


                activity2.dismissLoading();
                activity2.showToast(activity2.getString(R.string.com_claim_failed_no_eligibility_participate));
                break;
            case 1:
                PairVideoPreviewActivity activity5 = (PairVideoPreviewActivity) activity;

                activity5.dismissLoading();
                activity5.showToast(activity5.getString(R.string.com_claim_failed_no_eligibility_participate));
                break;
            default:
                SingleVideoPlayActivity activity7 = (SingleVideoPlayActivity) activity;

                activity7.dismissLoading();
                activity7.showToast(activity7.getString(R.string.com_claim_failed_no_eligibility_participate));
                break;
        }
    }

    @Override
    public final void onSuccess(String result) {
        switch (variant) {
            case 0:
                CameraPlayActivity activity4 = (CameraPlayActivity) activity;
                OperationActivityInfo info = this.info;
                activity4.dismissLoading();

                // Types 0 and 2 each dismiss the open tip dialog and null the field, so a later
                // check sees no dialog; other package types only get the success dialog.
                if (info.getPackageType() == 0) {
                    if (activity4.tipDialog != null) {
                        activity4.tipDialog.dismiss();
                        activity4.tipDialog = null;
                    }
                    // Status 3 is written to the shared camera info before the event is posted, so
                    // any receiver that reads it sees the new value.
                    activity4.deviceController.cameraInfo.setCloudStatus(3);
                    CommonHelper.notifyResult(true, EventBus.getDefault());
                }

                if (info.getPackageType() == 2) {
                    if (activity4.tipDialog != null) {
                        activity4.tipDialog.dismiss();
                        activity4.tipDialog = null;
                    }
                    // The deviceValueStatus timestamp, keyed with the user id prefix, is reset to
                    // 0 before the deferred task is scheduled.
                    PreferenceStore.saveTimestamp(0L, CommonUtils2.prefixWithUserId("deviceValueStatus"));
                    // Task code 5 tells DeferredActionTask which screen this is; the pair and
                    // single variants pass 9 and 11.
                    scheduleDeferred(5);

                }
                DialogUtils.showConfirmDialog(activity4,
                        activity4.getString(R.string.privacy_policy_kind_tips),
                        activity4.getString(R.string.com_claim_successful_package_has_been),
                        new CameraPlayListener(activity4, 16));

                break;
            case 1:
                PairVideoPreviewActivity activity6 = (PairVideoPreviewActivity) activity;
                OperationActivityInfo info6 = this.info;
                activity6.dismissLoading();
                // Same steps as variant 0, with dialogHelper and previewController in place of
                // tipDialog and deviceController.
                if (info6.getPackageType() == 0) {
                    if (activity6.dialogHelper != null) {
                        activity6.dialogHelper.dismiss();
                        activity6.dialogHelper = null;
                    }
                    activity6.previewController.cameraInfo.setCloudStatus(3);
                    CommonHelper.notifyResult(true, EventBus.getDefault());
                }
                if (info6.getPackageType() == 2) {
                    if (activity6.dialogHelper != null) {
                        activity6.dialogHelper.dismiss();
                        activity6.dialogHelper = null;
                    }
                    PreferenceStore.saveTimestamp(0L, CommonUtils2.prefixWithUserId("deviceValueStatus"));
                    scheduleDeferred(9);
                }
                DialogUtils.showConfirmDialog(activity6, activity6.getString(R.string.privacy_policy_kind_tips), activity6.getString(R.string.com_claim_successful_package_has_been), new PairVideoPreviewCallbacks(activity6, 23));
                break;
            default:
                SingleVideoPlayActivity activity8 = (SingleVideoPlayActivity) activity;
                OperationActivityInfo info8 = this.info;
                activity8.dismissLoading();
                // Same steps again, using fullScreenLoadingDialog and playController.
                if (info8.getPackageType() == 0) {
                    if (activity8.fullScreenLoadingDialog != null) {
                        activity8.fullScreenLoadingDialog.dismiss();
                        activity8.fullScreenLoadingDialog = null;
                    }
                    activity8.playController.cameraInfo.setCloudStatus(3);
                    CommonHelper.notifyResult(true, EventBus.getDefault());
                }
                if (info8.getPackageType() == 2) {
                    if (activity8.fullScreenLoadingDialog != null) {
                        activity8.fullScreenLoadingDialog.dismiss();
                        activity8.fullScreenLoadingDialog = null;
                    }
                    PreferenceStore.saveTimestamp(0L, CommonUtils2.prefixWithUserId("deviceValueStatus"));
                    scheduleDeferred(11);
                }
                DialogUtils.showConfirmDialog(activity8, activity8.getString(R.string.privacy_policy_kind_tips), activity8.getString(R.string.com_claim_successful_package_has_been), new SingleVideoPlayCallbacks(activity8, 14));
                break;
        }
    }

    /**
     * Runs the task once, 5000 ms later, on the Timer's own background thread rather than the UI
     * thread; each call makes a new Timer, and cancelling it in finally ends that thread even if
     * the task throws.
     */
    private void scheduleDeferred(int taskCode) {
        final Timer timer = new Timer();
        final DeferredActionTask task = new DeferredActionTask(this, taskCode);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 5000L);
    }
}
