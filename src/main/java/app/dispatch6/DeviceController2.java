/*
 * Drives live preview and two-way talk for IntercomSettingActivity by mapping the
 * PlayVideoControlMode hooks onto one PlaybackPresenter. initPlayer must run first. It reads the
 * CameraInfo from the launch bundle. Device types 15 and 12 are handed to the shared
 * DeviceManager, and no presenter is built for them. Other cameras get a presenter and its
 * property-refresh receiver. The preview, talk, speed and stream hooks act only when that
 * presenter exists, and releaseResources tears it down. Several inherited hooks are left empty.
 */
package app.dispatch6;

import app.text2.MiscUtils;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.MscInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.activity.setting.IntercomSettingActivity;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.devicesetup.adapter.CommonHelper;

import app.util.CommonUtils2;

import app.hunting.listener.ActivityMessageCallback;

import app.callback11.CallbackDispatcher;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

import app.playback.MediaCaptureBase;
import app.playback.PlaybackPresenter;
import app.playback.PreviewResultCallback;
import app.playback.StreamChangeListener;
import playback.ListenerAdapter;

import app.zaldavo.PlayVideoControlMode;

import app.device.CameraInfoUtils;
import com.vc.audio.AudioMain;
import app.device.FileLogger;

import tools.DeviceUtils;

import subscribers.EventSubscriber;

