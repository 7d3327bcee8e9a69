package com.elvifen.module_add_device.view.lock;

import android.content.DialogInterface;
import android.view.View;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DialogDismissClickListener;

import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.device.Base64Codec;
import app.json.SafeJsonObject;
import app.util.CommonUtils2;

/**
 * The palm vein edit screen's clicks, the twin of EditClickListener under "5055"; kind 0 clears
 * the alias field, 1 saves the new alias, 2 asks before deleting, and kind 3 is that question's
 * OK, which sends the delete (answered as EditResultCallback's holder kind).
 */
public final class ArrowClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int kind;
    public final PalmVeinEditActivity activity;

    public ArrowClickListener(PalmVeinEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PalmVeinEditActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.edit_nickname.setText("");
                return;
            case 1: {
                activity.setLoadingVisible(false);
                SafeJsonObject params = new SafeJsonObject();
                params.put("id", activity.deviceId);
                params.put("tag", activity.palm.getTag());
                params.put("alias", Base64Codec.encodeString(activity.alias));
                params.put("mode", 2);
                send(params, new EditResultCallback(activity, 2));
                return;
            }
            default:
                CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.alert_delete),
                        activity.getString(R.string.com_ok), new ArrowClickListener(activity, 3),
                        activity.getString(R.string.com_cancel), new DialogDismissClickListener(25), false);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setLoadingVisible(false);
        // The id and tag together identify the palm vein on the lock to delete.
        SafeJsonObject params = new SafeJsonObject();
        params.put("id", activity.deviceId);
        params.put("tag", activity.palm.getTag());
        send(params, new EditResultCallback(new EditActivityHolder(activity), 3));
    }

    /** The params go nested under the command code "5055" that is sent. */
    private static void send(SafeJsonObject params, EditResultCallback callback) {
        SafeJsonObject command = new SafeJsonObject();
        command.put("5055", params);
        String snNum = DeviceManager.getInstance().cameraInfo.getSnNum();
        IotCloudManager.getInstance().setDormancyConfigOfCurrent(snNum, "5055", command, callback);
    }
}
