/*
 * Click listener for SootheCryActivity. Types 0 and 1 open a bottom time picker for the start or
 * end of the cry-soothe window, and any other type launches MusicSoothingActivity through the
 * activity's musicLauncher. The pickers read the current CrySootheSetting from DeviceManager's
 * cached device params. They hand the picked time to CrySootheTimeCallback, whose 0 or 1 marks
 * which end of the window to change.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.callback11.DeviceManager;
import app.util.CommonUtils;
import app.util.DialogUtils;

import com.fenrofen.sdk.bean.CrySootheSetting;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.device.MusicSoothingActivity;

public final class SootheCryClickListener implements View.OnClickListener {
    public final int type;
    public final SootheCryActivity activity;

    public SootheCryClickListener(SootheCryActivity sootheCryActivity, int i) {
        type = i;
        activity = sootheCryActivity;
    }

    @Override
    public final void onClick(View view) {
        SootheCryActivity sootheCryActivity = activity;
        switch (type) {
            case 0:
                int i = SootheCryActivity.DEFAULT_STATE;
                DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                // If there are no cached params or no soothe setting, the click does nothing.
                if (deviceParams != null) {
                    CrySootheSetting crySootheSetting = deviceParams.getCrySootheSetting();
                    if (crySootheSetting != null) {
                        // The start picker is seeded from the setting's from value, parsed with
                        // the HH:mm pattern. CrySootheTimeCallback type 0 receives the pick along
                        // with the same setting object.
                        DialogUtils.showBottomDialog(sootheCryActivity, 1, 1, CommonUtils.parseTimeMillis(crySootheSetting.getFrom(), "HH:mm"), new CrySootheTimeCallback(sootheCryActivity, crySootheSetting, 0));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i2 = SootheCryActivity.DEFAULT_STATE;
                DeviceParams deviceParams2 = DeviceManager.getInstance().deviceParams;
                if (deviceParams2 != null) {
                    CrySootheSetting crySootheSetting2 = deviceParams2.getCrySootheSetting();
                    if (crySootheSetting2 != null) {
                        // The end-time picker is seeded from the setting's "to" time.
                        DialogUtils.showBottomDialog(sootheCryActivity, 1, 1, CommonUtils.parseTimeMillis(crySootheSetting2.getTo(), "HH:mm"), new CrySootheTimeCallback(sootheCryActivity, crySootheSetting2, 1));
                        return;
                    }
                    return;
                }
                return;
            default:
                int i3 = SootheCryActivity.DEFAULT_STATE;
                // The camera info travels in the bundle under cameraInfo, and the launch goes
                // through musicLauncher so the activity receives the result.
                Intent intent = new Intent(sootheCryActivity, MusicSoothingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", sootheCryActivity.cameraInfo);
                intent.putExtras(bundle);
                sootheCryActivity.musicLauncher.launch(intent);
                return;
        }
    }
}
