/*
 * Handles clicks for several unrelated screens. An integer mode, set at construction, picks the
 * branch in onClick, and three untyped slots (primary, tertiary, secondary) hold the objects that
 * branch casts back to concrete types. The branches check a Wi-Fi SSID and password before a
 * confirmation dialog, pass a "don't show again" checkbox to a device dialog listener, save two
 * text fields to SharedPreferences, close keyboards and dialogs, open a time picker for a patrol
 * entry, and post an advert-transfer request. The typed constructors fix the slot layout for modes
 * 2, 3, 5 and 6. Other modes use the generic constructor, which must receive the types its branch
 * casts to, or onClick throws ClassCastException.
 */
package com.elvifen.module_add_device.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.GetCustomerAdvertBean;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.PatrolBean;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.DeviceDialogClickListener;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolActivity;
import com.dormelin.weeye.view.activity.setting.TimeSetPopActivity;
import com.dormelin.weeye.view.activity.setting.setup.NetworkDiagnosticActivity;
import com.dormelin.weeye.view.adapter.PatrolAdapter;
import com.dormelin.weeye.view.adapter.PatrolViewHolder;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.MultiCallback;
import app.callback11.ResponseHandler3;
import app.callback11.UserRequestManager;

import app.devicesetup.adapter.CommonHelper;

import http.HttpRequest2;

import app.callback13.SuccessCallback;

import app.playback.DeviceFragmentHost;

import com.fenrofen.sdk.http.RequestParams;

import app.fenrofen.http.StringResponseHandler;

import app.text2.MiscUtils;

