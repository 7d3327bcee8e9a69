/*
 * Lists cameras as selectable rows with name, icon and a check mark that follows each device's
 * check flag, and counts how many are checked. Rows are inflated with the context field and cached
 * in a SelectDeviceViewHolder. Binding and getCheckedCount read the same devices list, whose
 * entries must be CameraInfo.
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
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import app.dispatch.CameraTask;
import app.util.CommonUtils3;

import java.util.List;

public final class SelectDeviceAdapter extends RecyclerView.Adapter {
 public List devices;

 public CameraTask listener;

 public Context context;

 @Override
 public final int getItemCount() {
     return this.devices.size();
 }

 @Override
 public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
     SelectDeviceViewHolder holder = (SelectDeviceViewHolder)viewHolder;
     BaseDeviceInfo info = (CameraInfo)this.devices.get(position);
     TextView nameView = holder.nameView;
     ImageView checkView = holder.checkView;
     nameView.setText(info.getDeviceName());
     CommonUtils3.loadDefaultIpc(holder.iconView, info.getDeviceIcon());
     // The icon is set in both branches so a recycled row never keeps the previous device's mark.
     if (info.isCheck()) {
         checkView.setImageResource(R.drawable.ic_mode_selected);
     } else {
         checkView.setImageResource(R.drawable.ic_mode_select);
     }

     holder.itemView.setOnClickListener(new ChimeClickHandler(25, this, info));
 }

 @Override
 public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     // context must be set before the first row is created.
     View view = LayoutInflater.from(this.context).inflate(R.layout.item_search_select_device, parent, false);
     SelectDeviceViewHolder holder = new SelectDeviceViewHolder(view);
     holder.iconView = (ImageView) view.findViewById(R.id.iv_icon);
     holder.nameView = (TextView) view.findViewById(R.id.tv_device_name);
     holder.checkView = (ImageView) view.findViewById(R.id.iv_check);
     return holder;
 }

 /**
  * Walks the whole list and counts entries whose check flag is true; for example, three devices
  * with two checked give 2, and an empty list gives 0.
  */
 public final int getCheckedCount() {
     List list = this.devices;
     int count = 0;

     for(int i = 0; i < list.size(); ++i) {
         CameraInfo info = (CameraInfo)list.get(i);
         if (info.isCheck()) {
             ++count;
         }
     }

     return count;
 }
}
