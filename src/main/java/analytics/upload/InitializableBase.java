/*
 * Adds a one-shot initialization step to ManagerBase. Construction bumps the host's instance
 * count. initialize runs cancelUploads, bumps the host's init count and sets initialized, and a
 * second call throws. checkInitialized guards the methods that need that step done first.
 */
package analytics.upload;

public abstract class InitializableBase extends ManagerBase {
   public boolean initialized;

   public InitializableBase(HostConfig host) {
      super(host);
      host.instanceCount++;
   }

   public final void checkInitialized() {
      if(!this.initialized) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public abstract void cancelUploads();

   public final void initialize() {
      if(this.initialized) {
         IllegalStateException error = new IllegalStateException("Can\'t initialize twice");
         throw error;
      } else {
         this.cancelUploads();
         HostConfig host = this.host;
         ++host.initCount;
         this.initialized = true;
      }
   }
}
