/*
 * Drives video preview on the network diagnostic screen, choosing one of two setups when
 * initPlayer reads the camera from the bundle. Device type IDs 15, 12 and 21 take the NVR path:
 * the camera is stored on the shared DeviceManager, its state is queried, and a repeating timer
 * feeds ticks to a CallbackDispatcher. Other devices get a PlaybackController2 and a per-serial
 * sound flag from SharedPreferences. Preview, stream, stop and refresh calls act only when that
 * player exists, so on the NVR path they do nothing. releaseResources frees the player and
 * disposes the timer, and many overrides are empty.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.zaldavo.CallbackRouter;
import app.zaldavo.PlayVideoControlMode;
import app.callback11.CallbackDispatcher;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.device.FileLogger;
import app.dispatch6.CallbackAdapter;
import app.playback.PlaybackController2;
import app.util.CommonUtils2;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.activity.setting.setup.NetworkDiagnosticActivity;
import com.dormelin.weeye.view.adapter.DeviceParamsHelper;

import java.util.concurrent.TimeUnit;

import tools.DeviceUtils;
import io.reactivex.Observable;
import functions.ObjectHelper;
import subscribers.EventSubscriber;
import provider.SchedulerProvider;

public final class NetworkDiagnosticPresenter extends PlayVideoControlMode {
   public final NetworkDiagnosticActivity activity;
   public final String tag3;
   /**
    * Set true only in initPlayer for the NVR device types; it decides whether the player or the
    * polling subscriber is created.
    */
   public boolean nvrDevice;
   /**
    * Timer subscriber, non-null only on the NVR path; it is kept so releaseResources can dispose
    * it.
    */
   public EventSubscriber scheduledTask2;
   public Context context3;
   /**
    * Null on the NVR path and when no camera was passed, in which case setSoundEnabled changes
    * only the in-memory flag.
    */
   public SharedPreferences soundPrefs2;
   public boolean soundEnabled2;
   public CameraInfo cameraInfo3;
   public PlaybackController2 player;

   public NetworkDiagnosticPresenter(NetworkDiagnosticActivity activity) {
      super(activity);
      this.tag3 = NetworkDiagnosticPresenter.class.getSimpleName();
      this.nvrDevice = false;
      this.activity = activity;
   }

   @Override
   public final void initPlayer(BaseActivity context, Bundle bundle) {
      this.context3 = context;
      this.cameraInfo3 = (CameraInfo)bundle.getSerializable("cameraInfo");
      // Without a camera the activity is finished, and no player, preferences or timer are set up.
      if (this.cameraInfo3 == null) {
         this.activity.finish();
      } else {
         if (this.cameraInfo3.getDevTypeID() == 15 || this.cameraInfo3.getDevTypeID() == 12 || this.cameraInfo3.getDevTypeID() == 21) {
            this.nvrDevice = true;
         }

         if (!this.nvrDevice) {
            // Sound state is keyed by the camera serial number in private preferences and defaults
            // to off for a camera that was never saved.
            this.soundPrefs2 = this.context3.getSharedPreferences("SOUNDINFOS", 0);
            this.soundEnabled2 = this.soundPrefs2.getBoolean(this.cameraInfo3.getSnNum(), false);
            this.player = new PlaybackController2(this, this.activity, this.context3);
            this.player.init();
            this.player.autoPlay = false;
         } else {
            // The camera is put on the singleton before the state query, which reports back
            // through a CallbackRouter bound to this presenter.
            DeviceManager.getInstance().cameraInfo = this.cameraInfo3;
            DeviceManager.getInstance()
               .queryDeviceState(
                  new CallbackRouter(
                     this, 8
                  )
               );
            // polls every 6 s after a 1 s delay, once the device has been handed over
            Observable timer = Observable.interval(1L, 6L, TimeUnit.SECONDS, SchedulerProvider.DEFAULT);
            // Ticks reach a CallbackDispatcher holding this presenter; errors go to the default
            // handler and completion does nothing.
            this.scheduledTask2 = new EventSubscriber(
               new CallbackDispatcher(this, 26), ObjectHelper.DEFAULT_ERROR_HANDLER, ObjectHelper.EMPTY_ACTION
            );
            timer.subscribe(this.scheduledTask2);
         }
      }
   }

   @Override
   public final CameraInfo getCameraInfo() {
      return this.cameraInfo3;
   }

   @Override
   public final void startPreview(PPSGLSurfaceView playerView, int column) {
      // The online channel count is computed and discarded.
      DeviceParamsHelper.getOnlineNvrChannels(this.cameraInfo3.getNvrChannelList()).size();
      if (this.player != null) {
         // With paired video, every player view from the activity is handed to the player;
         // otherwise only the given view is used.
         if (this.activity.hasPairVideo()) {
            this.player.startPairPreview(this.activity.getPlayerViews(), column);
         } else {
            this.player.startPreview(playerView, column);
         }
      }
   }

   @Override
   public final boolean isPwmDevice() {
      return false;
   }

   @Override
   public final void stopPlayMode(int column) {
      // Playback for the column is stopped only while the host activity is not finishing.
      if (!(this.context instanceof BaseActivity) || !((BaseActivity)this.context3).isFinishing()) {
         if (this.player != null) {
            this.player.stopPlay(column);
         }
      }
   }

   @Override
   public final void stopStream() {
   }

   @Override
   public final void stopPreviewMode() {
   }

   @Override
   public final void onRecordToggle(int column, boolean isRecording) {
   }

   @Override
   public final void stopRecordVideo(int column) {
   }

   @Override
   public final void onDeviceVersionChanged(String version) {
   }

   @Override
   public final void startCloudPlayback() {
   }

   @Override
   public final void startPlaybackMode() {
   }

   @Override
   public final void switchToPreview() {
      if (this.player != null && this.cameraInfo3 != null) {
         // The default stream ID arrives as a string: "1" parses to 1, while a non-numeric value
         // prints the exception and falls back to 0.
         String streamId = CommonUtils2.getDefaultStreamId(this.cameraInfo3);
         int streamIdInt = 0;

         try {
            streamIdInt = Integer.parseInt(streamId);
         } catch (NumberFormatException e) {
            e.printStackTrace();
         }

         if (this.activity.hasPairVideo()) {
            this.player.changePairStream(this.activity.getPlayerViews(), streamIdInt);
         } else {
            this.player.changeStream(streamIdInt);
         }
      }
   }

   @Override
   public final boolean isSoundOn() {
      return this.soundEnabled2;
   }

   @Override
   public final void setSoundEnabled(boolean enabled) {
      // The flag changes even on the NVR path, but it is written to preferences only when they
      // were loaded; apply saves without blocking the caller.
      this.soundEnabled2 = enabled;
      if (this.soundPrefs2 != null) {
         this.soundPrefs2.edit().putBoolean(this.cameraInfo3.getSnNum(), enabled).apply();
      }
   }

   @Override
   public final void notifyNvrSync() {
   }

   @Override
   public final void ptzClick(String direction) {
   }

   @Override
   public final void refreshPreviewState() {
      if (this.player != null) {
         // If a shared device controller exists, it is disconnected, and the outcome goes to a
         // CallbackAdapter holding this presenter and that controller.
         FenrofenDeviceController controller = DeviceManager.getInstance().deviceController;
         if (controller != null) {
            FileLogger.logWarn(this.tag3, "deviceController-开始关洞" + controller);
            controller.disconnect(
               new CallbackAdapter(
                  9, this, controller
               )
            );
         }
      }
   }

   @Override
   public final void releaseResources() {
      // Either resource may be absent, depending on the path initPlayer took, so each one is
      // checked separately.
      if (this.player != null) {
         this.player.release();
      }

      if (this.scheduledTask2 != null) {
         DeviceUtils.dispose(this.scheduledTask2);
      }
   }

   @Override
   public final void pauseCurrentVideo(int column) {
   }

   @Override
   public final void setPlayerLayout(int column, int spanCount, int playCount, int singleColumn) {
   }

   @Override
   public final void retryPreview() {
   }

   @Override
   public final void notifyPositionChanged(int position) {
   }
}
