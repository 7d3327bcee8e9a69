package com.dormelin.weeye.view.pop;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.VerticalSeekBar;

public class ScaleVerticalRulePop_ViewBinding implements Unbinder {
    /**
     * Looks up the required seek bar, then always throws, so this constructor never completes.
     */
    public ScaleVerticalRulePop_ViewBinding(ScaleVerticalRulePop target, View source) {
        super();
        VerticalSeekBar seekBar = (VerticalSeekBar) Utils.findRequiredViewAsType(source, R.id.vs_seek_bar, "field 'vs_seek_bar'", VerticalSeekBar.class);
        throw null;
    }
}
