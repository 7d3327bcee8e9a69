/*
 * Plain holder with title and icon fields; the constructor does not look them up, so whoever
 * creates it must assign both.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有一个文字视图和一个图标视图的 ViewHolder。
 */
public final class TextImageViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public ImageView iconView;

    public TextImageViewHolder(View itemView) {
        super(itemView);
    }
}
