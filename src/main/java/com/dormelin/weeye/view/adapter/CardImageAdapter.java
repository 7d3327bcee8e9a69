/*
 * Shows a list of bitmaps as screenshot cards, each with a delete icon that appears only while
 * deleteListener is set. getItemCount and onBindViewHolder read the shared bitmaps list,
 * onCreateViewHolder caches each card's two image views in a CardImageViewHolder, and binding
 * fills them by position.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import app.callback.device.TextCallback;

import java.util.ArrayList;

public final class CardImageAdapter extends RecyclerView.Adapter {

 public final ArrayList bitmaps;

 @Override
 public final int getItemCount() {
     // A null list counts as empty, so the adapter can exist before any bitmaps are supplied.
     ArrayList list = this.bitmaps;
     return list != null ? list.size() : 0;
 }

 @Override
 public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
     CardImageViewHolder holder = (CardImageViewHolder)viewHolder;
     Bitmap bitmap = (Bitmap)this.bitmaps.get(position);
     ImageView screenshotView = holder.screenshotView;
     ImageView deleteView = holder.deleteView;
     screenshotView.setImageBitmap(bitmap);
     // deleteListener is read on every bind, so setting or clearing it only changes cards bound
     // afterwards.
     if (this.deleteListener != null) {
         deleteView.setVisibility(View.VISIBLE);
         deleteView.setOnClickListener(new ChimeClickHandler(24, this, holder));
     } else {
         deleteView.setVisibility(View.GONE);
     }

 }

 @Override
 public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     View view = androidx.core.provider.OooO0o_2.OooO0OO(parent, R.layout.home_card_image_delete, parent, false);
     CardImageViewHolder holder = new CardImageViewHolder(view);
     holder.screenshotView = (ImageView) view.findViewById(R.id.iv_card_screenshot);
     holder.deleteView = (ImageView) view.findViewById(R.id.iv_delete);
     return holder;
 }

 public CardImageAdapter(ArrayList bitmaps) {
     this.bitmaps = bitmaps;
 }

 public TextCallback deleteListener;
}
