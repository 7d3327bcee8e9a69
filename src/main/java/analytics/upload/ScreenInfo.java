/*
 * Screen identity (name, referrer name and id) plus origin and start times; unsent is its only
 * mutable field. The short constructor gives appOrigin false and zero times, and zero times make
 * logScreenChange use the current clocks.
 */
package analytics.upload;

public final class ScreenInfo {
   public final long id;
   public final String referrerName;
   public final String name;
   public final boolean appOrigin;
   public final long startTime;
   public final long elapsedStart;
   public boolean unsent;

   public ScreenInfo(String name, String referrerName, long id) {
      this(name, referrerName, id, false, 0L, 0L);
   }

   public ScreenInfo(String name, String referrerName, long id, boolean appOrigin, long startTime, long elapsedStart) {
      this.name = name;
      this.referrerName = referrerName;
      this.id = id;
      this.unsent = false;
      this.appOrigin = appOrigin;
      this.startTime = startTime;
      this.elapsedStart = elapsedStart;
   }
}
