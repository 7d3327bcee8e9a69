/*
 * Bare RecyclerView holder wrapping an item view, with no cached child views or binding logic.
 */
package app.cloud.select;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//创建ViewHolder类
public final class CloudViewHolder extends RecyclerView.ViewHolder {

    public CloudViewHolder(View itemView) {
        super(itemView);
    }
}
