/*
 * Handles the three buttons of the transfer-receive confirm view, with the type fixed at
 * construction choosing the action. Type 0 opens the device-name screen for request code 89. Type
 * 1 opens the assignment screen for request code 1000 and passes it the received device list and
 * the current family and room ids. Other types add the device to the chosen family and room
 * through DeviceManager, with a type-2 TransferReceiveCallback handling the result, and then leave
 * for the main screen. Every path does nothing on a fast repeat click.
 */
package app.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.camera.camera2.internal.OooOOO0_2;

import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.dormelin.weeye.view.activity.device.transfer.TransferReceiveActivity;
import com.dormelin.weeye.view.activity.setting.DeviceAssignmentActivity;
import com.dormelin.weeye.view.activity.setting.DeviceNameActivity;

import app.util.CommonUtils3;

import app.callback11.DeviceManager;

public final class TransferReceiveClickListener implements View.OnClickListener {
    public final int type;
    public final TransferReceiveActivity activity;

    public TransferReceiveClickListener(TransferReceiveActivity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.type;
        String emptyId = "";
        TransferReceiveActivity transferReceiveActivity = this.activity;
        switch (n) {
            case 0: {
                int defaultCode = TransferReceiveActivity.DEFAULT_CODE;
                if (!CommonUtils3.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(transferReceiveActivity, DeviceNameActivity.class);
                    // Request code 89 lets the activity tell the name result apart from the
                    // assignment screen's 1000.
                    transferReceiveActivity.startActivityForResult(intent, 89);
                }
                return;
            }
            case 1: {
                int defaultCode = TransferReceiveActivity.DEFAULT_CODE;
                if (!CommonUtils3.isFastClick()) {
                    Intent intent = new Intent(transferReceiveActivity, DeviceAssignmentActivity.class);
                    Bundle bundle = new Bundle();
                    // familyList holds the CameraInfo filled in by the lookup callback and is sent
                    // under the key cameraInfo.
                    bundle.putSerializable("cameraInfo", transferReceiveActivity.familyList);
                    FenrofenFamily selectedFamily = transferReceiveActivity.selectedFamily;
                    // With no family or room selected, an empty id is sent, so both keys are
                    // always present in the bundle.
                    if (selectedFamily != null) {
                        bundle.putString("currentFamilyId", selectedFamily.getFamilyId());
                    } else {
                        bundle.putString("currentFamilyId", "");
                    }
                    FenrofenRoom selectedRoom = transferReceiveActivity.selectedRoom;
                    if (selectedRoom != null) {
                        bundle.putString("currentRoomId", selectedRoom.getRoomId());
                    } else {
                        bundle.putString("currentRoomId", "");
                    }
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    transferReceiveActivity.startActivityForResult(intent, 1000);
                }
                return;
            }
            default: {
                int defaultCode = TransferReceiveActivity.DEFAULT_CODE;
                if (!CommonUtils3.isFastClick()) {
                    // The loading indicator shown here is hidden by the type-2 callback once the
                    // add request reports success.
                    transferReceiveActivity.setLoadingVisible(true);
                    FenrofenFamily selectedFamily = transferReceiveActivity.selectedFamily;
                    // Missing selections give empty ids. For example, no selected room and a
                    // family whose rooms are A then B gives A's id, while an empty room list gives
                    // an empty string.
                    String familyId = selectedFamily != null ? selectedFamily.getFamilyId() : emptyId;
                    FenrofenRoom selectedRoom = transferReceiveActivity.selectedRoom;
                    // Without a chosen room the family's first room is used
                    String roomId = selectedRoom != null ? selectedRoom.getRoomId()
                            : (selectedFamily != null && selectedFamily.getRoomList() != null && !selectedFamily.getRoomList().isEmpty())
                            ? ((FenrofenRoom) selectedFamily.getRoomList().get(0)).getRoomId() : emptyId;
                    // The type-2 callback reports success to the event bus and shows an error
                    // toast on failure.
                    DeviceManager.getInstance().addDevicesToRoom(familyId, roomId, transferReceiveActivity.familyList,
                            new TransferReceiveCallback(transferReceiveActivity, 2));
                    new Handler().postDelayed(new OooOOO0_2(24), 500L);
                    // Navigation is not tied to the callback: whenever cameraInfo is set, the
                    // screen finishes right after the request is issued.
                    if (transferReceiveActivity.cameraInfo != null) {
                        CommonUtils3.navigate("/app/main/activity");
                        transferReceiveActivity.finish();
                    }
                }
                return;
            }
        }
    }
}
