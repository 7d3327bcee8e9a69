/*
 * Handles taps and long presses on the device list of the IoT bind screen, reading and writing all
 * state through the activity's IoTBindPresenter. A tap moves the single selection to the tapped
 * entry and stores its id as the device to bind. It then flags whether that id differs from the
 * presenter's selected id and republishes the list so observers redraw. A long press opens an
 * unbind confirmation dialog only for the entry that is both marked selected and equal to the
 * presenter's selected id; other entries are ignored.
 */
package app.device3;

import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.device.common.IoTDeviceBindActivity;
import com.dormelin.weeye.view.adapter.DialogClickListener2;

import java.util.Iterator;
import java.util.List;

import app.device2.DeviceToBind;
import app.main.callback.DialogClickListener;
import app.util.CommonUtils2;

public final class DeviceItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    public final IoTDeviceBindActivity activity;

    public DeviceItemListener(IoTDeviceBindActivity ioTDeviceBindActivity) {
        this.activity = ioTDeviceBindActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        IoTDeviceBindActivity activity = this.activity;
        // The activity's view model must be an IoTBindPresenter, or this cast throws
        // ClassCastException.
        IoTBindPresenter presenter = (IoTBindPresenter) activity.getViewModel();
        List deviceList = (List) presenter.getDeviceList().getValue();
        if (deviceList != null) {
            DeviceToBind item = (DeviceToBind) deviceList.get(i);
            // Tapping an entry that is already selected changes nothing and republishes nothing.
            if (!item.selected) {
                Iterator iterator = deviceList.iterator();

                // Clears every entry first, so only the tapped one is selected afterwards.
                while (iterator.hasNext()) {
                    DeviceToBind other = (DeviceToBind) iterator.next();
                    other.selected = false;
                }

                item.selected = true;
                presenter.setBindDeviceId(item.deviceId);
                // With selected id A, tapping B sets true (a bind is pending); tapping back to A
                // sets false. TextUtils.equals also treats two nulls as equal.
                presenter.getBindState().setValue(!TextUtils.equals(presenter.getSelectedDeviceId(), presenter.getBindDeviceId()));
                // Setting the same list instance again still notifies observers, which is how the
                // changed selected flags reach the adapter.
                presenter.getDeviceList().setValue(deviceList);
            }
        }

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        IoTDeviceBindActivity activity = this.activity;
        List deviceList = (List) ((IoTBindPresenter) activity.getViewModel()).getDeviceList().getValue();
        if (deviceList != null) {
            DeviceToBind deviceBeanItem = (DeviceToBind) deviceList.get(i);
            if (deviceBeanItem != null) {
                // Only the currently bound device can be unbound
                boolean isBound = false;
                // The selected flag alone is not enough: the entry's id must also equal the
                // presenter's selected id.
                if (deviceBeanItem.selected) {
                    IoTDeviceBindActivity activity2 = this.activity;
                    String eventDeviceID = deviceBeanItem.deviceId;

                    if (eventDeviceID.equals(((IoTBindPresenter) activity2.getViewModel()).getSelectedDeviceId())) {
                        isBound = true;
                    }
                }

                if (!isBound) {
                    deviceBeanItem = null;
                }

                if (deviceBeanItem != null) {
                    // The OK listener is built from the activity, the pressed position i and 3;
                    // the cancel listener is built from 21.
                    CommonUtils2.createMessageDialog(activity.context, activity.getString(R.string.alert_tips), activity.getString(R.string.alert_device_unbind), activity.getString(R.string.com_ok), new DialogClickListener2(activity, i, 3), activity.getString(R.string.com_cancel), new DialogClickListener(21), true);
                }
            }
        }

        // Returns true whether or not a dialog was shown.
        return true;
    }

}
