/*
 * Handles two actions on DeviceAssignmentActivity, picked by mode. Mode 0 assigns the activity's
 * device to the family and room whose ids are stored in the default MMKV store, after checking
 * that both are set, and passes the reply to a SettingRequestCallback in mode 3. Any other mode
 * opens CreateFamilyActivity for a result with request code 1001, unless the family list already
 * holds ten or more entries.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.family.activity.CreateFamilyActivity;
import com.tencent.mmkv.MMKV;

import app.device.PreferenceStore;
import app.callback11.DeviceManager;
import app.util.CommonUtils3;

public final class DeviceAssignmentClickListener implements View.OnClickListener {

    private final int mode;
    private final DeviceAssignmentActivity activity;

    public DeviceAssignmentClickListener(DeviceAssignmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DeviceAssignmentActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int flag = DeviceAssignmentActivity.DEFAULT_FLAG;
                // A click that isFastClick flags as a repeat does nothing at all, not even a
                // toast.
                if (!CommonUtils3.isFastClick()) {
                    MMKV prefs = PreferenceStore.defaultStore;
                    String keyFamilyId = PreferenceStore.FAMILY_ID_KEY;
                    // The family id is checked before the room id, so when neither is stored only
                    // the choose-family toast appears. TextUtils.isEmpty treats a missing value
                    // and an empty string the same way.
                    if (TextUtils.isEmpty(prefs.decodeString(keyFamilyId))) {
                        activity.showToast(activity.getResources().getString(R.string.toast_choose_family));
                    } else {
                        String keyRoomId = PreferenceStore.ROOM_ID_KEY;
                        if (TextUtils.isEmpty(prefs.decodeString(keyRoomId))) {
                            activity.showToast(activity.getResources().getString(R.string.com_device_pleash_select_room));
                        } else {
                            activity.showLoading(true);
                            // Both ids are decoded from the store again at the moment of the call,
                            // and the loading indicator is shown before the request goes out.
                            DeviceManager.getInstance().assignDevice(prefs.decodeString(keyFamilyId),
                                    prefs.decodeString(keyRoomId), activity.deviceId,
                                    new SettingRequestCallback(activity, 3));
                        }
                    }
                }
                return;
            }
            default: {
                // The limit is ten families: with 9 the create screen opens, and with 10 the toast
                // is shown. The result for request code 1001 comes back to the activity.
                if (activity.familyList.size() < 10) {
                    Intent intent = new Intent(activity, CreateFamilyActivity.class);
                    activity.startActivityForResult(intent, 1001);
                } else {
                    activity.showToast(activity.getString(R.string.toast_create_family_most));
                }
                return;
            }
        }
    }
}
