/*
 * Holds one device tile's image, clickable layout and name. DeviceKindAdapter sets all three
 * fields right after inflating the tile, so they are null before that.
 */
package app.devicesetup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceKindViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public View layout;
    public TextView name;

    public DeviceKindViewHolder(View itemView) {
        super(itemView);
    }
}
