package app.adddevice;

/**
 * Runnable selected by kind: 0 retries the connection, 1 moves to state 5, any other value sends
 * the Wi-Fi config.
 */
public final class DelayedCheckTask implements Runnable {
   public final int kind;
   public final SmartWiFiPresenter owner;

   public DelayedCheckTask(SmartWiFiPresenter c, int k) {
      this.kind = k;
      this.owner = c;
   }

   @Override
   public final void run() {
      SmartWiFiPresenter p;
      switch(this.kind) {
         case 0:
            p = this.owner;
            // Retry the connection every 10 seconds until p2PReadyBroadcastReceiver reports the
            // device being added
            if (p.delayedTimeoutTask != null && !p.p2PReadyBroadcastReceiver.addingDevice) {
               p.startBleAutoConnect();
               // Reposts itself, so it stops only when the task is cleared or addingDevice is set.
               p.uiHandler.postDelayed(p.delayedTimeoutTask, 10000L);
            }
            break;
         case 1:
            this.owner.setState(5);
            break;
         default:
            this.owner.sendWifiConfig();
      }

   }
}
