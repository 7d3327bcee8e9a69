/*
 * A RecyclerView adapter that lists MqttMsg.MsgItem entries as rows, each with a name and a
 * selected or unselected icon. items and context are public fields that must be set before the
 * RecyclerView asks for a count or a view. Each row's click goes to ChimeClickHandler with mode 2,
 * the bound item and its holder.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.fenrofen.sdk.bean.MqttMsg;

import java.util.List;

public final class FamilyListAdapter extends RecyclerView.Adapter {

    public List items;
    public Context context;

    @Override
    public int getItemCount() {
        // A null items list throws here, on the first layout pass.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectableItemViewHolder viewHolder = (SelectableItemViewHolder) holder;
        MqttMsg.MsgItem item = (MqttMsg.MsgItem) this.items.get(position);
        TextView textView = viewHolder.titleView;
        ImageView imageView = viewHolder.iconView;
        textView.setText(item.name);
        if (item.isCheck()) {
            imageView.setImageResource(R.drawable.ic_mode_selected);
        } else {
            imageView.setImageResource(R.drawable.ic_mode_select);
        }
        // A new listener is created on every bind, so it always holds the item at the position
        // just bound.
        viewHolder.itemView.setOnClickListener(new ChimeClickHandler(2, item, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_custom_apply, parent, false);
        SelectableItemViewHolder viewHolder = new SelectableItemViewHolder(view);
        viewHolder.titleView = (TextView) view.findViewById(R.id.tvFamilyName);
        viewHolder.iconView = (ImageView) view.findViewById(R.id.ivCheck);
        return viewHolder;
    }
}
