/*
 * Runs the same password save as the dialog's confirm button when the keyboard's editor action
 * fires, for IgnorePacketAreaActivity under mode 0 or PolygonRoiActivity otherwise. It acts on any
 * action id or key event, without checking which one arrived. A blank trimmed entry shows a toast
 * and keeps the dialog open. A non-blank one is stored under DEVICE_VIDEO_PASSWORD_PREFIX plus the
 * serial number, saved through AppUtils.saveCloudPwdSn and passed to the callback when play mode 0
 * exists, then the keyboard is hidden and the dialog dismissed.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.callback13.SuccessCallback;
import app.device.PreferenceStore;
import kotlin.text.StringsKt;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;

public final class PasswordEditorActionListener2 implements TextView.OnEditorActionListener {
    // Selects which activity this listener serves: 0 for IgnorePacketAreaActivity, otherwise PolygonRoiActivity.
    public final int mode;
    public final EditText inputText;
    public final BaseActivity activity;
    public final SuccessCallback callback;
    public final View anchorView;
    public final Dialog dialog;

    public PasswordEditorActionListener2(int i, Dialog dialog, View view, EditText editText, BaseActivity baseActivity, SuccessCallback callback) {
        this.mode = i;
        this.inputText = editText;
        this.activity = baseActivity;
        this.callback = callback;
        this.anchorView = view;
        this.dialog = dialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.mode;
        Dialog dialog = this.dialog;
        View view = this.anchorView;
        SuccessCallback callback = this.callback;
        BaseActivity baseActivity = this.activity;
        EditText editText = this.inputText;
        switch (i2) {
            case 0:
                // The cast expects mode 0 to be built with an IgnorePacketAreaActivity; any other
                // activity throws ClassCastException here.
                IgnorePacketAreaActivity ignorePacketAreaActivity = (IgnorePacketAreaActivity) baseActivity;
                int i3 = IgnorePacketAreaActivity.DEFAULT_MODE;
                // Leading and trailing whitespace is removed first, so an entry of only spaces
                // counts as blank.
                String obj = StringsKt.trim(editText.getText().toString()).toString();
                if (!CommonUtils.isBlank(obj)) {
                    // The key is passed to appendToCommaList before the password is stored under
                    // that same key.
                    PreferenceStore.appendToCommaList(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + ignorePacketAreaActivity.getVideoPresenter().getCameraInfo().getSnNum());
                    PreferenceStore.putString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + ignorePacketAreaActivity.getVideoPresenter().getCameraInfo().getSnNum(), obj);
                    AppUtils.saveCloudPwdSn(ignorePacketAreaActivity.getVideoPresenter().getCameraInfo().getSnNum(), obj);
                    // Without a play mode at index 0 the password is still saved, but the callback
                    // is not called.
                    if (ignorePacketAreaActivity.getVideoPresenter().getPlayMode(0) != null) {
                        callback.onSuccess(obj);
                    }
                    CommonUtils2.hideKeyboardFromView(ignorePacketAreaActivity, view);
                    dialog.dismiss();
                    return false;
                }
                ignorePacketAreaActivity.showToastMessage(ignorePacketAreaActivity.getString(R.string.toast_null_password));
                return false;
            default:
                // Any mode other than 0 casts to PolygonRoiActivity and runs the same steps.
                PolygonRoiActivity polygonRoiActivity = (PolygonRoiActivity) baseActivity;
                int i4 = PolygonRoiActivity.DEFAULT_MODE;
                String obj2 = StringsKt.trim(editText.getText().toString()).toString();
                if (!CommonUtils.isBlank(obj2)) {
                    PreferenceStore.appendToCommaList(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + polygonRoiActivity.getVideoPresenter().getCameraInfo().getSnNum());
                    PreferenceStore.putString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + polygonRoiActivity.getVideoPresenter().getCameraInfo().getSnNum(), obj2);
                    AppUtils.saveCloudPwdSn(polygonRoiActivity.getVideoPresenter().getCameraInfo().getSnNum(), obj2);
                    if (polygonRoiActivity.getVideoPresenter().getPlayMode(0) != null) {
                        callback.onSuccess(obj2);
                    }
                    CommonUtils2.hideKeyboardFromView(polygonRoiActivity, view);
                    dialog.dismiss();
                    return false;
                }
                polygonRoiActivity.showToastMessage(polygonRoiActivity.getString(R.string.toast_null_password));
                return false;
        }
    }
}
