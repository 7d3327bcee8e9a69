/*
 * One click listener serves three unrelated screens and picks its behavior from the mode that its
 * constructor sets. Mode 0 reads a setting from a home card's list and reports its value to the
 * adapter's callback. Mode 1 saves a camera's video password, reloads the live stream or a month
 * or day query, and then closes the dialog. Mode 2 switches among three permission layouts on a
 * share screen. The four Object fields hold different types in each mode, so every cast in onClick
 * depends on the constructor and the mode matching.
 */
package com.dormelin.weeye.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.callback15.ViewCallbacks;
import app.device.PreferenceStore;
import app.dialog2.PermissionSelectDialog;
import app.encoding.StringFormatter;
import app.callback11.SettingsHelper;
import app.playback.DeviceFragmentHost;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ToastLogUploader;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.HomeCardBean;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity;

import java.util.ArrayList;

public final class MultiActionClickListener2 implements android.view.View.OnClickListener {
    /**
     * These four fields change meaning by mode. Mode 0 stores the adapter, two lists and the card.
     * Mode 1 stores the host, the password field, a view used for hiding the keyboard, and the
     * dialog. Mode 2 stores the activity and three layouts.
     */
    public final Object ownerRef;
    public final Object inputView;
    public final Object extra;
    public final Object dialog;
    /**
     * Holds an index into the settings list in mode 0, the load type in mode 1, and the last
     * selected permission view id in mode 2. Only mode 2 changes it after construction.
     */
    public int selectedId;
    public final int mode;

    public MultiActionClickListener2(HomeCardAdapter owner, java.util.ArrayList ArgsList, int defaultBPosition, java.util.ArrayList BArgsList, int postion2, HomeCardBean cardBean) {
        mode = 0;
        ownerRef = owner;
        inputView = ArgsList;
        selectedId = defaultBPosition;
        extra = BArgsList;
        dialog = cardBean;
    }

    public MultiActionClickListener2(DeviceFragmentHost owner, EditText inputView, int id, View extra, Dialog dialog) {
        mode = 1;
        ownerRef = owner;
        this.inputView = inputView;
        selectedId = id;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Starts with v_permission_0 selected, so a first tap on that same view changes nothing.
     */
    public MultiActionClickListener2(ContactSearchResultActivity shareActivity, View permissionDefaultAllLayout, View permissionTypeLayout, View permissionCustomLayout) {
        mode = 2;
        ownerRef = shareActivity;
        inputView = permissionDefaultAllLayout;
        extra = permissionTypeLayout;
        dialog = permissionCustomLayout;
        selectedId = R.id.v_permission_0;

    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }

                // An empty first list makes this read index 0; otherwise it reads the stored
                // index. For example, a first list of size 3 with selectedId 2 reads extra.get(2).
                int pos = 0;
                if (((java.util.ArrayList<?>) inputView).size() != 0) {
                    pos = selectedId;
                }
                SettingItemInfo settingItemData = (SettingItemInfo) ((java.util.ArrayList<?>) extra).get(pos);

                int mGetSettingType = settingItemData.getValue();
                CardActionCallback callback = ((HomeCardAdapter) ownerRef).listener;
                // With no callback registered, the click ends here after the setting has already
                // been read.
                if (callback == null) return;
                // Sends action code 4 with the setting's integer value to the callback.
                callback.onCardAction((HomeCardBean) dialog, 4, mGetSettingType, null, "");
                break;
            }
            case 1: {
                DeviceFragmentHost owner = (DeviceFragmentHost) ownerRef;
                Context context = owner.context;
                EditText input = (EditText) inputView;

                String password = androidx.core.provider.OooO0o_2.OooO(input);
                // A blank password shows a toast and breaks out before the dismiss, so the dialog
                // stays open and nothing is stored.
                if (CommonUtils.isBlank(password)) {
                    ToastLogUploader.getInstance().sendToastMessage(0, context.getString(R.string.toast_null_password));
                    break;
                }

                // Build the storage key from the prefix and the camera, then store the password
                StringBuilder builder = new StringBuilder();
                String keyPrefix = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
                StringBuilder prefixBuilder = builder.append(keyPrefix);
                StringBuilder keyBuilder = SettingsHelper.appendSnAndLog(owner.cameraInfo, prefixBuilder, keyPrefix);

                // 1 reopens the live stream, 2 reruns the month query with the stored month, anything
                // else reruns the day query.
                int loadType = selectedId;
                // The password is saved under the built key and also by serial number through
                // AppUtils.saveCloudPwdSn, and both saves finish before any reload below starts.
                StringFormatter.saveSerial(owner.cameraInfo, keyBuilder, password);
                AppUtils.saveCloudPwdSn(owner.cameraInfo.getSnNum(), password);
                if (loadType == 1) {
                    owner.openStream(owner.cameraInfo, System.currentTimeMillis());
                } else if (loadType == 2) {
                    owner.seekAsync(owner.calendarYear, owner.calendarMonth, owner.monthChannel);
                } else {
                    owner.scheduleSeek(owner.recordYear, owner.recordMonth, owner.recordDay);
                }

                // The cast requires the host's context to be an Activity. The keyboard is hidden
                // before the dialog is dismissed.
                CommonUtils2.hideKeyboardFromView((Activity) context, (View) extra);
                ((Dialog) dialog).dismiss();
                break;
            }
            // Mode 2 casts the Object fields back to the activity and its three permission
            // layouts.
            default: {
                final ContactSearchResultActivity shareActivity = (ContactSearchResultActivity) ownerRef;
                final View permissionCustomLayout = (View) this.dialog;
                final View permissionTypeLayout = (View) this.extra;
                final View permissionDefaultAllLayout = (View) this.inputView;

                int viewId = view.getId();
                // Tapping the option that is already selected does nothing, so the custom
                // permission dialog opens only when the user switches to custom from another
                // option.
                if (selectedId != viewId) {
                    // Exactly one layout becomes visible for each option. The presenter state is 0
                    // for default-all, 1 for the type option, and 3 for custom.
                    if (viewId == R.id.v_permission_0) {
                        permissionDefaultAllLayout.setVisibility(View.VISIBLE);
                        permissionTypeLayout.setVisibility(View.INVISIBLE);
                        permissionCustomLayout.setVisibility(View.INVISIBLE);
                        shareActivity.presenter.state = 0;
                    } else if (viewId == R.id.v_permission_1) {
                        permissionDefaultAllLayout.setVisibility(View.INVISIBLE);
                        permissionTypeLayout.setVisibility(View.VISIBLE);
                        permissionCustomLayout.setVisibility(View.INVISIBLE);
                        shareActivity.presenter.state = 1;
                    } else if (viewId == R.id.v_permission_custom) {
                        permissionDefaultAllLayout.setVisibility(View.INVISIBLE);
                        permissionTypeLayout.setVisibility(View.INVISIBLE);
                        permissionCustomLayout.setVisibility(View.VISIBLE);
                        shareActivity.presenter.state = 3;

                        // Choosing custom also opens PermissionSelectDialog over the activity's
                        // permissionList, with its results sent to a ViewCallbacks built with code
                        // 14.
                        PermissionSelectDialog permissionSelectDialog = new PermissionSelectDialog(shareActivity, shareActivity.permissionList);
                        permissionSelectDialog.permissionListener = new ViewCallbacks(shareActivity, 14);
                        permissionSelectDialog.show();
                    }
                    // A view id that matches none of the three options still becomes the
                    // selection, even though no layout changes.
                    selectedId = viewId;
                }
                break;
            }
        }
    }
}
