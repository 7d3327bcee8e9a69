/*
 * Shows feedback photos in a grid whose last cell is the add button. Every other position binds a
 * photo tile with a delete button, and the last binds the add tile with a count out of four. The
 * images list carries one extra trailing entry for that tile, so the photo count is its size minus
 * one.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.OooO0OO_2;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.model.TImage;
import com.dormelin.weeye.view.activity.setting.setup.CountFunc;
import com.dormelin.weeye.view.activity.user.FeedbackActivity;

import java.util.ArrayList;

public final class FeedbackPhotoAdapter extends RecyclerView.Adapter {
    public FeedbackActivity activity;
    public ArrayList<TImage> images;
    public int photoViewType;
    public int addViewType;

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Example: with four entries, positions 0 to 2 are photos and 3 is the add tile.
     */
    @Override
    public int getItemViewType(int position) {
        return (images.size() - 1 == position) ? addViewType : photoViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder  instanceof PhotoSelectedHolder) {
            PhotoSelectedHolder holder = (PhotoSelectedHolder) viewHolder;
            // Each photo is loaded from its local path, turned into a file URI.
            holder.photoView.setImageURI(Uri.parse("file://" + images.get(position).getPath()));
            // The delete listener is rebuilt on every bind so it carries the position this
            // recycled holder now shows.
            holder.deleteButton.setOnClickListener(new CountFunc(this, position, 2));
        }
        if (viewHolder instanceof PhotoAddHolder) {
            // Five entries mean four photos, so the add tile is hidden at that limit. Both
            // branches set visibility so a recycled holder never keeps an old state.
            if (images.size() >= 5) {
                ((PhotoAddHolder) viewHolder).rootView.setVisibility(View.GONE);
            } else {
                ((PhotoAddHolder) viewHolder).rootView.setVisibility(View.VISIBLE);
            }
            // Example: three entries give "2/4". Above five entries the text keeps whatever it
            // showed before.
            if (images.size() <= 5) {
                ((PhotoAddHolder) viewHolder).sizeText.setText(images.size() - 1 + "/4");
            }
            ((PhotoAddHolder) viewHolder).rootView.setOnClickListener(new OooO0OO_2(this, 15));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        FeedbackActivity activity = this.activity;
        // photoViewType is tested first, so the two type fields must differ for an add tile to be
        // created. A type matching neither returns null.
        if (viewType == photoViewType) {
            View convertView = LayoutInflater.from(activity).inflate(R.layout.item_photo_selected, parent, false);
            holder = new PhotoSelectedHolder(convertView);
            ((PhotoSelectedHolder) holder).rootView = convertView;
            ((PhotoSelectedHolder) holder).photoView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_photo);
            ((PhotoSelectedHolder) holder).deleteButton = (ImageView) convertView.findViewById(R.id.iv_delete);
        } else if (viewType == addViewType) {
            View convertView = LayoutInflater.from(activity).inflate(R.layout.item_photo_selecter, parent, false);
            holder = new PhotoAddHolder(convertView);
            ((PhotoAddHolder) holder).rootView = convertView;
            ((PhotoAddHolder) holder).sizeText = (TextView) convertView.findViewById(R.id.tv_size);
        }
        return holder;
    }
}
