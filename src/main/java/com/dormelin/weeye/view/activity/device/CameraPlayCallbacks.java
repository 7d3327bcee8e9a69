/*
 * Implements the many listener interfaces the camera play screen registers, with kind choosing the
 * branch in the methods that switch on it (onChoice, onFailure and accept). The callbacks work on
 * the owning activity's shared state: its deviceController and cameraInfo, its playMode and the
 * player that mode returns, the uiHandler and its queued messages, and fields such as iotMode,
 * isCurrentlyPlaying, cloudSetting and screenConnectDialog. The timeline callbacks turn a ruler
 * position into an hour, minute and second, seek the player when that time is available, and
 * otherwise queue handler messages. Some results are handed to DeviceActionRunnable on the UI
 * thread through runOnUiThread.
 */
package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.PopupWindow;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.MqttScreenConnectStatusBean;
import com.fenrofen.base.view.widget.MarkerE;
import com.fenrofen.base.view.widget.MotionStateListener;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.Traffic4gInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.FenrofenIotDeviceStatusListener;
import com.dormelin.weeye.view.activity.setting.setup.NetworkDiagnosticActivity;
import com.dormelin.weeye.view.fragment.CameraLiveToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackToolFragment;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.callback.device.DeviceParamsCallback;
import app.callback.device.ItemsCallback;
import app.callback.device.ModeCallback;
import app.callback.device.TrafficCallback;
import app.callback.device.NoticeCallback;
import app.zaldavo.PlayVideoControlMode;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.device.SdkUtils;
import app.encoding.StringFormatter;
import app.CameraHolder;
import app.EmptyStateE;
import app.util.function.ValueConsumer;
import app.heartbeat.DismissListener;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.devicesetup.adapter.CommonHelper;
import app.callback11.DeviceManager;
import app.playback.PlaybackCloudControlMode;
import app.playback.MediaCaptureBase;
import app.cache2.EventReporter;
import app.schedule.TimeTickListener;
import app.text2.MiscUtils;
import app.util.ChoiceDialogListener;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DialogUtils;

public final class CameraPlayCallbacks implements MotionStateListener, MarkerE, TimeTickListener, ItemsCallback, ChoiceDialogListener, FenrofenIotDeviceStatusListener, NoticeCallback, ValueConsumer, TrafficCallback, DeviceParamsCallback, ModeCallback {
   /**
    * The play screen whose fields and uiHandler the callbacks read and change.
    */
   public final CameraPlayActivity activity;
   // Selects which of the shared callback behaviours this instance performs
   public final int kind;

