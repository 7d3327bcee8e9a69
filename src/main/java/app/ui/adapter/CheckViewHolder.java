package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.o0O0o_2;

/**
 * Holds a title, check icon and container for a row that can be checked.
 */
public final class CheckViewHolder extends o0O0o_2 {
    public ImageView checkIcon;
    public View container;
    public TextView title;

    public CheckViewHolder(View view) {
        super(view);
    }
}
