/*
 * Routes clicks from play-control buttons to their handlers. Each listener instance holds an
 * action id and a target object, and onClick switches on the id, casts the target to the matching
 * view type and calls that view's play-control handler. Most branches do nothing when the view's
 * handler is null. Toggle branches read the button's current state from the clicked View's Boolean
 * tag or from a view field, act on the inverse of it, and then redraw the view. Capture and
 * recording branches first pass a storage-permission check on API 29 and below, and ids without a
 * case go to a JingleBaseActionHandler.
 */
package app.playcontrol.click;

import android.os.Build;
import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockBellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockMotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockPictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockPlayBackView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockRecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockScreenshotView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockSoundTouchView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockVoiceMailView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSMBVideoTypeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSoundTouchView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSwitchSingleMode;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairTourView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairZoomControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PanoramicDefenseView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PlayBackView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetBarkAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetBellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetCallPetView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetDeviceAlbumView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.ValviViaSetView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetLaserSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetMeowAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetMotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetPirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetPlayBackView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetRecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetScreenshotView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetTeaseSetView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetTimeAlbumView;

import app.util.StorageManager;

import app.device.callbacks.JingleBaseActionHandler;

import app.device.FileLogger;

/**
 * One instance is made per button. The actionId must match the concrete type of targetView,
 * because each case casts without checking and a mismatch throws ClassCastException at click time.
 */
