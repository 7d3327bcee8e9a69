/*
 * Deprecated pair playback control fragment built on BasePairControlFragment, with PlaybackManager
 * and PlaybackView as its type parameters. For type 1, getItems builds a fresh list of four
 * control views (calendar, play speed, alarm event, picture/video) and keeps it in controlViews.
 * isRecording defers to the base class's isRecording2, and updateSoundView only records the sound
 * type in the base's soundType field.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairAlarmEventView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairCalendarView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPlaySpeedView;
import com.fenrofen.sdk.bean.CameraInfo;

import app.zaldavo.PlaybackManager;
import app.zaldavo.PlaybackView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PairPlayBackControlFragment extends BasePairControlFragment<PlaybackManager, PlaybackView> {
    /** The control views that getItems builds for type 1; the base class's items holds the same list. */
    public List controlViews;

    /**
     * Each call creates new view instances and replaces controlViews, so views from an earlier
     * call are no longer held here.
     */
    @Override
    public final List getItems() {
        if (this.type != 1) {
            getContext();
            throw null;
        }
        this.controlViews = new ArrayList();
        this.controlViews.add(new PairCalendarView(getContext(), this));
        this.controlViews.add(new PairPlaySpeedView(getContext(), this));
        this.controlViews.add(new PairAlarmEventView(getContext(), this));
        this.controlViews.add(new PairPictureVideoView(getContext(), this));
        return this.controlViews;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        throw null;
    }

    @Override
    public final CameraInfo getCameraInfo() {
        throw null;
    }

    @Override
    public final void downloadSdRecord() {
        throw null;
    }

    @Override
    public final void stopPlayBackCloud() {
        throw null;
    }

    @Override
    public final void stopPlayBackSd() {
        throw null;
    }

    @Override
    public final void refreshView() {
        throw null;
    }

    /** This old control fragment keeps no recording of its own; it reports the base's state. */
    @Override
    public final boolean isRecording() {
        return isRecording2();
    }

    /**
     * No view is redrawn here; the new value is only stored for later reads.
     */
    @Override
    public final void updateSoundView(int soundType2) {
        this.soundType = soundType2;
    }
}
