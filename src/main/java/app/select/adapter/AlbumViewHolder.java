package app.select.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 相册选择ViewHolder
 *
 */
public final class AlbumViewHolder {

    /**
     * 封面图像视图
     */
    public ImageView imageView;

    /**
     * 相册名视图
     */
    public TextView nameView;
}
