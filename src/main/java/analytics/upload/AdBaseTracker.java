/*
 * Base for trackers built on a MeasurementCore; final stopTracking passes the core's scheduler
 * through requireInitializedComponent and then asserts that the caller runs on its worker thread.
 */
package analytics.upload;

import component.FilterCondition;

public abstract class AdBaseTracker extends FilterCondition {
   public AdBaseTracker(MeasurementCore core) {
      super(core);
   }

   // Delegates the thread check to the measurement scheduler.
   @Override
   public final void stopTracking() {
      TaskScheduler scheduler = ((MeasurementCore)this.appContext).sessionComponent;
      MeasurementCore.requireInitializedComponent(scheduler);
      scheduler.assertWorkerThread();
   }
}
