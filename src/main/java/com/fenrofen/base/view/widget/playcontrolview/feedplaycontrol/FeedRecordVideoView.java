/*
 * Drives the record button of the feed play bar. updateRecordState draws tvPlayControl and stores
 * the recording flag in its tag. toggleRecordVideoState reads that tag back, flips the drawing and
 * asks the play control implementation to start or stop recording. Because of this,
 * showNormalState or reset must set the tag before the first toggle.
 */
package com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

import app.device.FileLogger;

public class FeedRecordVideoView extends BaseFeedPlayControlView {
    public static final int INITIAL_STATE = 0;


    public Context hostContext;

    public FeedRecordVideoView(Context hostContext, String playingName, PlayMode playMode, PlayControlCallback playControlCallback) {
        super(hostContext, playingName, playMode, playControlCallback);
    }


    /**
     * With this empty body, invalidate calls on this view do nothing here. reset still reaches the
     * parent version through super.
     */
    @Override
    public final void invalidate() {
    }

    @Override
    public final void showNormalState() {
        updateRecordState(true, false);
    }

    public final void reset() {
        super.invalidate();
        updateRecordState(false, false);
    }

    public final void toggleRecordVideoState(View v) {
        // The tag must already hold a Boolean, because unboxing a null tag throws. For example,
        // tag false leads to updateRecordState(true, true) and then startRecordVideo, and tag true
        // leads to (true, false) and then stopRecordVideo.
        boolean recordVideoSate = (boolean) v.getTag();
        // The button is redrawn before the implementation is called, so the new look shows even
        // while the start or stop request is still running.
        updateRecordState(true, !recordVideoSate);
        if (recordVideoSate) {
            getPlayControlImp().stopRecordVideo();
        } else {
            getPlayControlImp().startRecordVideo();
        }
    }

    public final void updateRecordState(boolean visible, boolean enable) {
        FileLogger.logWarn("sdfsdf RecordVideoView", visible + "      " + enable);
        tvPlayControl.setEnabled(visible);
        // Selected mirrors the recording flag, so selector-based styling follows the same state as
        // the tag.
        tvPlayControl.setSelected(enable);
        tvPlayControl.setTag(enable);
        if (!visible) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_pet_d, null), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.font_new_dark_alpha_40));
        } else {
            if (enable) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_pet_p, null), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.btm_txt_checked));
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_pet_n, null), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_new_dark));
            }
        }
    }
}
