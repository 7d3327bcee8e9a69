package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.o0O0o_2;

/**
 * Holds the container and title for an AltRecommendAdapter row.
 */
public final class AltRecommendViewHolder extends o0O0o_2 {
    public View container;
    public TextView title;

    public AltRecommendViewHolder(View view) {
        super(view);
    }
}
