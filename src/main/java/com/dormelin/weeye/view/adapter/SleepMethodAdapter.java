/*
 * Adapter that lists sleep methods. Each row shows the item's name, an optional description block,
 * and a selected or unselected icon depending on whether the item's type equals currentType. The
 * edit arrow is visible only on the selected item, and only when its type is neither "on" nor
 * "off". For a selected "on" or "off" item, the row area is disabled. Clicks on the row area and
 * the arrow go to SleepMethodClickListener with action 0 or 1 and the bound item. hostActivity
 * must be set before rows are created, because inflation uses it as the context.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SleepMethodInfo;
import com.dormelin.weeye.view.activity.setting.SleepModeActivity;

import java.util.ArrayList;

public final class SleepMethodAdapter extends RecyclerView.Adapter {
    public SleepModeActivity hostActivity;
    /**
     * A null list counts as empty.
     */
    public ArrayList items;
    /**
     * Changing this value only takes effect on rows that are bound again.
     */
    public String currentType;
    public SleepModeActivity modeActivity;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        SleepMethodInfo item = (SleepMethodInfo) this.items.get(position);
        if (item.getDesc() != null && !item.getDesc().isEmpty()) {
            viewHolder.title.setText(item.getDesc());
            viewHolder.layout.setVisibility(View.VISIBLE);
        } else {
            // Holders are reused, so the layout is set back to visible above when a description exists.
            viewHolder.layout.setVisibility(View.GONE);
        }
        viewHolder.subtitle.setText(item.getName());
        // The position is tagged on both clickable views so that handlers can identify the row.
        viewHolder.divider.setTag(position);
        viewHolder.arrow.setTag(position);
        // Each item's type must be non-null, or this comparison throws.
        if (item.getType().equals(this.currentType)) {
            if (item.getType().equals("on") || item.getType().equals("off")) {
                viewHolder.divider.setEnabled(false);
                viewHolder.arrow.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setEnabled(true);
                viewHolder.arrow.setVisibility(View.VISIBLE);
            }
            viewHolder.icon.setImageResource(R.drawable.ic_mode_selected);
        } else {
            // Both branches hide the arrow, so no unselected row shows it.
            if (item.getType().equals("on") || item.getType().equals("off")) {
                viewHolder.arrow.setVisibility(View.GONE);
            } else {
                viewHolder.arrow.setVisibility(View.GONE);
            }
            // The view is re-enabled because a reused holder may have been disabled for a selected
            // "on" or "off" item.
            viewHolder.divider.setEnabled(true);
            viewHolder.icon.setImageResource(R.drawable.ic_mode_select);
        }
        viewHolder.divider.setOnClickListener(new SleepMethodClickListener(this, item, 0));
        viewHolder.arrow.setOnClickListener(new SleepMethodClickListener(this, item, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView applies its layout
        // parameters and attaches the row itself.
        android.view.View rv = LayoutInflater.from(this.hostActivity).inflate(R.layout.item_sleep_methmod, parent, false);
        ItemViewHolder iw = new ItemViewHolder(rv);
        iw.subtitle = rv.findViewById(R.id.sleep_method);
        iw.title = rv.findViewById(R.id.sleep_location_layout);
        iw.layout = rv.findViewById(R.id.layout_desc);
        iw.divider = rv.findViewById(R.id.location_layout);
        iw.icon = rv.findViewById(R.id.iv_select);
        iw.arrow = rv.findViewById(R.id.iv_edit);
        rv.setTag(iw);
        return iw;
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
