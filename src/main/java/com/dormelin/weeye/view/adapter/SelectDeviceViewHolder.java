/*
 * Caches a device row's icon, name and check views, assigned once by SelectDeviceAdapter when the
 * row is created.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectDeviceViewHolder extends RecyclerView.ViewHolder {

 public ImageView iconView;

 public TextView nameView;

 public ImageView checkView;

 public SelectDeviceViewHolder(View view) {
     super(view);
 }
}
