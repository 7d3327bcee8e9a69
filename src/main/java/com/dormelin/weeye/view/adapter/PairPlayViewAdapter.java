/*
 * Shows a list of prebuilt play control views, one per row, by moving each view into the container
 * of the holder bound to its position instead of inflating new content.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;

import java.util.List;

public final class PairPlayViewAdapter extends RecyclerView.Adapter {
    /**
     * Each element must be a BasePlayControlView whose parent, if it has one, is a RelativeLayout.
     */
    public List views;

    public Context context;

    @Override
    public final int getItemCount() {
        return this.views.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PairPlayViewHolder holder = (PairPlayViewHolder) viewHolder;

        // Walks children from last to first so removals don't shift indices still to be checked,
        // clearing any play view left by an earlier binding.
        for (int i = holder.container.getChildCount() - 1; i >= 0; i--) {
            if (holder.container.getChildAt(i) instanceof BasePlayControlView) {
                holder.container.removeViewAt(i);
            }
        }
        // A view can have only one parent and addView throws if it still has one, so the view is
        // first detached from its old container.
        if (((BasePlayControlView) this.views.get(position)).getParent() != null) {
            ((RelativeLayout) ((BasePlayControlView) this.views.get(position)).getParent()).removeView((View) this.views.get(position));
        }

        holder.container.addView((View) this.views.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pair_play_view, viewGroup, false);
        PairPlayViewHolder viewHolder = new PairPlayViewHolder(view);
        viewHolder.container = (RelativeLayout) view.findViewById(R.id.cl_root);
        return viewHolder;
    }
}
