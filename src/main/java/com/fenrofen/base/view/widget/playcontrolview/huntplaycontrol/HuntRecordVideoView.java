/*
 * Drives a record button that toggles video recording and shows one of three icons. The button's
 * tag carries the recording flag: updateRecordIcon writes it, and onRecordClick reads it to decide
 * whether to start or stop through the play-control implementation. showNormalState returns to
 * enabled and not recording, and onStopRecording runs the base invalidate before disabling. The
 * local invalidate override is empty.
 */
package com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

import app.device.FileLogger;

/**
 * @Description:  狩猎相机
 */

public class HuntRecordVideoView extends BaseHuntPlayControlView {

    public static final int MODE_DEFAULT = 0;
    public Context recordContext;

    public HuntRecordVideoView(Context context, String flag, PlayMode mode, PlayControlCallback playControlCallback) {
        super(context, flag, mode, playControlCallback);
    }

    @Override
    public final void invalidate() {
    }

    /**
     * 恢复为可用的非录制状态
     */
    @Override
    public final void showNormalState() {
        updateRecordIcon(true, false);
    }

    /**
     * The base invalidate is called through super because this class's own invalidate does
     * nothing, and the button is then disabled and marked as not recording.
     */
    public final void onStopRecording() {
        super.invalidate();
        updateRecordIcon(false, false);
    }

    public final void onRecordClick(View view) {

        // The view's tag must already hold the Boolean written by updateRecordIcon; a false tag
        // flips the icon to ic_rec_video_new_new_p with tag true before recording starts, and a
        // true tag reverses this before stopping.
        Boolean tag = (Boolean) view.getTag();
        updateRecordIcon(true, !tag);
        if (tag) {
            getPlayControlImp().stopRecordVideo();
        } else {
            getPlayControlImp().startRecordVideo();
        }
    }


    public final void updateRecordIcon(boolean isEnable, boolean isStartRecord) {
        FileLogger.logWarn("sdfsdf RecordVideoView",isEnable  +"      " + isStartRecord );
        tvPlayControl.setEnabled(isEnable);
        tvPlayControl.setSelected(isStartRecord);
        tvPlayControl.setTag(isStartRecord);
        // A disabled button shows ic_rec_video_new_new_d, yet the selected flag and tag still
        // follow isStartRecord; (false, true) leaves it selected and tagged true.
        if (!isEnable) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_new_new_d, null), null, null);
        } else {
            if (isStartRecord) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_new_new_p, null), null, null);
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_new_new_n, null), null, null);
            }
        }
    }


}
