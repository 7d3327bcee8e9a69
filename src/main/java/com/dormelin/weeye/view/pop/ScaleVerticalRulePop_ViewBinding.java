package com.dormelin.weeye.view.pop;

import android.view.View;

import bindutils.ViewFinder;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.VerticalSeekBar;

public class ScaleVerticalRulePop_ViewBinding implements Unbinder {
    /**
     * Looks up the required seek bar, then always throws, so this constructor never completes.
     */
    public ScaleVerticalRulePop_ViewBinding(ScaleVerticalRulePop target, View source) {
        super();
        VerticalSeekBar seekBar = (VerticalSeekBar) ViewFinder.findRequiredViewAsType(source, R.id.vs_seek_bar, "field 'vs_seek_bar'", VerticalSeekBar.class);
        throw null;
    }
}
