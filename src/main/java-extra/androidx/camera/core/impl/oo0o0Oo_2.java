/*
 * Handles a successful preview answer for a playback controller. It reports the elapsed time and
 * device status and logs the cache URL. Only when the controller has a handler and the URL is
 * non-empty does it go on: it resets the retry count, reports the mode result with the seconds
 * since start, signals the handler, counts the preview, notifies the connection and writes a
 * test-case log.
 */
package androidx.camera.core.impl;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import app.bravorio.TestCaseManager;
import app.cache2.EventReporter;
import app.callback11.DeviceManager2;
import app.devicesetup.adapter.CommonHelper;
import app.playback.PlaybackController2;
import app.state.AppUpdater;
import app.util.SettingsStore;
import app.zaldavo.PlayVideoControlMode;

/**
 * Second copy (outside the build): oo0o0Oo_2's PlaybackController2 preview-success answer (the
 * default branch of onSuccess(String)), which no file builds with a PlaybackController2 (kind 4,
 * app.playback.DeviceController, has its own branch) and which can't compile (PlaybackController2
 * has no connection); moved unchanged from src/main/java/androidx/camera/core/impl/oo0o0Oo_2.java.
 */
public final class oo0o0Oo_2 {
   /**
    * Selects the branch in onSuccess; with only a default branch, every value takes the same path.
    */
   public final int o000oOoO;
   public Object OoooOo0;
   /**
    * Start time in milliseconds, used to work out the seconds reported as the mode result.
    */
   public long OoooOOo;
   public int OoooOOO;

   public oo0o0Oo_2(Object target, long startTime, int flag, int type) {
      this.o000oOoO = type;
      this.OoooOo0 = target;
      this.OoooOOo = startTime;
      this.OoooOOO = flag;
   }

   public void onSuccess(String cacheUrl) {
      switch (this.o000oOoO) {
         default: {
            PlaybackController2 playbackController2 = ((PlaybackController2) this.OoooOo0);
            PlayVideoControlMode playVideoControlMode = playbackController2.controlMode;
            String deviceID = playVideoControlMode.getCameraInfo().getDeviceID();
            EventReporter.reportDeviceStatusC(PlaybackController2.takeElapsedTime(playbackController2, 2), deviceID, "", 1);
            CommonHelper.logMessage("deviceController-预览成功:", cacheUrl, playbackController2.tag);
            // The handler is checked first, so cacheUrl.length() is only reached when a handler
            // exists; an empty URL stops here after the status report and log line.
            if (playbackController2.handler != null && cacheUrl.length() != 0) {
               playbackController2.retryCount = 1;
               long currentTimeMillis = System.currentTimeMillis();
               // The US locale keeps a dot as the decimal separator on any device. Example: start
               // 1000, now 3456 gives 2.456 seconds, formatted as "2.46".
               DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(new Locale("en", "US"));
               decimalFormat.applyPattern("0.00");
               String formatSecond2 = decimalFormat.format((currentTimeMillis - this.OoooOOo) / 1000.0F);
               String snNum = null;
               // snNum stays null when the control mode has no camera info.
               if (playbackController2.controlMode.getCameraInfo() != null) {
                  snNum = playbackController2.controlMode.getCameraInfo().getSnNum();
               }

               EventReporter.reportModeResult(this.OoooOOO, snNum, formatSecond2, "1001-" + playbackController2.controlMode.getCameraInfo().getTp());
               playbackController2.handler.sendEmptyMessage(4099);
               SettingsStore.getCacheInstance();
               SettingsStore.incrementPreviewCount();
               // The connection event is sent only when a connection exists here, unlike the
               // type-4 branch, which dereferences its connection without a check.
               if (playbackController2.connection != null) {
                  DeviceManager2.getInstance().sendEvent(playbackController2.connection.key, new AppUpdater(28));
               }

               // The log entry carries the device ID, the case type and creation time from the
               // control mode, and the current time.
               TestCaseManager.Companion.getInstance()
                  .writeLog(
                     playVideoControlMode.getCameraInfo().getDeviceID(),
                     playVideoControlMode.testCaseType,
                     playVideoControlMode.caseCreateTime,
                     "预览",
                     "成功",
                     System.currentTimeMillis()
                  );
               return;
            } else {
               return;
            }
         }
      }
   }

}
