/*
 * Record button for the lock live view. updateRecordState is where enabled, selected and tag are
 * set together and where the icon and text color are chosen. Clicks, showNormalState, resetState
 * and setTvEnabled all go through it. A click flips the stored selection and then asks the
 * play-control implementation to start or stop recording.
 */
package com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

import app.device.FileLogger;

public class LockRecordVideoView extends BaseFeedPlayControlView {
    public static final int RECORD_TYPE = 0;

    public LockRecordVideoView(Context context, String tag, PlayMode playMode, PlayControlCallback callback) {
        super(context, tag, playMode, callback);
    }

    @Override
    public final void showNormalState() {
        updateRecordState(true, false);
    }

    public final void resetState() {
        super.invalidate();
        updateRecordState(false, false);
    }

    /**
     * The tag must hold a Boolean, which updateRecordState sets. A tag of false turns the view
     * selected and calls startRecordVideo. A tag of true does the reverse.
     */
    public final void onRecordClick(View view) {
        boolean isSelect = (Boolean) view.getTag();
        updateRecordState(true, !isSelect);
        if (isSelect) {
            getPlayControlImp().stopRecordVideo();
        } else {
            getPlayControlImp().startRecordVideo();
        }
    }

    /**
     * The same value goes into both selected and tag, so later tag reads see the selection. The
     * disabled look ignores selected.
     */
    public final void updateRecordState(boolean enable, boolean selected) {
        FileLogger.logWarn("sdfsdf RecordVideoView", enable + "      " + selected);
        tvPlayControl.setEnabled(enable);
        tvPlayControl.setSelected(selected);
        tvPlayControl.setTag(selected);
        if (!enable) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_unenabled, null), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
        } else {
            if (selected) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_lock_record_pressed, null), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record, null), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark));
            }
        }
    }

    /**
     * Empty, so only resetState's super.invalidate reaches the parent.
     */
    @Override
    public final void invalidate() {

    }

    /**
     * Changes the enabled state but keeps the selection. With tag true, setTvEnabled(false) shows
     * gray but keeps true in the tag, so setTvEnabled(true) brings back the pressed icon. A
     * missing tag counts as unselected.
     */
    @Override
    public void setTvEnabled(boolean enable) {
        super.setTvEnabled(enable);
        boolean selected;
        Object tag = tvPlayControl.getTag();
        if (tag != null) {
            selected = (boolean) tag;
        } else {
            selected = false;
        }
        updateRecordState(enable, selected);
    }
}
