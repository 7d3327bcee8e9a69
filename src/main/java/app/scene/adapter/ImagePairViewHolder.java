/*
 * Recycler row holder with left and right image fields, both null until assigned after
 * construction.
 */
package app.scene.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImagePairViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView leftImage;
    public SimpleDraweeView rightImage;

    public ImagePairViewHolder(View itemView) {
        super(itemView);
    }
}
