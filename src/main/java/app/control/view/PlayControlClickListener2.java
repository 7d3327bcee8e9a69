/*
 * Routes clicks from the play-control buttons to their views and handlers. One listener class
 * serves many button kinds: the integer given at construction picks which concrete view type the
 * stored view is cast to and which branch runs. Most branches fetch the view's play-control
 * handler and, when it is non-null, forward the click to one of its methods. Toggle buttons first
 * read the current on/off state from the clicked view's Boolean tag, then call the handler and
 * push the opposite state back into the view. Some branches gate the action on a stored flag
 * (checked, fourCameraType) or, below API 30, on storage permissions.
 */
package app.control.view;

import android.os.Build;
import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.TourView;
import com.fenrofen.base.view.widget.playcontrolview.VoiceChangerView;
import com.fenrofen.base.view.widget.playcontrolview.WeatherView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyBellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyCloseCameraView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyMusicPlayView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyPictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyPlayBackView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyPtzControlView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyRecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyScreenshotView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairAlarmEventView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairAovVideoTypeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairAutoCalibrateView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairCalendarView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairCloseCamera;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairDeleteSdRecordView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairDownloadRecordView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairHandTrackView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairMicrophoneLargeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairMotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPetCallView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPlaySpeedView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPrefabricationPointView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPreviewSwitchSingleMode;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPtzControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairQuickReplyView;

import app.callback11.CallbackRouter;

import app.util.StorageManager;

import app.device.FileLogger;

/**
 * A single click listener whose behaviour is chosen by index, so pairing a view with the wrong
 * index is not caught when the listener is built; it fails at the first click with a
 * ClassCastException.
 */
public final class PlayControlClickListener2 implements View.OnClickListener {
    /**
     * The view that owns the clicked button. Each branch casts it, so its runtime class must be
     * the one the index expects: TourView for 0, for example, or PairQuickReplyView for any index
     * outside 0 to 28.
     */
    public final BasePlayControlView playControlView;
    /**
     * Selects the branch in onClick. Values 0 to 28 have their own cases, and every other value,
     * negative ones included, falls to the quick-reply default.
     */
    public final int index;

    /**
     * Only stores both arguments; nothing here ties the index to the view's type, so the caller
     * must keep that pairing right.
     */
    public PlayControlClickListener2(BasePlayControlView playControlView, int index) {
        this.index = index;
        this.playControlView = playControlView;
    }

