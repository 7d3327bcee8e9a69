/*
 * Runs face capture for a device: a circular camera preview, a capture button and a confirm
 * button, all driven by a FaceAddPresenter. onCreate builds the presenter and sets its faceIndex,
 * handler and activity. It then calls onBeforeLoad, which passes the intent extras to the
 * presenter, and runAfterLoad, which finds the preview and attaches its callbacks and click
 * listeners. faceStatus is 0 while capturing and becomes 4 once onFaceRecognized stores a face id.
 * onRecognizeFailed and resetFaceView both return the screen to capture mode. onDestroy cancels
 * the presenter's pending upload task and clears both handlers, so no queued work reaches the
 * finished activity.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;
import app.util.ConfigUtils;

import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.CircleCameraPreview;
import com.fenrofen.base.view.widget.MessageDialog;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import app.dispatch6.FaceAddPresenter;
import app.hunting.listener.SettingMessageHandler;

public class FaceAddActivity extends BaseActivity {
    public static final int defaultMode = 0;

    @BindView(R.id.iv_capture)
    ImageView iv_capture;
    public CircleCameraPreview cameraPreview;
    public String faceId;
    public FaceAddPresenter faceAddPresenter;
    public FrameLayout faceViewContainer;
    public byte[] imageData;
    /**
     * Becomes true at the start of onDestroy, before the superclass teardown runs.
     */
    public boolean destroyed = false;
    /**
     * 0 after a reset or a failed recognition; 4 after onFaceRecognized.
     */
    public int faceStatus = 0;
    /**
     * Routes messages to an ActivityMessageHandler built with selector 8. onDestroy clears all of
     * its pending messages.
     */
    public final Handler uiHandler = new Handler(new ActivityMessageHandler(this, 8));
    public CircleCameraPreview previewView;
    public MessageDialog remindDialog;

    @BindView(R.id.tv_capture)
    TextView tv_capture;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.tv_face_add_hint)
    TextView tv_face_add_hint;

    @Override
    public final void onBeforeLoad() {
        // Depends on onCreate having already created and filled faceAddPresenter.
        this.faceAddPresenter.initArgs(this, getIntent().getExtras());
    }

    public final void onRecognizeFailed() {
        // Unlike resetFaceView, this also hides the loading indicator. Apart from that, the two
        // methods apply the same UI reset.
        dismissLoading();
        this.faceStatus = 0;
        CircleCameraPreview circleCameraPreview = this.previewView;
        // The null check matters because previewView is only removed when it has been set.
        if (circleCameraPreview != null) {
            this.faceViewContainer.removeView(circleCameraPreview);
        }
        this.ivBack.setImageResource(R.drawable.btn_back_white);
        this.tv_face_add_hint.setText(getString(R.string.device_setting_face_recognize_failed));
        this.tv_confirm.setEnabled(true);
        // 8 is View.GONE, which hides the confirm button. The 0 on the next lines is View.VISIBLE,
        // which brings back the capture icon and its label.
        this.tv_confirm.setVisibility(8);
        this.iv_capture.setVisibility(0);
        this.tv_capture.setVisibility(0);
        // Passes false so the camera preview is not held paused and capture can be retried.
        this.cameraPreview.pausePreview(false);
    }

    /**
     * Sets up capture mode again without touching the loading indicator. The hint text is set to
     * the recognition-failed message.
     */
    public final void resetFaceView() {
        this.faceStatus = 0;
        CircleCameraPreview circleCameraPreview = this.previewView;
        if (circleCameraPreview != null) {
            this.faceViewContainer.removeView(circleCameraPreview);
        }
        this.ivBack.setImageResource(R.drawable.btn_back_white);
        this.tv_face_add_hint.setText(getString(R.string.device_setting_face_recognize_failed));
        this.tv_confirm.setEnabled(true);
        this.tv_confirm.setVisibility(8);
        this.iv_capture.setVisibility(0);
        this.tv_capture.setVisibility(0);
        this.cameraPreview.pausePreview(false);
    }

    @Override
    public final void runAfterLoad() {
        // Needs setContentView and ButterKnife.bind to have run, because it uses bound fields such
        // as iv_capture and tv_confirm.
        setTitle2(getString(R.string.device_setting_face_collect));
        this.faceViewContainer = (FrameLayout) findViewById(R.id.fl_face_view);
        CircleCameraPreview circleCameraPreview = (CircleCameraPreview) findViewById(R.id.circle_camera_preview);
        this.cameraPreview = circleCameraPreview;
        // Surface events and take-picture events each get their own FaceAddCallback instance.
        circleCameraPreview.setSurfaceListener(new FaceAddCallback(this));
        this.cameraPreview.setOnTakePictureListener(new FaceAddCallback(this));
        // The selectors 0, 1 and 2 let one listener class tell the capture icon, the confirm text
        // and the back button apart.
        this.iv_capture.setOnClickListener(new FaceAddClickListener(this, 0));
        this.tv_confirm.setOnClickListener(new FaceAddClickListener(this, 1));
        this.ivBack.setOnClickListener(new FaceAddClickListener(this, 2));
    }

    public final void showRemindDialog() {
        // The dialog has no message, because null is passed. The OK button goes to
        // SettingDialogClickListener with selector 10 and the cancel button to
        // DismissDialogClickListener with selector 22. The dialog is kept in remindDialog.
        this.remindDialog = CommonUtils2.showCustomTwoButton(this, getString(R.string.friend_remark_title), null, getString(R.string.com_ok), new SettingDialogClickListener(this, 10), getString(R.string.com_cancel), new com.dormelin.weeye.view.activity.device.DismissDialogClickListener(22), false);
    }

    public final void onFaceRecognized(String str) {
        // The recognized id is kept in faceId, and faceStatus 4 marks that a face is held.
        this.faceId = str;
        this.faceStatus = 4;
        this.ivBack.setImageResource(R.drawable.btn_back_white);
        // The hint is cleared and the confirm button reads as done before the remind dialog opens.
        this.tv_face_add_hint.setText("");
        this.tv_confirm.setEnabled(true);
        this.tv_confirm.setText(getString(R.string.com_done));
        showRemindDialog();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_face_add);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        // The presenter's faceIndex, handler and activity back-reference are all set before
        // onBeforeLoad calls initArgs on it.
        FaceAddPresenter presenter = new FaceAddPresenter();
        presenter.faceIndex = 2;
        presenter.handler = new Handler(new SettingMessageHandler(presenter, 15));
        presenter.activity = this;
        this.faceAddPresenter = presenter;
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        // Set before super.onDestroy so the flag is already true while the base teardown runs.
        this.destroyed = true;
        super.onDestroy();
        Handler handler = this.uiHandler;
        if (handler != null) {
            // Passing null removes every pending callback and message, not just one token.
            handler.removeCallbacksAndMessages(null);
        }
        // Release the presenter's pending task and handler messages
        FaceAddPresenter presenter = this.faceAddPresenter;
        // A pending face upload is cancelled so it does not call back into a finished activity.
        OSSAsyncTask faceTask = presenter.faceTask;
        if (faceTask != null) {
            faceTask.cancel();
        }
        // The presenter's handler is cleared as well, so messages it queued are not handled after
        // destruction.
        Handler presenterHandler = presenter.handler;
        if (presenterHandler != null) {
            presenterHandler.removeCallbacksAndMessages(null);
        }
    }
}
