/*
 * Turns asynchronous results into logs, event reports and handler messages. One class serves as
 * both a completion callback and a string callback, and the constructor used fixes the type code
 * that picks what each callback does. Every constructor sets that code and fills in the target
 * object, a timestamp and an integer; the callbacks later cast the target back to the type their
 * branch expects. Preview results work out the elapsed time from the stored start timestamp,
 * report it with the device's serial number and camera type, and then post message codes to the
 * target's handler. The exception constructor only grades an error and records the elapsed time.
 */
package androidx.camera.core.impl;

import android.os.SystemClock;

import com.android.billingclient.api.OooO00o_2;
import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.route_name.route_interface.MainActivityInterface;
import com.fenrofen.sdk.bean.BaseDeviceInfo;

import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

import app.cache2.EventReporter;
import app.zaldavo.DeviceInfoHolder;
import app.zaldavo.PlayVideoControlMode;
import app.callback.device.CompleteCallback;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import app.devicesetup.adapter.CommonHelper;
import app.json.SafeJsonObject;
import app.callback13.StringCallback;
import app.device.FileLogger;
import app.callback11.DeviceManager2;
import app.playback.DeviceController;
import app.playback.PlaybackController2;
import app.EventBus;
import app.settings.FlagProvider;
import app.state.AppUpdater;
import app.bravorio.TestCaseManager;
import app.text2.MiscUtils;
import app.util.CommonUtils3;
import app.util.SettingsStore;
import app.util.ToastLogUploader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type codes are set by the constructors: 1 by the no-argument form, 0 by the exception form,
 * 2 by the URL form, 3 by the application form, and the caller's value by the general form. onName
 * and onSuccess(String) switch on this code, so the target stored with it must match the cast in
 * that branch.
 */
public final class oo0o0Oo_2 implements CompleteCallback, StringCallback {
   /** Selects which of the callback variants this instance performs. */
   public final int o000oOoO;
   /** The object the callback reports to. */
   public Object OoooOo0;
   /** Start timestamp, or the elapsed time for the exception variant. */
   public long OoooOOo;
   /** Accept flag or status code passed along with the reports. */
   public int OoooOOO;

   public oo0o0Oo_2() {
      // Only the type code is set here; the target stays null and both numeric fields stay 0.
      this.o000oOoO = 1;
   }

   /**
    * With type 4, onName and onSuccess(String) cast the target to DeviceController. Any other type
    * that reaches onName is cast to PlaybackController2.
    */
   public oo0o0Oo_2(Object target, long startTime, int flag, int type) {
      this.o000oOoO = type;
      this.OoooOo0 = target;
      this.OoooOOo = startTime;
      this.OoooOOO = flag;
   }

   @Override
   public void onSuccess() {
      // This path casts the target to FenrofenApplication, so it is only valid for instances built
      // with the application constructor.
      FileLogger.logWarn(((FenrofenApplication) this.OoooOo0).getTag(), "Application-dealShareMessage-success: ");
      int accept = this.OoooOOO;
      // Only an accept value of 1 triggers the main-activity lookup; any other value only logs.
      if (accept == 1) {
         // The main-activity object is resolved by its route path, and EventBus is notified only
         // when that object reports itself non-null.
         MainActivityInterface mainActivityInterface = (MainActivityInterface) CommonUtils3.navigateToObject("/app/main/activity/take");
         if (mainActivityInterface.isNotNull()) {
            CommonHelper.notifyResult(true, EventBus.getInstance());
         }
      }

      // the event map is built but not reported anywhere
      HashMap<String, String> map = new HashMap<>();
      // msgid holds the stored timestamp appended to an empty builder. A success always carries
      // resultcode 1001, while onFailure puts the failure code in that field.
      map.put("msgid", MiscUtils.appendLongString(new StringBuilder(), this.OoooOOo, ""));
      map.put("accept", accept + "");
      map.put("type", "MQTT");
      map.put("resultcode", "1001");
      OooO00o_2.OooO00o().getClass();
   }

