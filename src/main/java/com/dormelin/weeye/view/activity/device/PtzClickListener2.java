/*
 * Routes clicks from several play-screen controls, with the action code fixed at construction
 * picking the branch. Codes 2 to 5 log the click and then send a pan/tilt direction (down, left,
 * up, right), but only while voice is off. Code 0 opens a password dialog for the cloud player at
 * position 2, code 1 forwards to the control panel, code 9 opens device settings, and code 10
 * leaves edit mode. Every other code, such as 6 to 8 or 11, marks a wrong password and re-selects
 * playback, with a fast-click guard.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Bundle;
import android.view.View;

import com.dormelin.weeye.view.fragment.BasePlayToolFragment;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager2;
import app.callback11.DeviceCallbackRouter;
import com.fenrofen.base.view.widget.MessageDialog;
import app.devicesetup.adapter.Logging;
import app.EventBus;
import app.IntHolderD;
import app.playback.MediaCaptureBase;
import app.playback.PlaybackCloudControlMode;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

public final class PtzClickListener2 implements View.OnClickListener {

    public final SingleVideoPlayActivity activity;
    /**
     * Chooses the onClick branch; any code without its own case falls to the default branch.
     */
    public final int action;

    public PtzClickListener2(SingleVideoPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                SingleVideoPlayActivity activity = this.activity;
                int position = activity.getCurrentPosition();
                // Only position 2 gets the dialog; at any other position the click does nothing.
                if (position == 2) {
                    MediaCaptureBase player = activity.playController.getPlayMode(activity.getCurrentPosition());
                    if (player != null) {
                        // The play mode at position 2 must be a PlaybackCloudControlMode, or this
                        // cast throws ClassCastException.
                        MediaCaptureBase cloudPlayer = (PlaybackCloudControlMode) player;
                        // The encrypted-video panel asks for the video password; the router's
                        // default branch (kind 20, as CameraPlayActivity's panel) checks it with the
                        // cloud player's key and replays.
                        new MessageDialog(activity, new DeviceCallbackRouter(cloudPlayer, 20)).show();
                    }
                }
                break;
            }
            case 1:
                activity.onControlPanelClick();
                break;
            case 2: {
                StringBuilder builder = new StringBuilder("down click->");
                // The click is logged before the voice check, so it is logged even when no
                // movement is sent.
                Logging.appendBoolAndSend(builder, activity.isVoiceOn, "initPtzControlView");
                // While isVoiceOn is true the direction command is skipped.
                if (!activity.isVoiceOn) {
                    SingleVideoPlayActivity.controlPtz(activity, "down");
                }
                break;
            }
            case 3: {
                StringBuilder builder = new StringBuilder("left click->");
                Logging.appendBoolAndSend(builder, activity.isVoiceOn, "initPtzControlView");
                if (!activity.isVoiceOn) {
                    SingleVideoPlayActivity.controlPtz(activity, "left");
                }
                break;
            }
            case 4: {
                StringBuilder builder = new StringBuilder("UP click->");
                Logging.appendBoolAndSend(builder, activity.isVoiceOn, "initPtzControlView");
                if (!activity.isVoiceOn) {
                    SingleVideoPlayActivity.controlPtz(activity, "up");
                }
                break;
            }
            case 5: {
                StringBuilder builder = new StringBuilder("RIGHT click->");
                Logging.appendBoolAndSend(builder, activity.isVoiceOn, "initPtzControlView");
                if (!activity.isVoiceOn) {
                    SingleVideoPlayActivity.controlPtz(activity, "right");
                }
                break;
            }
            case 9:
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", activity.playController.cameraInfo);
                activity.playController.getClass();
                // An existing controller on the singleton is reused; only when it is null is a new
                // one built from the camera info.
                FenrofenDeviceController deviceController = DeviceManager2.getInstance().deviceController;
                if (deviceController == null) {
                    deviceController = new FenrofenDeviceController(activity.playController.cameraInfo);
                }

                // The controller is stored on the singleton before the settings route opens.
                DeviceManager2.getInstance().setDeviceController(deviceController);
                // Request code 8 identifies this result when the settings screen returns to the
                // activity.
                CommonUtils3.navigateForResult("/app/device/set/activity", bundle, activity, 8);
                break;
            case 10:
                BasePlayToolFragment fragment = activity.getToolFragment(2);
                if (fragment != null) {
                    fragment.showHideChangeScreenBtn(true);
                }
                // Leaving edit mode: the edit toolbar is hidden and the back button is shown
                // again.
                activity.editToolbarView.setVisibility(View.GONE);
                activity.ivBack.setVisibility(View.VISIBLE);
                // Region 15 keeps the submit button hidden; every other region shows it.
                if (ConfigUtils.region == 15) {
                    activity.ivSubmit.setVisibility(View.GONE);
                } else {
                    activity.ivSubmit.setVisibility(View.VISIBLE);
                }
                // All three flags are reset together, so the screen is back in full-screen,
                // auto-scroll, non-editing state.
                activity.isEditing = false;
                activity.isFullscreen = true;
                activity.isAutoScrollEnabled = true;
                // Subscribers to the event bus receive an IntHolderD holding 0.
                EventBus.getInstance().post(new IntHolderD(0));
                break;
            default:
                // A repeat tap caught by the fast-click check is ignored.
                if (CommonUtils3.isFastClick()) {
                    break;
                }
                // The flag is set before onPlaybackRecordSelected(null) runs, so that call already
                // sees it.
                activity.hasWrongPassword = true;
                activity.onPlaybackRecordSelected(null);
                break;
        }
    }
}
