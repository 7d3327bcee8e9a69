/*
 * Holds the bell call screen's view state and the entry points that its presenter and listener
 * helpers call. onCreate reads the ring's JSON into the presenter before anything is shown, wires
 * the gesture, check, seek and touch helpers to this activity, and starts the presenter's preview.
 * The static instance lets other code reach the live screen, and it is cleared on destroy only if
 * it still points here. The closed flag, together with the activity's finishing state, gates the
 * image loads, so callbacks after onClose leave the views alone. Several methods only forward to
 * another one, as setAckLoading, isActivityFinished and getLockStateText do.
 */
package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.LoadingView;
import com.fenrofen.base.view.widget.LockSwitchProgressBar;
import com.fenrofen.base.view.widget.PreviewMultipleTextureMotionLayout;
import com.fenrofen.sdk.utils.JsonUtil;
import com.velrizo.smarteye.R;

import org.json.JSONException;

import java.util.ArrayList;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.json.JsonObjectWrapper;
import app.json.SafeJsonObject;
import app.zaldavo.ZaldaVoImageListener;
import app.zaldavo.ZaldaVoPresenter;

/**
 * The doorbell call screen: started with the bell message ("bellInfo", JSON) of a ring, it shows
 * the snapshot, lets the user accept (live preview of the bell, talk and mute) or refuse the call,
 * and hangs up. ZaldaVoPresenter drives the device; its handler (ActivityMessageCallback) calls
 * back into the view methods here.
 */
@Route(path = "/app/bell/activity")
public class ZaldaVoActivity extends BaseActivity {
    /**
     * Set in onCreate to the newest screen. A second screen overwrites it, and onDestroy clears it
     * only when it still holds this one.
     */
    public static ZaldaVoActivity instance;

    public SimpleDraweeView sdvPreviewImage;
    public SimpleDraweeView sdvPairPreviewImage;
    public SimpleDraweeView sdvPairPreviewImageExtra;
    public ImageView ivIxneLix;
    public TextView tvBellName;
    public TextView tvBellNameFullScreen;
    public TextView tvStatus;
    public LinearLayout layoutCalling;
    public CardView pairPreview;
    public PreviewMultipleTextureMotionLayout surfaceMotionLayout;
    public CardView cwPreview;
    public RelativeLayout layoutPreview;
    public RelativeLayout layoutPairPreview;
    public RelativeLayout anchorView;
    public RelativeLayout layoutPreviewPlay;
    public RelativeLayout layoutPairPreviewPlay;
    public LinearLayout layoutPreviewSurface;
    public LoadingView loadingView;
    public LoadingView pairLoadingView;
    public ImageView ivRefresh;
    public ImageView ivPairRefresh;
    public LinearLayout layoutStatus;
    public TextView tvVoiceStatus;
    public LinearLayout layoutSpeak;
    public CheckBox cbxTalk;
    public CheckBox cbxMute;
    public RelativeLayout layoutCallCall;
    public ImageView ivCallCall;
    public TextView tvCallCall;
    public TextView tvSpeakTime;
    public ImageView btnMessage;
    public View layoutVoiceMail;
    public View rl_voice_mail;
    public View iv_voice_mail;
    public ImageSwitcher snapPlayView;
    public View ll_sound_touch;
    public View ll_relay;
    public ImageView iv_relay;
    public LinearLayout ll_cloud_encrypted;
    public LockSwitchProgressBar btn_lock_switch;
    public TextView tv_lock_switch;
    public SeekBar sbAccept;

    /** The presenter of the call; the helpers reach it under each of these names. */
    public ZaldaVoPresenter presenter;
    /**
     * Same object as presenter, assigned together in onCreate. Replacing presenter later would
     * leave these pointing at the old object.
     */
    public ZaldaVoPresenter arguments;
    public ZaldaVoPresenter deviceHolder;
    public ZaldaVoPresenter callController;
    public ZaldaVoPresenter controllerHolder;
    public ZaldaVoPresenter playHelper;

