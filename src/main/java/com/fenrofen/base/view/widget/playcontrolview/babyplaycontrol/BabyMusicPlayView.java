/*
 * A baby-monitor music button set up entirely in its constructor. It sets the music label, a text
 * size of 10 scaled pixels and a light font color, then attaches the shared click listener with
 * action 5.
 */
package com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseBabyPlayControlView;
import com.dormelin.weeye.view.fragment.BabyMrdaFragment;

import app.control.view.PlayControlClickListener2;

public class BabyMusicPlayView extends BaseBabyPlayControlView {
    public static final int DEFAULT_STATE = 0;

    public BabyMusicPlayView(Context context, BabyMrdaFragment fragment) {
        super(context, "MusicPlayView", fragment);
        tvPlayControl.setText(R.string.com_music);
        tvPlayControl.setTextSize(10.0F);
        tvPlayControl.setTextColor(getResources().getColor(R.color.font_new_light));
        // shared click listener; the int selects the action
        tvPlayControl.setOnClickListener(new PlayControlClickListener2(this, 5));
    }
}
