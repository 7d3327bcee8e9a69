/*
 * Binds a list of CameraInfo devices into selectable rows for DeviceManagerActivity. Each bind
 * loads the device icon with Glide, picks the subtitle from filterMode, shows the check icon from
 * the camera's isCheck flag and sets a row scroll from the two swipe flags. getCheckedDevices
 * reads the same flags back to build the selection. devices must be assigned before the
 * RecyclerView asks for items.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.device.DeviceManagerActivity;

import java.util.ArrayList;
import java.util.List;

public final class DeviceManagerAdapter extends RecyclerView.Adapter {
    public static int checkedCount;
    public ArrayList devices;
    public DeviceManagerActivity activity;
    /**
     * If both flags are set, swipedRight wins. If neither is set, the row's existing scroll is
     * left as it is.
     */
    public boolean swipedRight = false;
    public boolean swipedLeft = false;
    /**
     * "1" shows the no-location text, "2" shows the shared text, and any other value shows the
     * camera's own room name.
     */
    public String filterMode = "0";
    public final DeviceManagerActivity context;

    public DeviceManagerAdapter(final DeviceManagerActivity context) {
        this.context = context;
    }

    /**
     * Returns a new list of the cameras whose isCheck is true, in list order. A null or empty
     * devices list gives an empty list.
     */
    public final List getCheckedDevices() {
        final ArrayList checked = new ArrayList<>();
        if (devices != null && devices.size() > 0) {
            for (final Object item : devices) {
                final CameraInfo cameraInfoBean = (CameraInfo) item;
                if (cameraInfoBean.isCheck()) {
                    checked.add(cameraInfoBean);
                }
            }
        }

        return checked;
    }


    @Override
    public final int getItemCount() {
        // devices must be non-null whenever the RecyclerView asks for the count.
        return this.devices.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CameraItemViewHolder holder = (CameraItemViewHolder) viewHolder;
        CameraInfo camera = (CameraInfo) devices.get(position);
        Context context = this.context;


        // The placeholder shows in the thumbnail until the icon request delivers an image.
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                .load(camera.getDeviceIcon()).placeholder(R.drawable.ic_default_ipc);
        request.into(holder.thumbImage);

        TextView titleView = holder.titleText;

        titleView.setText(camera.getDeviceName());
        if ("1".equals(this.filterMode)) {
            holder.subtitleText.setText(context.getString(R.string.com_device_no_location));
        } else if ("2".equals(this.filterMode)) {
            holder.subtitleText.setText(context.getString(R.string.device_shared));
        } else {
            holder.subtitleText.setText(camera.getRoomName());
        }

        // The icon is chosen from the camera's flag on every bind, so a recycled row never keeps
        // the previous device's check state.
        if (camera.isCheck()) {
            holder.iconImage.setImageResource(R.drawable.ic_mode_selected);
        } else {
            holder.iconImage.setImageResource(R.drawable.ic_mode_select);
        }

        // A new listener is made on each bind so that it refers to this position's camera and
        // holder, not to those of an earlier row.
        holder.iconImage.setOnClickListener(new CameraActionListener(this, camera, holder, 7));
        // Places the row 56 dp over in edit mode and back at 0 outside it. scrollTo is absolute, so a
        // recycled view that is already scrolled stays in place.
        if (this.swipedRight) {
            holder.itemView.scrollTo(app.util.DisplayUtils.dpToPx(context, 56.0f), 0);
        } else if (this.swipedLeft) {
            holder.itemView.scrollTo(0, 0);
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_manager, parent, false);

        CameraItemViewHolder holder = new CameraItemViewHolder(view);
        View containerView = view.findViewById(R.id.layoutCheck);
        holder.container = containerView;
        TextView deviceNameView = view.findViewById(R.id.tvDeviceName);
        holder.titleText = deviceNameView;
        TextView roomNameView = view.findViewById(R.id.tvRoomName);
        holder.subtitleText = roomNameView;
        TextView deleteView = view.findViewById(R.id.tvDelete);
        ImageView checkView = view.findViewById(R.id.ivCheck);
        holder.iconImage = checkView;
        ImageView iconView = view.findViewById(R.id.ivDeviceIcon);
        holder.thumbImage = iconView;
        return holder;
    }
}