    /**
     * Runs on the main looper, so messages handled by ActivityMessageHandler touch views on the UI
     * thread. onDestroy drops all of its pending work.
     */
    public Handler messageHandler;
    public PPSGLSurfaceView previewDevice;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;
    /** The pinch step of the last scale gesture, and the zoom it is applied to (1 to 8). */
    public float zoomScale = 1.0f;
    public float scaleFactor = 1.0f;
    public float scale = 1.0f;
    public Thread zoomThread;
    public Runnable zoomRunnable;
    public Dialog speakErrorDialog;
    public Dialog passwordDialog;
    /**
     * Guards checkTalkPermission so a second microphone request isn't issued while this flag is
     * set.
     */
    public boolean permissionRequesting;
    public boolean rationaleShown;
    public boolean talkEnabled;
    public boolean lockPending;
    /** The phone's call state: 0 idle, 1 off hook, 2 ringing. */
    public int callState;
    /** 1 while the phone itself is in a call: the bell call can't be ended by the slide then. */
    public int callMode;
    /** Counts the snapshot flips; the snapshot shown is snapPaths[playState % 2]. */
    public int playState;
    public int soundStreamId;
    public final ArrayList<String> snapPaths = new ArrayList<>();
    public CallStateListener callStateListener;
    /**
     * Set by onClose. isClosed also treats a finishing or destroyed activity as closed.
     */
    public boolean closed;

    /**
     * Returns null before the first onCreate and after that screen is destroyed.
     */
    public static ZaldaVoActivity getInstance() {
        return instance;
    }

    public static ZaldaVoActivity getCurrentInstance() {
        return instance;
    }