import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 through 6 takes the default branch, the advert-transfer request.
     */
    public final int mode;
    public final Object secondary;
    public final Object tertiary;
    public final Object primary;

    /**
     * Arguments come in the order primary, tertiary, secondary, which is not the field order, so
     * callers must place each object in the slot its mode reads.
     */
    public ActionClickListener(Object primary, Object tertiary, Object secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object secondary = this.secondary;
        Object tertiary = this.tertiary;
        Object primary = this.primary;
        switch (mode) {
            case 0:
                {
                    // Mode 0 reads primary as the activity, tertiary as the SSID string and
                    // secondary as the password field.
                    BleScanWifiActivity activity = (BleScanWifiActivity) primary;
                    String ssId = (String) tertiary;
                    String pwd = ((EditText) secondary).getText().toString();
                    // A fixed mask is passed in place of the password, while the SSID is passed as
                    // is.
                    androidx.core.provider.OooO0o_2.OooOoo0("ble-wifi-ssid: ", ssId, "; pwd: ", "***", activity.className);
                    // The checks run in order and only the first one that fails shows its message:
                    // empty password (skipped when activity.cancelled is true), SSID over 32
                    // bytes, password over 63 bytes, then empty SSID. Lengths come from getBytes()
                    // in the platform charset, so an SSID of 11 three-byte characters is 33 bytes
                    // and is rejected.
                    if (!activity.cancelled && TextUtils.isEmpty(pwd)) {
                        Context context = activity;
                        CommonUtils2.createCustomDialog(context, context.getString(R.string.alert_tips),
                                context.getString(R.string.com_camera_enter_wifi),
                                context.getString(R.string.alert_know), null, new DialogActionClickListener(context, 3), null, null, null).show();
                    } else if (ssId.getBytes().length > 32) {
                        CommonUtils2.createCustomDialog(activity,
                                activity.getString(R.string.com_alert_warn_wifi_length_title),
                                activity.getString(R.string.com_alert_warn_wifi_length_tip),
                                activity.getString(R.string.alert_know), null, new DismissDialogListener(8), null, null, null).show();
                    } else if (pwd.getBytes().length > 63) {
                        CommonUtils2.createCustomDialog(activity,
                                activity.getString(R.string.com_alert_warn_pwd_length_title),
                                activity.getString(R.string.com_alert_warn_pwd_length_tip),
                                activity.getString(R.string.alert_know), null, new DismissDialogListener(9), null, null, null).show();
                    } else if (ssId.isEmpty()) {
                        activity.showToastMessage(activity.getString(R.string.toast_ssid_null));
                    } else {
                        // The confirmation text shows the SSID and the password in full, and OK
                        // hands both to WifiConnectDialogListener.
                        String title = activity.getString(R.string.add_reconfirm_wifi_pwd_title) + "\n"
                                + activity.getString(R.string.add_reconfirm_wifi) + ssId + "\n"
                                + activity.getString(R.string.add_reconfirm_pwd) + pwd;
                        CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), title,
                                activity.getString(R.string.com_ok), new WifiConnectDialogListener(activity, ssId, pwd, 1),
                                activity.getString(R.string.com_cancel), new DialogDismissClickListener(2), false);
                    }
                    return;
                }
            case 1:
                {
                    // Tertiary is the dialog's content view. A checked box maps to 1 and an
                    // unchecked one to 0, and that value goes with the MessageDialog to the
                    // listener held in primary's Ooooo00 field.
                    int hideTip = ((CheckBox) ((View) tertiary).findViewById(R.id.message_tip)).isChecked() ? 1 : 0;
                    ((DeviceDialogClickListener) ((androidx.appcompat.widget.o00Oo00_2) primary).Ooooo00)
                            .onClick((MessageDialog) secondary, hideTip);
                    return;
                }
            case 2:
                {
                    EditText etPath = (EditText) secondary;
                    // Each field is given back the value that is about to be saved, so what it
                    // shows matches the stored text.
                    String text = androidx.core.provider.OooO0o_2.OooO(etPath);
                    etPath.setText(text);
                    EditText etParam = (EditText) tertiary;
                    String configParam = etParam.getText().toString().trim();
                    etParam.setText(configParam);
                    SharedPreferences preferences = (SharedPreferences) primary;
                    // Each commit() writes its key synchronously and on its own, so if the second
                    // one fails the first value stays stored.
                    preferences.edit().putString("cache-config1", text).commit();
                    preferences.edit().putString("cache-config2", configParam).commit();
                    return;
                }
            case 3:
                {
                    NetworkDiagnosticActivity activity = (NetworkDiagnosticActivity) primary;
                    // The keyboard is hidden from the dialog's EditText, then the dialog is
                    // dismissed and the activity finished.
                    CommonUtils2.hideKeyboardFromView(activity, (EditText) secondary);
                    ((Dialog) tertiary).dismiss();
                    activity.finish();
                    return;
                }
            case 4:
                {
                    // The time string needs at least five characters: characters 0–1 become the
                    // hour and 3–4 the minute, so "08:30" gives "08" and "30". A shorter string
                    // throws StringIndexOutOfBoundsException.
                    String time = ((PatrolBean) tertiary).getT();
                    String hour = time.substring(0, 2);
                    String min = time.substring(3, 5);
                    Intent intent = new Intent();
                    Bundle bundle = CommonHelper.createBundle("hour", hour, "minute", min);
                    // The key is spelled "postion", and the receiving activity must read it under
                    // that exact spelling.
                    bundle.putInt("postion", ((PatrolViewHolder) secondary).getAdapterPosition());
                    intent.putExtras(bundle);
                    PatrolAdapter adapter = (PatrolAdapter) primary;
                    // The adapter's items are handed over through a static field, which is set
                    // before startActivity so the new screen can read it.
                    RegularlyPatrolActivity.selectedTimes = adapter.items;
                    Context context = adapter.activity;
                    intent.setClass(context, TimeSetPopActivity.class);
                    context.startActivity(intent);
                    return;
                }
            case 5:
                {
                    // The handler behind the controller decides what what = 4128 and arg1 = 10
                    // mean; this branch only posts the message and then closes the keyboard and
                    // dialog.
                    Message msg = Message.obtain();
                    msg.what = 4128;
                    msg.arg1 = 10;
                    DeviceFragmentHost controller = (DeviceFragmentHost) primary;
                    controller.handler.sendMessage(msg);
                    CommonUtils2.hideKeyboardFromView((Activity) controller.context, (EditText) secondary);
                    ((Dialog) tertiary).dismiss();
                    return;
                }
            case 6:
                CommonUtils2.hideKeyboardFromView((Context) tertiary, (EditText) secondary);
                ((MessageDialog) primary).dismiss();
                return;
            default:
                // isFastClick drops repeated taps, so one advert transfer is sent per burst of
                // clicks.
                if (!CommonUtils3.isFastClick()) {
                    MainActivity activity = (MainActivity) primary;
                    Dialog dialog = (Dialog) tertiary;
                    String advertId = ((GetCustomerAdvertBean) secondary).getAdvertId();
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    MultiCallback callback = new MultiCallback(4, advertId, activity, dialog);
                    UserRequestManager requestManager = UserRequestManager.getInstance();
                    RequestParams params = androidx.core.provider.OooO0o_2.OooOo0O(requestManager, 5, "advertId", advertId);
                    StringBuilder builder = new StringBuilder();
                    // The URL is built from AppConfig2.userId and the transfer path, and the same
                    // path string goes to signParams together with the request and its params.
                    String url = MiscUtils.appendTwo(AppConfig2.userId, "/fenrofen/app/customer/advert/transfer",
                            builder);
                    HttpRequest2 request = new HttpRequest2(url);
                    request.setParams(CommonHelper.signParams("/fenrofen/app/customer/advert/transfer", request, params));
                    request.owner = deviceManager;
                    // The raw response goes through StringResponseHandler into ResponseHandler3
                    // (code 26). That handler holds the MultiCallback (code 4), which carries the
                    // advert id, activity and dialog used to act on the result.
                    request.execute(new StringResponseHandler(new ResponseHandler3(26, requestManager, callback)));
                }
                return;
        }
    }

    /**
     * The SuccessCallback parameters in these constructors are accepted but never stored.
     */
    public ActionClickListener(MessageDialog messageDialog, Context context, EditText editText, SuccessCallback dialogCallback) {
        // Mode 6 stores the dialog in primary, the context for hiding the keyboard in tertiary and
        // the EditText in secondary.
        this.mode = 6;
        this.primary = messageDialog;
        this.tertiary = context;
        this.secondary = editText;
    }

    /**
     * Mode 2 stores the path field in secondary, the parameter field in tertiary and the
     * preferences in primary.
     */
    public ActionClickListener(EditText editText, EditText editText2, SharedPreferences spf) {
        this.mode = 2;
        this.secondary = editText;
        this.tertiary = editText2;
        this.primary = spf;
    }

    public ActionClickListener(NetworkDiagnosticActivity networkDiagnosticActivity, SuccessCallback dialogCallback, EditText editText, Dialog dialog) {
        // Mode 3 stores the activity in primary, the EditText whose keyboard is hidden in
        // secondary and the dialog in tertiary.
        this.mode = 3;
        this.primary = networkDiagnosticActivity;
        this.secondary = editText;
        this.tertiary = dialog;
    }

    public ActionClickListener(DeviceFragmentHost deviceController, EditText editText, Dialog dialog) {
        // Mode 5 stores the controller whose handler gets the message in primary, the EditText in
        // secondary and the dialog in tertiary.
        this.mode = 5;
        this.primary = deviceController;
        this.secondary = editText;
        this.tertiary = dialog;
    }
}
