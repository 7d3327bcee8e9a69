/*
 * A RecyclerView adapter for the baby music list, built on MusicListAdapter, whose musicList,
 * playingId, showCover, context and listener it uses. Every lookup identifies a track by its music
 * URL, not by position. togglePlay is the control path for a tap: it flips the playing flags,
 * updates playingId and showCover, and reports to the activity. bindSongItem then reads playingId
 * and showCover to pick the cover image and the download ring. The two soothe values, fixed at
 * construction, decide the soothe button and the text colours.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.FenrofenMusicBaby;

import java.util.ArrayList;
import java.util.Iterator;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;

public final class BabyMusicAdapter extends MusicListAdapter {
    /**
     * Picks the colouring rule in bindSongItem: 1 highlights tracks tagged as soothing, and 2
     * highlights the playing track and shows the soothe button with a selected or unselected icon.
     */
    public final int sootheMode;

    /**
     * Above zero, each row's soothe button gets a click listener and the soothe mode applies; zero
     * or less hides the button.
     */
    public final int sootheEnabled;

    public BabyMusicAdapter(BaseActivity activity, int sootheSwitch, int sootheEnabled, CardActionListener listener) {
        super(activity, listener);
        this.sootheMode = sootheSwitch;
        this.sootheEnabled = sootheEnabled;
    }

    /**
     * The entry with the same URL gets the inverse of the passed track's playing flag, and every
     * other entry is cleared. If the passed object is itself in the list and playing, it ends up
     * stopped, so a repeated call toggles it. Only the flags change; the adapter is not notified
     * here.
     */
    @Override
    public final void updatePlaying(FenrofenMusic music) {
        Iterator listIterator = musicList.iterator();
        while (listIterator.hasNext()) {
            FenrofenMusic n = (FenrofenMusic) listIterator.next();
            if (((FenrofenMusic) n).getMusicUrl().equals(music.getMusicUrl())) {
                ((FenrofenMusic) n).setPlaying(!music.isPlaying());
            } else {
                ((FenrofenMusic) n).setPlaying(false);
            }
        }
    }

    /**
     * The id is compared against music URLs. Entries with a null URL are skipped. A null list or
     * no match returns null, and the first match wins.
     */
    @Override
    public final FenrofenMusic findMusicById(String id) {
        FenrofenMusic target = null;
        if (musicList == null) {
            return null;
        }
        Iterator listIterator = musicList.iterator();
        while (listIterator.hasNext()) {
            FenrofenMusic o = (FenrofenMusic) listIterator.next();
            if (o.getMusicUrl() != null && o.getMusicUrl().equals(id)) {
                target = (FenrofenMusic) o;
                break;
            }
        }
        return target;
    }

    /**
     * The progress ring's blue dot background and circle colour are set once per holder, so
     * bindSongItem only updates its text and progress. Inflating with a null parent means the item
     * root's layout_ attributes are not applied.
     */
    @Override
    public final MusicViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
        int layoutRes = R.drawable.shape_baby_blue_point;
        int deepBlue = R.color.color_baby_blue_music;
        View itemView = layoutInflaterFrom.inflate(R.layout.item_song_baby, null);
        MusicViewHolder holder = new MusicViewHolder(itemView);
        holder.indexText = (TextView) itemView.findViewById(R.id.tv_music);
        holder.statusText = (TextView) itemView.findViewById(R.id.text_down_status);
        holder.coverImage = (SimpleDraweeView) itemView.findViewById(R.id.btn_play);
        holder.downloadProgress = (RoundProgressBar) itemView.findViewById(R.id.btn_down_load);
        holder.nameText = (TextView) itemView.findViewById(R.id.text_name);
        holder.downloadProgress.setBackground(context.getDrawable(layoutRes));
        holder.downloadProgress.setCricleColor(context.getResources().getColor(deepBlue));
        // Keeps the holder reachable from the item view itself.
        itemView.setTag(holder);
        return holder;
    }

    @Override
    public final void bindSongItem(MusicViewHolder holder, int position) {
        // The superclass binds first, so the cover, colours and listeners set below override
        // whatever it put on the shared views.
        super.bindSongItem(holder, position);
        // Assumes every entry is a FenrofenMusicBaby; another FenrofenMusic subtype fails this cast.
        FenrofenMusicBaby musicItem = ((FenrofenMusicBaby) musicList.get(position));
        if (musicItem.getMusicUrl().equals(playingId)) {
            if (showCover) {
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setAutoPlayAnimations(true);
                // Fresco loads this resource URI as an auto-playing animation. It is shown only on
                // the playing row while showCover is true.
                builder.setUri(Uri.parse("res://" + context.getPackageName() + "/2131233757"));
                DraweeController controller = builder.build();
                holder.coverImage.setController(controller);
                // The ring text and progress are clamped. Example: -3 shows "0%" with progress 1,
                // 42 shows "42%" with progress 42, and 130 shows "100%" with progress 100.
                if (musicItem.getDownloadPercent() <= 0) {
                    holder.downloadProgress.setContent("0%");
                    holder.downloadProgress.setProgress(1);
                } else if (musicItem.getDownloadPercent() >= 100) {
                    holder.downloadProgress.setContent("100%");
                    holder.downloadProgress.setProgress(100);
                } else {
                    holder.downloadProgress.setContent(musicItem.getDownloadPercent() + "%");
                    holder.downloadProgress.setProgress(musicItem.getDownloadPercent());
                }
            } else {
                holder.coverImage.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131233424"));
            }
        } else {
            holder.coverImage.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131233424"));
        }
        // The row and the soothe button each get a PositionClickListener for the same position,
        // told apart by the last argument, 0 or 1.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position, 0));
        if (sootheEnabled > 0) {
            holder.itemView.findViewById(R.id.btn_soothe).setOnClickListener(new PositionClickListener(this, position, 1));
            // In this mode only the text colours change, and the soothe button's visibility is
            // left as it was.
            if (sootheMode == 1) {
                if (musicItem.isSoothingMusicTag()) {
                    holder.indexText.setTextColor(context.getResources().getColor(R.color.color_baby_blue_music2));
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.color_baby_blue_music2));
                } else {
                    holder.indexText.setTextColor(context.getResources().getColor(R.color.font_new_dark));
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.font_new_dark));
                }
            } else if (sootheMode == 2) {
                if (musicItem.getMusicUrl().equals(playingId)) {
                    holder.indexText.setTextColor(context.getResources().getColor(R.color.color_baby_blue_music2));
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.color_baby_blue_music2));
                } else {
                    holder.indexText.setTextColor(context.getResources().getColor(R.color.font_new_dark));
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.font_new_dark));
                }
                if (musicItem.isSoothingMusicTag()) {
                    ((ImageView) holder.itemView.findViewById(R.id.btn_soothe)).setImageResource(R.drawable.ic_baby_music_soothe_select);
                } else {
                    ((ImageView) holder.itemView.findViewById(R.id.btn_soothe)).setImageResource(R.drawable.ic_baby_music_soothe_unselect);
                }
                holder.itemView.findViewById(R.id.btn_soothe).setVisibility(View.VISIBLE);
            }

        } else {
            holder.itemView.findViewById(R.id.btn_soothe).setVisibility(View.GONE);
        }
        // Cover taps go through ClickActionListener with code 10, separate from the row click.
        holder.coverImage.setOnClickListener(new com.fenrofen.base.view.widget.ClickActionListener(this, 10));
    }

    /**
     * Copies the clamped percent and the playing flag onto every entry with the same URL, and
     * marks all others as not playing. Example: -5 becomes 0 and 120 becomes 100. A null list does
     * nothing.
     */
    @Override
    public final void updateDownload(FenrofenMusic download) {
        if (musicList != null) {
            Iterator listIterator = musicList.iterator();
            while (listIterator.hasNext()) {
                FenrofenMusic n = (FenrofenMusic) listIterator.next();
                if (n.getMusicUrl().equals(download.getMusicUrl())) {
                    int downloadPercent = download.getDownloadPercent();
                    if (downloadPercent < 0) {
                        downloadPercent = 0;
                    }
                    if (downloadPercent > 100) {
                        downloadPercent = 100;
                    }
                    n.setDownloadPercent(downloadPercent);
                    n.setPlaying(download.isPlaying());
                } else {
                    n.setPlaying(false);
                }
            }
        }

    }

    /**
     * Tapping the current track toggles showCover and calls onItemSelected or onDismiss. A
     * different track becomes playingId with showCover true. Example: tap A (new) shows it, tap A
     * again dismisses, a third tap shows it again. The listener must implement AdapterCallback, or
     * the cast fails.
     */
    public final void togglePlay(int position) {
        FenrofenMusic music = (FenrofenMusic) musicList.get(position);
        updatePlaying(music);
        BaseActivity activity = listener;
        if (music.getMusicUrl().equals(playingId)) {
            if (!showCover) {
                showCover = true;
                ((AdapterCallback) activity).onItemSelected(music.getMusicUrl());
            } else {
                showCover = false;
                ((AdapterCallback) activity).onDismiss();
            }
        } else {
            showCover = true;
            playingId = music.getMusicUrl();
            ((AdapterCallback) activity).onItemSelected(music.getMusicUrl());
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row is bound as a song item, whatever its view type.
        bindSongItem((MusicViewHolder) holder, position);
    }
}
