/*
 * Shows a ComListPopupWindow's items as rows. Row count and labels are read from window.items on
 * each call, so the adapter keeps no copy and follows later changes once notified. Each bound row
 * gets a PopAdapterClickListener of kind 0 holding this adapter and the row position, and
 * onItemClick hands a position to the window's listener.
 */
package com.dormelin.weeye.view.pop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;

/**
 * The rows of a ComListPopupWindow: one pop_item_com_list row per PopupTextHolder of the window's
 * items; a tap reports the row's position to the window's listener.
 */
public final class ComListPopupAdapter extends RecyclerView.Adapter<ComListPop.PopHolder> {

    public final ComListPopupWindow window;

    public ComListPopupAdapter(ComListPopupWindow window) {
        this.window = window;
    }

    /**
     * The view argument is not read; with no listener set on the window, the tap has no effect.
     */
    public static void onItemClick(ComListPopupAdapter adapter, int position, View view) {
        OnMenuItemClickListener listener = adapter.window.listener;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @NonNull
    @Override
    public ComListPop.PopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ComListPop.PopHolder(LayoutInflater.from(window.context)
                .inflate(R.layout.pop_item_com_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ComListPop.PopHolder holder, int position) {
        // Every item is cast to PopupTextHolder, so any other item type in window.items throws
        // ClassCastException while binding.
        holder.tvName.setText(((PopupTextHolder) window.items.get(position)).value);
        // A new listener is set on every bind, so a recycled row reports the position it shows
        // now, not the one it was first built for.
        holder.itemView.setOnClickListener(new PopAdapterClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        return window.items.size();
    }
}
