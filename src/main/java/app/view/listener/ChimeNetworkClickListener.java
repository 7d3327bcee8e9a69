/*
 * Handles two buttons of the chime network screen. Action 0 builds a bundle with the chime Wi-Fi
 * name and password from the DeviceManager camera info. It then shows a dialog with doorbell,
 * battery and camera rows and gives each row a ChimeNetworkOptionClickListener that shares that
 * bundle and dialog. Any other action opens ChimeAddSuitActivity.
 */
package app.view.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.setting.chime.ChimeAddSuitActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeNetworkActivity;

import app.callback11.DeviceManager;

public final class ChimeNetworkClickListener implements View.OnClickListener {

    public final int action;
    public final ChimeNetworkActivity activity;

    public ChimeNetworkClickListener(ChimeNetworkActivity chimeNetworkActivity, int action) {
        this.action = action;
        this.activity = chimeNetworkActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ChimeNetworkActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = ChimeNetworkActivity.DEFAULT_VALUE;
                Bundle bundle = new Bundle();
                // The camera info comes from the DeviceManager singleton, not from the activity,
                // so it must be set before this click.
                CameraInfo deviceInfo = DeviceManager.getInstance().cameraInfo;
                // One Bundle object goes to all three rows, and each writes deviceTypeID into it
                // before launching, so the latest choice overwrites an earlier one.
                bundle.putBoolean("FLAG_CHIME", true);
                bundle.putString("WIFINAME", deviceInfo.getChimeWifiName());
                bundle.putString("WIFIPWD", deviceInfo.getChimeWifiPwd());
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyMiddleDialogStyle);
                View inflate = LayoutInflater.from(activity).inflate(R.layout.chime_net_work_dialog, null, false);
                View findViewById = inflate.findViewById(R.id.ll_doorbell);
                View findViewById2 = inflate.findViewById(R.id.ll_battery);
                View findViewById3 = inflate.findViewById(R.id.ll_camera);
                builder.setView(inflate);
                // The listeners are attached after show() because each one needs the returned
                // AlertDialog so it can dismiss it.
                AlertDialog show = builder.show();
                // Option numbers 0, 1 and 2 go to the doorbell, battery and camera rows in that
                // order.
                findViewById.setOnClickListener(new ChimeNetworkOptionClickListener(activity, bundle, show, 0));
                findViewById2.setOnClickListener(new ChimeNetworkOptionClickListener(activity, bundle, show, 1));
                findViewById3.setOnClickListener(new ChimeNetworkOptionClickListener(activity, bundle, show, 2));
                return;
            default:
                int i2 = ChimeNetworkActivity.DEFAULT_VALUE;
                activity.getClass();
                activity.startActivity(new Intent(activity, ChimeAddSuitActivity.class));
                return;
        }
    }
}
