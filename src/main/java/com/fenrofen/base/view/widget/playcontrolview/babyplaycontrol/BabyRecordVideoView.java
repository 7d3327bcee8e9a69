/*
 * A baby-monitor record button whose look comes from updateState. updateState sets the enabled and
 * selected state, tags the selection, and shows the pressed icon only when both flags are true.
 * onRecordClick reads the tag, flips the selection and calls the play-control implementation
 * according to the old value. invalidate is overridden empty, so only disableView reaches the base
 * behavior, through super.
 */
package com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseBabyPlayControlView;

import app.control.view.PlayControlCallback;

import app.device.FileLogger;

public class BabyRecordVideoView extends BaseBabyPlayControlView {
    public static final int DEFAULT_STATE = 0;
    public Context recordContext;

    public BabyRecordVideoView(Context context, String name,
                          PlayControlCallback callback) {
        super(context, name, callback);
    }

    @Override
    public final void showNormalState() {
        updateState(true, false);
    }

    public final void disableView() {
        super.invalidate();
        updateState(false, false);
    }

    public final void onRecordClick(View view) {
        // The cast reads the tag that updateState writes, so updateState must run, for example
        // through showNormalState or disableView, before the first click; unboxing a null tag
        // would throw.
        boolean selected = (boolean) view.getTag();
        updateState(true, !selected);
        if (selected) {
            getPlayControlImp().stopRecordVideo();
        } else {
            getPlayControlImp().stopPlayBack();
        }
    }

    @Override
    public final void invalidate() {

    }

    public final void updateState(boolean enable, boolean isSelected) {
        FileLogger.logWarn("sdfsdf RecordVideoView", enable + "      " + isSelected);

        tvPlayControl.setEnabled(enable);
        tvPlayControl.setSelected(isSelected);
        tvPlayControl.setTag(isSelected);


        if (enable && isSelected) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.ic_rec_video_baby_p_2, null), null, null);
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.ic_rec_video_baby_n, null), null, null);
        }
    }
}
