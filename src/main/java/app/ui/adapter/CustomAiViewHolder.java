/*
 * Row holder for CustomAiAdapter, which assigns its root, title and selection icon right after
 * inflating item_pre_custom_ai.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CustomAiViewHolder extends ViewHolder {
    public View container;
    public ImageView selectIcon;
    public TextView title;

    public CustomAiViewHolder(View view) {
        super(view);
    }
}
