/*
 * Grid adapter for Image items: each cell shows a square thumbnail loaded by Glide from OoooOOo.
 * It marks an item whose OoooOo0 is true with a half-transparent overlay and a check foreground.
 */
package app.select.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velrizo.smarteye.R;
import com.darsh.multipleimageselect.models.Image;

import java.util.ArrayList;

/**
 * 图像选择适配类
 *
 */
public final class ImageSelectAdapter extends ItemBaseAdapter {

    public ImageSelectAdapter(Context context, ArrayList<?> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder imageViewHolder;
        // Inflates a cell and stores its holder only when no view is offered for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_view_item_image_select, null);
            imageViewHolder = new ImageViewHolder();
            imageViewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_view_image_select);
            imageViewHolder.alphaView = convertView.findViewById(R.id.view_alpha);
            convertView.setTag(imageViewHolder);
        } else {
            imageViewHolder = (ImageViewHolder) convertView.getTag();
        }
        // Image and overlay both take the square imageSize, so the overlay covers exactly the
        // thumbnail.
        imageViewHolder.imageView.getLayoutParams().width = imageSize;
        imageViewHolder.imageView.getLayoutParams().height = imageSize;
        imageViewHolder.alphaView.getLayoutParams().width = imageSize;
        imageViewHolder.alphaView.getLayoutParams().height = imageSize;
        // Both branches set alpha and foreground, because a recycled cell would otherwise keep the
        // previous item's mark; the FrameLayout cast needs the layout's root to be a FrameLayout.
        if (((Image)items.get(position)).OoooOo0) {
            imageViewHolder.alphaView.setAlpha(0.5f);
            ((FrameLayout) convertView).setForeground(context.getResources().getDrawable(R.drawable.ic_done_white));
        } else {
            imageViewHolder.alphaView.setAlpha(0.0F);
            ((FrameLayout) convertView).setForeground(null);
        }

        // 这里使用图片加载框架Glide
        RequestBuilder glideRequest = (RequestBuilder) Glide.with(context)
                .load(((Image)items.get(position)).OoooOOo)
                .placeholder(R.drawable.image_placeholder);

        // Each reuse starts a new load into the same ImageView, replacing the earlier request.
        glideRequest.into(imageViewHolder.imageView);

        return convertView;
    }
}
