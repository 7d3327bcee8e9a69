/*
 * Lists voice mails as rows with a title, a play button and a delete button, capped at maxCount
 * rows. bindItem colours the title for highlightedPosition, shows the animated icon only on
 * playingPosition while playing is true, and shows the delete button only when deleteVisible is
 * set. Each button gets a VoiceMailClickListener carrying the row index, with type 0 on the play
 * button and 1 on the delete button. startPlaying records the playing row and its URL but does not
 * refresh any rows itself.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VoiceBabyMailInfo;
import com.dormelin.weeye.view.activity.device.MusicSoothingActivityHolder;
import com.dormelin.weeye.view.activity.device.LoadCallback;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;

import java.util.List;

public final class VoiceMailAdapter4 extends BaseListAdapter {
    public LoadCallback contextActivity;
    public String currentUrl;
    public boolean deleteVisible;
    public int highlightedPosition;
    /**
     * Defaults to 0, so getItemCount returns 0 until maxCount is set to a positive value.
     */
    public int maxCount;
    public boolean playing;
    public int playingPosition;
    public MusicSoothingActivityHolder playerActivity;

    public VoiceMailAdapter4(int i, List list) {
        super(i, list);
    }

    @Override
    public final void bindItem(SparseViewHolder sparseViewHolder, Object obj, int i) {
        VoiceBabyMailInfo.VoiceMailsDTO mailInfo = (VoiceBabyMailInfo.VoiceMailsDTO) obj;
        TextView titleView = (TextView) sparseViewHolder.getView(R.id.tv_sound_title);
        ImageView iv_delete = (ImageView) sparseViewHolder.getView(R.id.iv_delete);
        ImageView imageView = (ImageView) sparseViewHolder.getView(R.id.iv_play);
        if (i == highlightedPosition) {
            OooO00o_2.OooOOo0(this.context, R.color.color_baby_blue_music2, titleView);
        } else {
            OooO00o_2.OooOOo0(this.context, R.color.font_new_dark, titleView);
        }
        // The static play icon shows on every row except the playing one, and on that row too once
        // playing is false.
        if (i != this.playingPosition || !this.playing) {
            imageView.setImageResource(R.drawable.ic_musi_play_baby2);
        } else {
            imageView.setImageResource(R.drawable.ic_play_anin_baby);
        }
        titleView.setText(mailInfo.getVoiceName());
        imageView.setOnClickListener(new VoiceMailClickListener(this, i, 0));
        if (deleteVisible) {
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            iv_delete.setVisibility(View.GONE);
        }
        iv_delete.setOnClickListener(new VoiceMailClickListener(this, i, 1));
    }

    public final void startPlaying(int i) {
        this.playingPosition = i;
        // An out-of-range index, e.g. -1 or items.size(), gives no URL from the list but still
        // sets playing to true.
        if (i >= 0 && i < this.items.size()) {
            this.currentUrl = ((VoiceBabyMailInfo.VoiceMailsDTO) this.items.get(i)).getUrl();
        } else {
            this.currentUrl = "";
        }
        this.playing = true;
    }

    @Override
    public final int getItemCount() {
        // Uses the smaller of the list size and maxCount: with 10 items and maxCount 5, five rows
        // are shown.
        return Math.min(super.getItemCount(), this.maxCount);
    }
}
