package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class represents a ViewHolder for displaying angle guides in a RecyclerView.
 */
public final class AngleGuideViewHolder extends RecyclerView.ViewHolder {

    /**
     * ImageView used to display the guide image.
     */
    public ImageView guideImage;

    /**
     * TextView used to display the title of the guide.
     */
    public TextView titleText;

    /**
     * Constructs a new AngleGuideViewHolder.
     *
     * @param itemView The item view to be held by this ViewHolder.
     */
    public AngleGuideViewHolder(@NonNull View itemView) {
        // Both fields start null and are assigned by AngleGuideAdapter right after construction.
        super(itemView);
    }
}
