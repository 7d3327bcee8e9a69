/*
 * Handles clicks on a password-dialog button or a mode icon for one of three video activities,
 * with the mode number given at construction choosing both the activity type and the action. Modes
 * 0, 3 and 4 hide the keyboard for the password field, clear one activity flag and dismiss that
 * activity's dialog. Modes 1, 2 and any other value flip a boolean on the activity, store it
 * through PreferenceStore under a key read from the activity, and swap the icon. The activity and
 * the view are cast on every click, so the mode must agree with the activity and the view kind the
 * constructor received.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.callback13.SuccessCallback;
import app.device.PreferenceStore;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;
    public final View view;

    /**
     * Used for the icon-toggle modes; ivRefresh becomes the view whose image follows the flag.
     */
    public ClickHandler(BaseActivity activity, ImageView ivRefresh, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = ivRefresh;
    }

    /**
     * Used for the password-dialog modes; etPassword is the field the keyboard is hidden from.
     */
    public ClickHandler(int mode, EditText etPassword, BaseActivity activity, SuccessCallback callback) {
        this.mode = mode;
        this.activity = activity;
        this.view = etPassword;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // CameraPlayActivity: hide keyboard and dismiss dialog
                CameraPlayActivity activity = (CameraPlayActivity) this.activity;
                CommonUtils2.hideKeyboardFromView(activity, (EditText) this.view);
                activity.isCloudRecordShown = false;
                activity.dialog.dismiss();
                return;
            }
            case 1: {
                // CameraPlayActivity: toggle mode flag and persist it
                ImageView ivRefresh = (ImageView) this.view;
                CameraPlayActivity activity = (CameraPlayActivity) this.activity;
                // When isFastClick() reports true the click is dropped entirely: no flag flip, no
                // write and no icon change.
                if (!CommonUtils3.isFastClick()) {
                    // z holds the old value, so both the field and the stored value get its
                    // negation, e.g. needsRefresh false becomes true and true is written under
                    // currentDeviceId.
                    boolean z = activity.needsRefresh;
                    activity.needsRefresh = !z;
                    String str = activity.currentDeviceId;
                    PreferenceStore.putBoolean(str, !z);
                    PreferenceStore.appendToCommaList(activity.currentDeviceId);
                    // The icon follows the new value: true shows ic_mode_select, false shows
                    // ic_mode_selected; modes 2 and default use the same rule.
                    if (activity.needsRefresh) {
                        ivRefresh.setImageResource(R.drawable.ic_mode_select);
                    } else {
                        ivRefresh.setImageResource(R.drawable.ic_mode_selected);
                    }
                }
                return;
            }
            case 2: {
                // PairVideoPreviewActivity: toggle mode flag and persist it
                ImageView ivZoomMode = (ImageView) this.view;
                PairVideoPreviewActivity activity = (PairVideoPreviewActivity) this.activity;
                if (!CommonUtils3.isFastClick()) {
                    // Unlike mode 1, z already holds the new value here, so it is written as is.
                    boolean z = !activity.isZoomEnabled;
                    activity.isZoomEnabled = z;
                    String str = activity.currentTimeText;
                    PreferenceStore.putBoolean(str, z);
                    PreferenceStore.appendToCommaList(activity.currentTimeText);
                    if (activity.isZoomEnabled) {
                        ivZoomMode.setImageResource(R.drawable.ic_mode_select);
                    } else {
                        ivZoomMode.setImageResource(R.drawable.ic_mode_selected);
                    }
                }
                return;
            }
            case 3: {
                // PairVideoPreviewActivity: hide keyboard and dismiss dialog
                PairVideoPreviewActivity activity = (PairVideoPreviewActivity) this.activity;
                CommonUtils2.hideKeyboardFromView(activity, (EditText) this.view);
                activity.isSurfaceReady = false;
                activity.passwordDialog.dismiss();
                return;
            }
            case 4: {
                // SingleVideoPlayActivity: hide keyboard and dismiss dialog
                SingleVideoPlayActivity activity = (SingleVideoPlayActivity) this.activity;
                CommonUtils2.hideKeyboardFromView(activity, (EditText) this.view);
                activity.hasWrongPassword = false;
                activity.passwordDialog.dismiss();
                return;
            }
            // Every mode outside 0 to 4 lands here and is treated as the SingleVideoPlayActivity
            // toggle.
            default: {
                // SingleVideoPlayActivity: toggle mode flag and persist it
                ImageView ivStartPlay = (ImageView) this.view;
                SingleVideoPlayActivity activity = (SingleVideoPlayActivity) this.activity;
                if (!CommonUtils3.isFastClick()) {
                    boolean z = !activity.isPlaying;
                    activity.isPlaying = z;
                    String str = activity.previewStopKey;
                    PreferenceStore.putBoolean(str, z);
                    PreferenceStore.appendToCommaList(activity.previewStopKey);
                    if (activity.isPlaying) {
                        ivStartPlay.setImageResource(R.drawable.ic_mode_select);
                    } else {
                        ivStartPlay.setImageResource(R.drawable.ic_mode_selected);
                    }
                }
                return;
            }
        }
    }
}
