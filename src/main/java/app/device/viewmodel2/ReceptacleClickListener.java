/*
 * A single click listener serves several controls of the receptacle main screen, and the int given
 * at construction picks the action. Index 0 opens the device settings route with the current
 * device in a bundle, and 1 shows a toast. Index 2 sends a switch command built from the current
 * status LiveData, 3 opens BrideRelActivity with the serial number and device list, and 4 launches
 * the countdown screen through the activity's result launcher. Any other index opens the helper
 * screen.
 */
package app.device.viewmodel2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.elvifen.module_add_device.view.lock.DeviceActionCallback;
import com.fenrofen.device.receptacle.ReceptacleMainActivity;
import com.fenrofen.device.receptacle.ui.ReceptacleCountdownActivity;
import com.fenrofen.device.receptacle.ui.ReceptacleHelperActivity;
import com.fenrofen.device.receptacle.ui.BrideRelActivity;

import app.callback11.IotCloudManager;
import app.callback11.DeviceManager2;
import app.callback11.UserRequestManager;
import app.json.SafeJsonObject;
import app.util.CommonUtils3;

public final class ReceptacleClickListener implements View.OnClickListener {
    public final ReceptacleMainActivity activity;
    /**
     * Selects the switch branch in onClick; it is fixed for the listener's lifetime, so each
     * control needs its own instance.
     */
    public final int i;

    public ReceptacleClickListener(ReceptacleMainActivity receptacleMainActivity, int i2) {
        this.i = i2;
        this.activity = receptacleMainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = 0;
        ReceptacleMainActivity receptacleMainActivity = this.activity;
        switch (this.i) {
            case 0:
                int i3 = ReceptacleMainActivity.DEFAULT_FLAG;
                Bundle bundle = new Bundle();
                // The device object is stored under "cameraInfo", so the screen behind the route
                // must read that key.
                bundle.putSerializable("cameraInfo", ((DeviceViewModel) receptacleMainActivity.getViewModel()).getDevice());
                CommonUtils3.navigateWithBundle(bundle, "/app/device/set/activity");
                return;
            case 1:
                int i4 = ReceptacleMainActivity.DEFAULT_FLAG;
                Toast.makeText(receptacleMainActivity, "=======查看详情", 0).show();
                return;
            case 2:
                int i5 = ReceptacleMainActivity.DEFAULT_FLAG;
                DeviceViewModel deviceViewModel = (DeviceViewModel) receptacleMainActivity.getViewModel();
                MutableLiveData liveData = deviceViewModel.getStatus();
                Integer num = (Integer) liveData.getValue();
                if (num == null || num.intValue() != 2) {
                    Integer currentStatus = (Integer) liveData.getValue();
                }
                Integer num2 = (Integer) liveData.getValue();
                // Only a status of exactly 2 yields 1; null or any other value yields 0. For
                // example, status 3 sends 0 and status 2 sends 1.
                if (num2 != null && num2.intValue() == 2) {
                    i2 = 1;
                }
                IotCloudManager.getInstance();
                String snNum = deviceViewModel.getDevice().getSnNum();
                // The callback receives the same choice as a boolean (i2 != 0), together with the
                // constant 3.
                DeviceActionCallback deviceActionCallback = new DeviceActionCallback(deviceViewModel, i2 != 0, 3);
                DeviceManager2.getInstance();
                SafeJsonObject jsonObjectWrapper = new SafeJsonObject();
                // The chosen value goes into the config body under key "837", and the request is
                // addressed by the device serial number.
                jsonObjectWrapper.put("837", i2);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceActionCallback, jsonObjectWrapper);
                return;
            case 3:
                int i6 = ReceptacleMainActivity.DEFAULT_FLAG;
                Intent intent = new Intent(receptacleMainActivity, BrideRelActivity.class);
                intent.putExtra("snNum", ((DeviceViewModel) receptacleMainActivity.getViewModel()).getDevice().getSnNum());
                // The cast assumes getDeviceList returns an ArrayList; any other List
                // implementation throws ClassCastException here.
                intent.putParcelableArrayListExtra("data", (java.util.ArrayList) ((DeviceViewModel) receptacleMainActivity.getViewModel()).getDeviceList());
                receptacleMainActivity.startActivity(intent);
                return;
            case 4:
                // This branch goes through the activity's result launcher instead of
                // startActivity, so whatever the countdown screen returns reaches the launcher's
                // registered callback.
                receptacleMainActivity.getActivityResultLauncher().launch(new Intent(receptacleMainActivity, ReceptacleCountdownActivity.class));
                return;
            default:
                // Covers every index other than 0 to 4.
                int i7 = ReceptacleMainActivity.DEFAULT_FLAG;
                receptacleMainActivity.startActivity(new Intent(receptacleMainActivity, ReceptacleHelperActivity.class));
                return;
        }
    }
}
