/*
 * Cancels scheduled uploads through both the alarm manager and the job scheduler. cancelUploads
 * runs once from initialize in the base class, before the scheduler is marked initialized.
 * unschedule needs initialization; it logs, cancels the alarm, runs the helper's upload, then
 * cancels the job. Both cancel paths build the same broadcast PendingIntent, and the job is found
 * by a cached id derived from the package name.
 */
package analytics.upload;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.zzbs;

public final class UploadScheduler extends InitializableBase {
   public DialogClickListener uploadHelper;
   public final AlarmManager alarmManager;
   public Integer jobId;

   public UploadScheduler(HostConfig host) {
      super(host);
      Context context = ((MeasurementCore)this.measurement).appContext;
      // Stays null if the system returns no alarm service, which both cancel paths check.
      this.alarmManager = (AlarmManager)context.getSystemService("alarm");
   }

   public final PetTeaseListHolder getUploadHelper() {
      // Created on first use and reused afterwards.
      if (this.uploadHelper == null) {
         this.uploadHelper = new DialogClickListener(this, this.host.measurement, 1);
      }

      return this.uploadHelper;
   }

   @Override
   public final void cancelUploads() {
      AlarmManager manager = this.alarmManager;
      if (manager != null) {
         Context context = ((MeasurementCore) this.measurement).appContext;
         Intent intent = (new Intent()).setClassName(context, "com.google.android.gms.measurement.AppMeasurementReceiver").setAction("com.google.android.gms.measurement.UPLOAD");
         // AlarmManager.cancel removes alarms whose PendingIntent matches this one, so the
         // receiver class, the action and request code 0 decide which alarm is cancelled.
         PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, zzbs.zza);
         manager.cancel(pendingIntent);
      }

      this.cancelJob();
   }

   public final void cancelJob() {
      Context context = ((MeasurementCore)this.measurement).appContext;
      JobScheduler scheduler = (JobScheduler)context.getSystemService("jobscheduler");
      if (scheduler != null) {
         int id = this.getJobId();
         scheduler.cancel(id);
      }

   }

   public final void unschedule() {
      this.checkInitialized();
      MeasurementCore core = (MeasurementCore) this.measurement;
      AppLogger logger = core.logger;
      MeasurementCore.requireInitializedComponent(logger);
      logger.verboseLogger.log("Unscheduling upload");
      AlarmManager manager = this.alarmManager;
      if (manager != null) {
         Context context = core.appContext;
         Intent intent = (new Intent()).setClassName(context, "com.google.android.gms.measurement.AppMeasurementReceiver").setAction("com.google.android.gms.measurement.UPLOAD");
         PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, zzbs.zza);
         manager.cancel(pendingIntent);
      }

      PetTeaseListHolder helper = this.getUploadHelper();
      helper.upload();
      this.cancelJob();
   }

   // The job id is derived from the package name so it stays stable across runs.
   public final int getJobId() {
      if (this.jobId == null) {
         String prefix = "measurement";
         String packageName = ((MeasurementCore) this.measurement).appContext.getPackageName();
         String suffix = String.valueOf(packageName);
         // For package "com.example" the id is the hash of "measurementcom.example"; a null
         // package name becomes "null" through String.valueOf.
         this.jobId = (prefix.concat(suffix)).hashCode();
      }

      return this.jobId.intValue();
   }
}
