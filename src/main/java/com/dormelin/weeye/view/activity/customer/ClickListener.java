/*
 * Handles the result of the permission check behind the short video record button. A refusal only
 * shows a toast, while a grant either stops the running capture or starts a new one. Starting
 * hides the preview, finish and camera views and sets up the MediaRecorder kept in the activity's
 * recorderHolder, using the holder's camera and preview surface and a temporary output file. It
 * then subscribes a 100 ms ticker whose values feed PlaybackCallback. The activity's recording
 * flag is shared state that decides which branch the next press takes.
 */
package com.dormelin.weeye.view.activity.customer;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.VideoCameraView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.core.ExceptionLogger;
import app.core.ErrorLogger;

import app.util.StorageManager;

import app.guide.CameraHolder;

import app.listener2.ActivityCallbacks;

import app.zaldavo.EmptyConsumer;

import app.cloud.select.MultiChannelHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import functions.ObjectHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import subscribers.EventSubscriber;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import app.feedback.AccessibilityNodeHolder;

import app.ResultCallback;

public final class ClickListener implements ResultCallback {
    public final ShortVideoActivity activity;

    public ClickListener(ShortVideoActivity shortVideoActivity) {
        this.activity = shortVideoActivity;
    }

    /**
     * Called when the permission is refused; nothing starts and the recording flag keeps its
     * value.
     */
    @Override
    public final void onError() {
        this.activity.showToast(R.string.toast_need_permission);
    }

    @Override
    public final void onSuccess() {
        // recording true means this press ends the capture that an earlier press started.
        if (this.activity.recording) {
            this.activity.stopRecording();
        } else {
            // These views stay hidden during capture; only the IOException path below shows the
            // camera view again.
            this.activity.previewLayout.setVisibility(View.GONE);
            this.activity.finishLayout.setVisibility(View.GONE);
            this.activity.cameraView.setVisibility(View.GONE);

            AccessibilityNodeHolder recorderHolder = this.activity.recorderHolder;
            VideoCameraView videoCameraView = this.activity.videoCameraView;
            CameraHolder cameraHolder = (CameraHolder) recorderHolder.cameraHolder;
            // The recorder is created once and reused on later presses; the failure path resets it
            // instead of dropping it.
            if (recorderHolder.mediaRecorder == null) {
                recorderHolder.mediaRecorder = new MediaRecorder();
            }
            MediaRecorder mediaRecorder = (MediaRecorder) recorderHolder.mediaRecorder;
            // Android's Camera must be unlocked before MediaRecorder can use it; the catch block
            // locks it again so the app regains the camera.
            cameraHolder.getCamera().unlock();
            mediaRecorder.setCamera(cameraHolder.getCamera());
            // MediaRecorder needs this order: source before output format, format before size and
            // encoder, output file before prepare, and prepare before start; a setter out of order
            // throws IllegalStateException.
            mediaRecorder.setVideoSource(1);
            // Format, frame size and codec come from the CamcorderProfile of the video camera
            // view, while frame rate and bit rate are fixed here.
            CamcorderProfile profile = videoCameraView.profile;
            mediaRecorder.setOutputFormat(profile.fileFormat);
            mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
            mediaRecorder.setVideoEncoder(profile.videoCodec);
            mediaRecorder.setVideoFrameRate(30);
            // 3145728 is 3 × 1024 × 1024, so about 3 Mbit per second.
            mediaRecorder.setVideoEncodingBitRate(3145728);
            // Front camera output is mirrored, so it needs the opposite rotation
            if (videoCameraView.useFrontCamera) {
                mediaRecorder.setOrientationHint(270);
            } else {
                mediaRecorder.setOrientationHint(90);
            }
            mediaRecorder.setPreviewDisplay(cameraHolder.getSurfaceHolder().getSurface());
            mediaRecorder.setOutputFile(StorageManager.getTempRecordPath((ShortVideoActivity) recorderHolder.activity));
            // If prepare throws, the recorder is reset, the camera is locked again and recording
            // stays off.
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
                // Tick every 100 ms to update the seek bar and the elapsed time label
                Observable observableInterval = Observable.interval(100L, 100L, TimeUnit.MILLISECONDS, Schedulers.computation());
                MultiChannelHandler listener = new MultiChannelHandler(15);
                // The ticker ends once 150 ticks (15 s) have passed (MultiChannelHandler kind 15).
                Observable observable = observableInterval.takeUntil(listener).observeOn(AndroidSchedulers.mainThread());
                ActivityCallbacks errorCallback = new ActivityCallbacks(this.activity, 27);
                Consumer<Disposable> completeAction = Functions.emptyConsumer();
                PlaybackCallback progressCallback = new PlaybackCallback(this.activity);
                // Each tick goes to PlaybackCallback; errors and completion go to
                // ObjectHelper.ERROR_CONSUMER and EMPTY_ACTION.
                EventSubscriber observer = new EventSubscriber(progressCallback, ObjectHelper.ERROR_CONSUMER, ObjectHelper.EMPTY_ACTION);
                // Disposing the ticker stops the recording (ActivityCallbacks kind 27).
                observable.doOnLifecycle(completeAction, errorCallback::run).subscribe(observer);
                // The activity keeps the subscriber as recordHelper, so it holds the running
                // ticker's subscription.
                this.activity.recordHelper = observer;
                this.activity.record.setImageResource(R.drawable.icon_customer_recording);
            } catch (IOException e) {
                e.printStackTrace();
                mediaRecorder.reset();
                cameraHolder.getCamera().lock();
                this.activity.cameraView.setVisibility(View.VISIBLE);
                return;
            }
        }
        // The toggle runs after either branch unless the recorder failed to prepare.
        this.activity.recording = !this.activity.recording;
    }
}
