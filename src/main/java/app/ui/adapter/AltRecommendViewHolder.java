/*
 * Row holder whose root view and title TextView are assigned by AltRecommendAdapter after
 * inflation.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AltRecommendViewHolder extends ViewHolder {
    public View container;
    public TextView title;

    public AltRecommendViewHolder(View view) {
        super(view);
    }
}
