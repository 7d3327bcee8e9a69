/*
 * Base row holder for message items. The constructor looks up the shared message views by id once,
 * so subclasses and adapters reach them as final fields without repeating findViewById. Subclasses
 * add their own non-final fields, which the adapter fills.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.RoundProgressBar;

public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView contentText;
    public final TextView timeText;
    public final ImageView contentImage;
    public final View mediaLayout;
    public final ImageView videoPlayIcon;
    public final RoundProgressBar progressBar;
    public final RecyclerView autoReplyList;

    /**
     * Each lookup returns null when the inflated layout has no view with that id, so a field may
     * be null for row layouts that lack it; callers must match the field to the layout they
     * inflated.
     */
    public MessageViewHolder(View itemView) {
        super(itemView);
        TextView nickNameText = (TextView) itemView.findViewById(R.id.nick_name);
        contentText = (TextView) itemView.findViewById(R.id.content);
        timeText = (TextView) itemView.findViewById(R.id.time);
        contentImage = (ImageView) itemView.findViewById(R.id.content_image);
        mediaLayout = itemView.findViewById(R.id.layout_media);
        videoPlayIcon = (ImageView) itemView.findViewById(R.id.video_play);
        progressBar = (RoundProgressBar) itemView.findViewById(R.id.progress_bar);
        autoReplyList = (RecyclerView) itemView.findViewById(R.id.rv_auto);
    }
}
