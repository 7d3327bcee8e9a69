/*
 * Tracks which screen is current and logs screen-view events for it. setCurrentScreen runs on the
 * caller's thread, updates the volatile current and previous screens, then hands a
 * ScreenChangeTask to the scheduler's worker, which calls logScreenChange. That method and
 * getScreen assert the worker thread and own reportedScreen and appScreen. getOrCreateScreen and
 * storeScreenFromBundle fill screensById, keyed by an Integer read from the activity object.
 * updateSession feeds the reset manager's clock tracker and clears a screen's unsent flag once a
 * flush happens.
 */
package analytics.upload;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdd;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class ScreenTracker extends InitializableTracker {
   public volatile boolean pendingState;
   public volatile ScreenInfo currentScreen;
   /**
    * Concurrent map because getOrCreateScreen and storeScreenFromBundle write it without any
    * thread check.
    */
   public final ConcurrentHashMap screensById;
   public volatile ScreenInfo previousScreen;
   /**
    * Last screen passed to logScreenChange. It is read and written on the worker thread and by
    * ScreenTask.
    */
   public ScreenInfo reportedScreen;
   /**
    * Last app-origin screen that logScreenChange saw; getScreen(true) falls back to it.
    */
   public ScreenInfo appScreen;
   public zzdd taskExecutor;
   public final Object lock;
   /**
    * When non-null, getOrCreateScreen returns this instead of the per-activity screen.
    */
   public volatile ScreenInfo overrideScreen;
   public boolean flagEnabled;

   public ScreenTracker(MeasurementCore core) {
      super(core);
      this.lock = new Object();
      this.screensById = new ConcurrentHashMap();
   }

   @Override
   public final boolean doInitialize() {
      return false;
   }

   /**
    * Runs on the thread that assertWorkerThread accepts, and sets reportedScreen even when no event
    * is logged.
    */
   public final void logScreenChange(ScreenInfo screen, ScreenInfo previous, long time, boolean forced, Bundle extras) {
      boolean appOrigin = screen.appOrigin;
      MeasurementCore core = (MeasurementCore)this.appContext;
      this.assertWorkerThread();
      // A screen view is only logged when the screen differs from the previous one.
      boolean changed = true;
      // For example, previous and new screens with id 7, the same referrer and both names null
      // count as unchanged, so no event is sent.
      if(previous != null) {
         long id = screen.id;
         if(previous.id == id && Objects.equals(previous.referrerName, screen.referrerName) && Objects.equals(previous.name, screen.name)) {
            changed = false;
         }
      }

      // The session-end step applies only to a forced change that follows an already reported
      // screen.
      boolean endSession = false;
      if(forced) {
         ScreenInfo reported = this.reportedScreen;
         if(reported != null) {
            endSession = true;
         }
      }

      if(changed) {
         Bundle params;
         if(extras != null) {
            params = new Bundle(extras);
         } else {
            params = new Bundle();
         }

         BundleUtils.addScreenParams(screen, params, true);
         // _pn, _pc and _pi carry the previous screen's name, referrer and id; null strings are
         // left out.
         if(previous != null) {
            String previousName = previous.name;
            if(previousName != null) {
               params.putString("_pn", previousName);
            }

            String previousReferrer = previous.referrerName;
            if(previousReferrer != null) {
               params.putString("_pc", previousReferrer);
            }

            params.putLong("_pi", previous.id);
         }

         if(endSession) {
            ResetManager eventBuilder = core.eventBuilder;
            MeasurementCore.requireInitialized(eventBuilder);
            ClockTracker clockTracker = eventBuilder.flushTask;
            // With lastTime 1000 and time 4000, delta is 3000 and is added. lastTime moves to time
            // even when delta is zero or negative, so a backwards step adds nothing.
            long delta = time - clockTracker.lastTime;
            clockTracker.lastTime = time;
            if(delta > 0L) {
               BundleUtils utils = core.utils;
               MeasurementCore.requireAppComponent(utils);
               utils.putTimeDelta(params, delta);
            }
         }

         ConfigFlags configStore = core.configStore;
         if(!configStore.isScreenReportingEnabled()) {
            params.putLong("_mst", 1L);
         }

         String origin;
         if(appOrigin) {
            origin = "app";
         } else {
            origin = "auto";
         }

         long currentTimeMillis = System.currentTimeMillis();
         long timestamp = currentTimeMillis;
         // An app-origin screen with a recorded startTime keeps it as the event time; zero means
         // the current wall clock is used.
         if(appOrigin && screen.startTime != 0L) {
            timestamp = screen.startTime;
         }

         long elapsedRealtime;
         // Without the flag the elapsed time is 0, unless an app-origin screen supplies a nonzero
         // elapsedStart.
         if(core.configStore.getBooleanFlag((String)null, Flags.robustTimeSource2)) {
            elapsedRealtime = SystemClock.elapsedRealtime();
         } else {
            elapsedRealtime = 0L;
         }

         if(appOrigin) {
            long elapsedStart = screen.elapsedStart;
            if(elapsedStart != 0L) {
               elapsedRealtime = elapsedStart;
            }
         }

         AnalyticsService analytics = core.deferredHelper;
         MeasurementCore.requireInitialized(analytics);
         analytics.logEventAt(timestamp, elapsedRealtime, params, origin, "_vs");
      }

      // This works on the outgoing reportedScreen, so it has to come before that field is replaced
      // below.
      if(endSession) {
         updateSession(this.reportedScreen, true, time);
      }

      this.reportedScreen = screen;
      if(appOrigin) {
         this.appScreen = screen;
      }

      // The event store must be initialized and started before the JsTask for this screen is
      // queued on it.
      ConsentManager eventStore = core.getEventStore();
      eventStore.assertInitialized();
      eventStore.ensureStarted();
      JsTask task = new JsTask(eventStore, screen);
      eventStore.submitTask(task);
   }

   public final String getShortName(String className) {
      String shortName;
      // A null class name yields "Activity". Otherwise the text after the last dot is used, so
      // "com.example.MainActivity" gives "MainActivity".
      if(className == null) {
         shortName = "Activity";
      } else {
         String[] parts = className.split("\\.");
         int length = parts.length;
         // A name made only of dots splits into no parts and becomes the empty string.
         if(length > 0) {
            shortName = parts[length - 1];
         } else {
            shortName = "";
         }

         // Screen names are capped at 500 characters.
         if(shortName.length() > 500) {
            shortName = shortName.substring(0, 500);
         }
      }

      return shortName;
   }

   public final void storeScreenFromBundle(zzdd activityInfo, Bundle savedState) {
      ConfigFlags configStore = ((MeasurementCore)this.appContext).configStore;
      if(configStore.isScreenReportingEnabled()) {
         // Nothing is restored when screen reporting is off, the saved state is null, or it lacks
         // the screen sub-bundle.
         if(savedState != null) {
            Bundle screenBundle = savedState.getBundle("com.google.app_measurement.screen_service");
            if(screenBundle != null) {
               // A missing id key reads as 0 through Bundle.getLong. The restored screen has
               // appOrigin false and zero times.
               ScreenInfo screen = new ScreenInfo(screenBundle.getString("name"), screenBundle.getString("referrer_name"), screenBundle.getLong("id"));
               Integer key = activityInfo.o000oOoO;
               this.screensById.put(key, screen);
            }
         }
      }
   }

   public final void updateSession(ScreenInfo screen, boolean force, long time) {
      MeasurementCore core = (MeasurementCore)this.appContext;
      AdExposureTracker listeners = core.listeners;
      MeasurementCore.requireComponent(listeners);
      // Pending exposures are flushed with the current elapsed time before the clock tracker
      // decides whether to flush.
      listeners.flushExposures(SystemClock.elapsedRealtime());
      boolean unsent = false;
      if(screen != null) {
         if(screen.unsent) {
            unsent = true;
         }
      }

      ResetManager eventBuilder = core.eventBuilder;
      MeasurementCore.requireInitialized(eventBuilder);
      ClockTracker clockTracker = eventBuilder.flushTask;
      // A null screen passes unsent as false. The flag is cleared only when shouldFlush reports a
      // flush.
      boolean flushed = clockTracker.shouldFlush(time, unsent, force);
      if(flushed && screen != null) {
         screen.unsent = false;
      }
   }

   public final void setCurrentScreen(String className, ScreenInfo screen, boolean forced) {
      ScreenInfo newScreen = screen;
      ScreenInfo oldScreen;
      // The outgoing screen is the current one, or the previous one if nothing is current yet.
      if(this.currentScreen == null) {
         oldScreen = this.previousScreen;
      } else {
         oldScreen = this.currentScreen;
      }

      // A screen without a referrer is copied with the short class name as its referrer; a null
      // class name leaves the referrer null.
      if(screen.referrerName == null) {
         String shortName;
         if(className != null) {
            shortName = this.getShortName(className);
         } else {
            shortName = null;
         }

         newScreen = new ScreenInfo(screen.name, shortName, screen.id, screen.appOrigin, screen.startTime, screen.elapsedStart);
      }

      // previousScreen takes the old current value, which may be null, before the new screen
      // becomes current.
      this.previousScreen = this.currentScreen;
      this.currentScreen = newScreen;
      MeasurementCore core = (MeasurementCore)this.appContext;
      long elapsedRealtime = SystemClock.elapsedRealtime();
      TaskScheduler scheduler = core.sessionComponent;
      MeasurementCore.requireInitializedComponent(scheduler);
      // The time passed on is elapsed realtime, which logScreenChange compares against the clock
      // tracker's lastTime.
      scheduler.executeOnWorker(new ScreenChangeTask(this, newScreen, oldScreen, elapsedRealtime, forced));
   }

   public final ScreenInfo getOrCreateScreen(zzdd activityInfo) {
      Preconditions.checkNotNull(activityInfo);
      Integer key = activityInfo.o000oOoO;
      ConcurrentHashMap screens = this.screensById;
      ScreenInfo screen = (ScreenInfo)screens.get(key);
      // A new entry has no name, the short activity class name as its referrer, and the current
      // millisecond time as its id.
      if(screen == null) {
         String shortName = this.getShortName(activityInfo.OoooOOO);
         BundleUtils utils = ((MeasurementCore)this.appContext).utils;
         MeasurementCore.requireAppComponent(utils);
         long id = utils.nowMillis();
         screen = new ScreenInfo((String)null, shortName, id);
         screens.put(key, screen);
      }

      // The override wins even though the per-activity entry was still created and stored.
      if(this.overrideScreen != null) {
         return this.overrideScreen;
      }

      return screen;
   }

   public final ScreenInfo getScreen(boolean fallbackToApp) {
      this.checkInitialized();
      this.assertWorkerThread();
      ScreenInfo result;
      // With fallbackToApp set, appScreen is returned only when no screen has been reported.
      if(!fallbackToApp) {
         result = this.reportedScreen;
      } else {
         ScreenInfo reported = this.reportedScreen;
         if(reported != null) {
            result = reported;
         } else {
            result = this.appScreen;
         }
      }

      return result;
   }
}
