/*
 * Holds one product row's parent layout, name text and select image. ProductAdapter assigns all
 * three fields right after inflating the row.
 */
package app.devicesetup.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public View layout;
    public View selectImage;

    public ProductViewHolder(View itemView) {
        super(itemView);
    }
}