   @Override
   public void onFailure(int switchType, String result) {
      FileLogger.logWarn(((FenrofenApplication) this.OoooOo0).getTag(), "Application-dealShareMessage-failed-code: " + switchType + "; error: " + result);
      // The user sees only the generic failure toast; the code and error text go to the log alone.
      ToastLogUploader.getInstance().sendToastMessage(0, FenrofenApplication.instance.getString(R.string.toast_fail));
      // the event map is built but not reported anywhere
      HashMap<String, String> map = new HashMap<>();
      map.put("msgid", MiscUtils.appendLongString(new StringBuilder(), this.OoooOOo, ""));
      map.put("accept", this.OoooOOO + "");
      map.put("type", "MQTT");
      map.put("resultcode", switchType + "");
      OooO00o_2.OooO00o().getClass();
   }

   @Override
   public void onName(String result) {
      switch (this.o000oOoO) {
         case 4: {
            DeviceController deviceController = ((DeviceController) this.OoooOo0);
            DeviceInfoHolder presenter = deviceController.cameraHolder;
            String deviceID = deviceController.cameraHolder.cameraInfo.getDeviceID();
            // Status 0 marks a failed preview here; onSuccess(String) reports 1 for the same
            // device.
            EventReporter.reportDeviceStatusC(DeviceController.takeElapsedTime(deviceController, 2), deviceID, result, 0);
            CommonHelper.logMessage("deviceController-预览失败:", result, deviceController.tag);
            // With no handler, nothing after the status report and the log line runs: no timing
            // report and no messages.
            if (deviceController.handler != null) {
               long currentTimeMillis = System.currentTimeMillis();
               // Elapsed seconds to two decimals, e.g. 1530 ms becomes "1.53". The US symbols
               // keep a dot decimal separator on every device.
               String formatSecond = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format((currentTimeMillis - this.OoooOOo) / 1000.0F);
               BaseDeviceInfo cameraInfo = presenter.cameraInfo;
               String snNum = null;
               if (cameraInfo != null) {
                  snNum = presenter.cameraInfo.getSnNum();
               }

               // The detail string joins the raw result to the camera type with "-". The success
               // path uses "1001-" in place of the result.
               EventReporter.reportModeResult(this.OoooOOO, snNum, formatSecond, result + "-" + presenter.cameraInfo.getTp());

               try {
                  JSONObject jsonElement = new SafeJsonObject(result, 0);
                  // A code of -10 sends 4099, the same message that success sends, and then 4130
                  // one second later. Any other code, a missing code or unparsable JSON sends
                  // 4100.
                  if (jsonElement.has("code") && jsonElement.optInt("code") == -10) {
                     deviceController.handler.sendEmptyMessage(4099);
                     deviceController.handler.sendEmptyMessageDelayed(4130, 1000L);
                  } else {
                     deviceController.handler.sendEmptyMessage(4100);
                  }
               } catch (JSONException jsonException) {
                  deviceController.handler.sendEmptyMessage(4100);
               }
            }
            return;
         }
         default: {
            PlaybackController2 playbackController2 = ((PlaybackController2) this.OoooOo0);
            PlayVideoControlMode playVideoControlMode = playbackController2.controlMode;
            String deviceID = playVideoControlMode.getCameraInfo().getDeviceID();
            EventReporter.reportDeviceStatusC(PlaybackController2.takeElapsedTime(playbackController2, 2), deviceID, result, 0);
            CommonHelper.logMessage("deviceController-预览失败:", result, playbackController2.tag);
            if (playbackController2.handler != null) {
               long currentTimeMillis = System.currentTimeMillis();
               // This gives the same "0.00" output as the type 4 branch by applying the pattern to
               // a US number format, so 2004 ms becomes "2.00".
               DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(new Locale("en", "US"));
               decimalFormat.applyPattern("0.00");
               String formatSecond3 = decimalFormat.format((currentTimeMillis - this.OoooOOo) / 1000.0F);
               String snNum = null;
               if (playbackController2.controlMode.getCameraInfo() != null) {
                  snNum = playbackController2.controlMode.getCameraInfo().getSnNum();
               }

               EventReporter.reportModeResult(this.OoooOOO, snNum, formatSecond3, result + "-" + playbackController2.controlMode.getCameraInfo().getTp());

               try {
                  JSONObject jsonElement = new SafeJsonObject(result, 0);
                  if (jsonElement.has("code") && jsonElement.optInt("code") == -10) {
                     playbackController2.handler.sendEmptyMessage(4099);
                     playbackController2.handler.sendEmptyMessageDelayed(4130, 1000L);
                     // Returning here skips writeLog, so a test-case entry is written only for
                     // failures other than -10.
                     return;
                  } else {
                     playbackController2.handler.sendEmptyMessage(4100);
                  }
               } catch (JSONException jsonException) {
                  playbackController2.handler.sendEmptyMessage(4100);
               }

               // The entry records the device id, the case type and creation time, the preview and
               // failure labels, and the current wall-clock time.
               TestCaseManager.Companion.getInstance()
                  .writeLog(
                     playVideoControlMode.getCameraInfo().getDeviceID(),
                     playVideoControlMode.testCaseType,
                     playVideoControlMode.caseCreateTime,
                     "预览",
                     "失败",
                     System.currentTimeMillis()
                  );
            }
            return;
         }
      }
   }