    /** Shows an image (a url or a local path) in the view, unless the screen is closed. */
    public static void loadImage(ZaldaVoActivity activity, SimpleDraweeView view, String path) {
        // Skipped when the screen is closed, the view is missing or the path is null or empty, so
        // an image that arrives after onClose is dropped.
        if (activity.isClosed() || view == null || TextUtils.isEmpty(path)) {
            return;
        }
        if (path.startsWith("/")) {
            view.setImageURI("file://" + path);
        } else {
            view.setImageURI(path);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the ringing screen turn the display on and show over the lock screen,
        // and they keep the display on for the call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_zalda_vo);
        instance = this;
        // Messages sent to this handler are dispatched to ActivityMessageHandler kind 2 on the
        // main thread.
        messageHandler = new Handler(Looper.getMainLooper(), new ActivityMessageHandler(this, 2));
        zoomRunnable = new DeviceActionRunnable(this, 5);
        gestureDetector = new GestureDetector(this, new PlayGestureListener(this, 2));
        scaleGestureDetector = new ScaleGestureDetector(this, new ZoomGestureListener(this));

        // Built before the extras are checked, so onDestroy's release also has a presenter when
        // the screen finishes early below.
        presenter = new ZaldaVoPresenter(this);
        arguments = presenter;
        deviceHolder = presenter;
        callController = presenter;
        controllerHolder = presenter;
        playHelper = presenter;

        Bundle extras = getIntent().getExtras();
        String bellInfo = extras != null ? extras.getString("bellInfo") : null;
        // A missing extras bundle or an empty "bellInfo" closes the screen at once. Nothing below
        // runs, so no listener is registered.
        if (TextUtils.isEmpty(bellInfo)) {
            finish();
            return;
        }
        // The raw text, its parsed object and the camera info taken from it are stored on the
        // presenter in that order, because the camera info is read from the parsed message. A
        // parse error is logged and the screen finishes.
        try {
            presenter.bellInfo = bellInfo;
            presenter.bellMsg = new SafeJsonObject(bellInfo, 0);
            presenter.deviceInfo = JsonUtil.getCameraInfo(presenter.bellMsg);
        } catch (JSONException e) {
            FileLogger.logError("ZaldaVo", e.toString());
            finish();
            return;
        }
        tvBellName.setText(presenter.deviceInfo.getDeviceName());
        tvBellNameFullScreen.setText(presenter.deviceInfo.getDeviceName());
        showSnapshot(presenter.bellMsg.optString("imgUrl"));

        // The player surface is created in code and fills layoutPreviewSurface. releaseCamera
        // removes it again.
        previewDevice = new PPSGLSurfaceView(this);
        layoutPreviewSurface.addView(previewDevice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layoutPreviewSurface.setOnTouchListener(new ActivityTouchListener(this, 0));
        // The kind number selects what each shared helper does: 0 for the mute box and 1 for the
        // talk box, while the accept seek bar uses ProgressSeekBarListener kind 1.
        cbxMute.setOnCheckedChangeListener(new ZaldaVoCheckedChangeListener(this, 0));
        cbxTalk.setOnCheckedChangeListener(new ZaldaVoCheckedChangeListener(this, 1));
        sbAccept.setOnSeekBarChangeListener(new ProgressSeekBarListener(this, 1));
        snapPlayView.setFactory(new SnapImageViewFactory(this));

        callStateListener = new CallStateListener(this);
        // The phone's own call state is followed while the screen lives. At start, an idle phone
        // gives callMode 0, and a ringing or off-hook phone gives 1.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            callMode = telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE ? 0 : 1;
        }

        presenter.showBellNotification();
        presenter.requestDeviceState();
        // The bell is connected while it rings (autoStart): its connection (4098) and the answer
        // (4097), whichever comes last, start the preview.
        presenter.resumePreview();
        // Queued on the main looper, so ZaldaVoUpdateTask kind 1 runs only after onCreate returns.
        messageHandler.post(new ZaldaVoUpdateTask(this, 1));
    }

    public final void onClickView(View v) {
        // Dispatches on the clicked view's id. Ids not listed here are ignored.
        int id = v.getId();
        if (id == R.id.iv_refresh) {
            // Refresh first resets the preview to its idle look, then asks the presenter to start
            // it again.
            resetPreview();
            presenter.resumePreview();
        } else if (id == R.id.layout_call_call || id == R.id.btn_accept) {
            // Answering: the bell message is acknowledged and the preview opens.
            presenter.acknowledgeBell();
        } else if (id == R.id.btn_message) {
            // Each of these toggles between shown and hidden. An invisible view counts as not
            // shown and becomes visible.
            layoutVoiceMail.setVisibility(layoutVoiceMail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.iv_voice_mail) {
            rl_voice_mail.setVisibility(rl_voice_mail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.btn_refuse || id == R.id.rl_hangup) {
            // Refuse and hang-up both end the screen through onClose.
            onClose();
        }
    }

    public final View getPreparingView() {
        return layoutStatus;
    }

    public final View getCallingView() {
        return layoutCalling;
    }

    /** The talk controls are usable once the call is connected. */
    public final void setTalkBusy(boolean busy) {
        // true shows the talk row and enables both check boxes. false hides the row and disables
        // them.
        layoutSpeak.setVisibility(busy ? View.VISIBLE : View.GONE);
        cbxTalk.setEnabled(busy);
        cbxMute.setEnabled(busy);
    }

    public final void setBusy(boolean busy) {
        if (busy) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    public final void setAckLoading(boolean loading) {
        setBusy(loading);
    }

    public final boolean isClosed() {
        // closed alone is not enough: a screen ended by finish() without onClose also reads as
        // closed.
        return closed || isFinishingOrDestroyed();
    }

    public final boolean isActivityFinished() {
        return isClosed();
    }

    public final boolean isActivityClosed() {
        return isClosed();
    }

    /** Adds the snapshot to the pair flipped by ZaldaVoUpdateTask and shows it. */
    public final void showSnapshot(String path) {
        if (TextUtils.isEmpty(path) || isClosed()) {
            return;
        }
        String uri = path.startsWith("/") ? "file://" + path : path;
        // With an existing pair [a, b], adding c drops a to give [b, c], and playState becomes 1,
        // the index of c. The first snapshot gives playState 0.
        snapPaths.add(uri);
        if (snapPaths.size() > 2) {
            snapPaths.remove(0);
        }
        playState = snapPaths.size() - 1;
        loadImage(this, sdvPreviewImage, path);
    }

    public final void setTimeText(String text) {
        tvSpeakTime.setText(text);
    }

    public final void showPreview() {
        // Swaps the ringing controls for the preview area and its spinner. The second preview
        // shows only for a bell with more than one camera.
        layoutCalling.setVisibility(View.GONE);
        layoutCallCall.setVisibility(View.GONE);
        layoutPreview.setVisibility(View.VISIBLE);
        layoutPreviewPlay.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        if (isMultiCamera()) {
            pairPreview.setVisibility(View.VISIBLE);
            layoutPairPreview.setVisibility(View.VISIBLE);
        }
    }

    public final void showPreviewInfo(JsonObjectWrapper info) {
        // Once the presenter reports the stream info, both spinners and both refresh buttons are
        // hidden, and the info is logged.
        loadingView.setVisibility(View.GONE);
        pairLoadingView.setVisibility(View.GONE);
        ivRefresh.setVisibility(View.GONE);
        ivPairRefresh.setVisibility(View.GONE);
        FileLogger.logWarn("ZaldaVo", "preview info " + info);
    }

    public final void resetPreview() {
        loadingView.setVisibility(View.GONE);
        pairLoadingView.setVisibility(View.GONE);
        // The refresh button always appears on the main preview, and on the second preview only
        // for a multi-camera bell.
        ivRefresh.setVisibility(View.VISIBLE);
        if (isMultiCamera()) {
            ivPairRefresh.setVisibility(View.VISIBLE);
        }
    }

    public final void showExtraInfo(String info) {
        tvStatus.setText(info);
    }

    public final void releaseCamera() {
        // The presenter lets go of the device first, and then the player surface is detached from
        // its layout.
        presenter.release();
        layoutPreviewSurface.removeAllViews();
    }

    /** Ends the call screen: the presenter lets the device go and the screen finishes. */
    public final void onClose() {
        // Repeated calls, such as a hang-up click after the slide, return here, so onClose's own
        // release and finish run only once.
        if (closed) {
            return;
        }
        closed = true;
        presenter.release();
        finish();
    }

    public final boolean isMultiCamera() {
        // A bell with two or more entries in its msc list counts as multi-camera. One entry or
        // none does not.
        return CameraInfoUtils.parseMscList(presenter.deviceInfo).size() > 1;
    }

    public final PPSGLSurfaceView[] getPreviewViews() {
        return surfaceMotionLayout.surfaceViews;
    }

    public final void updateAudioPermission(boolean granted) {
        talkEnabled = granted;
        cbxTalk.setEnabled(granted);
    }

    /** Whether talking may start: the microphone permission is asked for when it is missing. */
    public final boolean checkTalkPermission(boolean request) {
        // Request code 1 is used for the microphone request. The return value reports the
        // permission as it stands now, so a first call with request true returns false even if the
        // user then grants it.
        boolean granted = tokenReceiver.isGranted("android.permission.RECORD_AUDIO");
        if (!granted && request && !permissionRequesting) {
            permissionRequesting = true;
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 1);
        }
        return granted;
    }

    public final void updateModeView(int mode) {
        ivIxneLix.setSelected(mode != 0);
    }

    /** Fits the view to the width of the screen at the image's aspect ratio. */
    public final void adjustImageSize(View view, int width, int height) {
        // A zero or negative size gives no ratio, so nothing is scheduled.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Posted to the view so it runs after layout. AspectRatioLayoutRunnable takes the height
        // before the width.
        view.post(new AspectRatioLayoutRunnable(this, view, height, width));
    }

    public final void setSpeakerphone(boolean on) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        // On switches audio to communication mode with the loudspeaker. Off restores normal mode
        // and turns the speakerphone off.
        audioManager.setMode(on ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(on);
    }

    public final void setLockState(boolean granted) {
        btn_lock_switch.setEnabled(granted);
    }

    public final String getLockText(int status) {
        // Status 1 gives the com_unlock text, and every other status gives the device_locked text.
        return getString(status == 1 ? R.string.com_unlock : R.string.device_locked);
    }

    public final String getLockStateText(int status) {
        return getLockText(status);
    }

    public final String lockStatusText(int status) {
        return getLockText(status);
    }

    /** Asks for the video password of the bell; the listener starts the player with it. */
    public final void showVideoPasswordDialog(ZaldaVoImageListener listener) {
        EditText editText = new EditText(this);
        passwordDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.toast_null_password)
                .setView(editText)
                .setPositiveButton(R.string.com_ok, (dialog, which) -> {
                    String password = editText.getText().toString().trim();
                    // On OK, a blank entry or one made only of spaces shows the empty-password
                    // toast and isn't passed to the listener.
                    if (TextUtils.isEmpty(password)) {
                        showToastMessage(getString(R.string.toast_null_password));
                        return;
                    }
                    listener.onSuccess(password);
                })
                .setNegativeButton(R.string.com_cancel, null)
                .create();
        // The keyboard's done key checks the password, saves it for the bell and hands it on
        // (PasswordEditorActionListener2 kind 0); a single-line field shows that key.
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(new PasswordEditorActionListener2(0, passwordDialog, editText, editText, this, listener));
        passwordDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The call-state listener is stopped first, so it no longer fires into a screen being torn
        // down.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && callStateListener != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (presenter != null) {
            presenter.release();
        }
        if (messageHandler != null) {
            // A null token removes every pending message and posted runnable, including the update
            // task queued in onCreate.
            messageHandler.removeCallbacksAndMessages(null);
        }
        // Cleared only if no newer screen has replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
