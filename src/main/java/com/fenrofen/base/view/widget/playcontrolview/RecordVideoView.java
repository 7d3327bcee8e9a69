/*
 * Drives the record button on a playback control bar. It turns an (enabled, recording) pair into
 * the button's enabled, selected and tag flags, plus an icon and text colour chosen by play mode
 * and CommonUtils2.pageCount. The constructor starts the button disabled and idle and attaches a
 * PlayControlClickListener with code 20. onRecordClicked reads the recording flag back from the
 * tag, flips the visuals, and asks the callback from getPlayControlImp() to start or stop
 * recording.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlClickListener;
import app.control.view.PlayControlCallback;

import app.device.FileLogger;

public class RecordVideoView extends BasePlayControlView {

    public static final int DEFAULT_VALUE = 0;
    public final Context hostContext;

    public RecordVideoView(Context context, PlayMode playViewStyleType, PlayControlCallback playControlInf) {
        super(context, "RecordVideoView", playViewStyleType, playControlInf);
        this.hostContext = context;
        tvPlayControl.setText(getContext().getString(R.string.com_recording));
        // Starts disabled and idle, which also stores a Boolean tag; onRecordClicked casts that
        // tag, so it must be set before any click arrives.
        applyRecordState(false, false);
        tvPlayControl.setOnClickListener(new PlayControlClickListener(RecordVideoView.this, 20));
    }

    @Override
    public final void showNormalState() {
        // Enabled and not recording; the base class's showNormalState is not called here.
        applyRecordState(true, false);
    }

    public final void resetState() {
        // Calls the base invalidate directly because this class overrides invalidate() with an
        // empty body.
        super.invalidate();
        applyRecordState(false, false);
    }

    public final void onRecordClicked(View v) {
        // The tag is the isRecording value last written by applyRecordState; true means recording
        // is in progress.
        boolean recording = (boolean) v.getTag();
        // The visuals flip before the callback runs: a tag of true gives applyRecordState(true,
        // false), then stopRecordVideo().
        applyRecordState(true, !recording);
        if (recording) {
            getPlayControlImp().stopRecordVideo();
        } else {
            getPlayControlImp().startRecordVideo();
        }
    }

    public final void applyRecordState(boolean isCanUse, boolean isRecording) {
        FileLogger.logWarn("sdfsdf RecordVideoView", isCanUse + "      " + isRecording);
        // The idle icon and colour are resolved up front but only used in the last branch
        // (enabled, not recording); for NORMAL_SMALL they depend on whether pageCount is 1.
        int recDrawableId = 0;
        int recTextColorId = 0;
        if (this.getViewStyleType() == PlayMode.NORMAL_SMALL) {
            if (CommonUtils2.pageCount == 1) {
                recDrawableId = R.drawable.ic_rec_video_small_d_d;
                recTextColorId = R.color.font_white;
            } else {
                recDrawableId = R.drawable.ic_rec_video_small_d;
                recTextColorId = R.color.font_new_dark_4;
            }
        } else {
            recDrawableId = R.drawable.ic_rec_video_n;
            recTextColorId = R.color.font_dark;
        }
        tvPlayControl.setEnabled(isCanUse);
        tvPlayControl.setSelected(isRecording);
        tvPlayControl.setTag(isRecording);
        // This base drawable stays only in the disabled case; the recording and idle branches
        // below replace it. Example: NORMAL_SMALL, pageCount 2, enabled and idle sets
        // btn_record_small, then ic_rec_video_small_d with font_new_dark_4.
        if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            if (CommonUtils2.pageCount == 1) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_record_small_dark), null, null);
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_record_small), null, null);
            }
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_record), null, null);
        }

        if (!isCanUse) {
            if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                // With pageCount 1, this grey is overwritten by the dark translucent colour just
                // below.
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_gray_trans_40));

                if (CommonUtils2.pageCount == 1) {
                    tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark_trans_40));
                }
            } else {
                tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
            }
        } else if (isRecording) {// 正在录制
            if (getViewStyleType() == PlayMode.NORMAL) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_p), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
            } else if (getViewStyleType() == PlayMode.NORMAL_SMALL) {// 小窗口模式
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_small_p), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
            } else {
                // Any mode other than NORMAL and NORMAL_SMALL uses the baby-monitor icon and
                // colour.
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_baby_p), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_baby_monitor_main));
            }
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(recDrawableId), null, null);
            tvPlayControl.setTextColor(getContext().getColor(recTextColorId));
        }
    }

    /**
     * Empty override, so invalidate() calls on this view do nothing; resetState reaches the base
     * behaviour through super.invalidate().
     */
    @Override
    public final void invalidate() {
    }
}
