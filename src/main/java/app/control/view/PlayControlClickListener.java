/*
 * Handles clicks for many play-control button types through one listener class. The constructor
 * stores a button view and an index. onClick casts the view to the type that the index stands for
 * and calls the matching PlayControlCallback method on getPlayControlImp(). Many cases read the
 * clicked view's Boolean tag as the current state, then pass or draw its negation. The screenshot
 * and record buttons first request storage permission on API 29 and below, and the relay button
 * opens a confirm dialog instead of calling the callback. The index must match the view's class,
 * or the cast throws ClassCastException.
 */
package app.control.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.HangUpView;
import com.fenrofen.base.view.widget.playcontrolview.HumitureView;
import com.fenrofen.base.view.widget.playcontrolview.LightBrightnessView;
import com.fenrofen.base.view.widget.playcontrolview.LightScheduleView;
import com.fenrofen.base.view.widget.playcontrolview.MapView;
import com.fenrofen.base.view.widget.playcontrolview.MicrophoneView;
import com.fenrofen.base.view.widget.playcontrolview.MotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.MusicPlayView;
import com.fenrofen.base.view.widget.playcontrolview.NightColorSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.PetBarkAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.PetCallView;
import com.fenrofen.base.view.widget.playcontrolview.ValviViaSetView;
import com.fenrofen.base.view.widget.playcontrolview.PetFoodControlView;
import com.fenrofen.base.view.widget.playcontrolview.PictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.PirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.PirSetView;
import com.fenrofen.base.view.widget.playcontrolview.PlayBackCloudView;
import com.fenrofen.base.view.widget.playcontrolview.PlayBackSdView;
import com.fenrofen.base.view.widget.playcontrolview.PrefabricationPointView;
import com.fenrofen.base.view.widget.playcontrolview.QuickReplyView;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.RecordVoiceView;
import com.fenrofen.base.view.widget.playcontrolview.RelayOnView;
import com.fenrofen.base.view.widget.playcontrolview.RgbLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.ScreenshotView;
import com.fenrofen.base.view.widget.playcontrolview.ShareVideoView;
import com.fenrofen.base.view.widget.playcontrolview.SoundLightAlarmSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.SoundTouchView;
import com.fenrofen.base.view.widget.playcontrolview.TamperAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.TimeLapsePhotographyView;

import app.encoding.StringFormatter;

import app.handler.CallbackHandler;

import app.util.DialogButtonClickListener;
import app.util.DialogButtonClickListener2;
import app.util.CommonUtils2;
import app.util.StorageManager;

import app.callback9.CallbackDispatcher;

