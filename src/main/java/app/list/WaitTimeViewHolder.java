package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class represents a ViewHolder for displaying wait time information.
 */
public final class WaitTimeViewHolder extends RecyclerView.ViewHolder {

    /**
     * TextView used to display the name of the wait time.
     */
    public TextView nameText;

    /**
     * Constructor for the WaitTimeViewHolder.
     *
     * @param itemView The view to be held by this ViewHolder.
     */
    public WaitTimeViewHolder(@NonNull View itemView) {
        // nameText is not set here; the adapter fills it in after construction, so it is null
        // until onCreateViewHolder assigns it.
        super(itemView);
    }
}
