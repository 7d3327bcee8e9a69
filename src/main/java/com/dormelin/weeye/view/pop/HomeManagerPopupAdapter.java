/*
 * Draws a HomeManagerPopupWindow's rows and keeps one checked family. Labels come from
 * window.items, while the checked flag lives on the FenrofenFamily at the same index of
 * window.data. onItemClick rewrites those flags, redraws the list and then passes the position to
 * the listener. onBindViewHolder turns the flag into the check icon, background and text color.
 * Rows past the end of data, or every row when data is null, draw unchecked.
 */
package com.dormelin.weeye.view.pop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.FenrofenFamily;

import java.util.List;

/**
 * The family rows of a HomeManagerPopupWindow: each ListItem of the window's items names a row,
 * and the FenrofenFamily at the same position of its data says whether the row is the checked one.
 * A tap checks that family alone and reports the position to the window's listener.
 */
public final class HomeManagerPopupAdapter extends RecyclerView.Adapter<HomeManagerPop.PopHolder> {

    public final HomeManagerPopupWindow window;

    public HomeManagerPopupAdapter(HomeManagerPopupWindow window) {
        this.window = window;
    }

    public static void onItemClick(HomeManagerPopupAdapter adapter, int position, View view) {
        List data = adapter.window.data;
        // The size check covers items being longer than data. For example, with 3 items and 2
        // families, a tap at position 2 changes no flag, so the earlier check stays, yet the list
        // still redraws and the listener still hears 2.
        if (data != null && position < data.size()) {
            for (Object family : data) {
                ((FenrofenFamily) family).setCheck(false);
            }
            ((FenrofenFamily) data.get(position)).setCheck(true);
        }
        // The whole list is redrawn because the row that was checked before, wherever it is, must
        // lose its mark too.
        adapter.notifyDataSetChanged();
        if (adapter.window.listener != null) {
            adapter.window.listener.onItemClick(position);
        }
    }

    @NonNull
    @Override
    public HomeManagerPop.PopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeManagerPop.PopHolder(LayoutInflater.from(window.context)
                .inflate(R.layout.pop_item_com_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeManagerPop.PopHolder holder, int position) {
        holder.tvName.setText(((ListItem) window.items.get(position)).text);
        // A fresh listener per bind keeps the reported position right after a row is recycled.
        holder.itemView.setOnClickListener(new PopAdapterClickListener(this, position, 1));
        List data = window.data;
        if (data != null && position < data.size() && ((FenrofenFamily) data.get(position)).isCheck()) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.shape_corner_fill_light_blue_n);
            holder.tvName.setTextColor(holder.itemView.getResources().getColor(R.color.font_main));
        } else {
            // INVISIBLE keeps the icon's space, so the label sits in the same place in checked and
            // unchecked rows.
            holder.ivCheck.setVisibility(View.INVISIBLE);
            // Resource 0 removes the highlighted background that a recycled, formerly checked row
            // may still carry.
            holder.itemView.setBackgroundResource(0);
            holder.tvName.setTextColor(holder.itemView.getResources().getColor(R.color.font_dark));
        }
    }

    @Override
    public int getItemCount() {
        return window.items.size();
    }
}
