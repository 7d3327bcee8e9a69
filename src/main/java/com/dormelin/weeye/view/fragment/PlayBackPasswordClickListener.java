/*
 * Saves the playback password the user typed and restarts playback with it. A non-blank value is
 * stored under a key built from the password prefix and the camera serial. It is also recorded
 * with the serial for cloud use and announced with an EmptyStateB event. A blank value only shows
 * a toast.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.EditText;

import com.velrizo.smarteye.R;

import app.callback11.SettingsHelper;
import app.device.PreferenceStore;
import app.EventBus;
import app.EmptyStateB;
import app.callback13.SuccessCallback;
import app.encoding.StringFormatter;
import app.playback.PlaybackController;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;

public final class PlayBackPasswordClickListener implements View.OnClickListener {
    public final EditText passwordView;
    public final BasePlayBackFragment fragment;
    public final SuccessCallback callback;

    public PlayBackPasswordClickListener(EditText passwordView, BasePlayBackFragment fragment, SuccessCallback callback) {
        this.fragment = fragment;
        this.passwordView = passwordView;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        BasePlayBackFragment fragment = this.fragment;
        String pwd = androidx.core.provider.OooO0o_2.OooO(passwordView);
        if (!CommonUtils.isBlank(pwd)) {
            String divider = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
            StringBuilder builder = new StringBuilder().append(divider);
            // appendSnAndLog returns the builder to use next, so its return value replaces the
            // local one before the key is saved.
            builder = SettingsHelper.appendSnAndLog(fragment.playBackState.cameraInfo, builder, divider);
            StringFormatter.saveSerial(fragment.playBackState.cameraInfo, builder, pwd);
            AppUtils.saveCloudPwdSn(fragment.playBackState.cameraInfo.getSnNum(), pwd);
            EventBus.getInstance().post(new EmptyStateB());
            PlaybackController playController = fragment.playBackState.getController(fragment.getPlayBackType());
            // Without a controller for the current playback type nothing restarts, yet the
            // password is still saved and the dialog still closes.
            if (playController != null) {
                fragment.ll_input_pwd.setVisibility(View.GONE);
                SuccessCallback callback = this.callback;
                // A supplied callback takes over the restart and receives the new password;
                // otherwise playback starts again directly with its flag set to true.
                if (callback != null) {
                    callback.onSuccess(pwd);
                } else {
                    playController.startPlayback(fragment.playBackState.cameraInfo, fragment.getPlayBackType(), true);
                }
            }
            CommonUtils2.hideKeyboardFromView(fragment.getActivity(), passwordView);
            fragment.passwordDialog.dismiss();
        } else {
            // The dialog stays open so the user can try again.
            fragment.showToast(fragment.getString(R.string.toast_null_password));
        }
    }
}
