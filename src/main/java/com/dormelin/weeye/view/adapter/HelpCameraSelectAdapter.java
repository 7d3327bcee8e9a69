/*
 * Lists cameras for the help and feedback screen as icon-and-name rows. Rows are inflated with the
 * activity as context in onCreateViewHolder. They are filled in the payload overload of
 * onBindViewHolder, which reads the camera at the holder's current adapter position and attaches a
 * ClickDispatcher for taps.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ClickDispatcher;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.customer.HelpAndProblemFeedBackActivity;

import dispatch6.EnableCallback;
import app.util.CommonUtils3;

import java.util.ArrayList;
import java.util.List;

public final class HelpCameraSelectAdapter extends RecyclerView.Adapter {
    public final HelpAndProblemFeedBackActivity activity;

    public final List cameras;

    public EnableCallback selectListener;

    public HelpCameraSelectAdapter(HelpAndProblemFeedBackActivity activity, ArrayList list) {
        List emptyList = new ArrayList();
        this.activity = activity;
        // Keeps the caller's list object itself, so item count and binding follow later changes to
        // it once the adapter is notified.
        this.cameras = list;
    }

    @Override
    public final int getItemCount() {
        return this.cameras.size();
    }

    /**
     * RecyclerView binds through the payload overload below, which is overridden without
     * delegating here, so all row filling happens there.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectCameraHolder selectCameraHolder = (SelectCameraHolder) holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder selectCameraHolder, int i, List list) {
        SelectCameraHolder holder = (SelectCameraHolder) selectCameraHolder;
        // Uses the holder's current adapter position rather than the passed index, so the camera
        // shown and the click target agree.
        int pos = holder.getAdapterPosition();
        BaseDeviceInfo deviceInfo = (CameraInfo) cameras.get(pos);
        CommonUtils3.loadImageSimple(holder.icon, deviceInfo.getDeviceIcon());
        holder.name.setText(deviceInfo.getDeviceName());
        // The click target receives this adapter, the bound position and the camera, with code 10.
        holder.itemRoot.setOnClickListener(new ClickDispatcher(this, pos, deviceInfo, 10));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_square_select_camera, viewGroup, false);
        SelectCameraHolder holder = new SelectCameraHolder(view);
        holder.itemRoot = view;
        holder.icon = (ImageView) view.findViewById(R.id.sdv_icon);
        holder.name = (TextView) view.findViewById(R.id.tv_name);
        RelativeLayout content = (RelativeLayout) view.findViewById(R.id.rl_content);
        return holder;
    }
}
