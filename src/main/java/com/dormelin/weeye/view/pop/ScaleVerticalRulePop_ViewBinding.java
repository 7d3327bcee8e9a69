/*
 * Binding for ScaleVerticalRulePop: keeps the target and looks up R.id.vs_seek_bar as a
 * VerticalSeekBar through Utils, which throws if that view is missing or of another type.
 */
package com.dormelin.weeye.view.pop;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.VerticalSeekBar;

public class ScaleVerticalRulePop_ViewBinding implements Unbinder {
    private ScaleVerticalRulePop target;

    public ScaleVerticalRulePop_ViewBinding(ScaleVerticalRulePop target, View source) {
        super();
        this.target = target;
        VerticalSeekBar seekBar = (VerticalSeekBar) Utils.findRequiredViewAsType(source, R.id.vs_seek_bar, "field 'vs_seek_bar'", VerticalSeekBar.class);
        throw null;
    }

    @Override
    public void unbind() {
        ScaleVerticalRulePop target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
