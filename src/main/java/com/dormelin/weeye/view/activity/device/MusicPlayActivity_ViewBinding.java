/*
 * Looks up each required child view of the music screen's layout by id, casts it to its widget
 * type and stores it in a field of the given MusicPlayActivity. Four of these views also get an
 * IndexedClickListener2 bound to the activity, with indices 0 to 3, and are kept in this binding's
 * public fields. All lookups run once in the constructor, after the base binding has done its own.
 */
package com.dormelin.weeye.view.activity.device;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class MusicPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * These four fields hold the same views that receive click listeners below, set in constructor
     * order: song mode, left, right, then play.
     */
    public final View songModeView;
    public final View btnLeftView;
    public final View btnRightView;
    public final View btnPlayView;

    /**
     * Each required lookup fails at once, with the quoted description in its error, if the id is
     * missing from source or the view is not of the expected class.
     */
    public MusicPlayActivity_ViewBinding(final MusicPlayActivity target, View source) {
        super(target, source);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.song_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTextSeek = Utils.castView(Utils.findRequiredView(source, R.id.text_sound_bar, "field 'mTextSeek'"), R.id.text_sound_bar, "field 'mTextSeek'", TextView.class);
        View view;
        // One lookup feeds both the image field and the listener, so the description string names
        // the field and the method together.
        view = Utils.findRequiredView(source, R.id.btn_song_mode, "field 'mModeImage' and method 'onSongModeClick'");
        target.mModeImage = Utils.castView(view, R.id.btn_song_mode, "field 'mModeImage'", ImageView.class);
        songModeView = view;
        // The index selects which click handler of the activity is invoked
        view.setOnClickListener(new IndexedClickListener2(target, 0));
        target.mImg_sound = Utils.castView(Utils.findRequiredView(source, R.id.img_sound, "field 'mImg_sound'"), R.id.img_sound, "field 'mImg_sound'", ImageView.class);
        target.mSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.sound_bar, "field 'mSeekBar'"), R.id.sound_bar, "field 'mSeekBar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.btn_left_click, "field 'mBtnLeft' and method 'onBtnLeftClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_left_click, "field 'mBtnLeft'", ImageView.class);
        btnLeftView = view;
        // Left button gets index 1, right 2 and play 3, so reordering these calls does not change
        // which index each button sends.
        view.setOnClickListener(new IndexedClickListener2(target, 1));

        view = Utils.findRequiredView(source, R.id.btn_right_click, "field 'mBtnNext' and method 'onBtnRightClick'");
        target.mBtnNext = Utils.castView(view, R.id.btn_right_click, "field 'mBtnNext'", ImageView.class);
        btnRightView = view;
        view.setOnClickListener(new IndexedClickListener2(target, 2));

        view = Utils.findRequiredView(source, R.id.btn_play_click, "field 'mBtnPlay' and method 'onPlayClick'");
        target.mBtnPlay = Utils.castView(view, R.id.btn_play_click, "field 'mBtnPlay'", ImageView.class);
        btnPlayView = view;
        view.setOnClickListener(new IndexedClickListener2(target, 3));

        // The remaining views are bound as fields only, with no click listener attached here.
        target.btn_cyclical = Utils.castView(Utils.findRequiredView(source, R.id.btn_cyclical, "field 'btn_cyclical'"), R.id.btn_cyclical, "field 'btn_cyclical'", ImageView.class);
        target.btn_time = Utils.castView(Utils.findRequiredView(source, R.id.btn_time, "field 'btn_time'"), R.id.btn_time, "field 'btn_time'", ImageView.class);
        target.mSongName = Utils.castView(Utils.findRequiredView(source, R.id.btn_song_name, "field 'mSongName'"), R.id.btn_song_name, "field 'mSongName'", TextView.class);
    }
}