   /**
    * Exception variant: OoooOOo becomes the elapsed milliseconds since startTime on the monotonic
    * clock. OoooOOO grades the error: 2 for CameraIdListIncorrectException or a wrapped
    * CameraUnavailableException, 1 for a wrapped IllegalArgumentException, 0 otherwise.
    */
   public oo0o0Oo_2(long startTime, Exception e) {
      this.o000oOoO = 0;
      // For example, a start of 5000 and a current reading of 5350 store 350. The monotonic clock
      // is unaffected if the wall clock is changed.
      this.OoooOOo = SystemClock.elapsedRealtime() - startTime;
      if (e instanceof CameraValidator.CameraIdListIncorrectException) {
         this.OoooOOO = 2;
         this.OoooOo0 = e;
      } else if (e instanceof InitializationException) {
         // An InitializationException without a cause is classified and stored as itself.
         Throwable th = e.getCause();
         if (th == null) {
            th = e;
         }

         this.OoooOo0 = th;
         if (th instanceof CameraUnavailableException) {
            this.OoooOOO = 2;
         } else if (th instanceof IllegalArgumentException) {
            this.OoooOOO = 1;
         } else {
            this.OoooOOO = 0;
         }
      } else {
         this.OoooOOO = 0;
         this.OoooOo0 = e;
      }
   }

   public oo0o0Oo_2(int accept, URL url, long startTime) {
      // The URL is stored only as the target; no callback branch casts the target to URL.
      this.o000oOoO = 2;
      this.OoooOOO = accept;
      this.OoooOo0 = url;
      this.OoooOOo = startTime;
   }

   @Override
   public void onSuccess(String cacheUrl) {
      // Only type 4 acts; every other type returns without doing anything.
      switch (this.o000oOoO) {
         case 4: {
            DeviceController deviceController = ((DeviceController) this.OoooOo0);
            DeviceInfoHolder presenter = deviceController.cameraHolder;
            String deviceID = deviceController.cameraHolder.cameraInfo.getDeviceID();
            EventReporter.reportDeviceStatusC(DeviceController.takeElapsedTime(deviceController, 2), deviceID, "", 1);
            CommonHelper.logMessage("deviceController-预览成功:", cacheUrl, deviceController.tag);
            // An empty cacheUrl still gets the success status and the log line, but the handler
            // gets no message and retryCount is not reset.
            if (deviceController.handler != null && cacheUrl.length() != 0) {
               // retryCount goes back to 1 after each successful preview.
               deviceController.retryCount = 1;
               long currentTimeMillis = System.currentTimeMillis();
               String formatSecond = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format((currentTimeMillis - this.OoooOOo) / 1000.0F);
               BaseDeviceInfo cameraInfo = presenter.cameraInfo;
               String snNum = null;
               if (cameraInfo != null) {
                  snNum = presenter.cameraInfo.getSnNum();
               }

               EventReporter.reportModeResult(this.OoooOOO, snNum, formatSecond, "1001-" + presenter.cameraInfo.getTp());
               deviceController.handler.sendEmptyMessage(4099);
               // The returned instance is discarded before the preview counter is incremented.
               SettingsStore.getCacheInstance();
               SettingsStore.incrementPreviewCount();
               // The previewing account goes to the device, as the other previews' success does.
               DeviceManager2.getInstance().setPreviewUserAccount(presenter.cameraInfo, new FlagProvider(28));
               return;
            }

            return;
         }
      }
   }

   public oo0o0Oo_2(FenrofenApplication application, int accept, long startTime) {
      // Type 3 is the form that onSuccess() and onFailure() need, since both cast the target to
      // FenrofenApplication.
      this.o000oOoO = 3;
      this.OoooOo0 = application;
      this.OoooOOO = accept;
      this.OoooOOo = startTime;
   }
}
