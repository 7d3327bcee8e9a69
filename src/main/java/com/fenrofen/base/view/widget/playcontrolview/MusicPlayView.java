/*
 * Music button whose label, text color and icon are fixed in the constructor from the PlayMode
 * style, with no later state updates. Clicks go to a PlayControlClickListener created with this
 * view and the code 7.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import app.dispatch3.ThreadLocalHolder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlClickListener;
import app.control.view.PlayControlCallback;

/**
 * 音乐播放
 *
 */
public class MusicPlayView extends BasePlayControlView {

    public final static int DEFAULT_STATE = 0;


    /**
     * The tag is fixed to "MusicPlayView" rather than passed in by the caller.
     */
    public MusicPlayView(Context context, PlayMode playMode, PlayControlCallback playBottomViewCallback) {
        super(context, "MusicPlayView", playMode, playBottomViewCallback);
        getContext();
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(0, getContext());
        ColorStateList res = CommonUtils2.getThemeColorState(2, getContext());
        tvPlayControl.setText(getContext().getString(R.string.com_music));

        Drawable drawable;
        // NORMAL uses theme color state 0 with btn_play_music. NORMAL_SMALL uses state 5 with
        // btn_baby_play_music_small, and any other style uses state 2 with btn_baby_play_music.
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setTextColor(colorStateList);

            ThreadLocal local = ThreadLocalHolder.threadLocal;
            drawable = getContext().getResources().getDrawable(R.drawable.btn_play_music, null);
        } else if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            ColorStateList cSL = CommonUtils2.getThemeColorState(5, getContext());
            tvPlayControl.setTextColor(cSL);

            ThreadLocal local = ThreadLocalHolder.threadLocal;
            drawable = getContext().getResources().getDrawable(R.drawable.btn_baby_play_music_small, null);
        } else {
            tvPlayControl.setTextColor(res);

            ThreadLocal local = ThreadLocalHolder.threadLocal;
            drawable = getContext().getResources().getDrawable(R.drawable.btn_baby_play_music, null);
        }

        // The chosen drawable goes above the text, sized to its intrinsic bounds.
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        tvPlayControl.setOnClickListener(new PlayControlClickListener(this, 7));
    }
}
