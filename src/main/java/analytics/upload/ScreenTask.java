/*
 * Runnable that edits a ScreenTracker's worker-side state. Kind 0 copies appScreen into
 * reportedScreen, and any other kind clears appScreen. The constructor rejects a null owner
 * whatever the kind.
 */
package analytics.upload;

import java.util.Objects;

public final class ScreenTask implements Runnable {
   public final int kind;
   public final ScreenTracker owner;

   public ScreenTask(ScreenTracker owner, int kind) {
      this.kind = kind;
      switch(kind) {
      default:
         Objects.requireNonNull(owner);
         this.owner = owner;
         break;
      case 1:
         Objects.requireNonNull(owner);
         this.owner = owner;
      }

   }

   @Override
   public final void run() {
      switch(this.kind) {
      default:
         this.owner.appScreen = null;
         break;
      case 0:
         ScreenTracker tracker = this.owner;
         ScreenInfo screen = tracker.appScreen;
         tracker.reportedScreen = screen;
      }

   }
}
