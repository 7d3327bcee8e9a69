/*
 * Shows problem-report attachments in a grid whose last cell is the add button; the other cells
 * are photo or video tiles with delete buttons. Items are TImage objects in a raw list with one
 * extra trailing entry for the add tile. The attachment count is therefore the list size minus
 * one, and the add tile disappears once four are attached. The constructor fixes the view types at
 * 1 for attachments and 2 for the add tile.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.text.TextUtils;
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
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;
import com.dormelin.weeye.view.activity.setting.setup.CountFunc;

import java.util.ArrayList;
import java.util.List;

public final class ProblemPhotoAdapter extends RecyclerView.Adapter {
    public final ProblemFeedbackActivity activity;
    public final List images;
    public final int addViewType;
    public final int maxCount;
    public final int photoViewType;

    public ProblemPhotoAdapter(ProblemFeedbackActivity activity, ArrayList images, int maxCount) {
        // getItemViewType returns one of these two values for every position.
        this.photoViewType = 1;
        this.addViewType = 2;
        this.activity = activity;
        this.images = images;
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of three yields photo, photo, add. The last entry is never cast to
        // TImage, because its position binds the add tile.
        return this.images.size() - 1 == position ? this.addViewType : this.photoViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ProblemPhotoHolder) {
            // An item with a non-empty first path is shown from that path with the video icon
            // visible.
            if (!TextUtils.isEmpty(((TImage) this.images.get(position)).getFirstPath())) {
                ((ProblemPhotoHolder) viewHolder).photoView.setImageURI(Uri.parse("file://" + ((TImage) this.images.get(position)).getFirstPath()));
                ((ProblemPhotoHolder) viewHolder).videoIcon.setVisibility(View.VISIBLE);
            } else {
                // Otherwise the item's URI is used when present, else its plain path as a file
                // URI. The video icon is hidden so a recycled tile does not keep it.
                if (((TImage) this.images.get(position)).getUri() != null) {
                    ((ProblemPhotoHolder) viewHolder).photoView.setImageURI(((TImage) this.images.get(position)).getUri());
                } else {
                    ((ProblemPhotoHolder) viewHolder).photoView.setImageURI(Uri.parse("file://" + ((TImage) this.images.get(position)).getPath()));
                }
                ((ProblemPhotoHolder) viewHolder).videoIcon.setVisibility(View.GONE);
            }
            ((ProblemPhotoHolder) viewHolder).deleteButton.setOnClickListener(new CountFunc(this, position, 3));
        }
        // Same limit as the feedback grid: five entries mean four attachments, so the add tile is
        // hidden. Both branches set visibility so a recycled holder is reset.
        if (viewHolder instanceof AddButtonHolder) {
            if (this.images.size() >= 5) {
                ((AddButtonHolder) viewHolder).rootView.setVisibility(View.GONE);
            } else {
                ((AddButtonHolder) viewHolder).rootView.setVisibility(View.VISIBLE);
            }
            // Example: two entries show "1/4". Above five entries the counter keeps its earlier
            // text.
            if (this.images.size() <= 5) {
                ((AddButtonHolder) viewHolder).sizeText.setText((this.images.size() - 1) + "/4");
            }
            ((AddButtonHolder) viewHolder).rootView.setOnClickListener(new OooO0OO_2(this, 16));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        ProblemFeedbackActivity activity = this.activity;
        View convertView;
        // getItemViewType yields only 1 or 2, so the null result is reached only for any other
        // value.
        if (viewType == this.photoViewType) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_photo_selected, parent, false);
            holder = new ProblemPhotoHolder(convertView);
            ((ProblemPhotoHolder) holder).rootView = convertView;
            ((ProblemPhotoHolder) holder).photoView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_photo);
            ((ProblemPhotoHolder) holder).deleteButton = (ImageView) convertView.findViewById(R.id.iv_delete);
            ((ProblemPhotoHolder) holder).videoIcon = (ImageView) convertView.findViewById(R.id.iv_video);
        } else if (viewType == this.addViewType) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_photo_selecter, parent, false);
            holder = new AddButtonHolder(convertView);
            ((AddButtonHolder) holder).rootView = convertView;
            ((AddButtonHolder) holder).sizeText = (TextView) convertView.findViewById(R.id.tv_size);
        }
        return holder;
    }
}
