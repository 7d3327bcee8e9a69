package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.o0O0o_2;

/**
 * Holds the container and title for a RecommendAdapter row.
 */
public final class RecommendViewHolder extends o0O0o_2 {
    public View container;
    public TextView title;

    public RecommendViewHolder(View view) {
        super(view);
    }
}
