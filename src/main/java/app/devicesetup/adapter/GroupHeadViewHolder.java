/*
 * Holds a group row's title and nested RecyclerView. DeviceGroupAdapter sets both right after
 * inflating the row.
 */
package app.devicesetup.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupHeadViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public TextView title;

    public GroupHeadViewHolder(View view) {
        super(view);
    }
}