    /**
     * Dispatches on index, and each branch returns on its own. Branches that read v.getTag() need
     * the clicked view to hold a Boolean: a missing tag unboxes to a NullPointerException and a
     * tag of any other type throws ClassCastException.
     */
    @Override
    public final void onClick(View v) {
        // Holds the light-switch result for case 19 only. It stays false when no handler is set,
        // so the light view is then left unchanged.
        boolean z = false;
        switch (this.index) {
            // Tour button: a plain forward to the handler with no view state change. A null
            // handler makes the click a no-op.
            case 0:
                BasePlayControlView basePlayControlView = playControlView;
                TourView tourView = (TourView) basePlayControlView;
                int i = TourView.DEFAULT_STATE;
                if (tourView.getPlayControlImp() != null) {
                    tourView.getPlayControlImp().onTourClick();
                    return;
                }
                return;
            case 1:
                BasePlayControlView basePlayControlView2 = playControlView;
                VoiceChangerView voiceChangerView = (VoiceChangerView) basePlayControlView2;
                int i2 = VoiceChangerView.DEFAULT_STATE;
                // The tag holds the current open state, and the view is flipped to the opposite
                // before the handler is told. For example, tag true gives updateState(true, false)
                // and then closeVoiceChanger().
                boolean isOpen = (boolean) v.getTag();
                voiceChangerView.updateState(true, !isOpen);
                if (isOpen) {
                    voiceChangerView.getPlayControlImp().closeVoiceChanger();
                    return;
                } else {
                    voiceChangerView.getPlayControlImp().openVoiceChanger();
                    return;
                }
            case 2:
                BasePlayControlView basePlayControlView3 = playControlView;
                WeatherView weatherView = (WeatherView) basePlayControlView3;
                int i3 = WeatherView.DEFAULT_STATE;
                // Same toggle as the voice changer: tag false shows the weather as open through
                // updateState(true, true) and then calls openWeather().
                boolean weatherOpen = (boolean) v.getTag();
                weatherView.updateState(true, !weatherOpen);
                if (weatherOpen) {
                    weatherView.getPlayControlImp().closeWeather();
                    return;
                } else {
                    weatherView.getPlayControlImp().openWeather();
                    return;
                }
            case 3:
                BasePlayControlView basePlayControlView4 = playControlView;
                BabyBellIntercomView babyBellIntercomView = (BabyBellIntercomView) basePlayControlView4;
                int i4 = BabyBellIntercomView.DEFAULT_STATE;
                // Intercom toggle: a closed intercom (tag false) is started and an open one is
                // stopped. Only startIntercom can report failure, and stopping always counts as
                // success. With no handler, success stays true, so the view is still toggled.
                boolean isOpen2 = (boolean) v.getTag();
                boolean success = true;
                if (babyBellIntercomView.getPlayControlImp() != null) {
                    FileLogger.logWarn("PrtpDeviceController", "isOpen:" + isOpen2);
                    if (!isOpen2) {
                        success = babyBellIntercomView.getPlayControlImp().startIntercom();
                    } else {
                        babyBellIntercomView.getPlayControlImp().stopIntercom();
                        success = true;
                    }
                }
                // Both branches set talking and the view to the negation of the old tag. Tag false
                // with startIntercom returning true gives talking = true and updateState(true,
                // true). A failed start leaves the view and talking untouched.
                if (success) {
                    if (isOpen2) {
                        babyBellIntercomView.talking = !isOpen2;
                        babyBellIntercomView.updateState(true, !isOpen2);
                        return;
                    } else {
                        babyBellIntercomView.talking = !isOpen2;
                        babyBellIntercomView.updateState(true, babyBellIntercomView.talking);
                        return;
                    }
                }
                return;
            case 4:
                BasePlayControlView basePlayControlView5 = playControlView;
                BabyCloseCameraView babyCloseCameraView = (BabyCloseCameraView) basePlayControlView5;
                int i5 = BabyCloseCameraView.DEFAULT_STATE;
                // The camera is switched to the negation of the tag, and the view is updated to
                // match whether or not a handler exists. For example, tag true sends
                // switchCamera(false) and then updateState(true, false).
                boolean isClose = (boolean) v.getTag();
                if (babyCloseCameraView.getPlayControlImp() != null) {
                    babyCloseCameraView.getPlayControlImp().switchCamera(!isClose);
                }
                babyCloseCameraView.updateState(true, !isClose);
                return;
            case 5:
                BasePlayControlView basePlayControlView6 = playControlView;
                BabyMusicPlayView babyMusicPlayView = (BabyMusicPlayView) basePlayControlView6;
                int i6 = BabyMusicPlayView.DEFAULT_STATE;
                // Music button: forwarded to onMusicPlayClick when a handler is set; the view
                // itself is not changed here.
                if (babyMusicPlayView.getPlayControlImp() != null) {
                    babyMusicPlayView.getPlayControlImp().onMusicPlayClick();
                    return;
                }
                return;
            case 6:
                BasePlayControlView basePlayControlView7 = playControlView;
                BabyPictureVideoView babyPictureVideoView = (BabyPictureVideoView) basePlayControlView7;
                int i7 = BabyPictureVideoView.DEFAULT_STATE;
                // Picture/video button: a plain forward, ignored when no handler is set.
                if (babyPictureVideoView.getPlayControlImp() != null) {
                    babyPictureVideoView.getPlayControlImp().onPictureVideoClick();
                    return;
                }
                return;
            case 7:
                BasePlayControlView basePlayControlView8 = playControlView;
                BabyPlayBackView babyPlayBackView = (BabyPlayBackView) basePlayControlView8;
                int i8 = BabyPlayBackView.DEFAULT_STATE;
                // Playback button: a plain forward, ignored when no handler is set.
                if (babyPlayBackView.getPlayControlImp() != null) {
                    babyPlayBackView.getPlayControlImp().onPlayBackClick();
                    return;
                }
                return;
            case 8:
                BasePlayControlView basePlayControlView9 = playControlView;
                BabyPtzControlView babyPtzControlView = (BabyPtzControlView) basePlayControlView9;
                int i9 = BabyPtzControlView.DEFAULT_STATE;
                // The handler is told before the tag flips. The tag is inverted on every click,
                // handler or not.
                if (babyPtzControlView.getPlayControlImp() != null) {
                    babyPtzControlView.getPlayControlImp().onPtzControlClick();
                }
                boolean isExpand = (boolean) v.getTag();
                v.setTag(!isExpand);
                // setPtzControlView receives the value read before the flip: tag true becomes
                // false, and setPtzControlView(true) is called.
                babyPtzControlView.setPtzControlView(isExpand);
                return;
            case 9:
                BasePlayControlView basePlayControlView10 = playControlView;
                BabyRecordVideoView babyRecordVideoView = (BabyRecordVideoView) basePlayControlView10;
                // On API levels above 29, the record click goes straight to the view. On 29 and
                // below it runs only when requestStoragePermissions returns true; otherwise this
                // click does nothing.
                if (Build.VERSION.SDK_INT > 29) {
                    int i10 = BabyRecordVideoView.DEFAULT_STATE;
                    babyRecordVideoView.onRecordClick(v);
                    return;
                } else if (StorageManager.requestStoragePermissions(babyRecordVideoView.recordContext)) {
                    babyRecordVideoView.onRecordClick(v);
                    return;
                } else {
                    return;
                }
            case 10:
                BasePlayControlView basePlayControlView11 = playControlView;
                BabyScreenshotView babyScreenshotView = (BabyScreenshotView) basePlayControlView11;
                // Same API split as recording, except the screenshot goes through the handler,
                // which must be non-null.
                if (Build.VERSION.SDK_INT > 29) {
                    int i11 = BabyScreenshotView.DEFAULT_STATE;
                    if (babyScreenshotView.getPlayControlImp() != null) {
                        babyScreenshotView.getPlayControlImp().onScreenshotClick();
                        return;
                    }
                    return;
                } else if (StorageManager.requestStoragePermissions(babyScreenshotView.screenshotContext) && babyScreenshotView.getPlayControlImp() != null) {
                    babyScreenshotView.getPlayControlImp().onScreenshotClick();
                    return;
                } else {
                    return;
                }
            case 11:
                BasePlayControlView basePlayControlView12 = playControlView;
                PairAlarmEventView pairAlarmEventView = (PairAlarmEventView) basePlayControlView12;
                int i12 = PairAlarmEventView.DEFAULT_TYPE;
                // Alarm-event button: a plain forward, ignored when no handler is set.
                if (pairAlarmEventView.getPlayControlImp() != null) {
                    pairAlarmEventView.getPlayControlImp().onAlarmEventClick();
                    return;
                }
                return;
            case 12:
                BasePlayControlView basePlayControlView13 = playControlView;
                PairAovVideoTypeView pairAovVideoTypeView = (PairAovVideoTypeView) basePlayControlView13;
                int i13 = PairAovVideoTypeView.DEFAULT_TYPE;
                if (pairAovVideoTypeView.getPlayControlImp() != null) {
                    // aovType alternates between 0 and 1: 0 sends setAovVideoType(1) and stores 1,
                    // and 1 sends 0 and stores 0. Any other value is left as is and nothing is
                    // sent, yet updateState(true) still runs. Without a handler the type never
                    // changes.
                    int i14 = pairAovVideoTypeView.aovType;
                    if (i14 == 0) {
                        pairAovVideoTypeView.getPlayControlImp().setAovVideoType(1);
                        pairAovVideoTypeView.aovType = 1;
                    } else if (i14 == 1) {
                        pairAovVideoTypeView.getPlayControlImp().setAovVideoType(0);
                        pairAovVideoTypeView.aovType = 0;
                    }
                    pairAovVideoTypeView.updateState(true);
                    return;
                }
                return;
            case 13:
                BasePlayControlView basePlayControlView14 = playControlView;
                PairAutoCalibrateView pairAutoCalibrateView = (PairAutoCalibrateView) basePlayControlView14;
                int i15 = PairAutoCalibrateView.DEFAULT_TYPE;
                // Auto-calibrate button: a plain forward, ignored when no handler is set.
                if (pairAutoCalibrateView.getPlayControlImp() != null) {
                    pairAutoCalibrateView.getPlayControlImp().onAutoCalibrateClick();
                    return;
                }
                return;
            case 14:
                BasePlayControlView basePlayControlView15 = playControlView;
                PairCalendarView pairCalendarView = (PairCalendarView) basePlayControlView15;
                int i16 = PairCalendarView.DEFAULT_TYPE;
                // Calendar button: a plain forward, ignored when no handler is set.
                if (pairCalendarView.getPlayControlImp() != null) {
                    pairCalendarView.getPlayControlImp().onCalendarClick();
                    return;
                }
                return;
            case 15:
                BasePlayControlView basePlayControlView16 = playControlView;
                PairCloseCamera pairCloseCamera = (PairCloseCamera) basePlayControlView16;
                int i17 = PairCloseCamera.DEFAULT_TYPE;
                // Same toggle as the baby close-camera branch, except the view update passes false
                // as its first argument.
                boolean isOpen3 = (boolean) v.getTag();
                if (pairCloseCamera.getPlayControlImp() != null) {
                    pairCloseCamera.getPlayControlImp().switchCamera(!isOpen3);
                }
                pairCloseCamera.updateState(false, !isOpen3);
                return;
            case 16:
                BasePlayControlView basePlayControlView17 = playControlView;
                PairDeleteSdRecordView pairDeleteSdRecordView = (PairDeleteSdRecordView) basePlayControlView17;
                int i18 = PairDeleteSdRecordView.DEFAULT_TYPE;
                // Delete and download of SD records both go only to the handler; the view keeps no
                // state for them.
                if (pairDeleteSdRecordView.getPlayControlImp() != null) {
                    pairDeleteSdRecordView.getPlayControlImp().deleteSdRecord();
                    return;
                }
                return;
            case 17:
                BasePlayControlView basePlayControlView18 = playControlView;
                PairDownloadRecordView pairDownloadRecordView = (PairDownloadRecordView) basePlayControlView18;
                int i19 = PairDownloadRecordView.DEFAULT_TYPE;
                if (pairDownloadRecordView.getPlayControlImp() != null) {
                    pairDownloadRecordView.getPlayControlImp().downloadSdRecord();
                    return;
                }
                return;
            case 18:
                BasePlayControlView basePlayControlView19 = playControlView;
                PairHandTrackView pairHandTrackView = (PairHandTrackView) basePlayControlView19;
                int i20 = PairHandTrackView.DEFAULT_TYPE;
                if (pairHandTrackView.getPlayControlImp() != null) {
                    // A checked view sends every click to onCheckedClick and leaves tracking
                    // alone.
                    if (pairHandTrackView.checked) {
                        pairHandTrackView.getPlayControlImp().onCheckedClick();
                        return;
                    }
                    // The tag gives the current tracking state, and the new state is its negation.
                    // It is sent to setHandTrack, shown with updateState(true, …) and then stored
                    // in tracking; tag true turns tracking off. With no handler nothing changes.
                    boolean tracking2 = (boolean) v.getTag();
                    if (tracking2) {
                        pairHandTrackView.getPlayControlImp().setHandTrack(false);
                        pairHandTrackView.updateState(true, false);
                        pairHandTrackView.tracking = false;
                        return;
                    } else {
                        pairHandTrackView.getPlayControlImp().setHandTrack(true);
                        pairHandTrackView.updateState(true, true);
                        pairHandTrackView.tracking = true;
                        return;
                    }
                }
                return;
            case 19:
                BasePlayControlView basePlayControlView20 = playControlView;
                PairLightSwitchView pairLightSwitchView = (PairLightSwitchView) basePlayControlView20;
                // checked is tested before the handler, so a checked view with no handler ignores
                // the click.
                if (pairLightSwitchView.checked) {
                    if (pairLightSwitchView.getPlayControlImp() != null) {
                        pairLightSwitchView.getPlayControlImp().onCheckedClick();
                        return;
                    }
                    return;
                }
                // The tag is the current light state, and switchLight is asked for the opposite.
                // The view follows only when switchLight returns true: tag false with
                // switchLight(true) returning true gives updateState(true, true).
                boolean success2 = (boolean) v.getTag();
                if (pairLightSwitchView.getPlayControlImp() != null) {
                    z = pairLightSwitchView.getPlayControlImp().switchLight(!success2);
                }
                if (z) {
                    pairLightSwitchView.updateState(true, !success2);
                    return;
                }
                return;
            case 20:
                BasePlayControlView basePlayControlView21 = playControlView;
                PairMicrophoneLargeView pairMicrophoneLargeView = (PairMicrophoneLargeView) basePlayControlView21;
                int i21 = PairMicrophoneLargeView.DEFAULT_MODE;
                // Same start/stop rules as the baby intercom branch, but the button is updated
                // through updateButtonState before talking is set. A failed startIntercom leaves
                // both unchanged.
                boolean isOpen4 = (boolean) v.getTag();
                boolean success3 = true;
                if (pairMicrophoneLargeView.getPlayControlImp() != null) {
                    FileLogger.logWarn("PrtpDeviceController", "isOpen:" + isOpen4);
                    if (!isOpen4) {
                        success3 = pairMicrophoneLargeView.getPlayControlImp().startIntercom();
                    } else {
                        pairMicrophoneLargeView.getPlayControlImp().stopIntercom();
                        success3 = true;
                    }
                }
                if (success3) {
                    if (isOpen4) {
                        pairMicrophoneLargeView.updateButtonState(true, false);
                        pairMicrophoneLargeView.talking = false;
                        return;
                    } else {
                        pairMicrophoneLargeView.updateButtonState(true, true);
                        pairMicrophoneLargeView.talking = true;
                        return;
                    }
                }
                return;
            case 21:
                BasePlayControlView basePlayControlView22 = playControlView;
                PairMotionAlarmView pairMotionAlarmView = (PairMotionAlarmView) basePlayControlView22;
                int i22 = PairMotionAlarmView.DEFAULT_MODE;
                boolean isOpen5 = (boolean) v.getTag();
                // The handler alone decides what follows; this branch does not update the view.
                if (pairMotionAlarmView.getPlayControlImp() != null) {
                    pairMotionAlarmView.getPlayControlImp().onMotionAlarmClick();
                    return;
                }
                return;
            case 22:
                BasePlayControlView basePlayControlView23 = playControlView;
                PairPetCallView pairPetCallView = (PairPetCallView) basePlayControlView23;
                int i23 = PairPetCallView.DEFAULT_MODE;
                // Pet-call button: a plain forward, ignored when no handler is set.
                if (pairPetCallView.getPlayControlImp() != null) {
                    pairPetCallView.getPlayControlImp().onPetCallClick();
                    return;
                }
                return;
            case 23:
                BasePlayControlView basePlayControlView24 = playControlView;
                PairPictureVideoView pairPictureVideoView = (PairPictureVideoView) basePlayControlView24;
                int i24 = PairPictureVideoView.DEFAULT_MODE;
                // Picture/video button for this layout: forwarded like the baby variant.
                if (pairPictureVideoView.getPlayControlImp() != null) {
                    pairPictureVideoView.getPlayControlImp().onPictureVideoClick();
                    return;
                }
                return;
            case 24:
                BasePlayControlView basePlayControlView25 = playControlView;
                PairPirAlarmView pairPirAlarmView = (PairPirAlarmView) basePlayControlView25;
                int i25 = PairPirAlarmView.DEFAULT_MODE;
                boolean isOpen6 = (boolean) v.getTag();
                // As with motion alarm, only the handler is told; the view is not updated here.
                if (pairPirAlarmView.getPlayControlImp() != null) {
                    pairPirAlarmView.getPlayControlImp().onPirAlarmClick();
                    return;
                }
                return;
            case 25:
                BasePlayControlView basePlayControlView26 = playControlView;
                PairPlaySpeedView pairPlaySpeedView = (PairPlaySpeedView) basePlayControlView26;
                int i26 = PairPlaySpeedView.DEFAULT_MODE;
                // getPlayControlImp() is used without a check here, so a handler must be set
                // before this button is clicked. The handler receives a CallbackRouter built from
                // this view and the value 11.
                pairPlaySpeedView.getPlayControlImp().showPlaySpeed(new CallbackRouter(pairPlaySpeedView, 11));
                return;
            case 26:
                BasePlayControlView basePlayControlView27 = playControlView;
                PairPrefabricationPointView pairPrefabricationPointView = (PairPrefabricationPointView) basePlayControlView27;
                // Same checked-first routing as the light switch. When checked, the click goes to
                // onCheckedClick; otherwise it goes to onPrefabricationPointClick. A missing
                // handler makes either path do nothing.
                if (pairPrefabricationPointView.checked) {
                    if (pairPrefabricationPointView.getPlayControlImp() != null) {
                        pairPrefabricationPointView.getPlayControlImp().onCheckedClick();
                        return;
                    }
                    return;
                } else if (pairPrefabricationPointView.getPlayControlImp() != null) {
                    pairPrefabricationPointView.getPlayControlImp().onPrefabricationPointClick();
                    return;
                } else {
                    return;
                }
            case 27:
                BasePlayControlView basePlayControlView28 = playControlView;
                PairPreviewSwitchSingleMode pairPreviewSwitchSingleMode = (PairPreviewSwitchSingleMode) basePlayControlView28;
                int i27 = PairPreviewSwitchSingleMode.DEFAULT_MODE;
                // fixedMode is flipped only when a handler exists, and the new value is passed on
                // so view and handler stay in step. Without a handler the mode stays unchanged.
                if (pairPreviewSwitchSingleMode.getPlayControlImp() != null) {
                    pairPreviewSwitchSingleMode.fixedMode = !pairPreviewSwitchSingleMode.fixedMode;
                    pairPreviewSwitchSingleMode.getPlayControlImp().setSingleMode(pairPreviewSwitchSingleMode.fixedMode);
                    return;
                }
                return;
            case 28:
                BasePlayControlView basePlayControlView29 = playControlView;
                PairPtzControlView pairPtzControlView = (PairPtzControlView) basePlayControlView29;
                int i28 = PairPtzControlView.DEFAULT_MODE;
                // Priority is checked first, then fourCameraType, then the plain PTZ click.
                if (pairPtzControlView.getPlayControlImp() != null) {
                    if (pairPtzControlView.checked) {
                        pairPtzControlView.getPlayControlImp().onCheckedClick();
                        return;
                    } else if (pairPtzControlView.fourCameraType) {
                        // In four-camera mode ptzShow is toggled, sent to setPtzShow and redrawn
                        // through updatePtzState(true); for example, false becomes true and
                        // setPtzShow(true) is called.
                        pairPtzControlView.ptzShow = !pairPtzControlView.ptzShow;
                        pairPtzControlView.getPlayControlImp().setPtzShow(pairPtzControlView.ptzShow);
                        pairPtzControlView.updatePtzState(true);
                        return;
                    } else {
                        pairPtzControlView.getPlayControlImp().onPtzControlClick();
                        return;
                    }
                }
                return;
            default:
                // Any index not matched above lands here, so the view must be a
                // PairQuickReplyView. The click is forwarded to onQuickReplyClick when a handler
                // is set.
                BasePlayControlView basePlayControlView30 = playControlView;
                PairQuickReplyView pairQuickReplyView = (PairQuickReplyView) basePlayControlView30;
                int i29 = PairQuickReplyView.DEFAULT_INDEX;
                if (pairQuickReplyView.getPlayControlImp() != null) {
                    pairQuickReplyView.getPlayControlImp().onQuickReplyClick();
                    return;
                }
                return;
        }
    }
}
