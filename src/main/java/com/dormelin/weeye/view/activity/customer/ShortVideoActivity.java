package com.dormelin.weeye.view.activity.customer;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.VideoCameraView;

import io.reactivex.disposables.Disposable;

import app.feedback.AccessibilityNodeHolder;
import app.feedback.ShortVideoClickListener;

/**
 * Records a short video (at most 15 s) for customer service and the problem feedback to
 * StorageManager.getTempRecordPath; the record button starts and stops it (ClickListener, after the
 * camera permission), the seek bar and the time label follow it (PlaybackCallback), and it stops by
 * itself at 15 s (ActivityCallbacks kind 27). Once recorded, the recording can be previewed
 * (PreViewShortRecordActivity) and "finish" returns RESULT_OK to the caller, which sends the file.
 */
public class ShortVideoActivity extends BaseActivity {
    /** Whether the recorder runs; ClickListener flips it after each start and stop. */
    public boolean recording;
    /** The camera preview, which also hands the camera and its profile to the recorder. */
    public VideoCameraView videoCameraView;
    /** The record button: the recording image while it runs. */
    public ImageView record;
    /** Switches between the back and the front camera; hidden while recording. */
    public ImageView cameraView;
    /** Opens the preview of the recording; shown once something was recorded. */
    public View previewLayout;
    /** Returns the recording to the caller; shown once something was recorded. */
    public View finishLayout;
    /** The elapsed recording time in 100 ms ticks. */
    public SeekBar seekBar;
    public TextView recordTimeText;
    /** The recorder's camera holder (the preview), its MediaRecorder and this screen. */
    public final AccessibilityNodeHolder recorderHolder = new AccessibilityNodeHolder();
    /** The running ticker of the recording time; disposed when the recording stops. */
    public Disposable recordHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video);
        videoCameraView = findViewById(R.id.surface_view);
        record = findViewById(R.id.iv_record);
        cameraView = findViewById(R.id.iv_switch);
        previewLayout = findViewById(R.id.layout_preview);
        finishLayout = findViewById(R.id.tv_finish);
        seekBar = findViewById(R.id.seek_bar);
        recordTimeText = findViewById(R.id.tv_record_time);
        recorderHolder.cameraHolder = videoCameraView;
        recorderHolder.activity = this;
        record.setOnClickListener(new ShortVideoClickListener(this, 0));
        cameraView.setOnClickListener(new ShortVideoClickListener(this, 1));
        previewLayout.setOnClickListener(new ShortVideoClickListener(this, 2));
        finishLayout.setOnClickListener(new ShortVideoClickListener(this, 3));
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_record) {
            subscribeAfterPermission(new ClickListener(this), Manifest.permission.CAMERA);
        } else if (id == R.id.iv_switch) {
            // The preview reopens on the other camera.
            videoCameraView.useFrontCamera = !videoCameraView.useFrontCamera;
            videoCameraView.releaseCamera();
            videoCameraView.openCamera(videoCameraView.useFrontCamera);
            videoCameraView.startPreview();
        } else if (id == R.id.layout_preview) {
            startActivityTo(PreViewShortRecordActivity.class);
        } else if (id == R.id.tv_finish) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Stops the ticker and the recorder, gives the camera back to the preview and shows the
     * preview and finish buttons. The callers clear the recording flag.
     */
    public void stopRecording() {
        if (recordHelper != null) {
            recordHelper.dispose();
            recordHelper = null;
        }
        MediaRecorder mediaRecorder = (MediaRecorder) recorderHolder.mediaRecorder;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // Nothing was captured yet; the recorder is reset below all the same.
            }
            mediaRecorder.reset();
        }
        Camera camera = videoCameraView.getCamera();
        if (camera != null) {
            camera.lock();
        }
        record.setImageResource(R.drawable.btn_record_new);
        previewLayout.setVisibility(View.VISIBLE);
        finishLayout.setVisibility(View.VISIBLE);
        cameraView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (recording) {
            stopRecording();
            recording = false;
        }
        if (recorderHolder.mediaRecorder != null) {
            ((MediaRecorder) recorderHolder.mediaRecorder).release();
            recorderHolder.mediaRecorder = null;
        }
        super.onDestroy();
    }
}
