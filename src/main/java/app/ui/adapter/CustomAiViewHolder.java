package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.o0O0o_2;

/**
 * Holds the container, title and selection icon for a CustomAiAdapter row.
 */
public final class CustomAiViewHolder extends o0O0o_2 {
    public View container;
    public ImageView selectIcon;
    public TextView title;

    public CustomAiViewHolder(View view) {
        super(view);
    }
}
