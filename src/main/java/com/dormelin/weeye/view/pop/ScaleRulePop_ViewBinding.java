/*
 * Binding that fills ScaleRulePop.vs_seek_bar from the R.id.vs_seek_bar view; Utils throws if that
 * view is absent or not a VerticalSeekBar, and unbind clears both references.
 */
package com.dormelin.weeye.view.pop;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.VerticalSeekBar;

public class ScaleRulePop_ViewBinding implements Unbinder {
    private ScaleRulePop target;

    public ScaleRulePop_ViewBinding(ScaleRulePop popup, View result) {
        this.target = popup;
        popup.vs_seek_bar = (VerticalSeekBar) Utils.findRequiredViewAsType(result, R.id.vs_seek_bar, "field 'vs_seek_bar'", VerticalSeekBar.class);
    }

    @Override
    public void unbind() {
        ScaleRulePop target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vs_seek_bar = null;
    }
}
