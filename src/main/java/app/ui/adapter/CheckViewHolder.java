/*
 * Row holder exposing a root, a title and a check icon as public fields, left null until the
 * creating adapter assigns them.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CheckViewHolder extends ViewHolder {
    public ImageView checkIcon;
    public View container;
    public TextView title;

    public CheckViewHolder(View view) {
        super(view);
    }
}
