/*
 * Wraps the base pair play-control view for recording download and passes every constructor
 * argument through unchanged. Its only additions are the state overrides, which run after the base
 * handling and set the text view to full opacity when normal and 0.3 when disabled.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class PairDownloadRecordView extends BasePairPlayControlView {

    public PairDownloadRecordView(Context context, String viewName,PlayMode viewStyleType,PlayControlCallback playControlCallback) {
        super(context, viewName,viewStyleType,playControlCallback);
    }

    @Override
    public final void showNormalState() {
        super.showNormalState();
        tvPlayControl.setAlpha(1.0f);
    }

    @Override
    public final void showDisabledState() {
        super.showDisabledState();
        tvPlayControl.setAlpha(0.3f);
    }

}
