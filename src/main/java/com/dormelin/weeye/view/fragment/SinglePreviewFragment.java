/*
 * Hosts one camera preview: onCreateView inflates the layout, adds a screen-sized PPSGLSurfaceView
 * to the video container, then creates a PreviewController and hands it the layout's views, a
 * gesture detector and its touch and click listeners. The lifecycle calls go to that controller:
 * onPause hides the preview, onResume resumes it, and onDestroyView releases it and clears the
 * field so the next onCreateView builds a new one. The DeviceEventSink callbacks do nothing here,
 * and touches that reach the root view are consumed.
 */
package com.dormelin.weeye.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.adapter.TouchDispatchListener;

import app.core.ScreenSize;

import app.playback.PanelClickListener;
import app.playback.DeviceEventSink;
import app.playback.PreviewController;

public class SinglePreviewFragment extends BaseFragment implements DeviceEventSink, View.OnTouchListener {
    public PreviewController presenter;
    public CameraInfo cameraInfo;
    public View rootView;

    // UI views
    public View previewContainer;
    public LinearLayout llVideoView;
    public PPSGLSurfaceView pgSurfaceView;
    public TextView selectedBorder;

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the container supplies no layout params for the root
        // view.
        rootView = inflater.inflate(R.layout.fragment_single_preview, null);
        // The arguments must carry a Serializable "cameraInfo"; it is passed to the controller
        // built below.
        cameraInfo = (CameraInfo) getArguments().getSerializable("cameraInfo");
        getArguments().getInt("index");

        // Find the UI views and hand them to the controller
        previewContainer = rootView.findViewById(R.id.preview_container);
        llVideoView = rootView.findViewById(R.id.ll_video_view);
        selectedBorder = rootView.findViewById(R.id.selected_border);
        // The surface is sized from ScreenSize's static width and height, and keepScreenOn keeps
        // the display awake while it is attached.
        pgSurfaceView = new PPSGLSurfaceView(getActivity(), ScreenSize.screenWidth, ScreenSize.screenHeight);
        pgSurfaceView.setKeepScreenOn(true);
        llVideoView.addView(pgSurfaceView);
        // The controller is built for each new view, and its view references are set below.
        if(null == presenter) {
            // The field is null on the first view and after onDestroyView, so each new view gets a
            // fresh controller bound to the new surface.
            presenter = new PreviewController(getActivity(), false, cameraInfo, pgSurfaceView);
        }
        if (llVideoView != null) {
            presenter.overlayLayout = llVideoView;
        }
        presenter.loadingView = previewContainer;
        // The detector's listener is the controller's retryTask, built with the controller's own
        // context.
        presenter.gestureDetector = new GestureDetector(presenter.context, presenter.retryTask);
        // Touches on the preview container go to the controller through a TouchDispatchListener
        // tagged 8.
        previewContainer.setOnTouchListener(new TouchDispatchListener(presenter, 8));
        presenter.playIcon = rootView.findViewById(R.id.img_black);
        presenter.loadingIndicator = rootView.findViewById(R.id.preview_loading_view);
        presenter.loadingText = rootView.findViewById(R.id.tv_loading_progress);
        presenter.hintText = rootView.findViewById(R.id.tv_reconnection_des);
        presenter.thumbnailView = rootView.findViewById(R.id.btn_refresh);
        // The refresh button's clicks go to the controller through a PanelClickListener tagged 0.
        presenter.thumbnailView.setOnClickListener(new PanelClickListener(presenter, 0));
        presenter.statusText = rootView.findViewById(R.id.text_sleep);
        presenter.micLayout = rootView.findViewById(R.id.ll_rec);
        ImageView batteryIcon = rootView.findViewById(R.id.iv_electricity);
        presenter.micText = rootView.findViewById(R.id.tv_time);
        presenter.micIndicator = rootView.findViewById(R.id.rl_time_progress);

        // These settings must be in place before updateChannelVisibility, which runs with channel
        // index 0.
        presenter.isFishEyeOn = true;
        presenter.indexView = selectedBorder;
        // Controller events come back to this fragment, whose DeviceEventSink methods below are
        // empty.
        presenter.listener = this;
        presenter.channelIndex = 0;
        presenter.updateChannelVisibility(0);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the controller when the view goes; a later onCreateView builds a new one.
        presenter.release();
        presenter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is only null after onDestroyView, and onPause and onResume run while the view
        // exists.
        presenter.hidePreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resumePreview();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.setOnTouchListener(this);
    }

    /**
     * This callback and the others down to onSelectionEnded ignore their arguments, so controller
     * events change nothing in this fragment.
     */
    @Override
    public void onVolumeChanged(int status) {

    }

    @Override
    public void onOperationFinished() {

    }

    @Override
    public void onPreviewStopped(int index) {

    }

    @Override
    public void onPageChanged(int status) {

    }

    @Override
    public void onPreviewStarted(int status) {

    }

    @Override
    public void switchMode(int status, boolean isSdOpen) {

    }

    @Override
    public void switchPreview(int ableClick) {

    }

    @Override
    public void onTalkFinished(int channelIndex) {

    }

    @Override
    public void onBusyEnded() {

    }

    @Override
    public void onSelectionEnded() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks every event on the root view as handled.
        return true;
    }
}