public final class PlayControlClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch: 0 to 28 map to specific view types, and any other value falls
     * through to the default handler.
     */
    public final int actionId;
    /**
     * Typed as Object so that one listener class can serve every view type; its real type is known
     * only through actionId.
     */
    public final Object targetView;

    public PlayControlClickListener(Object obj, int id) {
        this.actionId = id;
        this.targetView = obj;
    }

    @Override
    public final void onClick(View v) {
        // Only the intercom cases 7 and 16 can set this to false. Every other branch leaves it
        // true and never reads it.
        boolean canClick = true;
        switch (actionId) {
            case 0:
                PairSMBVideoTypeView smbVideoTypeView = (PairSMBVideoTypeView) targetView;
                if (smbVideoTypeView.getPlayControlImp() != null)
                    smbVideoTypeView.getPlayControlImp().onSmbVideoTypeClick();
                break;
            case 1:
                PairSoundTouchView soundTouchView = (PairSoundTouchView) targetView;
                soundTouchView.getPlayControlImp().onSoundTouch();
                break;
            case 2:
                PairSwitchSingleMode switchSingleMode = (PairSwitchSingleMode) targetView;
                if (switchSingleMode.getPlayControlImp() != null) {
                    // The flag is flipped before the handler call so that onMuteChanged receives
                    // the new value. For example, fixedZoom false becomes true and true is passed;
                    // refreshView(true) then redraws from the flipped field.
                    switchSingleMode.fixedZoom = !switchSingleMode.fixedZoom;
                    switchSingleMode.getPlayControlImp().onMuteChanged(switchSingleMode.fixedZoom);
                    switchSingleMode.refreshView(true);
                }
                break;
            case 3:
                PairTourView tourView = (PairTourView) targetView;
                if (tourView.getPlayControlImp() != null) tourView.getPlayControlImp().onTourClick();
                break;
            case 4:
                PairZoomControlView zoomControlView = (PairZoomControlView) targetView;
                if (zoomControlView.getPlayControlImp() != null) {
                    // Same order as case 2: zoomShown is flipped first, the new value goes to
                    // onAudioChanged, and then the view redraws.
                    zoomControlView.zoomShown = !zoomControlView.zoomShown;
                    zoomControlView.getPlayControlImp().onAudioChanged(zoomControlView.zoomShown);
                    zoomControlView.refreshView(true);
                }
                break;
            case 5:
                PanoramicDefenseView defenseView = (PanoramicDefenseView) targetView;
                defenseView.getPlayControlImp().onPanoramicDefenseClick();
                break;
            case 6:
                PlayBackView playBackView = (PlayBackView) targetView;
                // Cases 6, 10 and 24 all start SD playback through the same handler method and
                // differ only in which view type is cast.
                if (playBackView.getPlayControlImp() != null)
                    playBackView.getPlayControlImp().onPlayBackSdStart();
                break;
            case 7:
                LockBellIntercomView lockBellIntercomView = (LockBellIntercomView) targetView;
                // The tag holds the current intercom state as a Boolean. Unboxing throws
                // NullPointerException if no tag was set and ClassCastException if the tag holds
                // another type.
                boolean isSetStatus = (boolean) v.getTag();
                // Both handler calls sit inside this null check. With no handler, canClick keeps
                // its initial true, so the button below still flips.
                if (lockBellIntercomView.getPlayControlImp() != null) {
                    FileLogger.logWarn("PrtpDeviceController", "isOpen:" + isSetStatus);
                    // A false tag means the intercom is off, so the click starts it and
                    // startIntercom's result decides whether the state changes. A true tag stops
                    // it, and canClick stays true.
                    if (!isSetStatus) {
                        canClick = lockBellIntercomView.getPlayControlImp().startIntercom();
                    } else {
                        lockBellIntercomView.getPlayControlImp().stopIntercom();
                    }
                }
                // Talking is set to the inverse of the tag, so after any accepted click the button
                // shows the new state.
                if (canClick) {
                    lockBellIntercomView.talking = !isSetStatus;
                    lockBellIntercomView.updateButtonState(true, lockBellIntercomView.talking);
                }
                break;
            case 8:
                LockMotionAlarmView motionAlarmView = (LockMotionAlarmView) targetView;
                boolean isMotionDetect = (boolean) v.getTag();
                if (motionAlarmView.getPlayControlImp() != null) {
                    // The motion alarm cases 8 and 22 pass no state to the handler, so the tag
                    // read above does not influence the call.
                    motionAlarmView.getPlayControlImp().onMotionAlarm();
                }
                break;
            case 9:
                LockPictureVideoView pictureVideoView = (LockPictureVideoView) targetView;
                // Cases 9 and 18 both open the device album through the same handler method.
                if (pictureVideoView.getPlayControlImp() != null) {
                    pictureVideoView.getPlayControlImp().openDeviceAlbum();
                }
                break;
            case 10:
                LockPlayBackView lockPlayBackView = (LockPlayBackView) targetView;
                if (lockPlayBackView.getPlayControlImp() != null) {
                    lockPlayBackView.getPlayControlImp().onPlayBackSdStart();
                }
                break;
            case 11:
                LockRecordVideoView recordVideoView = (LockRecordVideoView) targetView;
                // On API 29 and below, recording starts only when requestStoragePermissions
                // returns true; on later versions it starts directly. In both paths the clicked
                // View is passed on to onRecordClick.
                if (Build.VERSION.SDK_INT <= 29) {
                    boolean isExist = StorageManager.requestStoragePermissions(recordVideoView.getContext());
                    if (isExist) recordVideoView.onRecordClick(v);
                } else {
                    ((LockRecordVideoView) targetView).onRecordClick(v);
                }
                break;
            case 12:
                LockScreenshotView screenshotView = (LockScreenshotView) targetView;
                // Same version split as case 11, but here the screenshot also needs a non-null
                // handler on either path.
                if (Build.VERSION.SDK_INT <= 29) {
                    boolean isExist = StorageManager.requestStoragePermissions(screenshotView.getContext());
                    if (isExist) {
                        if (screenshotView.getPlayControlImp() != null) {
                            screenshotView.getPlayControlImp().onScreenshot();
                        }
                    }
                } else {
                    if (screenshotView.getPlayControlImp() != null) {
                        screenshotView.getPlayControlImp().onScreenshot();
                    }

                }
                break;
            case 13:
                LockSoundTouchView lockSoundTouchView = (LockSoundTouchView) targetView;
                lockSoundTouchView.getPlayControlImp().onSoundTouch();
                break;
            case 14:
                LockVoiceMailView voiceMailView = (LockVoiceMailView) targetView;
                if (voiceMailView.getPlayControlImp() != null) {
                    // Cases 14 and 17 both call onCallStart, each on its own view's handler.
                    voiceMailView.getPlayControlImp().onCallStart();
                }
                break;
            case 15:
                PetBarkAlarmView petBarkAlarmView = (PetBarkAlarmView) targetView;
                // Here the tag is the current bark alarm state. The handler and the view both
                // receive its inverse, so a true tag turns the alarm off. Unlike the intercom
                // cases, nothing changes when no handler is attached.
                boolean isOpen = (boolean) v.getTag();
                if (petBarkAlarmView.getPlayControlImp() != null) {
                    petBarkAlarmView.getPlayControlImp().onBarkChanged(!isOpen);
                    petBarkAlarmView.updateBarkAlarmState(true, !isOpen);
                }
                break;
            case 16:
                PetBellIntercomView bellIntercomView = (PetBellIntercomView) targetView;
                // Reads the same kind of Boolean tag as case 7 and throws in the same way if the
                // tag is missing or is not a Boolean.
                boolean isSetChecked = (boolean) v.getTag();
                if (bellIntercomView.getPlayControlImp() != null) {
                    FileLogger.logWarn("PrtpDeviceController", "isOpen:" + isSetChecked);
                    if (!isSetChecked) {
                        canClick = bellIntercomView.getPlayControlImp().startIntercom();
                    } else {
                        bellIntercomView.getPlayControlImp().stopIntercom();
                    }
                }
                // Same flow as case 7: start may be refused, and every accepted click sets talking
                // to the inverse of the tag.
                if (canClick) {
                    bellIntercomView.talking = !isSetChecked;
                    bellIntercomView.updateIntercomState(true, bellIntercomView.talking);
                }
                break;
            case 17:
                PetCallPetView callPetView = (PetCallPetView) targetView;
                if (callPetView.getPlayControlImp() != null) {
                    callPetView.getPlayControlImp().onCallStart();
                }
                break;
            case 18:
                PetDeviceAlbumView deviceAlbumView = (PetDeviceAlbumView) targetView;
                if (deviceAlbumView.getPlayControlImp() != null) {
                    deviceAlbumView.getPlayControlImp().openDeviceAlbum();
                }
                break;
            case 19:
                ValviViaSetView feedSetView = (ValviViaSetView) targetView;
                if (feedSetView.getPlayControlImp() != null) {
                    // The selection index passed for this button is always 0.
                    feedSetView.getPlayControlImp().onFeedSelected(0);
                }
                break;
            case 20:
                PetLaserSwitchView laserSwitchView = (PetLaserSwitchView) targetView;
                // The tag becomes an int so it can be flipped with XOR. A true tag gives index 1,
                // and index ^ 1 is 0, so onSwipeIndex(0) is called and the view is set to false. A
                // false tag gives 0, then 1 and true.
                int index = (boolean) v.getTag() ? 1 : 0;
                if (laserSwitchView.getPlayControlImp() != null) {
                    laserSwitchView.getPlayControlImp().onSwipeIndex(index ^ 1);
                    laserSwitchView.updateLaserSwitchState(true, (index ^ 1) == 1);
                }
                break;
            case 21:
                PetMeowAlarmView meowAlarmView = (PetMeowAlarmView) targetView;
                boolean isMeowDetect = (boolean) v.getTag();
                if (meowAlarmView.getPlayControlImp() != null) {
                    // Follows case 15: the inverse of the tagged state goes to both the handler
                    // and the view, and only when a handler exists.
                    meowAlarmView.getPlayControlImp().onMeowAlarmChanged(!isMeowDetect);
                    meowAlarmView.updateMeowAlarmState(true, !isMeowDetect);
                }
                break;
            case 22:
                PetMotionAlarmView petMotionAlarmView = (PetMotionAlarmView) targetView;
                boolean isDetectMotion = (boolean) v.getTag();
                if (petMotionAlarmView.getPlayControlImp() != null) {
                    petMotionAlarmView.getPlayControlImp().onMotionAlarm();
                }
                break;
            case 23:
                PetPirAlarmView petPirAlarmView = (PetPirAlarmView) targetView;
                boolean isDetectPir = (boolean) v.getTag();
                if (petPirAlarmView.getPlayControlImp() != null) {
                    // Like the motion cases, the PIR alarm call carries no state argument.
                    petPirAlarmView.getPlayControlImp().onPirAlarm();
                }
                break;
            case 24:
                PetPlayBackView petPlayBackView = (PetPlayBackView) targetView;
                if (petPlayBackView.getPlayControlImp() != null) {
                    petPlayBackView.getPlayControlImp().onPlayBackSdStart();
                }
                break;
            case 25:
                PetRecordVideoView recordVideoView1 = (PetRecordVideoView) targetView;
                if (Build.VERSION.SDK_INT <= 29) {
                    // Same permission gate as case 11, applied to the pet recording view.
                    boolean isExist = StorageManager.requestStoragePermissions(recordVideoView1.getContext());
                    if (isExist) recordVideoView1.onRecordClick(v);
                } else {
                    recordVideoView1.onRecordClick(v);
                }
                break;
            case 26:
                PetScreenshotView petScreenshotView = (PetScreenshotView) targetView;
                if (Build.VERSION.SDK_INT <= 29) {
                    // Same gate as case 12: the permission check applies on API 29 and below, and
                    // the handler must be non-null on either path.
                    boolean isExist = StorageManager.requestStoragePermissions(petScreenshotView.getContext());
                    if (isExist) {
                        if (petScreenshotView.getPlayControlImp() != null) {
                            petScreenshotView.getPlayControlImp().onScreenshot();
                        }
                    }
                } else {
                    if (petScreenshotView.getPlayControlImp() != null) {
                        petScreenshotView.getPlayControlImp().onScreenshot();
                    }

                }
                break;
            case 27:
                PetTeaseSetView teaseSetView = (PetTeaseSetView) targetView;
                if (teaseSetView.getPlayControlImp() != null) {
                    teaseSetView.getPlayControlImp().onTeaseSetClick();
                }
                break;
            case 28:
                PetTimeAlbumView timeAlbumView = (PetTimeAlbumView) targetView;
                if (timeAlbumView.getPlayControlImp() != null) {
                    timeAlbumView.getPlayControlImp().onTimeAlbumClick();
                }
                break;
            default:
                // Any actionId outside 0 to 28 lands here, so the target must be a
                // JingleBaseActionHandler. Its invoke method receives the clicked View.
                JingleBaseActionHandler actionHandler = (JingleBaseActionHandler) targetView;
                actionHandler.invoke(v);
                break;

        }
    }
}
