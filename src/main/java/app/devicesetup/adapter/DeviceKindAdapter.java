/*
 * Shows the devices of one group as tiles, each with a name, an image loaded from a remote address
 * and a click listener. activity and devices are public fields the creator fills before the list
 * is shown; DeviceGroupAdapter does this on each bind. ConfigUtils.isRegionTest() picks both the
 * tile layout and an extra tile background.
 */
package app.devicesetup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.Devices;

import java.util.ArrayList;

import app.core.ScreenSize;

import callback.DeviceCallback;

import app.util.ConfigUtils;
import app.util.CommonUtils3;

public final class DeviceKindAdapter extends RecyclerView.Adapter {

    public BaseActivity activity;
    /**
     * Must be non-null before the first layout, since getItemCount reads its size without a check.
     */
    public ArrayList devices;
    public DeviceCallback clickListener;

    @Override
    public int getItemCount() {
        return this.devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceKindViewHolder deviceKindViewHolder = (DeviceKindViewHolder) holder;
        BaseActivity activity = this.activity;
        ArrayList arrayList = this.devices;

        // A null name leaves the text view as it was. A null image address likewise loads nothing.
        if (((Devices) arrayList.get(position)).getDeviceName() != null) {
            deviceKindViewHolder.name.setText(((Devices) arrayList.get(position)).getDeviceName());
        }

        if (ConfigUtils.isRegionTest()) {
            deviceKindViewHolder.image.setBackground(activity.getDrawable(R.drawable.bg_btn_white_radius15));
        }

        if (((Devices) arrayList.get(position)).getDeviceUrl() != null) {
            // The full address is ScreenSize.stringSetting followed by getDeviceUrl(), and it is
            // passed together with the activity.
            CommonUtils3.loadImageIfAlive(activity, ScreenSize.stringSetting + ((Devices) arrayList.get(position)).getDeviceUrl(), deviceKindViewHolder.image);
        }

        ((Devices) arrayList.get(position)).getDeviceType();

        // The listener is built with this adapter and the bound position, so the position is
        // captured at bind time.
        deviceKindViewHolder.layout.setOnClickListener(new com.dormelin.weeye.view.activity.setting.setup.CountFunc(this, position, 6));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        BaseActivity activity = this.activity;
        int i = R.layout.item_add_device_kind;
        // This uses the same flag as the bind step, so the extra background is applied only to
        // tiles inflated from this layout.
        if (ConfigUtils.isRegionTest()) {
            i = R.layout.item_add_device_kind_arenti;
        }
        itemView = LayoutInflater.from(activity).inflate(i, parent, false);
        DeviceKindViewHolder deviceKindViewHolder = new DeviceKindViewHolder(itemView);
        deviceKindViewHolder.image = itemView.findViewById(R.id.image_product);
        deviceKindViewHolder.name = itemView.findViewById(R.id.text_product);
        deviceKindViewHolder.layout = itemView.findViewById(R.id.layout_item);
        return deviceKindViewHolder;
    }
}
