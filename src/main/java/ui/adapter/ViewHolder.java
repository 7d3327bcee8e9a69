/*
 * Holds two image views and two text views for one list item. The constructor leaves them null, so
 * the adapter assigns them.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon, thumbnail;
    public TextView title, subtitle;
    public ViewHolder(View view) {
        super(view);
    }
}
