/*
 * Lists SpeedDataBean entries as selectable rows from item_bottom_select_view. Each bind shows the
 * speed text and marks the checked entry with the main colour and a visible rl_bg background.
 * Unchecked rows use a colour chosen by colorMode. The owner sets the public fields: items and
 * context must be non-null before the list is drawn, and listener is not read here.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SpeedDataBean;

import app.dispatch.CountdownViewState;

import java.util.ArrayList;

public final class SpeedAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public int colorMode;
    public CountdownViewState listener;
    public Context context;

    @Override
    public final int getItemCount() {
        // Throws if items is still null; an empty list shows no rows.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SpeedViewHolder holder = (SpeedViewHolder) viewHolder;
        Context ctxt = context;
        TextView contentText = holder.contentText;
        View rootRelative = holder.rootLayout;
        ArrayList currentItems = items;

        String speedStr = ((SpeedDataBean) currentItems.get(position)).getSpeed();
        contentText.setText(speedStr);

        if (((SpeedDataBean) currentItems.get(position)).isCheck()) {
            Resources ctxtRes = ctxt.getResources();
            int mainColor = R.color.color_main;
            int primaryColor = ctxtRes.getColor(mainColor);
            contentText.setTextColor(primaryColor);

            int visibleStatus = View.VISIBLE;
            rootRelative.setVisibility(visibleStatus);
        } else {
            if (colorMode == 0) {
                // Unchecked rows get color_dialog_cloud_free_text when colorMode is 0 and white
                // for any other value; either colour is passed to OooOOo0 with the text view.
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo0(ctxt, R.color.color_dialog_cloud_free_text, contentText);
            } else {
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo0(ctxt, R.color.white, contentText);
            }
            // INVISIBLE rather than GONE, so the hidden background still takes up its space.
            rootRelative.setVisibility(View.INVISIBLE);
        }

        // Each bind creates a new listener that captures the position given to this bind.
        holder.itemView.setOnClickListener(new MultiTypeClickListener(this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        int layoutResId = R.layout.item_bottom_select_view;
        View itemView = layoutInflater.inflate(layoutResId, parent, false);

        SpeedViewHolder holder = new SpeedViewHolder(itemView);
        RelativeLayout rootLayout = itemView.findViewById(R.id.rl_bg);
        holder.rootLayout = rootLayout;

        TextView contentText = itemView.findViewById(R.id.tv_content);
        holder.contentText = contentText;

        return holder;
    }
}
