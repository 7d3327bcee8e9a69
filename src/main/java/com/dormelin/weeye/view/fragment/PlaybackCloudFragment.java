/*
 * Shows the cloud-recording tab of the playback screen by extending the SD-card playback fragment
 * with a status panel that covers the player unless the camera's cloud status is 3. Both a
 * visibility change and a resume read that status from the shared play manager. Status 3 switches
 * the stream and toggles recording mode 2. Any other value shows the panel, with the expired text
 * for 4 and the unopened text otherwise. The open button launches the cloud status screen, and its
 * result is copied back into the play manager's camera info before the panel is redrawn.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.statistic.StatInterface;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity;

import java.util.Date;

public class PlaybackCloudFragment extends PlaybackSdFragment {

    @BindView(R.id.rl_cloud_status)
    public RelativeLayout rlCloudStatus;
    @BindView(R.id.tv_cloud_des)
    public TextView tv_cloud_des;
    @BindView(R.id.tv_open_cloud)
    public TextView tv_open_cloud;
    /**
     * Left empty, so picking a date has no effect in this tab.
     */
    public void onDateSelectedCallback(Date date) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Returns before the view exists, because initCloudStatusView touches the bound panel
        // views.
        if (rootView == null)
            return;
        if (isVisibleToUser) {
            // Logs the statistics event on every visible transition, even while paused or before a
            // play manager exists.
            StatInterface.getInstance().addData(null, "030401");
        }
        if (isVisibleToUser && playManager != null && !paused) {
            initCloudStatusView();
            // Status 3 also switches to stream 0 and toggles mode 2 with true here, whereas
            // onResume passes false after loading the day's playback.
            if (playManager.getCameraInfo().getCloudStatus() == 3){
                playbackListener.onStreamChanged(0);
                playManager.onRecordToggle(2, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only acts when the listener reports position 2, so resuming while another tab is current
        // leaves the panel alone.
        if (playbackListener == null || playbackListener.getCurrentPosition() != 2) {
            return;
        }
        int cloudStatus = playManager.getCameraInfo().getCloudStatus();
        if (cloudStatus == 3){
            playbackListener.onStreamChanged(0);
            ((SingleVideoPlayActivity) getActivity()).loadPlaybackDay(2);
            playManager.onRecordToggle(2, false);
        }else {
            rlCloudStatus.setVisibility(View.VISIBLE);
            if (cloudStatus == 4){
                tv_cloud_des.setText(R.string.cloud_service_status_expired);
            }else {
                tv_cloud_des.setText(R.string.cloud_service_status_unopened);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The black play-control background takes priority, then UI type 2 gets the main colour,
        // and every other case gets the line background.
        if (CustomUiManager.isPlayControlBlackBackground(getContext())){
            rlCloudStatus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_play_control_pop_black));
        }else {
            if (CustomUiManager.getCustomUiType(getActivity()) == 2) {
                rlCloudStatus.setBackground(getResources().getDrawable(R.color.bg_color_main));
            }else {
                rlCloudStatus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_play_control_line));
            }
        }
        return view;
    }

    private void initCloudStatusView() {
        // Device type 3 gets the yellow button, and other types keep the layout's default
        // background.
        if (playManager.getCameraInfo().getDevTypeID() == 3) {
            tv_open_cloud.setBackgroundResource(R.drawable.btn_common_big_yellow);
        }
        int cloudStatus = playManager.getCameraInfo().getCloudStatus();
        if (cloudStatus == 3){
            rlCloudStatus.setVisibility(View.GONE);
        }else {
            rlCloudStatus.setVisibility(View.VISIBLE);
            if (cloudStatus == 4){
                tv_cloud_des.setText(R.string.cloud_service_status_expired);
            }else {
                tv_cloud_des.setText(R.string.cloud_service_status_unopened);
            }
        }
    }

    @OnClick(R.id.tv_open_cloud)
    public void onCloudClick(View view) {
        goOpenCloudActivity();
    }

    private void goOpenCloudActivity() {
        Intent intent = new Intent(getActivity(), CloudStatus2Activity.class);
        Bundle bundle = new Bundle();
        // Sends the current camera info under "cameraInfo", the same key onActivityResult reads
        // back.
        bundle.putSerializable("cameraInfo", playManager.getCameraInfo());
        intent.putExtras(bundle);
        startActivityForResult(intent, 41);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 41 with RESULT_OK and data is handled, so a cancel or other request leaves
        // the status unchanged.
        if (41 == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (null == bundle) {
                return;
            }
            CameraInfo cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            if (cameraInfo == null) {
                return;
            }
            // Copies only the cloud status and support values onto the play manager's camera info,
            // and the returned object itself is not kept.
            playManager.getCameraInfo().setCloudStatus(cameraInfo.getCloudStatus());
            playManager.getCameraInfo().setCloudSupport(cameraInfo.getCloudSupport());
            initCloudStatusView();
        }
    }
}
