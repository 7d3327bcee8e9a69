/*
 * RecyclerView adapter for a song list. Each row shows a 1-based index, the song name, and a cover
 * that is animated only for the song whose ID equals playingId while showCover is true. On that
 * animated row, a round progress bar also shows the download percentage, clamped to 0–100. Callers
 * fill the list with setMusicList and push state through updatePlaying and updateDownload, which
 * rewrite the playing flag of every song. None of these methods notifies the RecyclerView, so the
 * caller must request a refresh for any change to appear.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.FenrofenMusic;

import java.util.ArrayList;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;

public class MusicListAdapter extends RecyclerView.Adapter {
    public final BaseActivity context;
    /**
     * Stays null until setMusicList runs; getItemCount, findMusicById and updateDownload treat
     * null as empty, but updatePlaying requires the list to exist.
     */
    public ArrayList musicList;
    /**
     * Matched against each song's ID during binding to pick the animated cover.
     */
    public String playingId = "";
    public final BaseActivity listener;
    public boolean showCover = false;

    public MusicListAdapter(BaseActivity activity, AdapterCallback listener) {
        this.context = activity;
        this.musicList = null;
        // The callback is stored as a BaseActivity, so the object passed in must also be a
        // BaseActivity or this cast throws.
        this.listener = (BaseActivity) listener;
    }

    public final void setMusicList(ArrayList<FenrofenMusic> list) {
        if (this.musicList == null) {
            this.musicList = new ArrayList();
        }
        // The adapter keeps its own list and copies the references in, so later changes to the
        // argument's list do not reach it.
        this.musicList.clear();
        this.musicList.addAll(list);
    }

    public void updatePlaying(FenrofenMusic fenrofenMusic) {
        ArrayList<FenrofenMusic> list = this.musicList;
        for (FenrofenMusic next : list) {
            if (next.getMusicID().equals(fenrofenMusic.getMusicID())) {
                // The matching song gets the inverse of the given song's flag: a song reported as
                // playing becomes not playing here, and the reverse. Every other song is cleared.
                next.setPlaying(!fenrofenMusic.isPlaying());
            } else {
                next.setPlaying(false);
            }
        }
    }

    public FenrofenMusic findMusicById(String str) {
        ArrayList<FenrofenMusic> arrayList = this.musicList;
        if (arrayList == null) {
            return null;
        }
        for (FenrofenMusic next : arrayList) {
            // Songs with a null ID are skipped instead of compared; with no match the result is
            // null.
            if (next.getMusicID() != null && next.getMusicID().equals(str)) {
                return next;
            }
        }
        return null;
    }

    public void updateDownload(FenrofenMusic fenrofenMusic) {
        ArrayList<FenrofenMusic> list = this.musicList;
        if (list != null) {
            for (FenrofenMusic next : list) {
                if (next.getMusicID().equals(fenrofenMusic.getMusicID())) {
                    // Clamps the percentage, so -5 becomes 0, 130 becomes 100 and 42 stays 42.
                    next.setDownloadPercent(fenrofenMusic.getDownloadPercent() < 0 ? 0 : fenrofenMusic.getDownloadPercent() > 100 ? 100 : fenrofenMusic.getDownloadPercent());
                    // Unlike updatePlaying, the flag is copied as given rather than inverted.
                    next.setPlaying(fenrofenMusic.isPlaying());
                } else {
                    next.setPlaying(false);
                }
            }
        }
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's root layout parameters are not taken from the
        // RecyclerView.
        android.view.View view = LayoutInflater.from(this.context).inflate(R.layout.item_song, (ViewGroup) null);
        MusicViewHolder holder = new MusicViewHolder(view);
        holder.indexText = view.findViewById(R.id.tv_music);
        holder.statusText = view.findViewById(R.id.text_down_status);
        holder.coverImage = view.findViewById(R.id.btn_play);
        holder.downloadProgress = view.findViewById(R.id.btn_down_load);
        holder.nameText = view.findViewById(R.id.text_name);
        view.setTag(holder);
        return holder;
    }

    public void bindSongItem(MusicViewHolder holder, int i) {
        FenrofenMusic fenrofenMusic = (FenrofenMusic) this.musicList.get(i);
        // Position 0 is shown as "1".
        holder.indexText.setText("" + (i + 1));
        holder.nameText.setText(fenrofenMusic.getMusicName());
        String str3;
        if (fenrofenMusic.getDownloadPercent() < 0) {
            str3 = context.getString(R.string.com_downloading);
        } else if (fenrofenMusic.getDownloadPercent() >= 100) {
            str3 = context.getString(R.string.com_downloading);
        } else {
            str3 = context.getString(R.string.com_downloading);
        }
        holder.statusText.setText(str3);
        if (fenrofenMusic.getMusicID().equals(this.playingId)) {
            if (this.showCover) {
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setAutoPlayAnimations(true);
                builder.setUri(Uri.parse("res://" + this.context.getPackageName() + "/2131233756"));
                DraweeController controller = builder.build();
                holder.coverImage.setController(controller);
                // A percentage of 0 or below shows "0%" with the bar at 1, 100 or above shows
                // "100%" at 100, and 37 shows "37%" at 37.
                if (fenrofenMusic.getDownloadPercent() <= 0) {
                    holder.downloadProgress.setContent("0%");
                    holder.downloadProgress.setProgress(1);
                } else if (fenrofenMusic.getDownloadPercent() >= 100) {
                    holder.downloadProgress.setContent("100%");
                    holder.downloadProgress.setProgress(100);
                } else {
                    holder.downloadProgress.setContent(fenrofenMusic.getDownloadPercent() + "%");
                    holder.downloadProgress.setProgress(fenrofenMusic.getDownloadPercent());
                }
            } else {
                // Set explicitly on every other path because holders are reused and may still
                // carry the animated controller.
                holder.coverImage.setImageURI(Uri.parse("res://" + this.context.getPackageName() + "/2131233422"));
            }
        } else {
            holder.coverImage.setImageURI(Uri.parse("res://" + this.context.getPackageName() + "/2131233422"));
        }
        // The position is stored as a tag so the click listeners can find the row's song.
        holder.downloadProgress.setTag(i);
        holder.downloadProgress.setOnClickListener(new androidx.appcompat.app.OooO0OO_2(this, 17));
        holder.coverImage.setTag(i);
        holder.coverImage.setOnClickListener(new com.fenrofen.base.view.widget.ClickActionListener(this, 19));
        // The status text is hidden on every row, whatever text was set above.
        holder.statusText.setVisibility(8);
        // A new listener is attached on each bind, replacing the one left on the reused view.
        holder.itemView.setOnClickListener(new com.fenrofen.base.view.widget.ClickActionListener(holder, 20));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindSongItem((MusicViewHolder) holder, i);
    }

    @Override
    public final int getItemCount() {
        return this.musicList == null ? 0 : this.musicList.size();
    }
}
