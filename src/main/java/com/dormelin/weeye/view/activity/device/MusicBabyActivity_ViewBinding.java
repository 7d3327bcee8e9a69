/*
 * Binds the music screen's views onto a MusicBabyActivity. Each required view is looked up by ID
 * in the given root view, cast to its widget type and stored in the activity's field, and four
 * buttons also get a click listener. Lookups go through Butter Knife's Utils, which throw when a
 * required view is absent or of the wrong type, so the layout must contain every listed ID.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class MusicBabyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The four clickable views are kept here after their listeners are attached; each is the same
     * object that is stored in the activity field for that button.
     */
    public final View modeView;
    public final View leftView;
    public final View nextView;
    public final View playView;

    /**
     * The base binding runs first, then the activity's fields are filled. The description strings
     * passed to Utils only appear in the exception message when a lookup fails.
     */
    public MusicBabyActivity_ViewBinding(MusicBabyActivity activity, View view) {
        super(activity, view);
        // findRequiredViewAsType does the lookup and the cast in one call; the lines below do the
        // same in two steps.
        activity.rv_type = Utils.findRequiredViewAsType(view, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
        activity.rv_music = Utils.castView(Utils.findRequiredView(view, R.id.rv_music, "field 'rv_music'"), R.id.rv_music, "field 'rv_music'", RecyclerView.class);
        activity.mTextSeek = Utils.castView(Utils.findRequiredView(view, R.id.text_sound_bar, "field 'mTextSeek'"), R.id.text_sound_bar, "field 'mTextSeek'", TextView.class);
        
        // The fetched view is used for both the field cast and the listener, so the ID is looked
        // up only once.
        View view1 = Utils.findRequiredView(view, R.id.btn_song_mode, "field 'mModeImage' and method 'onSongModeClick'");
        activity.mModeImage = Utils.castView(view1, R.id.btn_song_mode, "field 'mModeImage'", ImageView.class);
        modeView = view1;
        // The integer given to MusicClickListener is the only thing that tells the four buttons
        // apart: 0 for the mode button here, then 1 for left, 2 for right and 3 for play below, in
        // the order of the methods named in each lookup's description.
        modeView.setOnClickListener(new MusicClickListener(activity, 0));
        
        activity.mImg_sound = Utils.castView(Utils.findRequiredView(view, R.id.img_sound, "field 'mImg_sound'"), R.id.img_sound, "field 'mImg_sound'", ImageView.class);
        activity.mSeekBar = (SeekBar) Utils.castView(Utils.findRequiredView(view, R.id.sound_bar, "field 'mSeekBar'"), R.id.sound_bar, "field 'mSeekBar'", SeekBar.class);
        
        View view2 = Utils.findRequiredView(view, R.id.btn_left_click, "field 'mBtnLeft' and method 'onBtnLeftClick'");
        activity.mBtnLeft = Utils.castView(view2, R.id.btn_left_click, "field 'mBtnLeft'", ImageView.class);
        leftView = view2;
        leftView.setOnClickListener(new MusicClickListener(activity, 1));
        
        View view3 = Utils.findRequiredView(view, R.id.btn_right_click, "field 'mBtnNext' and method 'onBtnRightClick'");
        activity.mBtnNext = Utils.castView(view3, R.id.btn_right_click, "field 'mBtnNext'", ImageView.class);
        nextView = view3;
        nextView.setOnClickListener(new MusicClickListener(activity, 2));
        
        View view4 = Utils.findRequiredView(view, R.id.btn_play_click, "field 'mBtnPlay' and method 'onPlayClick'");
        activity.mBtnPlay = Utils.castView(view4, R.id.btn_play_click, "field 'mBtnPlay'", ImageView.class);
        playView = view4;
        playView.setOnClickListener(new MusicClickListener(activity, 3));
        
        activity.btn_cyclical = Utils.castView(Utils.findRequiredView(view, R.id.btn_cyclical, "field 'btn_cyclical'"), R.id.btn_cyclical, "field 'btn_cyclical'", ImageView.class);
        activity.btn_time = Utils.castView(Utils.findRequiredView(view, R.id.btn_time, "field 'btn_time'"), R.id.btn_time, "field 'btn_time'", ImageView.class);
        activity.mSongName = Utils.castView(Utils.findRequiredView(view, R.id.btn_song_name, "field 'mSongName'"), R.id.btn_song_name, "field 'mSongName'", TextView.class);
    }
}
