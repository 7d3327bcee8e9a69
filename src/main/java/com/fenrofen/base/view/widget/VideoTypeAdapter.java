/*
 * RecyclerView adapter that shows VideoTypeInfo items as selectable rows. The horizontal field
 * picks both the row layout and the colour of unchecked text. A checked item gets the main colour
 * and a visible background; other items hide the background. Each row's click goes to a
 * MultiTypeClickListener with code 4 and that row's position. The caller must set context, items
 * and horizontal before the list is laid out.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;

import java.util.ArrayList;

import app.device.FileLogger;
import app.dispatch2.TaskDispatcher;

public final class VideoTypeAdapter extends RecyclerView.Adapter {
    public int horizontal;
    /**
     * Raw list; every element must be a VideoTypeInfo, because onBindViewHolder casts each one.
     */
    public ArrayList items;
    public Context context;
    public TaskDispatcher listener;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BottomSelectViewHolder bottomSelectViewHolder = (BottomSelectViewHolder) holder;
        Context context = this.context;
        TextView tvContent = bottomSelectViewHolder.contentText;
        // The background view is shown or hidden below to mark the checked row.
        View rlBg = bottomSelectViewHolder.background;
        tvContent.setText(((VideoTypeInfo) items.get(i)).getVideoTypeName());
        // Logs each bound item's toString at error level on every bind.
        FileLogger.logError("VideoTypeAdapter", "adapter position = " + items.get(i));
        if (((VideoTypeInfo) items.get(i)).isCheck()) {
            tvContent.setTextColor(context.getResources().getColor(R.color.color_main));
            rlBg.setVisibility(View.VISIBLE);
        } else {
            // Mode 0 uses the dialog text colour; any other mode uses white.
            tvContent.setTextColor(context.getResources().getColor(horizontal == 0 ? R.color.color_dialog_cloud_free_text : R.color.white));
            // INVISIBLE rather than GONE keeps the background's space, so row height does not
            // change with selection.
            rlBg.setVisibility(View.INVISIBLE);
        }
        BottomSelectViewHolder viewHolder = bottomSelectViewHolder;
        // The listener captures the bind-time position i, so changes to the list need a rebind for
        // clicks to match their rows.
        viewHolder.itemView.setOnClickListener(new MultiTypeClickListener(this, i, 4));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate;
        // Both row layouts must contain rl_bg and tv_content, or the holder fields end up null.
        // With attachToRoot false, the row gets the parent's layout params without being added to
        // it.
        inflate = LayoutInflater.from(context).inflate(horizontal == 0 ? R.layout.item_bottom_select_view : R.layout.item_bottom_select_horizontal_view, parent, false);
        BottomSelectViewHolder bottomSelectViewHolder = new BottomSelectViewHolder(inflate);
        bottomSelectViewHolder.background = (RelativeLayout) inflate.findViewById(R.id.rl_bg);
        bottomSelectViewHolder.contentText = (TextView) inflate.findViewById(R.id.tv_content);
        return bottomSelectViewHolder;
    }
}
