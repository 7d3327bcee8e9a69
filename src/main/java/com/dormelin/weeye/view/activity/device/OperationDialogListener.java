/*
 * When an operation promotion dialog is confirmed, claims the trial package for the current device
 * of one of three activities: code 0 for CameraPlayActivity, 1 for PairVideoPreviewActivity and
 * any other code for SingleVideoPlayActivity. Each branch shows loading and sends a one-item
 * device id list to DeviceManager.trialPromotionPackage, along with the package type, package id
 * and activity id. It then dismisses the dialog and reports selection type 1 for the point. The
 * result goes to an OperationClaimCallback built with the same activity and code 0, 1 or 2,
 * matching the branch.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.OperationActivityInfo;
import com.fenrofen.sdk.bean.OperationPointInfo;

import java.util.ArrayList;

import app.cache2.EventReporter;
import app.util.ChoiceDialogListener;
import app.callback11.DeviceManager;

/**
 * 运营弹窗确认监听器
 */
public final class OperationDialogListener implements ChoiceDialogListener {
    public final int action;
    public final BaseActivity activity;
    /**
     * Supplies the package type, package id and activity id sent with the claim, and is passed on
     * to the callback.
     */
    public final OperationActivityInfo activityInfo;
    /**
     * Only its id is used, for the selection report.
     */
    public final OperationPointInfo pointInfo;

    public OperationDialogListener(BaseActivity baseActivity, OperationActivityInfo operationActivityInfo,
                                   OperationPointInfo operationPointInfo, int type) {
        this.action = type;
        this.activity = baseActivity;
        this.activityInfo = operationActivityInfo;
        this.pointInfo = operationPointInfo;
    }

    @Override
    public final void onChoice(DialogInterface dialog, String... choices) {
        switch (action) {
            case 0:
                CameraPlayActivity cameraPlayActivity = (CameraPlayActivity) activity;
                cameraPlayActivity.setLoadingVisible(true);
                ArrayList<String> deviceIds = new ArrayList<>();
                // The camera info must already be loaded when the dialog is confirmed, because
                // getDeviceID is called on it directly.
                deviceIds.add(cameraPlayActivity.deviceController.cameraInfo.getDeviceID());
                DeviceManager.getInstance().trialPromotionPackage(activityInfo.getPackageType(), activityInfo.getPackageId(), activityInfo.getId(),
                        deviceIds, new OperationClaimCallback(cameraPlayActivity, activityInfo, 0));
                // The dialog closes after the request is sent, and loading stays visible until
                // OperationClaimCallback handles the result.
                dialog.dismiss();
                // Selection type 1 is reported in every branch, whichever activity made the claim.
                EventReporter.reportOperationSelType(1, pointInfo.getId());
                break;
            case 1:
                PairVideoPreviewActivity pairVideoPreviewActivity = (PairVideoPreviewActivity) activity;
                pairVideoPreviewActivity.setLoadingVisible(true);
                ArrayList<String> deviceIds2 = new ArrayList<>();
                deviceIds2.add(pairVideoPreviewActivity.previewController.cameraInfo.getDeviceID());
                DeviceManager.getInstance().trialPromotionPackage(activityInfo.getPackageType(), activityInfo.getPackageId(), activityInfo.getId(),
                        deviceIds2, new OperationClaimCallback(pairVideoPreviewActivity, activityInfo, 1));
                dialog.dismiss();
                EventReporter.reportOperationSelType(1, pointInfo.getId());
                break;
            // Any code other than 0 or 1 comes here, so the activity must be a
            // SingleVideoPlayActivity.
            default:
                SingleVideoPlayActivity singleVideoPlayActivity = (SingleVideoPlayActivity) activity;
                singleVideoPlayActivity.setLoadingVisible(true);
                ArrayList<String> deviceIds3 = new ArrayList<>();
                deviceIds3.add(singleVideoPlayActivity.playController.cameraInfo.getDeviceID());
                DeviceManager.getInstance().trialPromotionPackage(activityInfo.getPackageType(), activityInfo.getPackageId(), activityInfo.getId(),
                        deviceIds3, new OperationClaimCallback(singleVideoPlayActivity, activityInfo, 2));
                dialog.dismiss();
                EventReporter.reportOperationSelType(1, pointInfo.getId());
                break;
        }
    }

}