   public CameraPlayCallbacks(CameraPlayActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   private void ignoreStatusA(int code, String message) {
   }

   private void ignoreStatusB(int code, String message) {
   }

   private void ignoreStatusC(int code, String message) {
   }

   /**
    * Closes the tool popups. onToolsClicked runs first. Then the video type popup of the live tool
    * fragment and that of the playback tool fragment are each dismissed only if the popup is
    * showing and the view checked for the current orientation exists, so a popup whose mode view
    * is null stays open.
    */
   public void dismissToolPopups() {
      CameraPlayActivity activity = this.activity;
      activity.onToolsClicked();
      CameraLiveToolFragment liveToolFragment = activity.liveToolFragment;
      if (liveToolFragment != null) {
         PopupWindow window = liveToolFragment.videoTypePopup;
         if (window != null && window.isShowing()) {
            // Orientation 2 checks the landscape mode view. Any other value checks tv_mode for the
            // live popup, and getModeView for the playback popup below.
            if (activity.orientation == 2) {
               if (activity.liveToolFragment.getLandModeView() != null) {
                  activity.liveToolFragment.videoTypePopup.dismiss();
               }
            } else if (activity.tv_mode != null) {
               activity.liveToolFragment.videoTypePopup.dismiss();
            }
         }
      }

      CameraPlaybackToolFragment playbackToolFragment = activity.playbackToolFragment;
      if (playbackToolFragment != null) {
         PopupWindow window = playbackToolFragment.videoTypePopup;
         if (window != null && window.isShowing()) {
            if (activity.orientation == 2) {
               if (activity.playbackToolFragment.getLandModeView() != null) {
                  activity.playbackToolFragment.dismissVideoTypePopup();
                  return;
               }
            } else if (activity.playbackToolFragment.getModeView() != null) {
               activity.playbackToolFragment.dismissVideoTypePopup();
            }
         }
      }
   }

   /**
    * Only code 0 acts: it runs DeviceActionRunnable kind 9 on the UI thread, and any other code is
    * ignored.
    */
   @Override
   public void onCode(int code) {
      if (code == 0) {
         DeviceActionRunnable action = new DeviceActionRunnable(this, 9);
         this.activity.runOnUiThread(action);
      }
   }

   /**
    * A first choice of "1" passes PreferenceStore.putLong the current time plus a fixed offset and
    * a string built by appending the camera info to DEVICE_4G_NO_SIGNAL. Null or empty choices
    * skip that step. Kind 4 then opens NetworkDiagnosticActivity with the activity's arguments,
    * and every kind dismisses the dialog.
    */
   @Override
   public void onChoice(DialogInterface dialog, String... choices) {
      switch(this.kind) {
      case 4:
         {
            boolean equals = choices != null && choices.length > 0 && "1".equals(choices[0]);
            CameraPlayActivity activity = this.activity;
            if (equals) {
               StringBuilder builder = new StringBuilder("DEVICE_4G_NO_SIGNAL");
               String message = StringFormatter.appendSerialNumber(activity.deviceController.cameraInfo, builder);
               PreferenceStore.putLong(System.currentTimeMillis() + 1471228928L, message);
            }

            activity.startActivityWithBundle(NetworkDiagnosticActivity.class, activity.arguments);
            dialog.dismiss();
            return;
         }
      default:
         if (choices != null && choices.length > 0 && "1".equals(choices[0])) {
            StringBuilder builder = new StringBuilder("DEVICE_4G_NO_SIGNAL");
            String message = StringFormatter.appendSerialNumber(this.activity.deviceController.cameraInfo, builder);
            PreferenceStore.putLong(System.currentTimeMillis() + 1471228928L, message);
         }

         dialog.dismiss();
         return;
      }
   }

   @Override
   public void onError2(int code, String message) {
   }

   @Override
   public void onFailure(int code, String message) {
      // Kinds 3 and 7 do nothing, kind 11 shows the cloud tip through handlePlaybackStop, and any
      // other kind returns at once.
      switch(this.kind) {
      case 3:
      case 7:
         break;
      case 11:
         {
            CameraPlayActivity current = CameraPlayActivity.instance;
            this.activity.handlePlaybackStop();
            break;
         }
      default:
         return;
      }
   }

   /**
    * Progress drives zoom or seeking according to the camera info. A positive getZmf sends the
    * value as the "scale" setting, a camera for which hasMezOrMzr is true zooms through
    * onZoomRequested, and any other camera, including a null camera info, seeks with onSeekTo. The
    * checks run in that order, so a positive getZmf wins even when hasMezOrMzr would also be true.
    */
   @Override
   public void onProgress(int progress) {
      CameraPlayActivity activity = this.activity;
      BaseDeviceInfo info = activity.deviceController.cameraInfo;
      if (info != null && info.getZmf() > 0) {
         PlayVideoControlMode.sendIntSetting(progress, "scale");
         return;
      }

      if (CameraInfoUtils.hasMezOrMzr(activity.deviceController.cameraInfo)) {
         activity.onZoomRequested(progress, false);
         return;
      }

      activity.onSeekTo(progress);
   }

   /**
    * Jumps to the start of the day: the ruler is set to 1000 ms and the player is asked about
    * 00:00:01. The time text is reset and the progress overlay is hidden (8 is View.GONE). Nothing
    * more happens unless isVideoVisible is set and the current playMode has a player.
    */
   @Override
   public void onStart() {
      CameraPlayActivity activity = this.activity;
      Handler uiHandler = activity.uiHandler;
      activity.tr_playback.setCurrentTimeMillis(1000L);
      activity.tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", 0, 0, 0));
      activity.rl_time_progress.setVisibility(8);
      if (activity.isVideoVisible) {
         MediaCaptureBase player = activity.deviceController.getPlayMode(activity.playMode);
         if (player != null) {
            VideoTimeRecord record = player.getTimeRecord(0, 0, 1);
            // If the player has video at that time, it seeks there.
            // removeCallbacksAndMessages(null) first drops every pending runnable and message on
            // uiHandler, so none of them acts after the seek.
            if (player.isTimeAvailable(0, 0, 1)) {
               player.setSoundEnabled(true);
               activity.isCurrentlyPlaying = false;
               activity.onStreamChanged(0);
               uiHandler.removeCallbacksAndMessages(null);
               player.seek(0, 0, 1);
            } else if (record == null) {
               uiHandler.removeMessages(4097);
               Message.obtain(uiHandler, 4097, 1000).sendToTarget();
               player.setSoundEnabled(true);
               activity.isCurrentlyPlaying = false;
               Message message = Message.obtain();
               message.what = 4096;
               message.obj = true;
               uiHandler.removeMessages(4096);
               uiHandler.sendMessageDelayed(message, 2000L);
            } else {
               activity.isCurrentlyPlaying = false;
               Message message = Message.obtain(uiHandler, 4098, 2000);
               message.obj = record;
               message.sendToTarget();
            }
         }
      }
   }

   /**
    * Nothing happens for a positive getZmf. Otherwise a CountdownViewState is built and kept on
    * the activity so onStart2 can cancel it. When hasMezOrMzr is true it is kind 0, stored in
    * cloudSettingBackup and posted at once. In every other case it is kind 1, stored in
    * cloudSetting and posted 500 ms after onSeekTo(state).
    */
   @Override
   public void onStateChanged(int state) {
      CameraPlayActivity activity = this.activity;
      Handler uiHandler = activity.uiHandler;
      BaseDeviceInfo info = activity.deviceController.cameraInfo;
      if (info != null && info.getZmf() > 0) {
         return;
      }

      if (CameraInfoUtils.hasMezOrMzr(activity.deviceController.cameraInfo)) {
         activity.cloudSettingBackup = new CountdownViewState(this, state, 0);
         uiHandler.post(activity.cloudSettingBackup);
         return;
      }

      activity.cloudSetting = new CountdownViewState(this, state, 1);
      activity.onSeekTo(state);
      uiHandler.postDelayed(activity.cloudSetting, 500L);
   }

   /**
    * Tracks this device's entry in the status map. A null camera info does nothing, and a null map
    * resets iotMode to 0. A map keyed by the normalized serial replaces iotMode with its value,
    * and a map without that key leaves iotMode as it was.
    */
   @Override
   public void onFenrofenIotDeviceStatusListener(Map statusMap) {
      CameraPlayActivity activity = this.activity;
      BaseDeviceInfo info = activity.deviceController.cameraInfo;
      if (info != null) {
         String snNum = info.getSnNum();
         int previousMode = activity.iotMode;
         if (statusMap == null) {
            activity.iotMode = 0;
            return;
         }

         if (statusMap.containsKey(SdkUtils.normalizeSerial(snNum))) {
            activity.iotMode = (Integer)statusMap.get(SdkUtils.normalizeSerial(snNum));
         }

         CommonHelper.appendBoolAndSend(new StringBuilder("isPlaySuccess="), activity.deviceController.audioOn, "onFenrofenIotDeviceStatusListener");
         // The mode change is acted on only outside playMode 2, only while
         // deviceController.audioOn is false, and only when the map held this device's entry.
         if (activity.playMode != 2 && !activity.deviceController.audioOn && statusMap.containsKey(SdkUtils.normalizeSerial(snNum))) {
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(MiscUtils.buildWithInt(previousMode, "temp=", " curStatus="), "onFenrofenIotDeviceStatusListener", activity.iotMode);
            if (previousMode >= 0) {
               int currentMode = activity.iotMode;
               // DeviceActionRunnable kind 8 runs when the mode moves to 1 or 3 from a different
               // non-negative mode, except a move from 3 to 1. For example, 0 to 1 and 1 to 3
               // trigger it, while 3 to 1, 1 to 1 and 0 to 2 do not.
               if (currentMode != previousMode && (previousMode != 3 || currentMode != 1) && (currentMode == 1 || currentMode == 3)) {
                  activity.runOnUiThread(new DeviceActionRunnable(this, 8));
               }
            }
         }
      }
   }

   /**
    * When CommonUtils2.hasActiveOrder finds an active order in the list, a confirm dialog is
    * shown, built from the privacy_policy_kind_tips, service_order_being_processed and com_i_see
    * strings. Otherwise nothing is shown.
    */
   @Override
   public void onSuccess(List list) {
      CameraPlayActivity current = CameraPlayActivity.instance;
      if (CommonUtils2.hasActiveOrder(list)) {
         Context context = this.activity;
         DialogUtils.showConfirmDialogWithResult(context, context.getString(R.string.privacy_policy_kind_tips), context.getString(R.string.service_order_being_processed), "", context.getString(R.string.com_i_see), null, null);
      }
   }

   /**
    * Any result other than "1" sends empty message 8194 to uiHandler, but only when the device
    * params' support version is above 17. For example, 18 sends it and 17 does not.
    */
   @Override
   public void onSuccess(String result) {
      if (!result.equals("1")) {
         CameraPlayActivity activity = this.activity;
         if (17 < DeviceManager.getInstance().deviceParams.getSupport_version()) {
            activity.uiHandler.sendEmptyMessage(8194);
         }
      }
   }

   /**
    * For a positive getZmf, sends 1 as the "stop" setting. Then it removes any CountdownViewState
    * that onStateChanged posted and that has not run yet, which is why onStateChanged keeps those
    * references.
    */
   @Override
   public void onStart2() {
      CameraPlayActivity activity = this.activity;
      Handler uiHandler = activity.uiHandler;
      BaseDeviceInfo info = activity.deviceController.cameraInfo;
      if (info != null && info.getZmf() > 0) {
         PlayVideoControlMode.sendIntSetting(1, "stop");
      }

      CountdownViewState cloudSetting = activity.cloudSetting;
      if (cloudSetting != null) {
         uiHandler.removeCallbacks(cloudSetting);
      }

      CountdownViewState cloudSettingBackup = activity.cloudSettingBackup;
      if (cloudSettingBackup != null) {
         uiHandler.removeCallbacks(cloudSettingBackup);
      }
   }

   /**
    * Mirrors onStart for the end of the day: the ruler goes to 86398000 ms, which is 86398 s or
    * 23:59:58. The player is asked about that time, with the same three outcomes as in onStart.
    */
   @Override
   public void onStop() {
      CameraPlayActivity activity = this.activity;
      Handler uiHandler = activity.uiHandler;
      activity.tr_playback.setCurrentTimeMillis(86398000L);
      activity.tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", 0, 0, 0));
      activity.rl_time_progress.setVisibility(8);
      if (activity.isVideoVisible) {
         MediaCaptureBase player = activity.deviceController.getPlayMode(activity.playMode);
         if (player != null) {
            VideoTimeRecord record = player.getTimeRecord(23, 59, 58);
            if (player.isTimeAvailable(23, 59, 58)) {
               player.setSoundEnabled(true);
               activity.isCurrentlyPlaying = false;
               activity.onStreamChanged(0);
               uiHandler.removeCallbacksAndMessages(null);
               player.seek(23, 59, 58);
            } else if (record == null) {
               uiHandler.removeMessages(4097);
               Message.obtain(uiHandler, 4097, 1000).sendToTarget();
               player.setSoundEnabled(true);
               activity.isCurrentlyPlaying = false;
               Message message = Message.obtain();
               message.what = 4096;
               message.obj = true;
               uiHandler.removeMessages(4096);
               uiHandler.sendMessageDelayed(message, 2000L);
            } else {
               activity.isCurrentlyPlaying = false;
               Message message = Message.obtain(uiHandler, 4098, 2000);
               message.obj = record;
               message.sendToTarget();
            }
         }
      }
   }

   @Override
   public void onStop3() {
      this.activity.expand_focus_layout.collapse();
   }

   /**
    * Returns without action only when the supplier is "10" and isValidString accepts the redirect
    * URI. Any other traffic info calls handlePlaybackStop.
    */
   @Override
   public void onTraffic(Traffic4gInfo info) {
      if ("10".equals(info.getSupplier()) && CommonUtils3.isValidString(info.getRedirectUri())) {
         return;
      }

      CameraPlayActivity current = CameraPlayActivity.instance;
      this.activity.handlePlaybackStop();
   }

   /**
    * Seeks to the ruler position passed in. Without a network connection it shows a toast and
    * leaves the player and the handler queue untouched.
    */
   @Override
   public void onTimeChanged(long time) {
      CameraPlayActivity activity = this.activity;
      Handler uiHandler = activity.uiHandler;
      if (!CommonUtils.isNetworkConnected(activity)) {
         CommonUtils2.showToastRes(R.string.toast_server_error);
         return;
      }

      // Clears every pending runnable and message on uiHandler before the new time is applied, so
      // earlier queued timeline work does not run after it.
      uiHandler.removeCallbacksAndMessages(null);
      // The timeline position is offset by one day
      long seconds = (time - 86400000L) / 1000L;
      int hour = (int)(seconds / 3600L);
      int minute = (int)(seconds % 3600L / 60L);
      int second = (int)seconds % 60;
      activity.tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second));
      activity.rl_time_progress.setVisibility(8);
      if (activity.isVideoVisible) {
         MediaCaptureBase player = activity.deviceController.getPlayMode(activity.playMode);
         if (player != null) {
            if (player.isTimeAvailable(hour, minute, second)) {
               player.setSoundEnabled(true);
               activity.isCurrentlyPlaying = false;
               activity.onStreamChanged(0);
               uiHandler.removeCallbacksAndMessages(null);
               player.seek(hour, minute, second);
            } else {
               VideoTimeRecord record = player.getTimeRecord(hour, minute, second);
               if (record == null) {
                  uiHandler.removeMessages(4097);
                  Message.obtain(uiHandler, 4097, 1000).sendToTarget();
                  player.setSoundEnabled(true);
                  activity.isCurrentlyPlaying = false;
                  Message message = Message.obtain();
                  message.what = 4096;
                  message.obj = true;
                  // Message 4096 needs no removeMessages here, because
                  // removeCallbacksAndMessages(null) above already emptied the queue.
                  uiHandler.sendMessageDelayed(message, 2000L);
               } else {
                  activity.isCurrentlyPlaying = false;
                  Message message = Message.obtain(uiHandler, 4098, 2000);
                  message.obj = record;
                  message.sendToTarget();
               }
            }
         }

         // In playMode 2 the seek is followed by reporting EventReporter.devIdEvent with the
         // device ID under "devid".
         if (activity.playMode == 2) {
            String deviceID = activity.deviceController.cameraInfo.getDeviceID();
            com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.devIdEvent, "devid", deviceID);
         }
      }
   }

   /**
    * Only updates the display; it does not seek. The progress overlay is made visible (0) if it
    * was gone (8), the label's drawables are cleared, pending message 4096 is dropped, and the
    * position modulo one day is shown. For example, 90061000 % 86400000 = 3661000 ms, which is
    * 3661 s and is shown as 01:01:01.
    */
   @Override
   public void onTimeSet(long time) {
      CameraPlayActivity activity = this.activity;
      activity.isCurrentlyPlaying = false;
      if (activity.rl_time_progress.getVisibility() == 8) {
         activity.rl_time_progress.setVisibility(0);
         activity.tv_time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      }

      activity.uiHandler.removeMessages(4096);
      long seconds = time % 86400000L / 1000L;
      int hour = (int)(seconds / 3600L);
      int minute = (int)(seconds % 3600L / 60L);
      int second = (int)seconds % 60;
      activity.tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second));
   }

   /**
    * Kind 12: the device's params arrived, so the screen runs its params checks (the solar panel
    * tip and the feeder's state), as it does when the preview starts.
    */
   @Override
   public void onDeviceParams(DeviceParams params) {
      this.activity.onPreviewSuccess();
   }

   @Override
   public void accept(Object value) {
      switch(this.kind) {
      case 8:
         {
            EmptyStateE event = (EmptyStateE)value;
            // The event follows a new video password (VideoEncryptActivity): the connection is
            // closed, so the play screen connects again under that password, as PairPreviewCallback
            // does for the pair preview; the close's own answer is not needed.
            FenrofenDeviceController controller = DeviceManager.getInstance().deviceController2;
            if (controller != null) {
               controller.disconnect(new DismissListener(5));
            }
            return;
         }
      case 9:
         {
            // Kind 9 moves the refreshed camera info from the holder into the device controller. A
            // null controller or a null camera leaves everything unchanged. The mode 2 player,
            // cast to PlaybackCloudControlMode, then gets the historyEventEnable value from the
            // activity arguments, or 0 when that value is absent.
            CameraHolder holder = (CameraHolder)value;
            FileLogger.logWarn("refreshCameraInfo", "refreshCameraInfo get");
            CameraInfo info = holder.camera;
            CameraPlayActivity activity = this.activity;
            PlayVideoControlMode deviceController = activity.deviceController;
            if (deviceController != null && info != null) {
               deviceController.cameraInfo = info;
               FileLogger.logWarn("refreshCameraInfo", "refreshCameraInfo CameraInfo evt=" + info.getEvt());
               MediaCaptureBase player = activity.deviceController.getPlayMode(2);
               if (player != null) {
                  FileLogger.logWarn("refreshCameraInfo", "refreshCameraInfo set");
                  ((PlaybackCloudControlMode)player).updateTimestamp(activity.arguments.getLong("historyEventEnable", 0L));
               }
            }

            return;
         }
      default:
         {
            // Any other kind handles screen connect status, and only msgid "261" is acted on.
            // Status 1 creates the dialog once, keeps it in screenConnectDialog for reuse, and
            // shows it if it is hidden. Any other status dismisses the dialog if it is showing.
            MqttScreenConnectStatusBean bean = (MqttScreenConnectStatusBean)value;
            if (bean.getMsgid().equals("261")) {
               int status = bean.getStatus();
               CameraPlayActivity activity = this.activity;
               if (status == 1) {
                  if (activity.screenConnectDialog == null) {
                     activity.screenConnectDialog = CommonUtils2.showScreenConnectStatus(activity);
                  }

                  Dialog dialog = activity.screenConnectDialog;
                  if (dialog != null && !dialog.isShowing()) {
                     activity.screenConnectDialog.show();
                  }
               } else {
                  Dialog dialog = activity.screenConnectDialog;
                  if (dialog != null && dialog.isShowing()) {
                     activity.screenConnectDialog.dismiss();
                  }
               }
            }

            return;
         }
      }
   }
}
