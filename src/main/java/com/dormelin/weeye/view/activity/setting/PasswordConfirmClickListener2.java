/*
 * Confirms a device video password typed into a dialog, for IgnorePacketAreaActivity under mode 0
 * or PolygonRoiActivity otherwise. The text is trimmed, and a blank result only shows a toast and
 * leaves the dialog open. A non-blank password is stored in PreferenceStore under
 * DEVICE_VIDEO_PASSWORD_PREFIX plus the camera's serial number and saved again through
 * AppUtils.saveCloudPwdSn. It is handed to the callback only when the presenter has a play mode at
 * index 0, and then the keyboard is hidden and the dialog closed.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.callback13.SuccessCallback;
import app.device.PreferenceStore;
import kotlin.text.StringsKt;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;

public final class PasswordConfirmClickListener2 implements View.OnClickListener {
    // Selects which activity this listener serves: 0 for IgnorePacketAreaActivity, otherwise PolygonRoiActivity.
    public final int mode;
    public final EditText inputText;
    public final BaseActivity activity;
    /**
     * Receives the password only when the presenter reports a play mode at index 0.
     */
    public final SuccessCallback callback;
    /**
     * View used to hide the soft keyboard after a successful save.
     */
    public final View anchorView;
    public final Dialog dialog;

    public PasswordConfirmClickListener2(int i, Dialog dialog, View view, EditText editText, BaseActivity baseActivity, SuccessCallback callback) {
        this.mode = i;
        this.inputText = editText;
        this.activity = baseActivity;
        this.callback = callback;
        this.anchorView = view;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        View view2 = this.anchorView;
        SuccessCallback callback = this.callback;
        BaseActivity baseActivity = this.activity;
        EditText editText = this.inputText;
        switch (i) {
            case 0:
                // The cast expects mode 0 to be built with an IgnorePacketAreaActivity; any other
                // activity throws ClassCastException here.
                IgnorePacketAreaActivity ignorePacketAreaActivity = (IgnorePacketAreaActivity) baseActivity;
                int i2 = IgnorePacketAreaActivity.DEFAULT_MODE;
                // Kotlin trim strips leading and trailing whitespace, so "  abc " becomes "abc"
                // and an entry of only spaces becomes empty and is rejected.
                String obj = StringsKt.trim(editText.getText().toString()).toString();
                if (!CommonUtils.isBlank(obj)) {
                    // The key is passed to appendToCommaList before the password is stored under
                    // that same key.
                    PreferenceStore.appendToCommaList(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + ignorePacketAreaActivity.getVideoPresenter().getCameraInfo().getSnNum());
                    PreferenceStore.putString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + ignorePacketAreaActivity.getVideoPresenter().getCameraInfo().getSnNum(), obj);
                    AppUtils.saveCloudPwdSn(ignorePacketAreaActivity.getVideoPresenter().getCameraInfo().getSnNum(), obj);
                    // With no play mode at index 0 the password is still stored, but the callback
                    // is not told.
                    if (ignorePacketAreaActivity.getVideoPresenter().getPlayMode(0) != null) {
                        callback.onSuccess(obj);
                    }
                    CommonUtils2.hideKeyboardFromView(ignorePacketAreaActivity, view2);
                    dialog.dismiss();
                    return;
                }
                ignorePacketAreaActivity.showToastMessage(ignorePacketAreaActivity.getString(R.string.toast_null_password));
                return;
            default:
                // Any mode other than 0 casts to PolygonRoiActivity and repeats the steps of mode
                // 0.
                PolygonRoiActivity polygonRoiActivity = (PolygonRoiActivity) baseActivity;
                int i3 = PolygonRoiActivity.DEFAULT_MODE;
                String obj2 = StringsKt.trim(editText.getText().toString()).toString();
                if (!CommonUtils.isBlank(obj2)) {
                    PreferenceStore.appendToCommaList(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + polygonRoiActivity.getVideoPresenter().getCameraInfo().getSnNum());
                    PreferenceStore.putString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + polygonRoiActivity.getVideoPresenter().getCameraInfo().getSnNum(), obj2);
                    AppUtils.saveCloudPwdSn(polygonRoiActivity.getVideoPresenter().getCameraInfo().getSnNum(), obj2);
                    if (polygonRoiActivity.getVideoPresenter().getPlayMode(0) != null) {
                        callback.onSuccess(obj2);
                    }
                    CommonUtils2.hideKeyboardFromView(polygonRoiActivity, view2);
                    dialog.dismiss();
                    return;
                }
                polygonRoiActivity.showToastMessage(polygonRoiActivity.getString(R.string.toast_null_password));
                return;
        }
    }
}
