/*
 * Backs a device-management list in which each device can be picked in two independent ways.
 * isCheck is shown by the check icon and collected by getCheckedDevices; isMultiSelected is shown
 * by a border and flipped by toggleSelection. Each toggle saves the IDs of the devices left
 * unselected under a preference key chosen by mode (multi, then relay, then plain) and by
 * roomFilterType. deviceList must be set before the adapter is attached, because counting and
 * binding read it directly.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DisplayUtils;
import app.util.SettingsStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.device.DeviceManagerForMultiActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiDeviceAdapter extends RecyclerView.Adapter {
    /**
     * Holds CameraInfo objects; row lookups by position and the saved IDs both come from it.
     */
    public ArrayList deviceList;
    public boolean relayMode;
    /**
     * Kept separate from hostActivity and may be null; it is used only to flag a modification.
     */
    public DeviceManagerForMultiActivity activity;
    public static int sCounter = 0;
    public final DeviceManagerForMultiActivity hostActivity;
    public boolean scrollForward = false;
    public boolean scrollBackward = false;
    /**
     * With "1" every row is labeled as having no location, with "2" as shared, and any other value
     * shows the room name; the value is also appended to each saved key.
     */
    public String roomFilterType = "0";
    /**
     * When set, multi mode takes precedence over relayMode in toggleSelection.
     */
    public boolean multiMode = false;

    public MultiDeviceAdapter(DeviceManagerForMultiActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    /**
     * Flips one device's multi-selection, redraws every row, marks the activity as modified, then
     * rebuilds the saved list of unselected devices from scratch.
     */
    public final void toggleSelection(CameraInfo cameraInfo) {
        if (cameraInfo.isMultiSelected()) {
            cameraInfo.setMultiSelected(false);
        } else {
            cameraInfo.setMultiSelected(true);
        }
        notifyDataSetChanged();
        DeviceManagerForMultiActivity deviceManagerForMultiActivity = this.activity;
        if (deviceManagerForMultiActivity != null) {
            deviceManagerForMultiActivity.hasModified = true;
        }

        // Only unselected devices are collected; if there are none, an empty string is saved.
        ArrayList<CameraInfo> unselectedList = new ArrayList<>();
        for (int i = 0; i < this.deviceList.size(); i++) {
            CameraInfo cameraInfoCheck = (CameraInfo) this.deviceList.get(i);
            if (!cameraInfoCheck.isMultiSelected()) {
                unselectedList.add(cameraInfoCheck);
            }
        }

        // The IDs of the devices that are not selected are stored joined by "|"
        if (multiMode) {
            // The multi and relay branches read the first device, so they need a non-empty list;
            // the key ends with that device's ID followed by the filter.
            String multiMaster = ((CameraInfo) this.deviceList.get(0)).getDeviceID();
            String filter = this.roomFilterType;
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < unselectedList.size(); j++) {
                // Each entry pairs the device ID with its channel, so device A on channel 1 and
                // device B on channel 2 give "A-1|B-2".
                String deviceId = unselectedList.get(j).getDeviceID() + "-" + unselectedList.get(j).getNvrChannelId();
                if (j != 0) {
                    sb.append("|");
                }
                sb.append(deviceId);
            }
            // Called before reading SettingsStore.preferences so the static cache is set up first.
            SettingsStore.getCacheInstance();
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo(SettingsStore.preferences,
                    "channel_unselected_type_multi" + multiMaster + filter,
                    sb.toString());
        } else if (this.relayMode) {
            // Relay keys use the first device's relay license ID instead of its device ID, and
            // each entry holds the device ID alone.
            String relayMaster = ((CameraInfo) this.deviceList.get(0)).getRelayLicenseID();
            String filter = this.roomFilterType;
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < unselectedList.size(); j++) {
                String deviceId = unselectedList.get(j).getDeviceID();
                if (j != 0) {
                    sb.append("|");
                }
                sb.append(deviceId);
            }
            SettingsStore.getCacheInstance();
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo(SettingsStore.preferences,
                    "base_subdevice_unselected_type_multi" + relayMaster + filter,
                    sb.toString());
        } else {
            // Outside multi and relay mode the key depends only on the filter, for example
            // "device_unselected_type_multi0" for filter "0".
            String filter = this.roomFilterType;
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < unselectedList.size(); j++) {
                String deviceId = unselectedList.get(j).getDeviceID();
                if (j != 0) {
                    sb.append("|");
                }
                sb.append(deviceId);
            }
            SettingsStore.getCacheInstance();
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo(SettingsStore.preferences,
                    "device_unselected_type_multi" + filter,
                    sb.toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CameraGridViewHolder holder = new CameraGridViewHolder(
                LayoutInflater.from(this.hostActivity).inflate(
                        R.layout.item_device_manager_multi, parent, false));
        holder.container = holder.itemView.findViewById(R.id.layoutCheck);
        holder.titleText = (TextView) holder.itemView.findViewById(R.id.tvDeviceName);
        holder.subtitleText = (TextView) holder.itemView.findViewById(R.id.tvRoomName);
        TextView deleteText = (TextView) holder.itemView.findViewById(R.id.tvDelete);
        holder.iconImage = (ImageView) holder.itemView.findViewById(R.id.ivCheck);
        holder.thumbImage = (ImageView) holder.itemView.findViewById(R.id.ivDeviceIcon);
        holder.rootLayout = (ConstraintLayout) holder.itemView.findViewById(R.id.layoutDeviceContent);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CameraGridViewHolder gridHolder = (CameraGridViewHolder) holder;
        // Glide then loads the device icon into the thumbnail and falls back to the default camera
        // icon if loading fails.
        CameraInfo cameraInfo = (CameraInfo) this.deviceList.get(position);

        ((RequestBuilder) Glide.with(this.hostActivity)
                .load(cameraInfo.getDeviceIcon())
                .error(R.drawable.ic_default_ipc))
                .into(gridHolder.thumbImage);

        gridHolder.titleText.setText(cameraInfo.getDeviceName());

        if ("1".equals(this.roomFilterType)) {
            gridHolder.subtitleText.setText(this.hostActivity.getString(R.string.com_device_no_location));
        } else if ("2".equals(this.roomFilterType)) {
            gridHolder.subtitleText.setText(this.hostActivity.getString(R.string.device_shared));
        } else {
            gridHolder.subtitleText.setText(cameraInfo.getRoomName());
        }

        if (cameraInfo.isCheck()) {
            gridHolder.iconImage.setImageResource(R.drawable.ic_mode_selected);
        } else {
            gridHolder.iconImage.setImageResource(R.drawable.ic_mode_select);
        }

        // Both branches set the background, so a recycled row never keeps another device's border.
        if (cameraInfo.isMultiSelected()) {
            gridHolder.rootLayout.setBackground(this.hostActivity.getDrawable(R.drawable.shape_circle_stroke_main_12));
        } else {
            gridHolder.rootLayout.setBackground(null);
        }

        // Tapping the check icon and tapping the row go to two different handlers, both created
        // with code 8.
        gridHolder.iconImage.setOnClickListener(new CameraActionListener(this, cameraInfo, gridHolder, 8));

        // While a scroll flag is set, every bound row is placed 56 dp forward or back at its
        // origin, forward taking precedence over backward.
        if (this.scrollForward) {
            gridHolder.itemView.scrollTo(DisplayUtils.dpToPx(this.hostActivity, 56.0f), 0);
        } else if (this.scrollBackward) {
            gridHolder.itemView.scrollTo(0, 0);
        }

        gridHolder.itemView.setOnClickListener(new com.elvifen.module_add_device.view.ClickDispatcher(8, this, cameraInfo));
    }

    @Override
    public int getItemCount() {
        return this.deviceList.size();
    }

    /**
     * 获得选中设备
     */
    public final List getCheckedDevices() {
        // Builds a new list of the devices whose isCheck is true; multi-selection does not count,
        // and a null or empty deviceList gives an empty list.
        List devices = new ArrayList();
        ArrayList list = this.deviceList;
        if (list != null && list.size() > 0) {
            Iterator iterator = this.deviceList.iterator();
            while (iterator.hasNext()) {
                BaseDeviceInfo deviceInfo = (CameraInfo) iterator.next();
                if (deviceInfo.isCheck()) {
                    devices.add(deviceInfo);
                }
            }
        }
        return devices;
    }
}
