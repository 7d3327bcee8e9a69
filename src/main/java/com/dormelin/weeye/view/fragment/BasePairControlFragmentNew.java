/*
 * Gives every PlayControlCallback method it declares an empty, overridable body, and the two
 * boolean queries return false. Subclasses override only the controls they support, and the two
 * list fields are left for them to fill and use.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.base.BaseFragment;

import java.util.ArrayList;

import app.control.view.PlayControlCallback;

public abstract class BasePairControlFragmentNew extends BaseFragment implements PlayControlCallback {
    /**
     * Neither list is read or written in this class.
     */
    public ArrayList viewList;
    public ArrayList controlViews;

    @Override
    public void stopRecordVideo() {

    }

    @Override
    public void stopPicture() {

    }

    @Override
    public void onMotionAlarm() {

    }

    @Override
    public void onTamperAlarm(boolean oneZero) {

    }

    @Override
    public void onMicrophoneMode(int soundMicOrSd) {

    }

    @Override
    public void startRecordVoice() {

    }

    @Override
    public void onRecordVoice() {

    }

    @Override
    public void onSoundLightAlarm() {

    }

    @Override
    public void onNightColor() {

    }

    @Override
    public void stopRecordVoice() {

    }

    @Override
    public void onRgbToggle(boolean enableRgb) {

    }

    @Override
    public void onPirAlarm() {

    }

    @Override
    public void onRecordToggle(boolean record) {

    }

    @Override
    public boolean isRecording2() {
        // Reports not recording unless a subclass overrides it.
        return false;
    }

    @Override
    public void onLightBrightness() {

    }

    @Override
    public void onPirSet() {

    }

    @Override
    public boolean onNightModeToggle(boolean night) {
        // Returns false, leaving the night-mode result to subclasses that override it.
        return false;
    }

    @Override
    public void onScreenshot() {

    }

    @Override
    public void onHumiture() {

    }

    @Override
    public void stopHumiture() {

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
    public void stopMap() {

    }

    @Override
    public void onHangUp() {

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
    public void stopMicrophone() {

    }

    @Override
    public void stopNightColor() {

    }

    @Override
    public void stopPlayBackSd() {

    }

    @Override
    public void stopPlayBackCloud() {

    }

    @Override
    public void stopPtz() {

    }

}
