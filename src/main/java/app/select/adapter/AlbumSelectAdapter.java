/*
 * Grid adapter for album items: each cell shows an AlbumInfo's name and its cover, loaded by Glide
 * with a placeholder and center crop.
 */
package app.select.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velrizo.smarteye.R;

import java.util.ArrayList;

import app.select.model.AlbumInfo;

/**
 * 相册选择适配类
 *
 */
public final class AlbumSelectAdapter extends ItemBaseAdapter {

    public AlbumSelectAdapter(Context context, ArrayList<?> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder albumViewHolder;
        // A new cell is inflated only when there is no view to reuse; the holder is stored as the
        // tag, so recycled views skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_view_item_album_select, null);
            albumViewHolder = new AlbumViewHolder();
            albumViewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_view_album_image);
            albumViewHolder.nameView = (TextView) convertView.findViewById(R.id.text_view_album_name);
            convertView.setTag(albumViewHolder);
        } else {
            albumViewHolder = (AlbumViewHolder) convertView.getTag();
        }
        // Cells are square at imageSize, which the base class leaves at 0 until a caller sets it.
        albumViewHolder.imageView.getLayoutParams().width = imageSize;
        albumViewHolder.imageView.getLayoutParams().height = imageSize;
        albumViewHolder.nameView.setText(((AlbumInfo)items.get(position)).name);

        // 这里使用图片加载框架Glide
        RequestBuilder glideRequest = (RequestBuilder) Glide.with(context)
                .load(((AlbumInfo)items.get(position)).coverPath)
                .placeholder(R.drawable.image_placeholder)
                .centerCrop();

        // Loading into the reused ImageView replaces any earlier request on it, so a recycled cell
        // does not keep the old cover.
        glideRequest.into(albumViewHolder.imageView);

        return convertView;
    }
}
