/*
 * Runs one deferred task chosen by an integer id, casting a single stored target to the type that
 * id expects and calling into it. Several branches repeat themselves on the target's handler: a
 * clock label is updated each second, and cloud playback records are reloaded every two minutes,
 * but only while today is the selected day. Other branches create MQTT clients once user and IoT
 * info exist, refresh preview sessions, clamp a zoom factor, send a handler message or mark a map
 * as loaded. A branch that casts target does so without checking, so the id and the target's
 * runtime type must match.
 */
package app.hunting.listener;

import com.fenrofen.device.hunting.view.TimeSettingActivity;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.setting.map.MapLocationActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.StringFormatter;

import app.callback11.UserRequestManager;
import app.callback11.FenrofenIotManager;
import app.callback11.DeviceManager2;
import app.callback11.DeviceManager;
import app.callback11.ReleaseTask;
import app.callback11.IotInfoCallback;
import app.callback11.MultiCallback2;

import app.callback11.AppManager;


import app.mqtt.MqttConnectionManager;

import app.playback.PreviewCallback;
import app.playback.CloudPlaybackPresenter;
import app.playback.CloudPlaybackPresenter2;
import app.playback.PlaybackCloudControlMode;
import app.playback.PreviewController;
import app.playback.PreviewListener;

import app.dispatch6.ChimeRingCallback;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlaybackManager;
import app.zaldavo.PrtpMessageHandler;

import app.settings.FlagProvider;

import logging.Logger;

/**
 * Runnable that performs one of several deferred tasks, selected by {@code taskId}.
 */
public final class TaskRunnable implements Runnable {
  /**
   * Selects the branch in run(); an id with no matching case makes run() do nothing.
   */
  public final int taskId;
  /**
   * Object the chosen branch acts on; its runtime type must be the one that branch casts to, for
   * example TimeSettingActivity for id 0, or a ReleaseTask whose own target is an
   * MqttConnectionManager for id 14.
   */
  public final Object target;

  public TaskRunnable(Object target, int taskId) {
    this.taskId = taskId;
    this.target = target;
  }

