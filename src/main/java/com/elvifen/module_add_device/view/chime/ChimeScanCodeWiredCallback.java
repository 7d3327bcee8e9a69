/*
 * Handles QR decode results for the chime wired scan path, with the same branching as the analyze
 * callback. Special device types write type ids to the activity's extras and route on the
 * extracted code. An empty code retries after a delay, a set isNetWorkBad flag queries package
 * info, and otherwise AddWiredActivity opens with the bundle. Other types go to startPowerOnFromQr
 * as parsed JSON.
 */
package com.elvifen.module_add_device.view.chime;


import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AddWiredActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.concurrent.TimeUnit;

import app.util.CommonUtils;

import api.config.ApiConfig;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import app.device.SdkUtils;

import helpers.ObjectHelper;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;

import io.reactivex.Observable;

/**
 * Same flow as the analyze callback, but it never writes snNum.
 */
public final class ChimeScanCodeWiredCallback implements CodeUtils.AnalyzeCallback {
   public final ChimeScanCodeActivity activity;

   public ChimeScanCodeWiredCallback(ChimeScanCodeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnalyzeFailed() {
      activity.showScanFailure();
   }

   @Override
   public final void onAnalyzeSuccess(Bitmap bitmap, String result) {
      if (ApiConfig.isSpecialDeviceType(activity.deviceTypeId)) {
         // Written before the code is validated, so a rejected scan still leaves these values in
         // the shared extras.
         activity.extras.putInt("deviceTypeID", 7);
         activity.extras.putInt("DistributionType", 3);

         try {
            String scanCode = SdkUtils.extractUrlSegment(result);
            // An empty code shows a hint, then the scan restarts after one second.
            if (TextUtils.isEmpty(scanCode)) {
               activity.showToastMessage(activity.getString(R.string.com_enter_correct_code));
               // Waits one second before continuing
               Observable delayedTask = Observable.timer(1L, TimeUnit.SECONDS, SchedulerProvider.io);
               ChimeScanViewInitializer onNext = new ChimeScanViewInitializer(activity);
               Consumer<Throwable> onError = ObjectHelper.errorConsumer;
               Action onComplete = ObjectHelper.emptyAction;
               EventSubscriber subscriber = new EventSubscriber(onNext, onError, onComplete);
               delayedTask.subscribe(subscriber);
               // Held on the activity so the delayed restart can be reached after this method
               // returns.
               activity.scanTimeoutTask = subscriber;
            } else if (activity.extras.getBoolean("isNetWorkBad", false)) {
               activity.extras.putString("SCAN_CODE_UUID", scanCode);
               // Only SCAN_CODE_UUID is updated before the package info query, and the raw result
               // is not stored on this path.
               ChimeScanCodeActivity.queryPackageInfo(activity, scanCode);
            } else {
               activity.extras.putString("SCAN_CODE_UUID", scanCode);
               activity.extras.putString("SCAN_CODE_RESULT", result);
               Intent intent = new Intent(activity, AddWiredActivity.class);
               // Whatever else the shared bundle already holds goes along to AddWiredActivity as
               // well.
               intent.putExtras(activity.extras);
               activity.startActivity(intent);
            }
         } catch (Exception e) {
            // Failures are printed and dropped, with no retry scheduled.
            e.printStackTrace();
         }
      } else {
         ChimeScanCodeActivity.startPowerOnFromQr(
            activity, (ChimeScanCodeActivity.ChimeQRData)CommonUtils.fromJsonSafe(ChimeScanCodeActivity.ChimeQRData.class, result)
         );
      }
   }
}
