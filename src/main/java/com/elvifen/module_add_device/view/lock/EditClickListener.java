package com.elvifen.module_add_device.view.lock;

import android.view.View;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DialogDismissClickListener;

import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.device.Base64Codec;
import app.json.SafeJsonObject;
import app.util.CommonUtils2;

/**
 * The fingerprint edit screen's clicks; kind 0 clears the alias field, 1 saves the new alias
 * ("5052" with mode 2, as the collect screen names a new fingerprint), 2 asks before deleting
 * the fingerprint (DeleteConfirmListener sends the delete).
 */
public final class EditClickListener implements View.OnClickListener {
    public final int kind;
    public final FingerprintEditActivity activity;

    public EditClickListener(FingerprintEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FingerprintEditActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.edit_nickname.setText("");
                return;
            case 1: {
                activity.setLoadingVisible(false);
                // The id and tag identify the fingerprint on the lock; the alias goes Base64
                // encoded, as the collect screen sends it.
                SafeJsonObject params = new SafeJsonObject();
                params.put("id", activity.userId);
                params.put("tag", activity.fingerprint.getTag());
                params.put("alias", Base64Codec.encodeString(activity.alias));
                params.put("mode", 2);
                SafeJsonObject command = new SafeJsonObject();
                command.put("5052", params);
                String snNum = DeviceManager.getInstance().cameraInfo.getSnNum();
                IotCloudManager.getInstance().setDormancyConfigOfCurrent(snNum, "5052", command, new EditResultCallback(activity, 0));
                return;
            }
            default:
                CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.alert_delete),
                        activity.getString(R.string.com_ok), new DeleteConfirmListener(activity),
                        activity.getString(R.string.com_cancel), new DialogDismissClickListener(23), false);
        }
    }
}