  @Override
  public final void run() {
    long millis = 1000L;
    int i = 0;
    switch (taskId) {
      case 0: {
        TimeSettingActivity activity = (TimeSettingActivity) target;
        // Dividing by 1000 and multiplying back truncates to whole seconds: 12345 ms becomes 12 s
        // and is formatted as 12000 ms.
        long currentTime = Long.parseLong(String.valueOf(new Date().getTime() / 1000L));
        String formattedTime = StringFormatter.formatDate(currentTime * 1000L,
              new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA));
        activity.tvCurrentTime.setText(formattedTime);
        // Posts the activity's timeUpdater again after 1000 ms so the displayed time advances each
        // second.
        activity.handler.postDelayed(activity.timeUpdater, 1000L);
        break;
      }
      case 3: {
        CopyOnWriteArrayList callbacks = ((FenrofenIotManager) target).observers;
        // An empty observer list ends the task with no effect.
        if (callbacks.size() <= 0) {
          break;
        }
        // The registered callbacks never have the type expected here.
        callbacks.get(0).getClass();
        throw new ClassCastException();
      }
      case 4: {
        UserRequestManager.getInstance().getClass();
        // Requests under the IoT info tag are cancelled before the fresh request below is issued.
        AppManager.cancelRequests("getIotInfoTag");
        Logger.debug("timerTask", "getIotInfoV2 in timerTask");
        // Requests the IoT info again (flag 0 keeps a valid cache), as the other IoT refreshes do.
        DeviceManager.requestIotInfo(new FlagProvider(20), 0);
        break;
      }
      case 14: {
        UserInfo info = CommonHelper.getUserInfo();
        // Without stored user info no client is created, and nothing here retries.
        if (info != null) {
          MqttConnectionManager iotSession = (MqttConnectionManager) ((ReleaseTask) target).target;
          iotSession.createCustomerClient(info, iotSession.application);
        }
        break;
      }
      case 15: {
        UserInfo info = CommonHelper.getUserInfo();
        DeviceManager2.getInstance().getClass();
        MqttIotInfo iotInfo = DeviceManager.getMqttIotInfo();
        // Both the user info and the MQTT IoT info are required; if either is null the IoT client
        // is not created.
        if (info != null && iotInfo != null) {
          MqttConnectionManager iotSession = (MqttConnectionManager) ((app.callback11.CallbackRouter) target).target;
          iotSession.createIotClient(info, iotInfo, iotSession.application);
        }
        break;
      }
      case 16: {
        UserInfo info = CommonHelper.getUserInfo();
        DeviceManager2.getInstance().getClass();
        MqttIotInfo iotInfo = DeviceManager.getMqttIotInfo();
        // Same precondition as the previous case, but this one builds the fallback client.
        if (info != null && iotInfo != null) {
          MqttConnectionManager iotSession = (MqttConnectionManager) ((MultiCallback2) target).target;
          iotSession.createFallbackClient(info, iotInfo, iotSession.application);
        }
        break;
      }
      case 17: {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so adding 1 turns March's 2 into 3, which is then compared
        // with the selected date's month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        CloudPlaybackPresenter2 loader = (CloudPlaybackPresenter2) target;
        PlayVideoControlMode selectedDate = loader.device;
        int selectedYear = selectedDate.year;
        // Reload only while today is the selected day.
        if (year == selectedYear && month == selectedDate.month && day == selectedDate.day) {
          loader.loadDayRecords(selectedYear, month, day, true);
        }
        // Removing pending copies before posting keeps a single queued instance; the task runs
        // again after 120000 ms (two minutes) whether or not it reloaded.
        loader.handler.removeCallbacks(this);
        loader.handler.postDelayed(this, 120000L);
        break;
      }
      case 19: {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        CloudPlaybackPresenter loader = (CloudPlaybackPresenter) target;
        Object selectedDay = loader.view;
        // The selected day's year, month and day are read from startTime, endTime and
        // playbackSpeed, compared in that order.
        if (year == ((PlaybackManager) selectedDay).startTime && month == ((PlaybackManager) selectedDay).endTime
            && day == ((PlaybackManager) selectedDay).playbackSpeed) {
          loader.queryDate(((PlaybackManager) selectedDay).startTime, month, day);
        }
        loader.mainHandler.removeCallbacks(this);
        loader.mainHandler.postDelayed(this, 120000L);
        break;
      }
      case 20:
        ((PreviewListener) target).preview.refreshUserSession();
        break;
      case 21:
        ((PreviewCallback) target).controller.refreshAll();
        break;
      case 22: {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        PlaybackCloudControlMode loader = (PlaybackCloudControlMode) target;
        PlayVideoControlMode selectedDate = loader.device;
        if (year == selectedDate.year && month == selectedDate.month && day == selectedDate.day) {
          Logger.debug(loader.tag, "videoDataRunnable postGetMinute");
          loader.queryRecords(loader.device.year, month, day, true);
        }
        // As in the other playback branches, this reschedules itself every two minutes, so reloads
        // resume on their own if the selected day becomes today.
        loader.mainHandler.removeCallbacks(this);
        loader.mainHandler.postDelayed(this, 120000L);
        break;
      }
      case 23: {
        PreviewController zoomController = (PreviewController) target;
        float zoom = zoomController.zoomScale * 0.0F;
        zoomController.zoomScale = zoom;
        // Keeps the zoom factor within 1 to 8 before it reaches the player.
        if (zoom > 8.0F) {
          zoomController.zoomScale = 8.0F;
        } else if (zoom < 1.0F) {
          zoomController.zoomScale = 1.0F;
        }
        // With no player the clamped value is only stored on the controller.
        if (zoomController.getPlayer() != null) {
          zoomController.getPlayer().zoomVideo(zoomController.zoomScale);
        }
        break;
      }
      case 24:
        ((PrtpMessageHandler) target).recorder.handler.sendEmptyMessage(4145);
        break;
      case 25: {
        MapLocationActivity activity = (MapLocationActivity) ((ChimeRingCallback) target).target;
        // Setting the flag first means refreshMap() already runs with mapLoaded true.
        activity.mapLoaded = true;
        activity.refreshMap();
        break;
      }
    }
  }

  /**
   * Always builds a case-3 task bound to manager; key, code, time and value are not stored.
   */
  public TaskRunnable(FenrofenIotManager manager, String key, int code, long time, String value) {
    taskId = 3;
    target = manager;
  }
}
