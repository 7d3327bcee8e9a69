/*
 * Shows the user's devices as rows with an icon, a name and a check box for
 * HelpSelectDeviceActivity, and tracks a single selected position. selectedPosition starts at -1,
 * so no row is checked until it changes, and each bind checks only the row at that position. Row
 * clicks go to a ChimeClickHandler built with code 17, this adapter and the row's holder.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.customer.HelpSelectDeviceActivity;

import app.util.CommonUtils3;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for HelpSelectDeviceActivity
 */
public final class HelpSelectDeviceAdapter extends RecyclerView.Adapter {

    /**
     * Each element is cast to CameraInfo on bind, so the list must hold only CameraInfo objects.
     */
    public final List devices;
    public final HelpSelectDeviceActivity activity;
    /**
     * Index of the checked row; -1 means none. A value past the last row likewise leaves every box
     * unchecked.
     */
    public int selectedPosition;

    /**
     * Constructor.
     *
     * @param activity the parent activity
     * @param devices the list of devices
     */
    public HelpSelectDeviceAdapter(HelpSelectDeviceActivity activity, ArrayList devices) {
        this.activity = activity;
        this.devices = devices;
        this.selectedPosition = -1;
    }

    /**
     * Binds a device row; the check box shows whether it is the selected position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CheckableViewHolder h = (CheckableViewHolder) holder;
        BaseDeviceInfo camera = (CameraInfo) this.devices.get(position);

        CommonUtils3.loadImageSimple(h.icon, camera.getDeviceIcon());

        h.title.setText(camera.getDeviceName());
        // Set on every bind rather than only on the selected row, because recycled holders would
        // otherwise keep a stale check mark.
        h.checkBox.setChecked(selectedPosition == position);

        // A new handler is attached on each bind, so it always refers to the holder currently
        // showing this row.
        h.itemView.setOnClickListener(new ChimeClickHandler(17, this, h));
    }

    /**
     * Creates the ViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.activity)
            .inflate(R.layout.item_help_select_device, parent, false);

        // The holder's view fields are filled here, after it is built, and onBindViewHolder relies
        // on all three being set.
        CheckableViewHolder holder = new CheckableViewHolder(v);
        holder.icon = (ImageView) v.findViewById(R.id.iv_icon);
        holder.title = (TextView) v.findViewById(R.id.tv_device_name);
        holder.checkBox = (CheckBox) v.findViewById(R.id.cb_select);

        return holder;
    }

    /**
     * Returns the item count.
     */
    @Override
    public final int getItemCount() {
        List list = this.devices;
        // A null device list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }
}
