/*
 * Row holder for RecommendAdapter, which assigns its root view and tvName title after inflation.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RecommendViewHolder extends ViewHolder {
    public View container;
    public TextView title;

    public RecommendViewHolder(View view) {
        super(view);
    }
}
