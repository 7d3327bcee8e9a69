/*
 * Receives values pushed to the home device list and acts on them according to kind. A
 * frequent-alarm message refreshes the room device list, but only when its message id is "228",
 * alarms are not muted, the serial number belongs to a listed camera, and the stored per-user,
 * per-device time is later than now. A camera update copies its Wi-Fi name onto the first listed
 * camera with the same serial number. Both paths do nothing when the fragment has no room device
 * adapter.
 */
package com.dormelin.weeye.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.entity.app_bean.MqttAlarmFrequentlyBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.HomeDeviceAdapter;

import java.util.Iterator;

import app.callback11.DeviceManager;
import app.CameraRef;
import app.util.function.ValueConsumer;
import app.device.PreferenceStore;

/* Kind 0 refreshes the list on a frequent-alarm message, any other kind copies an updated Wi-Fi name. */
public final class HomeDeviceConsumer implements ValueConsumer {
    public final int kind;
    public final HomeDeviceFragment fragment;

    private void onWifiNameChanged(Object data) {
        CameraInfo childCamera;
        CameraRef cameraRef = (CameraRef) data;
        // A null adapter or a reference without a camera leaves the list untouched.
        if (this.fragment.roomDevicesAdapter != null && (childCamera = cameraRef.camera) != null) {
            for (int i = 0; i < this.fragment.roomDevicesAdapter.cameraList.size(); i++) {
                CameraInfo tempCamera = (CameraInfo) this.fragment.roomDevicesAdapter.cameraList.get(i);
                if (tempCamera.getSnNum().equals(childCamera.getSnNum())) {
                    tempCamera.setWifiName(childCamera.getWifiName());
                    // Only the first camera with a matching serial number is updated.
                    return;
                }
            }
        }
    }

    private void onAlarmFrequently(Object data) {
        MqttAlarmFrequentlyBean bean = (MqttAlarmFrequentlyBean) data;
        // The message id is compared first, so a message with a null id throws before the mute
        // flag is checked.
        if (bean.getMsgid().equals("228") && !this.fragment.viewModel.alarmMuted) {
            String sn = bean.getSnNum();
            HomeDeviceAdapter adapter = this.fragment.roomDevicesAdapter;
            if (adapter != null && adapter.cameraList.size() > 0) {
                Iterator it = this.fragment.roomDevicesAdapter.cameraList.iterator();
                // Only react when the alarm belongs to a listed device.
                while (true) {
                    if (!it.hasNext()) {
                        return;
                    }
                    // The message's serial number is compared with each device's serial number,
                    // as in the stored key below.
                    if (sn.equals(((CameraInfo) it.next()).getSnNum())) {
                        break;
                    }
                }
                String key = PreferenceStore.MQTT_ALARM_FREQUENTLY_KEY;
                // The key is the alarm prefix, then the user id, then the serial number. For
                // example, a stored time one minute after now refreshes the list, and a past time
                // does not.
                if (PreferenceStore.getLong(key + DeviceManager.getInstance().getUserInfo().getUserID() + bean.getSnNum()) > System.currentTimeMillis()) {
                    RecyclerView.Adapter listAdapter = this.fragment.roomDevicesAdapter;
                    if (listAdapter != null) {
                        // The whole list is redrawn, not only the matching row.
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public HomeDeviceConsumer(HomeDeviceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 handles alarms; every other value handles Wi-Fi name updates, so the value type
        // must match the kind.
        switch (this.kind) {
            case 0:
                onAlarmFrequently(obj);
                return;
            default:
                onWifiNameChanged(obj);
                return;
        }
    }
}
