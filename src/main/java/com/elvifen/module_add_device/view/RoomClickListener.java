/*
 * Handles clicks on the add-device room screen, with the kind choosing the action on
 * AddDeviceSetRoomActivity. Kind 2 opens a rename dialog that is built once and cached on the
 * activity. The default kind finishes the flow, and in region group B with device type 12 it shows
 * a QuabeNiaDialog whose two buttons are new listeners of kinds 0 and 1. Kind 0 reports success
 * and opens the doorbell add route with the device and the chosen family and room, and kind 1 goes
 * to the device main screen.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;

import app.util.CommonUtils;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.ui.dialog.QuabeNiaDialog;
import app.devicesetup.adapter.CommonHelper;
import app.callback11.DeviceManager;
import app.EventBus;

public final class RoomClickListener implements View.OnClickListener {

    public final int kind;
    public final AddDeviceSetRoomActivity activity;

    public RoomClickListener(AddDeviceSetRoomActivity addDeviceSetRoomActivity, int kind) {
        this.kind = kind;
        this.activity = addDeviceSetRoomActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AddDeviceSetRoomActivity addDeviceSetRoomActivity = this.activity;
        // Kinds 0 and 1 have no fast-click guard, while kind 2 and the default ignore rapid repeat
        // clicks.
        switch (i) {
            case 0:
                // Success is posted on the EventBus before this screen finishes and the next route
                // opens.
                CommonHelper.notifyResult(true, EventBus.getInstance());
                addDeviceSetRoomActivity.finish();
                Bundle bundle = new Bundle();
                bundle.putString("deviceID", addDeviceSetRoomActivity.cameraInfo.getDeviceID());
                bundle.putString("snNum", addDeviceSetRoomActivity.cameraInfo.getSnNum());
                bundle.putString("family_id", addDeviceSetRoomActivity.selectedFamilyId);
                bundle.putString("room_id", addDeviceSetRoomActivity.selectedRoomId);
                CommonUtils3.navigateWithBundle(bundle, "/module_device/pic_door_bell/add");
                return;
            case 1:
                int defaultFlag = AddDeviceSetRoomActivity.DEFAULT_FLAG;
                addDeviceSetRoomActivity.goToDeviceMain();
                return;
            case 2:
                if (!CommonUtils3.isFastClick()) {
                    // The dialog is created only on the first rename click, and later clicks reuse
                    // the cached one.
                    if (addDeviceSetRoomActivity.dialog == null) {
                        String string = addDeviceSetRoomActivity.getString(R.string.com_add_camera_modify_device_namer);
                        String deviceName = addDeviceSetRoomActivity.cameraInfo.getDeviceName();
                        String string1 = addDeviceSetRoomActivity.getString(R.string.com_ok);
                        RoomNameDialogListener dialogListener = addDeviceSetRoomActivity.roomNameListener;
                        String string2 = addDeviceSetRoomActivity.getString(R.string.com_cancel);
                        DismissDialogListener listener = addDeviceSetRoomActivity.listener;
                        SpeechVolumeDialog nameDialog;
                        try {
                            androidx.appcompat.widget.o00Oo00_2 builder = new androidx.appcompat.widget.o00Oo00_2(2);
                            builder.OoooOOO = addDeviceSetRoomActivity;
                            builder.OoooOOo = string;
                            builder.OoooOo0 = deviceName;
                            // The OK button and its RoomNameDialogListener are set only with a
                            // non-null label, and the same holds for cancel with the activity's
                            // DismissDialogListener.
                            if (string1 != null) {
                                builder.OoooOoO = string1;
                                builder.Ooooo00 = dialogListener;
                            }
                            if (string2 != null) {
                                builder.OoooOoo = string2;
                                builder.Ooooo0o = listener;
                            }
                            nameDialog = builder.OooO0O0();
                            // The dialog cannot be closed by the back key or an outside touch, so
                            // closing goes through its buttons.
                            nameDialog.setCancelable(false);
                            nameDialog.setCanceledOnTouchOutside(false);
                        } catch (Exception e) {
                            nameDialog = null;
                        }
                        addDeviceSetRoomActivity.dialog = nameDialog;
                    }
                    SpeechVolumeDialog dialog = addDeviceSetRoomActivity.dialog;
                    BaseDeviceInfo cameraInfo = addDeviceSetRoomActivity.cameraInfo;
                    // Each show rebinds the current cameraInfo and refills the name field, so an
                    // edit left from an earlier opening is replaced.
                    dialog.volumeView = cameraInfo;
                    String deviceName = cameraInfo.getDeviceName();
                    EditText text = (EditText) dialog.findViewById(R.id.message);
                    if (text != null) {
                        text.setText(deviceName);
                        Editable editable = text.getText();
                        // The cursor is placed after the last character, for example at 6 for a
                        // six-letter name.
                        Selection.setSelection(editable, editable.length());
                    }
                    addDeviceSetRoomActivity.dialog.show();
                    return;
                }
                return;
            default:
                if (!CommonUtils3.isFastClick()) {
                    if (ConfigUtils.isRegionGroupB()) {
                        // Type 12 is read from the intent extras with 2 as the default, while type
                        // 20 below uses the activity's deviceTypeId field.
                        if (addDeviceSetRoomActivity.getIntent().getExtras().getInt("deviceTypeID", 2) == 12) {
                            CommonHelper.notifyResult(true, EventBus.getInstance());
                            int flag = AddDeviceSetRoomActivity.DEFAULT_FLAG;
                            new QuabeNiaDialog(addDeviceSetRoomActivity, new RoomClickListener(addDeviceSetRoomActivity, 0), new RoomClickListener(addDeviceSetRoomActivity, 1)).show();
                            return;
                        } else if (addDeviceSetRoomActivity.deviceTypeId == 20) {
                            // A runnable is posted to run 500 ms later, and loading is shown while
                            // the status subscription runs through AddDeviceSetRoomCallback.
                            new Handler().postDelayed(new androidx.camera.camera2.internal.OooOOO0_2(2), 500L);
                            addDeviceSetRoomActivity.setLoadingVisible(true);
                            // The device is stored on DeviceManager before subscribeStatus, which reads
                            // it from there.
                            DeviceManager.getInstance().cameraInfo = addDeviceSetRoomActivity.cameraInfo;
                            DeviceManager.getInstance().subscribeStatus(new AddDeviceSetRoomCallback(addDeviceSetRoomActivity));
                            return;
                        } else {
                            // Any other device type in region group B returns home without saving
                            // a room.
                            addDeviceSetRoomActivity.goBackHome();
                            return;
                        }
                    } else if (addDeviceSetRoomActivity.selectedRoom == null || CommonUtils.isEmptyOrNullString(addDeviceSetRoomActivity.selectedRoom.getRoomId())) {
                        FenrofenFamily fenrofenFamily = addDeviceSetRoomActivity.selectedFamily;
                        DeviceManager.getInstance().addRoom(fenrofenFamily != null ? fenrofenFamily.getFamilyId() : "", "default", new ActivityCallbackDispatcher2(addDeviceSetRoomActivity, 0));
                        return;
                    } else {
                        // With a selected room, the work is left to saveRoomThenGoBack.
                        addDeviceSetRoomActivity.saveRoomThenGoBack();
                        return;
                    }
                }
                return;
        }
    }
}
