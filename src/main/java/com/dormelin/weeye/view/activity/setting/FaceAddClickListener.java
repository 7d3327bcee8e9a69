/*
 * Drives the face capture screen's buttons through the activity's faceStatus field. Kind 0
 * captures and moves the status to 1. Kind 1 confirms a capture: status 1 becomes 3 and a token
 * request starts, or becomes 0 when there is no network; at status 4 it shows a reminder instead.
 * Any other kind discards a capture at status 1 or closes the screen. The visibility values 0 and
 * 8 are View.VISIBLE and View.GONE.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.CircleCameraPreview;

import app.dispatch6.FaceAddPresenter;
import app.dispatch6.FaceTokenCallback;
import app.callback11.DeviceManager;
import app.util.CommonUtils;

public final class FaceAddClickListener implements View.OnClickListener {
    /**
     * 0 is the capture button, 1 the confirm button, and any other value the back button.
     */
    public final int kind;
    public final FaceAddActivity activity;

    public FaceAddClickListener(FaceAddActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FaceAddActivity activity = this.activity;
                CircleCameraPreview cameraPreview = activity.cameraPreview;
                boolean running = cameraPreview.previewRunning;
                // Only acts while the preview is running, so a tap after capture has stopped the
                // preview does nothing.
                if (running) {
                    // The inner test repeats running, which is already true here, and adds a
                    // non-null camera check before setting the preview's angle to 1.
                    if (running && cameraPreview.myCamera != null) {
                        cameraPreview.angle = 1;
                    }
                    activity.faceStatus = 1;
                    activity.ivBack.setImageResource(R.drawable.ic_face_cancel);
                    activity.tv_face_add_hint.setText("");
                    activity.tv_confirm.setText(activity.getString(R.string.com_ok));
                    // The confirm button replaces the capture icon and label, and the back icon
                    // becomes a cancel icon.
                    activity.tv_confirm.setVisibility(0);
                    activity.iv_capture.setVisibility(8);
                    activity.tv_capture.setVisibility(8);
                }
                return;
            }
            case 1: {
                FaceAddActivity activity = this.activity;
                int status = activity.faceStatus;
                if (status == 1) {
                    // Without a network the capture is dropped: status goes back to 0, the overlay
                    // preview is removed if present, pausePreview(false) is called and a failure
                    // hint replaces the capture controls.
                    if (!CommonUtils.isNetworkConnected(activity)) {
                        activity.faceStatus = 0;
                        CircleCameraPreview previewView = activity.previewView;
                        if (previewView != null) {
                            activity.faceViewContainer.removeView(previewView);
                        }
                        activity.cameraPreview.pausePreview(false);
                        activity.tv_face_add_hint.setText(activity.getString(R.string.device_setting_face_recognize_failed));
                        activity.tv_confirm.setVisibility(8);
                        activity.iv_capture.setVisibility(0);
                        activity.tv_capture.setVisibility(0);
                        activity.ivBack.setImageResource(R.drawable.btn_back_white);
                    } else {
                        // Status 3 marks the request in flight, and the disabled confirm button
                        // blocks a second submission while it runs.
                        activity.faceStatus = 3;
                        activity.tv_face_add_hint.setText(activity.getString(R.string.device_setting_face_recognize));
                        activity.tv_confirm.setEnabled(false);
                        activity.ivBack.setImageResource(R.drawable.btn_back_white);
                        // IoT 类型为 2 的设备走单独的令牌请求
                        if (activity.faceAddPresenter.getCameraInfo().getIotType() == 2) {
                            FaceAddPresenter presenter = activity.faceAddPresenter;
                            byte[] imageData = activity.imageData;
                            // Both branches hand the presenter and the captured bytes to a
                            // FaceTokenCallback; only the last argument, 1 or 0, and the token
                            // method differ.
                            DeviceManager.getInstance().getS3StsToken(new FaceTokenCallback(presenter, imageData, 1));
                        } else {
                            FaceAddPresenter presenter = activity.faceAddPresenter;
                            byte[] imageData = activity.imageData;
                            DeviceManager.getInstance().getFaceStsToken(new FaceTokenCallback(presenter, imageData, 0));
                        }
                    }
                } else if (status == 4) {
                    activity.showRemindDialog();
                }
                return;
            }
            default: {
                FaceAddActivity activity = this.activity;
                // At status 1 the back button discards the capture like the no-network path, but
                // with an empty hint; any other status closes the activity.
                if (activity.faceStatus == 1) {
                    activity.faceStatus = 0;
                    CircleCameraPreview previewView = activity.previewView;
                    if (previewView != null) {
                        activity.faceViewContainer.removeView(previewView);
                    }
                    activity.cameraPreview.pausePreview(false);
                    activity.ivBack.setImageResource(R.drawable.btn_back_white);
                    activity.tv_face_add_hint.setText("");
                    activity.tv_confirm.setVisibility(8);
                    activity.iv_capture.setVisibility(0);
                    activity.tv_capture.setVisibility(0);
                } else {
                    activity.finish();
                }
            }
        }
    }
}
