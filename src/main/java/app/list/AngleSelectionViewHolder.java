package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for displaying information about a selection of angles.
 */
public final class AngleSelectionViewHolder extends RecyclerView.ViewHolder {

    /**
     * TextView for displaying the title of the angle selection.
     */
    public TextView titleText;

    /**
     * ImageView for displaying information about the angle selection.
     */
    public ImageView infoIcon;

    /**
     * View containing the main content of the angle selection.
     */
    public View contentLayout;

    /**
     * Constructor for the ViewHolder.
     *
     * @param itemView The view to be held by the ViewHolder.
     */
    public AngleSelectionViewHolder(@NonNull View itemView) {
        // The three views stay null until AngleSelectionAdapter assigns them after construction.
        super(itemView);
    }
}
