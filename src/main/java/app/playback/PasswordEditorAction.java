/*
 * Handles the editor action of a password field in a dialog. A non-blank entry is stored for the
 * owner's camera, the operation named by actionType is run again, and the keyboard and dialog are
 * closed. A blank entry only shows a toast and leaves the dialog open.
 */
package app.playback;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class PasswordEditorAction implements TextView.OnEditorActionListener {
    public final DeviceFragmentHost owner;
    public final EditText passwordInput;
    public final int actionType;
    public final View anchorView;
    public final Dialog dialog;

    public PasswordEditorAction(DeviceFragmentHost controller, EditText passwordInput, int actionType, View anchorView, Dialog dialog) {
        this.owner = controller;
        this.passwordInput = passwordInput;
        this.actionType = actionType;
        this.anchorView = anchorView;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        DeviceFragmentHost ds = owner;
        android.content.Context context = ds.context;
        // The string returned by OooO0o_2.OooO(passwordInput) is what gets checked for blank and
        // then saved.
        java.lang.String text = androidx.core.provider.OooO0o_2.OooO(passwordInput);
        if (!app.util.CommonUtils.isBlank(text)) {
            java.lang.StringBuilder sb = new java.lang.StringBuilder();
            java.lang.String prefix = app.device.PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
            java.lang.StringBuilder sb2 = sb.append(prefix);
            // The key starts with DEVICE_VIDEO_PASSWORD_PREFIX and is extended by appendSnAndLog
            // with the camera's details. saveSerial then stores the entered text under that key,
            // and saveCloudPwdSn records it again against the serial number.
            java.lang.StringBuilder sb3 = app.callback11.SettingsHelper.appendSnAndLog(ds.cameraInfo, sb2, prefix);
            app.encoding.StringFormatter.saveSerial(ds.cameraInfo, sb3, text);
            app.util.AppUtils.saveCloudPwdSn(ds.cameraInfo.getSnNum(), text);
            int type = actionType;
            // 1 opens the stream, 2 repeats the month query with the stored month, and any other value
            // repeats the day query with the stored date.
            if (type == 1) {
                ds.openStream(ds.cameraInfo, java.lang.System.currentTimeMillis());
            } else if (type == 2) {
                ds.seekAsync(ds.calendarYear, ds.calendarMonth, ds.monthChannel);
            } else {
                ds.scheduleSeek(ds.recordYear, ds.recordMonth, ds.recordDay);
            }
            // The cast requires the host's context to be an Activity; the keyboard is hidden
            // before the dialog is dismissed.
            app.util.CommonUtils2.hideKeyboardFromView((android.app.Activity) context, anchorView);
            dialog.dismiss();
        } else {
            app.util.ToastLogUploader.getInstance().sendToastMessage(0, context.getString(com.velrizo.smarteye.R.string.toast_null_password));
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs
        // afterwards.
        return false;
    }
}