// AbstractDeviceController 内部的方法回调
public final class DeviceController2 extends PlayVideoControlMode {
    /**
     * The screen that owns this controller; initPlayer finishes it when the bundle carries no
     * camera.
     */
    public final IntercomSettingActivity activity;
    /**
     * Set from initPlayer's activity argument and used for SharedPreferences and to build the
     * presenter.
     */
    public Context context2;
    /**
     * Camera read from the launch bundle; null until initPlayer runs.
     */
    public CameraInfo cameraInfo2;
    /**
     * Built only on initPlayer's non-special path, so it stays null for device types 15 and 12 and
     * when no camera was passed; the hooks below check it before use.
     */
    public PlaybackPresenter presenter;
    /**
     * True for device types 15 and 12, whose state comes from DeviceManager.queryDeviceState
     * instead of a local presenter.
     */
    public boolean isSpecialDevice;
    /** Set while the playback presenter's connection is being opened; a failed hole punch (HolePunchCallback) clears it. */
    public boolean isConnecting;
    /** Whether the camera's two-way intercom can be used (vtk 4, as the screen's talk mode and 4114 require). */
    public boolean intercomReady;
    /** The custom audio engine of a camera that supports it (inc > 0), handed to the talk path by PlaybackPresenter.start. */
    public AudioMain audioTransmitter;
    public final String TAG = DeviceController2.class.getSimpleName();
    public final Handler handler;
    public DeviceController2(IntercomSettingActivity activity) {
        super(activity);
        isSpecialDevice = false;
        // Messages posted to this handler are dispatched through ActivityMessageCallback with kind
        // 9.
        handler = new Handler(new ActivityMessageCallback(this, 9));
        this.activity = activity;
    }
    @Override
    public final void refreshPreviewState() {
        // Acts only while a presenter exists, but disconnects the controller held by DeviceManager
        // (deviceController2); CustomerTaskHolder with kind 1 receives the disconnect result.
        if (presenter != null) {
            FenrofenDeviceController controller = DeviceManager.getInstance().deviceController2;
            if (controller != null) {
                String str = "deviceController-开始关洞" + controller;
                FileLogger.logWarn(TAG, str);
                controller.disconnect(new CustomerTaskHolder(1, this, controller));
            }
        }
    }
    @Override
    public final void setPlayerLayout(int i, int i2, int i3, int i4) {
    }
    @Override
    public final CameraInfo getCameraInfo() {
        return cameraInfo2;
    }
    @Override
    public final MediaCaptureBase getPlayMode(int index) {
        return presenter;
    }
    @Override
    public final void notifyNvrSync() {
    }
    @Override
    public final boolean isPwmDevice() {
        return false;
    }
    @Override
    public final void initPlayer(BaseActivity activity, Bundle bundle) {
        context2 = activity;
        // A missing camera ends the screen at once and leaves presenter null, so the
        // presenter-guarded hooks do nothing afterwards.
        cameraInfo2 = (CameraInfo) bundle.getSerializable("cameraInfo");
        if (cameraInfo2 == null) {
            this.activity.finish();
            return;
        }
        // Only vtk 4 enables intercom; any other value, including 0, leaves it false.
        intercomReady = cameraInfo2.getVtk() == 4;
        if (cameraInfo2.getDevTypeID() == 15
                || cameraInfo2.getDevTypeID() == 12) {
            isSpecialDevice = true;
        }
        // The two paths are exclusive. Special devices store the camera on DeviceManager before
        // asking it for device state, and the answer arrives through CallbackDispatcher kind 14.
        // They get no presenter, no sound setting and no audio engine.
        if (isSpecialDevice) {
            DeviceManager.getInstance().cameraInfo = cameraInfo2;
            DeviceManager.getInstance().queryDeviceState(new CallbackDispatcher(this, 14));
        } else {
            // Sound is stored per camera serial number in SOUNDINFOS and defaults to off;
            // UpgradeCallback2 removes this same key when it clears a device's local data.
            isSoundEnabled = (soundPrefs = context2.getSharedPreferences("SOUNDINFOS", 0)).getBoolean(cameraInfo2.getSnNum(), false);
            if (CameraInfoUtils.supportsCustomAudio(cameraInfo2)) {
                audioTransmitter = new AudioMain(activity);
            }
            PlaybackPresenter playback = new PlaybackPresenter(this, this.activity, context2);
            presenter = playback;
            // The LocalBroadcastManager instance is kept in deviceInfoCallback so releaseResources
            // can unregister the same ListenerAdapter from it.
            playback.deviceInfoLoader = new ListenerAdapter(playback, 0);
            IntentFilter filter = MiscUtils.intentFilterForAction("fenrofen.device.refresh.property");
            (playback.deviceInfoCallback = LocalBroadcastManager.getInstance(playback.context)).registerReceiver(playback.deviceInfoLoader, filter);
            presenter.isPlaybackStarted = false;
        }
    }
    @Override
    public final void releaseResources() {
        PlaybackPresenter playback = presenter;
        // Order matters. Queued handler messages are removed before the handler is dropped, so
        // none run after teardown. The executor is then interrupted with shutdownNow, the receiver
        // registered in initPlayer is unregistered, and a subscription that is still active is
        // disposed. Only after that are the context, player, device and view references cleared.
        if (playback != null) {
            DeviceManager.getInstance().release();
            playback.isFinished = true;
            playback.uiHandler.removeCallbacksAndMessages(null);
            playback.uiHandler = null;
            ExecutorService service = playback.executor;
            if (service != null) {
                service.shutdownNow();
                playback.executor = null;
            }
            playback.deviceInfoCallback.unregisterReceiver(playback.deviceInfoLoader);
            EventSubscriber subscription = playback.subscription;
            if (subscription != null && !subscription.isDisposed()) {
                DeviceUtils.dispose(playback.subscription);
            }
            playback.context = null;
            playback.player = null;
            playback.device = null;
            playback.playerView = null;
        }
    }
    @Override
    public final void onRecordToggle(int index, boolean bl) {
    }
    @Override
    public final void bindSurfaceViews(PPSGLSurfaceView[] views) {
        if (presenter != null) {
            // The default stream id arrives as a string; parseInt below throws
            // NumberFormatException on a non-numeric value, whereas switchToPreview falls back to
            // 0.
            String str = CommonUtils2.getDefaultStreamId(cameraInfo2);
            CommonHelper.sendConcat("deviceController-videoId = defaultId", str, TAG);
            PlaybackPresenter playback = presenter;
            int videoId = Integer.parseInt(str);
            OooO00o_2.OooOOOo(videoId, "deviceController-videoId = ", playback.tag);
            // The player gets status 0 before the connection check, so it is updated whether
            // preview starts or the connection fails.
            playback.player.onVideoViewStatus(0);
            FileLogger.logWarn("tag", "deviceController-重新预览");
            FenrofenDeviceController controller = playback.deviceController;
            // Preview starts only with a controller that reports a connection; a missing
            // controller and an unconnected one both end in onConnectFailed.
            if (controller != null) {
                if (controller.isUnConnected()) {
                    FileLogger.logWarn("tag", "deviceController-重新预览-无连接");
                    playback.player.onConnectFailed();
                    return;
                }
                FileLogger.logWarn("tag", "deviceController-重新预览-有连接");
                playback.startMultiPreview(views, videoId);
                return;
            }
            playback.player.onConnectFailed();
        }
    }
    @Override
    public final void switchToPreview() {
        if (presenter == null) return;
        CameraInfo mCameraInfo = cameraInfo2;
        if (mCameraInfo != null) {
            String str = CommonUtils2.getDefaultStreamId(mCameraInfo);
            // A string such as "1" gives videoId 1; a non-numeric one is printed and leaves 0.
            int videoId = 0;
            try {
                videoId = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            PlaybackPresenter playback = presenter;
            OooO00o_2.OooOOOo(videoId, "deviceController-videoId = ", playback.tag);
            playback.player.onVideoViewStatus(0);
            FileLogger.logWarn("tag", "deviceController-重新预览");
            FenrofenDeviceController controller = playback.deviceController;
            // Same three outcomes as bindSurfaceViews, but this starts a single preview on the
            // presenter's own playerView.
            if (controller != null) {
                if (controller.isUnConnected()) {
                    FileLogger.logWarn("tag", "deviceController-重新预览-无连接");
                    playback.player.onConnectFailed();
                } else {
                    FileLogger.logWarn("tag", "deviceController-重新预览-有连接");
                    playback.startPreview(playback.playerView, videoId);
                }
            } else {
                playback.player.onConnectFailed();
            }
        }
    }
    @Override
    public final void onDeviceVersionChanged(String str) {
    }
    @Override
    public final void ptzClick(String str) {
    }
    @Override
    public final void startPreview(PPSGLSurfaceView view, int i) {
        PlaybackPresenter playback = presenter;
        if (playback != null) {
            playback.startPreview(view, i);
        }
    }
    @Override
    public final void bindMscSurfaces(PPSGLSurfaceView[] views, int index) {
        // An MscInfo entry with vId 3 configures views[0] and one with vId 4 configures views[1].
        // Other ids are skipped, and a later entry overwrites an earlier one for the same slot.
        // Example: entries (vId 4, ptz2 1) then (vId 3, ptz2 0) give views[1] vId 4 with ptz 1 and
        // views[0] vId 3 with ptz 0. The array needs a second slot whenever a vId 4 entry appears.
        ArrayList<MscInfo> list = CameraInfoUtils.parseMscList(cameraInfo2);
        for (int i = 0; i < list.size(); i++) {
            Integer num = list.get(i).getVId();
            Integer num2 = list.get(i).getPtz2();
            if (num.intValue() == 3) {
                PPSGLSurfaceView firstView = views[0];
                if (firstView != null) {
                    firstView.setvId(num);
                    views[0].setPtz(num2);
                }
            } else if (num.intValue() == 4) {
                PPSGLSurfaceView secondView = views[1];
                if (secondView != null) {
                    secondView.setvId(num);
                    views[1].setPtz(num2);
                }
            }
        }
        // The loop above runs even without a presenter; only tagging and preview need one. Each
        // view's stream tag is its vId, and index is passed where bindSurfaceViews passes its
        // parsed videoId.
        if (presenter != null) {
            for (PPSGLSurfaceView view : views) {
                view.setStreamTag(view.getvId());
            }
            presenter.startMultiPreview(views, index);
        }
    }
    @Override
    public final void notifyPositionChanged(int i) {
    }
    @Override
    public final void pauseCurrentVideo(int i) {
    }
    @Override
    public final void startPlaybackMode() {
        PlaybackPresenter playback = presenter;
        // Talk needs both the presenter and its device controller; without either, nothing starts.
        if (playback != null && playback.deviceController != null) {
            // Voice talk mode 2 (two-way talk) is started; PreviewResultCallback (2, 1) is passed
            // as the talk-volume listener.
            playback.deviceController.startVoiceTalk(2, new StreamChangeListener(playback), new PreviewResultCallback(playback, 2, 1));
        }
    }
    @Override
    public final void stopPreviewMode() {
    }
    @Override
    public final void stopStream() {
    }
    @Override
    public final void stopPlayMode(int i) {
        if (!(context instanceof BaseActivity) || !((BaseActivity) context2).isFinishing()) {
            if (presenter != null) {
                presenter.setSpeed(i);
            }
        }
    }
    @Override
    public final void stopRecordVideo(int i) {
    }
    @Override
    public final void startCloudPlayback() {
        if (presenter != null) {
            presenter.changeStreamMode(2);
        }
    }
    @Override
    public final void retryPreview() {
    }
}
