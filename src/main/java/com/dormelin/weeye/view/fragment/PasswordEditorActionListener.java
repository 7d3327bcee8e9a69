/*
 * Handles the "done" action of the playback password field. Non-blank input is saved in two
 * places: under a key built from a prefix plus the camera info, and against the camera's serial
 * number. It then posts an event and either passes the password to the optional callback or
 * restarts playback on the fragment's controller. Finally it hides the keyboard and dismisses the
 * password dialog. Blank input only shows a toast, and the dialog stays open.
 */
package com.dormelin.weeye.view.fragment;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import app.callback13.SuccessCallback;
import app.callback11.SettingsHelper;
import app.device.PreferenceStore;
import app.encoding.StringFormatter;
import app.EmptyStateB;
import app.playback.PlaybackController;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText passwordInput;
    public final SuccessCallback callback;
    /**
     * Fragment whose playback state, password row and dialog this listener reads and updates.
     */
    public final BasePlayBackFragment playBackFragment;

    public PasswordEditorActionListener(EditText editText, BasePlayBackFragment basePlayBackFragment, SuccessCallback successCallback) {
        this.playBackFragment = basePlayBackFragment;
        this.passwordInput = editText;
        this.callback = successCallback;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        String trim = androidx.core.provider.OooO0o_2.OooO(this.passwordInput);
        if (!CommonUtils.isBlank(trim)) {
            StringBuilder sb = new StringBuilder();
            sb.append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
            // The builder is seeded with the prefix before the helper derives the final storage
            // key from the camera info, and the password is then stored under that key.
            StringBuilder sb2 = SettingsHelper.appendSnAndLog(this.playBackFragment.playBackState.cameraInfo, sb, PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
            StringFormatter.saveSerial(this.playBackFragment.playBackState.cameraInfo, sb2, trim);
            AppUtils.saveCloudPwdSn(this.playBackFragment.playBackState.cameraInfo.getSnNum(), trim);
            app.EventBus.getInstance().post(new EmptyStateB());
            // The controller is chosen by the current playback type; if there is none, the
            // password row stays visible and nothing starts, but the keyboard and dialog are still
            // closed below.
            PlaybackController playbackController = this.playBackFragment.playBackState.getController(this.playBackFragment.getPlayBackType());
            if (playbackController != null) {
                this.playBackFragment.ll_input_pwd.setVisibility(8);
                // A supplied callback takes precedence: it gets the password instead of playback
                // being restarted here.
                if (this.callback != null) {
                    this.callback.onSuccess(trim);
                } else {
                    playbackController.startPlayback(this.playBackFragment.playBackState.cameraInfo, this.playBackFragment.getPlayBackType(), true);
                }
            }
            CommonUtils2.hideKeyboardFromView(this.playBackFragment.getActivity(), this.passwordInput);
            this.playBackFragment.passwordDialog.dismiss();
        } else {
            this.playBackFragment.showToast(this.playBackFragment.getString(R.string.toast_null_password));
        }
        // Returning false leaves the action unconsumed, so the framework's default handling for
        // the editor action still runs.
        return false;
    }
}
