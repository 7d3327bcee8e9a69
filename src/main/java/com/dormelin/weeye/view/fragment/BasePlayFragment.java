/*
 * A base playback fragment that answers PlayControlCallback with empty overridable methods, plus
 * two helpers for the record-video control. Both helpers find that control in controlViews by the
 * "RecordVideoView" tag and handle two kinds of view. For a RecordVideoView, the state is read
 * from the tag of its tvPlayControl and set through applyRecordState. For an ItemFilter, the state
 * is read with Command(0) and set with Command(1, isRecording, isLocal). Subclasses must fill
 * controlViews before the helpers can find anything.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.dormelin.weeye.view.newplaycontrol.NewRecordVideoPlayCloudControlView;

import java.util.ArrayList;

import controlmessage.Command;
import app.filter.ItemFilter;
import app.device.Logger2;
import app.control.view.PlayControlCallback;
import app.control.view.PlayControlViews;

public abstract class BasePlayFragment extends BaseFragment implements PlayControlCallback {
    /**
     * Not used in this class; only controlViews is searched.
     */
    public ArrayList viewList;
    public ArrayList controlViews;

    @Override
    public void stopRecordVideo() {

    }

    @Override
    public void onMotionAlarm() {

    }

    @Override
    public void onTamperAlarm(boolean oneZero) {

    }

    @Override
    public void startRecordVoice() {

    }

    @Override
    public boolean onNightModeToggle(boolean night) {
        return false;
    }

    @Override
    public void onScreenshot() {

    }

    public boolean isRecording() {
        boolean record = false;
        // If no control is found, or it is neither of the two handled kinds, record stays false.
        BasePlayControlView isRecording = PlayControlViews.findViewByFeaturesTag("RecordVideoView", controlViews);
        if (isRecording instanceof RecordVideoView) {
            Logger2.logWarn("tttt---", "1");
            Object tag = ((RecordVideoView) isRecording).tvPlayControl.getTag();
            // A missing tag counts as not recording; a tag that is not a Boolean would fail the
            // cast.
            record = tag != null ? (boolean) tag : false;
        } else if (isRecording instanceof ItemFilter) {
            ItemFilter itemFilter = (ItemFilter) isRecording;
            // Both branches send the same Command(0), and the result of test is taken as the
            // recording state.
            if (isRecording instanceof NewRecordVideoPlayCloudControlView) {
                record = itemFilter.test(new Command(0));
            }else {
                record = itemFilter.test(new Command(0));
            }
        }
        return record;
    }

    public void showRecordView(boolean isRecording, boolean isLocal) {
        // If no matching control is found, the call does nothing.
        BasePlayControlView recordView = PlayControlViews.findViewByFeaturesTag("RecordVideoView", controlViews);
        if (recordView instanceof RecordVideoView) {
            Logger2.logWarn("tttt---", "2");
            ((RecordVideoView) recordView).applyRecordState(isRecording, isLocal);
        } else if (recordView instanceof ItemFilter) {
            ((ItemFilter) recordView).test(new Command(1, isRecording, isLocal));
        }
    }

    @Override
    public boolean isRecording2() {
        // Always false, whatever isRecording reports from the control views.
        return false;
    }

    @Override
    public void onTimeLapseStart() {

    }

    @Override
    public void stopTimeLapse() {

    }

    @Override
    public void stopPlayBack() {

    }

    @Override
    public void onZoom(boolean enable) {

    }

    @Override
    public void stopMap() {

    }

    @Override
    public void onRecordVoice() {

    }

    @Override
    public void onHumiture() {

    }

    @Override
    public void stopHumiture() {

    }

    @Override
    public void onHangUp() {

    }

    @Override
    public void onMicrophoneMode(int soundMicOrSd) {

    }

    public abstract void activationCommonView();

    @Override
    public void stopRecordVoice() {

    }

    @Override
    public void onLightBrightness() {

    }

    @Override
    public void stopSound() {

    }

    @Override
    public void stopMusic() {

    }

    @Override
    public void stopLight() {

    }

    @Override
    public void onPirSet() {

    }

    @Override
    public void onPirAlarm() {

    }

    @Override
    public void stopMicrophone() {

    }

    @Override
    public void onNightColor() {

    }

    @Override
    public void onRgbToggle(boolean enableRgb) {

    }

    @Override
    public void stopNightColor() {

    }

    @Override
    public void stopPlayBackCloud() {

    }

    @Override
    public void stopPtz() {

    }
}
