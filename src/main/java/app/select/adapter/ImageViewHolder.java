package app.select.adapter;

import android.view.View;
import android.widget.ImageView;

/**
 * 图像选择ViewHolder
 *
 */
public final class ImageViewHolder {

    /**
     * 图像视图
     */
    public ImageView imageView;

    /**
     * 半透明视图（当该item对应的图像被选中时，需要给出半透明提示）
     */
    public View alphaView;
}
