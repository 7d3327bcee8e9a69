/*
 * Handles taps on the playback screen, with the action code picking one of four behaviours:
 * toggling the control bar, switching between play and pause, a fixed message, and downloading the
 * shown file from the camera. Playback state lives on the activity, in the play button's tag and
 * the playState field, and this listener reads and rewrites both.
 */
package app.hunting.listener;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.device.hunting.view.HuntPlayBackActivity;

import java.io.ByteArrayOutputStream;

import app.util.StorageManager;

import app.callback11.PlaybackCallbacks;
import app.callback11.DeviceManager;

public final class ClickListener2 implements View.OnClickListener {
    public final HuntPlayBackActivity activity;
    public final int action;

    public ClickListener2(HuntPlayBackActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (activity.controlTools.getVisibility() == View.VISIBLE) {
                    activity.controlTools.setVisibility(View.GONE);
                } else {
                    activity.controlTools.setVisibility(View.VISIBLE);
                }
                // The hide timer starts only when the toggle has just made the bar visible; hiding
                // it starts nothing.
                if (activity.controlTools.getVisibility() == View.VISIBLE) {
                    activity.createHideTimer();
                }
                break;
            case 1:
                // The tag holds the state as a string: "1" goes with the pause icon and "0" with
                // the play icon. Example: with tag "1", the button switches to the play icon, the
                // tag becomes "0", and seekPlayback(1, playState) is called.
                if (activity.playBtn.getTag().equals("1")) {
                    activity.playBtn.setImageResource(R.mipmap.ic_cloud_short_video_play);
                    activity.playBtn.setTag("0");
                    HuntPlayBackActivity.seekPlayback(1, String.valueOf(activity.playState));
                } else {
                    // For tag "2", playState is zeroed before playback stops and the preview
                    // restarts from 0. Any other tag, such as "0", resumes through seekPlayback(2,
                    // playState). Both paths end with the pause icon and tag "1".
                    if (activity.playBtn.getTag().equals("2")) {
                        activity.playState = 0;
                        HuntPlayBackActivity.stopPlayback();
                        activity.startPreview(0);
                    } else {
                        HuntPlayBackActivity.seekPlayback(2, String.valueOf(activity.playState));
                    }
                    activity.playBtn.setImageResource(R.mipmap.ic_cloud_short_video_pause);
                    activity.playBtn.setTag("1");
                }
                break;
            case 2:
                activity.showToastMessage("敬请期待！");
                break;
            default:
                // Nothing happens while the device connection is down; no message is shown. The
                // hunting camera's files come over its PRTP controller, as the SD shots' download.
                if (DeviceManager.getInstance().cameraController.cameraPlayer.isConnected()) {
                    if (activity.mediaType == 1) {
                        // The download starts only when requestStoragePermissions returns true;
                        // otherwise this tap does nothing more.
                        if (StorageManager.requestStoragePermissions(activity)) {
                            activity.setLoadingVisible(false);
                            // The device file name is the path part after the fixed prefix, up to the first '-'
                            String fileName = activity.fileInfo.getPath().substring(13).split("-")[0];
                            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                            DeviceManager.getInstance().cameraController.downloadSource(fileName, new PlaybackCallbacks(activity, fileName, byteStream, 18));
                        }
                    } else {
                        if (StorageManager.requestStoragePermissions(activity)) {
                            activity.setLoadingVisible(false);
                            // Example: if the path from index 13 on reads "IMG0001-2.JPG", the
                            // name sent is "IMG0001". A path with no '-' is used whole from index
                            // 13.
                            String fileName = activity.fileInfo.getPath().substring(13).split("-")[0];
                            // A new empty stream is made for each tap and passed, with the file
                            // name, into the PlaybackCallbacks given to downloadSource.
                            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                            DeviceManager.getInstance().cameraController.downloadSource(fileName, new PlaybackCallbacks(activity, fileName, byteStream, 18));
                        }
                    }
                }
                break;
        }
    }
}
