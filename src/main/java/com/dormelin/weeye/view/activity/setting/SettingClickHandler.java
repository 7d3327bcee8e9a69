/*
 * Runs one of fifteen click actions, picked by a caseIndex fixed at construction, against an
 * activity held as BaseActivity and cast in onClick to the screen that action needs. Most actions
 * either start another screen with an Intent, sometimes with a request code, or open a dialog
 * whose button listeners, where set, receive this handler or the data to act on. The password
 * actions validate input in order and stop at the first failure with a toast or dialog. Device
 * work goes through DeviceManager, FenrofenDeviceController or the activity's own methods.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;
import app.util.DialogUtils;
import com.fenrofen.base.util.AppUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.wheelview.WheelViewNew;
import com.fenrofen.sdk.bean.SingleTimeInfo;
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener;
import com.dormelin.weeye.view.adapter.FaceAdapter;
import com.dormelin.weeye.view.pop.DatePickerPop;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.CallbackDispatcher;
import app.core.PasswordValidator;
import app.dispatch6.FaceDownloadState;
import app.dispatch6.DeviceSettingActions;

import java.util.ArrayList;
import java.util.HashMap;

// Click handler shared by several setting screens; caseIndex selects the screen and action.
public final class SettingClickHandler implements View.OnClickListener {
    public final int caseIndex;
    public final BaseActivity activity;

    public SettingClickHandler(BaseActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The cast happens at click time, so a handler built with a caseIndex that does not match
        // its activity throws ClassCastException only when clicked. Every index outside 0 to 13
        // takes the default and expects a VideoEncryptActivity.
        switch (caseIndex) {
            case 0:
                openNoGlitter((BasicFeatureActivity) activity);
                return;
            case 1:
                showCloudExDialog(view, (CloudExActivity) activity);
                return;
            case 2:
                showActivationDialog((CloudStatus2Activity) activity);
                return;
            case 3:
                toggleSelectAllFaces(view, (FaceManageActivity) activity);
                return;
            case 4:
                addFeedTime(view, (ValviViaTimeActivity) activity);
                return;
            case 5:
                showTeaseDurationPicker(view, (PetTeaseSettingActivity) activity);
                return;
            case 6:
                addTeaseTime(view, (PetTeaseTimeActivity) activity);
                return;
            case 7:
                confirmDeletePatrol((RegularlyPatrolActivity) activity);
                return;
            case 8:
                loadRelays(view, (RelayManageActivity) activity);
                return;
            case 9:
                savePassword2((SetPassword2Activity) activity);
                return;
            case 10:
                savePassword(view, (SetPasswordActivity) activity);
                return;
            case 11:
                requestSimOperator((SimInfoActivity) activity);
                return;
            case 12:
                openSleepPrivacy((SleepModeActivity) activity);
                return;
            case 13:
                openTimeZoneSetting((TimeSettingActivity) activity);
                return;
            default:
                showEncryptionUpdateDialog((VideoEncryptActivity) activity);
        }
    }

    private static void openNoGlitter(BasicFeatureActivity activity) {
        // Fast repeat clicks are ignored, so NoGlitterActivity is not started twice.
        if (AppUtil.isFastClick()) {
            return;
        }
        activity.startActivity(new Intent(activity, NoGlitterActivity.class));
    }

    /**
     * Builds and shows a view-only dialog with no buttons. Html.fromHtml colors the highlighted
     * part of each of the two texts with activity.mainColor.
     */
    private static void showCloudExDialog(View view, final CloudExActivity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, com.velrizo.smarteye.R.style.MyMiddleDialogStyle);
        final View dialogView = LayoutInflater.from(activity).inflate(com.velrizo.smarteye.R.layout.cloud_ex_dialog,
                null, false);
        TextView itemCloud2Tv = (TextView) dialogView.findViewById(com.velrizo.smarteye.R.id.tv_cloud2);
        TextView itemCloud5Tv = (TextView) dialogView.findViewById(com.velrizo.smarteye.R.id.tv_cloud_five);
        // The colored fragment goes in as the single format argument of
        // device_cloud_plan_cloud_two. The next line instead appends its fragment after
        // device_cloud_plan_cloud_six, so only the first resource is used as a format string.
        itemCloud2Tv.setText(Html.fromHtml(String.format((activity.getString(com.velrizo.smarteye.R.string.device_cloud_plan_cloud_two) + ""), new Object[]{("<font color='" + activity.mainColor + "'>" + activity.getString(com.velrizo.smarteye.R.string.device_cloud_plan_cloud_two_two)) + "</font>"}) + ""));
        itemCloud5Tv.setText(Html.fromHtml((activity.getString(com.velrizo.smarteye.R.string.device_cloud_plan_cloud_six) + "<font color='" + activity.mainColor + "'>" + activity.getString(com.velrizo.smarteye.R.string.device_cloud_plan_cloud_six_two)) + "</font>"));
        builder.setView(dialogView);
        builder.show();
    }

    /**
     * This is an instance method, not static, because the activate button's
     * SettingDialogClickListener receives this handler. The dialog is kept in
     * activity.alertDialog, and Cancel uses DismissDialogClickListener(17).
     */
    private void showActivationDialog(CloudStatus2Activity activity) {
        if (AppUtil.isFastClick()) {
            return;
        }
        activity.alertDialog = CommonUtils2.showCustomTwoButton(activity, activity.getString(com.velrizo.smarteye.R.string.alert_tips),
                activity.getString(com.velrizo.smarteye.R.string.device_cloud_activation_please),
                activity.getString(com.velrizo.smarteye.R.string.alert_siren_activate),
                new SettingDialogClickListener(this, 7),
                activity.getString(com.velrizo.smarteye.R.string.com_cancel),
                new DismissDialogClickListener(17), true);
    }

    private static void toggleSelectAllFaces(View view, FaceManageActivity activity) {
        FaceDownloadState presenter = activity.facePresenter;
        // The new state is the opposite of activity.allSelected, read before the adapter call.
        // This method does not write allSelected back, and with no adapter yet nothing changes.
        boolean selectAll = !activity.allSelected;
        FaceAdapter adapter = (FaceAdapter) presenter.adapter;
        if (adapter != null) {
            adapter.selectAll(selectAll);
        }
    }

    /**
     * Opens the add screen with a blank entry (00:00, disabled, count 1, message off) under the
     * key SleepTimeInfo with isAddMode true, and waits for a result under request code 28.
     */
    private static void addFeedTime(View view, ValviViaTimeActivity activity) {
        final SingleTimeInfo singleTimeInfo = new SingleTimeInfo();
        singleTimeInfo.setTime("00:00");
        singleTimeInfo.setEnable(false);
        singleTimeInfo.setCount(1);
        singleTimeInfo.setMsg_enable(false);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(activity, ValviViaTimeAddActivity.class);
        bundle.putSerializable("SleepTimeInfo", singleTimeInfo);
        bundle.putBoolean("isAddMode", true);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 28);
    }

    private static void showTeaseDurationPicker(View view, PetTeaseSettingActivity activity) {
        String timeStr = activity.teaseDurationText.getText().toString();
        // Acts only when the picker is not already showing, so a second tap leaves the current
        // selection alone. 80 is Gravity.BOTTOM, which anchors the popup at the bottom of the
        // screen.
        if (!activity.timePopWindow.isShowing()) {
            activity.timePopWindow.showAtLocation(activity.teaseDurationText, 80, 0, 0);
            DatePickerPop timePopWindow = activity.timePopWindow;
            // indexOf matches the displayed text exactly against durationOptions. For example, if
            // the text is the third option the first wheel moves to index 2, and text that matches
            // no option gives -1.
            int index = activity.durationOptions.indexOf(timeStr);
            // The first wheel is set to that duration index and the second wheel is reset to its
            // first item each time the picker opens.
            com.google.android.material.datepicker.OooO0OO_2 pickerViews = timePopWindow.datePicker;
            ((WheelViewNew) pickerViews.OoooOOo).setCurrentItem(index);
            ((WheelViewNew) pickerViews.OoooOo0).setCurrentItem(0);
        }
    }

    /**
     * Uses the same blank entry, keys and request code 28 as addFeedTime, but opens
     * PetTeaseTimeAddActivity.
     */
    private static void addTeaseTime(View view, PetTeaseTimeActivity activity) {
        final SingleTimeInfo singleTimeInfo = new SingleTimeInfo();
        singleTimeInfo.setTime("00:00");
        singleTimeInfo.setEnable(false);
        singleTimeInfo.setCount(1);
        singleTimeInfo.setMsg_enable(false);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(activity, PetTeaseTimeAddActivity.class);
        bundle.putSerializable("SleepTimeInfo", singleTimeInfo);
        bundle.putBoolean("isAddMode", true);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 28);
    }

    /**
     * Asks for confirmation only when timeAdapter has items; with an empty list the click does
     * nothing. The OK listener gets this handler and the same list instance, not a copy made here.
     */
    private void confirmDeletePatrol(RegularlyPatrolActivity activity) {
        final ArrayList arrayList = activity.timeAdapter.items;
        if (arrayList.size() > 0) {
            CommonUtils2.createMessageDialog(activity, activity.getString(com.velrizo.smarteye.R.string.alert_tips),
                    activity.getString(com.velrizo.smarteye.R.string.alert_delete),
                    activity.getString(com.velrizo.smarteye.R.string.com_ok),
                    new ConfirmActionClickListener(0, this, arrayList),
                    activity.getString(com.velrizo.smarteye.R.string.com_cancel),
                    new DismissDialogListener(14), false);
        }
    }

    /**
     * There are no local checks and no fast-click guard here, so the fetch starts on every click,
     * even repeated ones.
     */
    private static void loadRelays(View view, RelayManageActivity activity) {
        DeviceSettingActions presenter = activity.presenter;
        // The result is routed back to the screen's presenter under tag 18, as for the tv_bind
        // dialog's pairing (SettingDialogClickListener case 24); on its IoT route fetchDeviceState
        // sends UserRequestManager.bindWirelessChime.
        DeviceManager.getInstance().fetchDeviceState(new CallbackDispatcher(presenter, 18));
    }

    private static void savePassword2(SetPassword2Activity activity) {
        if (AppUtil.isFastClick()) {
            return;
        }
        // Checks run in order and stop at the first failure: empty input, then the length and
        // character rules, then a match with the confirmation, then a logged-in user, then the old
        // password on reset.
        String pwdStr = androidx.core.provider.OooO0o_2.OooO(activity.pwdInput);
        if (pwdStr.isEmpty()) {
            CommonUtils2.showToast(activity.getString(com.velrizo.smarteye.R.string.toast_null_password), true);
            return;
        } else if (pwdStr.length() < 8 || pwdStr.length() > 32 || !(!TextUtils.isEmpty(pwdStr)
                // 8-32 printable ASCII characters with a lower case letter, an upper case letter, a digit and a symbol
                && pwdStr.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[^a-zA-Z0-9\\s])[!-~]{8,32}$"))) {
            // For example, Abcdef1! passes; abcdef12 fails for lacking an upper case letter and a
            // symbol; and Abc def1! fails because the space is outside the range the pattern
            // allows.
            String title = activity.getString(com.velrizo.smarteye.R.string.privacy_policy_kind_tips);
            String message = activity.getString(com.velrizo.smarteye.R.string.com_onvif_pwd_error_tip);
            activity.getString(com.velrizo.smarteye.R.string.com_ok);
            DialogUtils.showColoredMessageDialog(activity.getResources().getColor(com.velrizo.smarteye.R.color.text_title),
                    activity, title, message);
            return;
        } else {
            String confirmStr = activity.confirmPwdInput.getText().toString().trim();
            // TextUtils.equals compares exactly and case-sensitively against the trimmed
            // confirmation text.
            if (!TextUtils.equals(pwdStr, confirmStr)) {
                String title = activity.getString(com.velrizo.smarteye.R.string.privacy_policy_kind_tips);
                String message = activity.getString(com.velrizo.smarteye.R.string.tip_two_pwd_not_same);
                activity.getString(com.velrizo.smarteye.R.string.com_ok);
                DialogUtils.showColoredMessageDialog(activity.getResources().getColor(com.velrizo.smarteye.R.color.text_title),
                        activity, title, message);
                return;
            } else if (DeviceManager.getUserInfo() == null) {
                return;
            } else {
                if (!activity.isReset) {
                    // Outside reset mode, the literal admin is passed as the old password.
                    SetPassword2Activity.submitPassword(activity, "admin", pwdStr);
                    return;
                }
                String oldPwdStr = androidx.core.provider.OooO0o_2.OooO(activity.oldPwdInput);
                if (oldPwdStr.isEmpty()) {
                    CommonUtils2.showToast(activity.getString(com.velrizo.smarteye.R.string.toast_null_password), true);
                } else {
                    SetPassword2Activity.submitPassword(activity, oldPwdStr, pwdStr);
                }
            }
        }
    }

    private static void savePassword(View view, SetPasswordActivity activity) {
        if (AppUtil.isFastClick()) {
            return;
        }
        String pwdStr = androidx.core.provider.OooO0o_2.OooO(activity.pwdInput);
        if (pwdStr.isEmpty()) {
            CommonUtils2.showToast(activity.getString(com.velrizo.smarteye.R.string.toast_null_password), true);
            return;
        } else if (pwdStr.length() < 8 || pwdStr.length() > 20 || !PasswordValidator.isValidPassword(pwdStr)) {
            CommonUtils2.showToast(activity.getString(com.velrizo.smarteye.R.string.tip_valid_pwd), true);
            return;
        } else {
            String confirmStr = activity.confirmPwdInput.getText().toString().trim();
            if (!TextUtils.equals(pwdStr, confirmStr)) {
                CommonUtils2.showToast(activity.getString(com.velrizo.smarteye.R.string.tip_two_pwd_not_same), true);
                return;
            } else if (!activity.isReset) {
                SetPasswordActivity.submitPassword(activity, pwdStr);
                return;
            } else {
                String oldPwdStr = androidx.core.provider.OooO0o_2.OooO(activity.oldPwdInput);
                if (oldPwdStr.isEmpty()) {
                    CommonUtils2.showToast(activity.getString(com.velrizo.smarteye.R.string.toast_null_password), true);
                    return;
                }
                // On reset the loading indicator is shown first. A FenrofenDeviceController for
                // cameraInfo is kept in pendingRequest and sent only the old password under the
                // key pwd, while the new password is held by SetPasswordCallback rather than put
                // in this request.
                activity.setLoadingVisible(true);
                activity.pendingRequest = new FenrofenDeviceController(activity.cameraInfo);
                SetPasswordCallback callback = new SetPasswordCallback(activity, pwdStr);
                HashMap map = new HashMap<>();
                map.put("pwd", oldPwdStr);
                activity.pendingRequest.updateParams(map, callback);
                return;
            }
        }
    }

    private static void requestSimOperator(SimInfoActivity activity) {
        // Fast repeat clicks are ignored, and the operator request itself is left to
        // SimInfoActivity.requestOperator.
        if (AppUtil.isFastClick()) {
            return;
        }
        activity.requestOperator();
    }

    /**
     * Opens HomePrivacyActivity with isSleepMode set to true, and its result returns under request
     * code 30.
     */
    private static void openSleepPrivacy(SleepModeActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, HomePrivacyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSleepMode", true);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 30);
    }

    private static void openTimeZoneSetting(TimeSettingActivity activity) {
        if (AppUtil.isFastClick()) {
            return;
        }
        activity.startActivityTo(TimeZoneSettingActivity.class);
    }

    /**
     * This is an instance method because SettingDialogClickListener2 receives this handler for the
     * OK button. A fast repeat click is ignored before any dialog is built, and Cancel uses
     * DismissDialogListener(3).
     */
    private void showEncryptionUpdateDialog(VideoEncryptActivity activity) {
        if (AppUtil.isFastClick()) {
            return;
        }
        CommonUtils2.showFullDialog(activity, activity.getString(com.velrizo.smarteye.R.string.alert_tips),
                activity.getString(com.velrizo.smarteye.R.string.device_setting_video_encryption_update_alert),
                activity.getString(com.velrizo.smarteye.R.string.com_ok),
                new SettingDialogClickListener2(this, 7),
                activity.getString(com.velrizo.smarteye.R.string.com_cancel),
                new DismissDialogListener(3), true, Gravity.START);
    }
}