public final class PlayControlClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick. Values 0 to 28 each have their own case, and any other value,
     * including a negative one, falls to the time-lapse default.
     */
    public final int index;
    /**
     * Held as the base type and cast in each case to the subclass the index implies.
     */
    public final BasePlayControlView view;

    public PlayControlClickListener(BasePlayControlView basePlayControlView, int index) {
        this.index = index;
        this.view = basePlayControlView;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.index) {
            case 0:
                HangUpView hangUpView = (HangUpView) this.view;
                int hangUpState = HangUpView.DEFAULT_STATE;
                // Unlike most cases, there is no null check here, so the hang-up view must already
                // have a callback set.
                hangUpView.getPlayControlImp().onHangUp();
                return;
            case 1:
                HumitureView humitureView = (HumitureView) this.view;
                int humitureState = HumitureView.DEFAULT_STATE;
                if (humitureView.getPlayControlImp() != null) {
                    humitureView.getPlayControlImp().onHumiture();
                    return;
                }
                return;
            case 2:
                LightBrightnessView lightBrightnessView = (LightBrightnessView) this.view;
                int lightBrightnessState = LightBrightnessView.DEFAULT_STATE;
                if (lightBrightnessView.getPlayControlImp() != null) {
                    lightBrightnessView.getPlayControlImp().onLightBrightness();
                    return;
                }
                return;
            case 3:
                LightScheduleView lightScheduleView = (LightScheduleView) this.view;
                int lightScheduleState = LightScheduleView.DEFAULT_STATE;
                if (lightScheduleView.getPlayControlImp() != null) {
                    lightScheduleView.getPlayControlImp().stopLight();
                    return;
                }
                return;
            case 4:
                MapView mapView = (MapView) this.view;
                int mapState = MapView.DEFAULT_STATE;
                // The tag holds the current state, and the drawable is set to its opposite. For
                // example, a tag of true draws the button as false and calls onMapStart, while a
                // tag of false calls onMapStop.
                boolean mapTagValue = (Boolean) view2.getTag();
                mapView.updateDrawable(true, !mapTagValue);
                if (mapTagValue) {
                    mapView.getPlayControlImp().onMapStart();
                    return;
                } else {
                    mapView.getPlayControlImp().onMapStop();
                    return;
                }
            case 5:
                MicrophoneView microphoneView = (MicrophoneView) this.view;
                int microphoneState = MicrophoneView.DEFAULT_STATE;
                boolean microphoneTagValue = (Boolean) view2.getTag();
                // A tag of true draws the button as false and selects microphone mode 0. A tag of
                // false selects mode 1.
                microphoneView.updateDrawable(true, !microphoneTagValue);
                if (microphoneTagValue) {
                    microphoneView.getPlayControlImp().onMicrophoneMode(0);
                    return;
                } else {
                    microphoneView.getPlayControlImp().onMicrophoneMode(1);
                    return;
                }
            case 6:
                MotionAlarmView motionAlarmView = (MotionAlarmView) this.view;
                int motionAlarmState = MotionAlarmView.DEFAULT_STATE;
                ((Boolean) view2.getTag()).booleanValue();
                if (motionAlarmView.getPlayControlImp() != null) {
                    motionAlarmView.getPlayControlImp().onMotionAlarm();
                    return;
                }
                return;
            case 7:
                MusicPlayView musicPlayView = (MusicPlayView) this.view;
                int musicPlayState = MusicPlayView.DEFAULT_STATE;
                if (musicPlayView.getPlayControlImp() != null) {
                    musicPlayView.getPlayControlImp().stopMusic();
                    return;
                }
                return;
            case 8:
                NightColorSwitchView nightColorSwitchView = (NightColorSwitchView) this.view;
                int nightColorState = NightColorSwitchView.DEFAULT_STATE;
                boolean nightColorTagValue = (Boolean) view2.getTag();
                if (nightColorSwitchView.getPlayControlImp() != null) {
                    nightColorSwitchView.getPlayControlImp().onNightColor();
                }
                // The drawable flips even when no callback is set, and it flips after onNightColor
                // has run.
                nightColorSwitchView.updateDrawable(true, !nightColorTagValue);
                return;
            case 9:
                PetBarkAlarmView petBarkAlarmView = (PetBarkAlarmView) this.view;
                int petBarkAlarmState = PetBarkAlarmView.DEFAULT_STATE;
                boolean petBarkAlarmTagValue = (Boolean) view2.getTag();
                if (petBarkAlarmView.getPlayControlImp() != null) {
                    // Passes the negated tag as the new bark-alarm state and leaves the button
                    // unredrawn.
                    petBarkAlarmView.getPlayControlImp().onBarkChanged(!petBarkAlarmTagValue);
                    return;
                }
                return;
            case 10:
                PetCallView petCallView = (PetCallView) this.view;
                int petCallState = PetCallView.DEFAULT_STATE;
                if (petCallView.getPlayControlImp() != null) {
                    petCallView.getPlayControlImp().onCallStart();
                    return;
                }
                return;
            case 11:
                ValviViaSetView valviViaSetView = (ValviViaSetView) this.view;
                int valviViaSetState = ValviViaSetView.DEFAULT_STATE;
                if (valviViaSetView.getPlayControlImp() != null) {
                    // Always selects feed entry 0.
                    valviViaSetView.getPlayControlImp().onFeedSelected(0);
                    return;
                }
                return;
            case 12:
                PetFoodControlView petFoodControlView = (PetFoodControlView) this.view;
                int petFoodControlState = PetFoodControlView.DEFAULT_STATE;
                if (petFoodControlView.getPlayControlImp() != null) {
                    petFoodControlView.getPlayControlImp().onLayoutChanged();
                    return;
                }
                return;
            case 13:
                PictureVideoView pictureVideoView = (PictureVideoView) this.view;
                int pictureVideoState = PictureVideoView.DEFAULT_STATE;
                if (pictureVideoView.getPlayControlImp() != null) {
                    pictureVideoView.getPlayControlImp().stopPicture();
                    return;
                }
                return;
            case 14:
                PirAlarmView pirAlarmView = (PirAlarmView) this.view;
                int pirAlarmState = PirAlarmView.DEFAULT_STATE;
                ((Boolean) view2.getTag()).booleanValue();
                if (pirAlarmView.getPlayControlImp() != null) {
                    pirAlarmView.getPlayControlImp().onPirAlarm();
                    return;
                }
                return;
            case 15:
                PirSetView pirSetView = (PirSetView) this.view;
                int pirSetState = PirSetView.DEFAULT_STATE;
                if (pirSetView.getPlayControlImp() != null) {
                    pirSetView.getPlayControlImp().onPirSet();
                    return;
                }
                return;
            case 16:
                PlayBackCloudView playBackCloudView = (PlayBackCloudView) this.view;
                int playBackCloudState = PlayBackCloudView.DEFAULT_STATE;
                if (playBackCloudView.getPlayControlImp() != null) {
                    playBackCloudView.getPlayControlImp().onPlayBackCloudStart();
                    return;
                }
                return;
            case 17:
                PlayBackSdView playBackSdView = (PlayBackSdView) this.view;
                int playBackSdState = PlayBackSdView.DEFAULT_STATE;
                if (playBackSdView.getPlayControlImp() != null) {
                    playBackSdView.getPlayControlImp().onPlayBackSdStart();
                    return;
                }
                return;
            case 18:
                PrefabricationPointView prefabricationPointView = (PrefabricationPointView) this.view;
                int prefabricationPointState = PrefabricationPointView.DEFAULT_STATE;
                if (prefabricationPointView.getPlayControlImp() != null) {
                    // A retryCount of exactly 1 flips the view's selected flag and reports the new
                    // value through onRecordChanged. Any other count calls onPirOff and leaves the
                    // flag unchanged.
                    if (CommonUtils2.retryCount == 1) {
                        prefabricationPointView.selected = !prefabricationPointView.selected;
                        prefabricationPointView.getPlayControlImp().onRecordChanged(prefabricationPointView.selected);
                        return;
                    }
                    prefabricationPointView.getPlayControlImp().onPirOff();
                    return;
                }
                return;
            case 19:
                QuickReplyView quickReplyView = (QuickReplyView) this.view;
                int quickReplyState = QuickReplyView.DEFAULT_STATE;
                if (quickReplyView.getPlayControlImp() != null) {
                    quickReplyView.getPlayControlImp().onQuickReply();
                    return;
                }
                return;
            case 20:
                RecordVideoView recordVideoView = (RecordVideoView) this.view;
                // On API 29 and below, recording goes ahead only if requestStoragePermissions
                // returns true. Above 29 it goes straight through. In both paths the view's own
                // onRecordClicked does the work rather than the callback.
                if (Build.VERSION.SDK_INT <= 29) {
                    if (StorageManager.requestStoragePermissions(recordVideoView.hostContext)) {
                        recordVideoView.onRecordClicked(view2);
                        return;
                    }
                    return;
                }
                int recordVideoValue = RecordVideoView.DEFAULT_VALUE;
                recordVideoView.onRecordClicked(view2);
                return;
            case 21:
                RecordVoiceView recordVoiceView = (RecordVoiceView) this.view;
                int recordVoiceValue = RecordVoiceView.DEFAULT_VALUE;
                boolean voiceTagValue = (Boolean) view2.getTag();
                // Draws the negated tag before calling the callback, which must be set. A tag of
                // true calls onRecordVoice, and a tag of false calls startRecordVoice.
                recordVoiceView.applyVoiceState(true, !voiceTagValue);
                if (voiceTagValue) {
                    recordVoiceView.getPlayControlImp().onRecordVoice();
                    return;
                } else {
                    recordVoiceView.getPlayControlImp().startRecordVoice();
                    return;
                }
            case 22:
                RelayOnView relayOnView = (RelayOnView) this.view;
                int relayOnValue = RelayOnView.DEFAULT_VALUE;
                Context context = relayOnView.getContext();
                // The link button gets a CallbackHandler, and the confirm button gets a dispatcher
                // bound to the relay view.
                CallbackHandler linkCallback = new CallbackHandler(10);
                CallbackDispatcher confirmCallback = new CallbackDispatcher(relayOnView, 1);
                // no dialog for an activity that is already finishing
                if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                    // Contexts that are not Activities also reach this step.
                    Dialog dialog = new Dialog(context, R.style.PPSDialog);
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_util_relay, null);
                    TextView linkView = (TextView) dialogView.findViewById(R.id.tvDialogLink);
                    TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                    TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                    // The link and confirm listeners receive their callback together with the
                    // dialog, while the negative button's listener receives only the dialog.
                    linkView.setOnClickListener(new DialogButtonClickListener2(linkCallback, dialog, 13));
                    negativeButton.setOnClickListener(new DialogButtonClickListener(dialog, 10));
                    positiveButton.setOnClickListener(new DialogButtonClickListener2(confirmCallback, dialog, 14));
                    // Back presses and outside taps cannot close the dialog, so it closes only
                    // through its buttons.
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // A value of -2 is WRAP_CONTENT in both directions, so the window sizes itself
                    // to the inflated layout.
                    attributes.width = -2;
                    attributes.height = -2;
                    StringFormatter.showDialog(window, attributes, dialog, dialogView);
                }
                return;
            case 23:
                RgbLightSwitchView rgbLightSwitchView = (RgbLightSwitchView) this.view;
                int rgbLightValue = RgbLightSwitchView.DEFAULT_VALUE;
                boolean rgbTagValue = (Boolean) view2.getTag();
                if (rgbLightSwitchView.getPlayControlImp() != null) {
                    // Passes the negated tag to onRgbToggle without redrawing the button here.
                    rgbLightSwitchView.getPlayControlImp().onRgbToggle(!rgbTagValue);
                    return;
                }
                return;
            case 24:
                ScreenshotView screenshotView = (ScreenshotView) this.view;
                if (Build.VERSION.SDK_INT <= 29) {
                    // Uses the same permission gate as recording. The screenshot is skipped if
                    // permission is refused or no callback is set.
                    if (StorageManager.requestStoragePermissions(screenshotView.hostContext) && screenshotView.getPlayControlImp() != null) {
                        screenshotView.getPlayControlImp().onScreenshot();
                        return;
                    }
                    return;
                }
                int screenshotValue = ScreenshotView.DEFAULT_VALUE;
                if (screenshotView.getPlayControlImp() != null) {
                    screenshotView.getPlayControlImp().onScreenshot();
                    return;
                }
                return;
            case 25:
                ShareVideoView shareVideoView = (ShareVideoView) this.view;
                int shareVideoValue = ShareVideoView.DEFAULT_VALUE;
                if (shareVideoView.getPlayControlImp() != null) {
                    shareVideoView.getPlayControlImp().onShareVideo();
                    return;
                }
                return;
            case 26:
                SoundLightAlarmSwitchView soundLightAlarmSwitchView = (SoundLightAlarmSwitchView) this.view;
                int soundLightAlarmValue = SoundLightAlarmSwitchView.DEFAULT_VALUE;
                ((Boolean) view2.getTag()).booleanValue();
                if (soundLightAlarmSwitchView.getPlayControlImp() != null) {
                    soundLightAlarmSwitchView.getPlayControlImp().onSoundLightAlarm();
                    return;
                }
                return;
            case 27:
                SoundTouchView soundTouchView = (SoundTouchView) this.view;
                int soundTouchType = SoundTouchView.DEFAULT_TYPE11;
                // There is no null check, so the sound-touch view must have a callback.
                soundTouchView.getPlayControlImp().onSoundTouch();
                return;
            case 28:
                TamperAlarmView tamperAlarmView = (TamperAlarmView) this.view;
                int tamperAlarmState = TamperAlarmView.DEFAULT_STATE;
                boolean tamperAlarmTagValue = (Boolean) view2.getTag();
                if (tamperAlarmView.getPlayControlImp() != null) {
                    tamperAlarmView.getPlayControlImp().onTamperAlarm(!tamperAlarmTagValue);
                }
                // The state is redrawn as the negated tag even when no callback is set, and it is
                // redrawn after onTamperAlarm.
                tamperAlarmView.updateState(true, !tamperAlarmTagValue);
                return;
            default:
                // Any index outside 0 to 28 ends up here, so the view must be a
                // TimeLapsePhotographyView.
                TimeLapsePhotographyView timeLapsePhotographyView = (TimeLapsePhotographyView) this.view;
                int timeLapseState = TimeLapsePhotographyView.DEFAULT_STATE;
                if (timeLapsePhotographyView.getPlayControlImp() != null) {
                    timeLapsePhotographyView.getPlayControlImp().onTimeLapseStart();
                    return;
                }
                return;
        }
    }
}
