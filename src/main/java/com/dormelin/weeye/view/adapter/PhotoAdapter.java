/*
 * Shows picked photos in a RecyclerView followed by one add-photo tile, using the last entry of
 * the shared image list as that tile's slot rather than as a real photo. getItemViewType picks the
 * tile type by position, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * loads each photo from its file path and wires both the delete icon and the add tile back to the
 * hosting FeedbackActivity. The caller owns the list, so the item count and the photo counter
 * reflect whatever the list holds when the adapter is refreshed.
 */
package com.dormelin.weeye.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.model.TImage;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.FeedbackActivity;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * These values are returned by getItemViewType and compared against viewType in
     * onCreateViewHolder, so the two must stay distinct.
     */
    private int ITEM_TYPE_PICTURE = 1;
    private int ITEM_TYPE_SELECTER = 2;
    /**
     * The last element is a placeholder for the add tile, so the number of real photos is size() -
     * 1.
     */
    private List<TImage> imageList;

    public PhotoAdapter(Context context, List<TImage> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    class PhotoHolder extends RecyclerView.ViewHolder{
        View view;
        SimpleDraweeView sdv_photo;
        ImageView iv_delete;

        public PhotoHolder(View view) {
            super(view);
            this.view = view;
            sdv_photo = view.findViewById(R.id.sdv_photo);
            iv_delete = view.findViewById(R.id.iv_delete);
        }
    }

    class SelecterHolder extends RecyclerView.ViewHolder{

        View view;
        TextView tv_size;

        public SelecterHolder(View view) {
            super(view);
            this.view = view;
            tv_size = view.findViewById(R.id.tv_size);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_PICTURE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_photo_selected, parent, false);
            PhotoHolder pictureHolder = new PhotoHolder(view);
            return pictureHolder;
        } else if (viewType == ITEM_TYPE_SELECTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_photo_selecter, parent, false);
            SelecterHolder selecterHolder = new SelecterHolder(view);
            return  selecterHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof PhotoHolder) {
            PhotoHolder photoHolder = (PhotoHolder) holder;
            // Paths are local files, so the file scheme is prefixed to build a URI the image view
            // can load.
            photoHolder.sdv_photo.setImageURI(Uri.parse("file://" + imageList.get(position).getPath()));
            // The context must be a FeedbackActivity for this cast to work, and the removal uses
            // the position captured when this row was bound.
            photoHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((FeedbackActivity) context).deletePhoto(position);
                }
            });
        }

        if (holder instanceof SelecterHolder) {
            // Five entries means four photos plus the placeholder, which is the limit, so the add
            // tile is hidden.
            if (imageList.size() >= 5) {
                ((SelecterHolder) holder).view.setVisibility(View.GONE);
            } else {
                ((SelecterHolder) holder).view.setVisibility(View.VISIBLE);
            }
            // The counter shows real photos out of four; for example, 3 entries gives "2/4".
            if (imageList.size() <= 5) {
                ((SelecterHolder) holder).tv_size.setText(imageList.size() - 1 + "/4");
            }
            ((SelecterHolder) holder).view.setOnClickListener(new View.OnClickListener() {
                // This asks for as many more photos as there are free slots: with 3 entries it
                // asks for 4 - 2 = 2.
                @Override
                public void onClick(View v) {
                    ((FeedbackActivity) context).showSnSelectPopup(4 - (imageList.size() - 1), false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the add tile; with an empty list no position matches and there
        // are no items.
        if (imageList.size() - 1 == position) {
            return ITEM_TYPE_SELECTER;
        }
        return ITEM_TYPE_PICTURE;
    }
}
