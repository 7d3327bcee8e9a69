package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.FenrofenMusic;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.backends.pipeline.Fresco;

public final class MusicListAdapter2 extends MusicListAdapter {

    public MusicListAdapter2(BaseActivity owner, AdapterCallback callback) {
        super(owner, callback);
    }

    @Override
    public void bindSongItem(MusicViewHolder holder, int position) {
        super.bindSongItem(holder, position);

        // A null playingId makes equals return false, so the row shows the idle image.
        boolean isPlaying = ((FenrofenMusic) musicList.get(position)).getMusicID().equals(playingId);

        String packageName = context.getPackageName();

        if (isPlaying) {
            if (showCover) {
                // Only the playing row with showCover set gets a Fresco controller with auto-play
                // enabled, so an animated resource runs. Every other case sets the same static
                // resource URI.
                PipelineDraweeControllerBuilder newBuilderWithSource = Fresco.newDraweeControllerBuilder();
                newBuilderWithSource.setAutoPlayAnimations(true);
                Uri parse = Uri.parse("res://" + packageName + "/2131233757");

                newBuilderWithSource.setUri(parse);
                DraweeController build = newBuilderWithSource.build();

                holder.coverImage.setController(build);
            } else {
                holder.coverImage.setImageURI(Uri.parse("res://" + packageName + "/2131233423"));
            }
        } else {
            holder.coverImage.setImageURI(Uri.parse("res://" + packageName + "/2131233423"));
        }
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MusicViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.downloadProgress.setBackground(context.getDrawable(R.drawable.shape_baby_blue_point));
        holder.downloadProgress.setCricleColor(context.getResources().getColor(R.color.color_baby_blue_music));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every position goes through bindSongItem, so this adapter binds all rows as song rows
        // whatever their view type.
        bindSongItem((MusicViewHolder) holder, position);
    }

}
